/*
 * Shows a full-screen list of four fixed title-and-body entries below a banner ad. onCreate fills
 * postArrayList and passes it to MyAppAdapter, which renders one reused row per entry. The
 * adapter's filter method rewrites that same list from a snapshot taken when the adapter was
 * built. No interstitial is requested when the screen opens; one is requested only when back is
 * pressed, and the screen stays open until that ad is dismissed or fails to load. The up arrow
 * closes the screen without any ad.
 */
package zuza.usanetworks.SimNetworks;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import zuza.usanetworks.Post;
import zuza.usanetworks.R;

public class S9 extends AppCompatActivity {

    /**
     * The entries on screen. The adapter holds this same list as postList, and filter edits it in
     * place.
     */
    private ArrayList<Post> postArrayList;
    private MyAppAdapter myAppAdapter;
    private ListView listView;

    private AdView mAdView;
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alllistview);
        // Hides the status bar so the list fills the screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        mAdView = (AdView)findViewById(R.id.top_ads);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Starts loading the top banner with a default request. It is not refreshed afterwards.
        mAdView.loadAd(adRequest);

        // Relies on the theme providing an action bar. The up arrow enabled here is handled in
        // onOptionsItemSelected.
        ActionBar myActionBar = getSupportActionBar();
        myActionBar.setDisplayHomeAsUpEnabled(true);
        // A span from 0 to the title's length colors the entire title white.
        Spannable text = new SpannableString(myActionBar.getTitle());
        text.setSpan(new ForegroundColorSpan(Color.WHITE), 0, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        myActionBar.setTitle(text);



        listView = findViewById(R.id.allsouth);

        postArrayList = new ArrayList<>();

        // Rows follow the order of these adds, because position maps straight to list index: this
        // entry is row 0.
        postArrayList.add(new Post("9. Consumer cellular","Consumer cellular does not provide unlimited call and text," +
                " but the limited one is cheap and inexpensive. Consumer Cellular has a lot of attractive plans that are more flexible than some others. The company offers two separate plans in the form of call and data ranging from different price bars. Thanks to AT&T network, the consumer cellular " +
                "provides some good coverage and net speed. Heavy users may not get much much this SIM provider." +
                "  The customer support is terrible and misleading.\n\n" +
                "AT&T provides solid coverage but it has its limitations. Consumer cellular is best suited for AARP members and retired family."));
        postArrayList.add(new Post("LEARN ABOUT WHAT MAKES US DIFFERENT","THERE ARE SO MANY REASONS TO SWITCH TO CONSUMER " +
                "CELLULAR! HERE ARE JUST A FEW:\n\n" +
                "LOW PRICES\n" +
                "Simple, affordable cellular service that’s perfect for your lifestyle and your budget.\n\n" +
                "Our straightforward, no-contract plans are designed to save you money—in fact, an average customer pays under $25/month for all the talk, texting, and data they need. Plus, with Consumer Cellular, activation is FREE."));
        postArrayList.add(new Post("FLEXIBLE MONTHLY PLANS, WITH NO CONTRACTS","Get exactly what you need every month, with no hi" +
                "dden fees or fine print.\n" +
                "Choose what’s just right for you! With Consumer Cellular you can change your plan to fit your needs as often as you like, without any fees or penalties. And there are absolutely no contracts—we prefer to earn your business every day!"));
        postArrayList.add(new Post("SPECIAL BENEFITS FOR AARP MEMBERS","Enjoy additional discounts.\n" +
                "Consumer Cellular has been an AARP provider since 2008, and we are proud to offer AARP member’s special benefits, such as a discount on service each and every month.\n\n" +
                "AARP Members receive a 5% discount off your monthly fees and usage charges, a 30% discount off select accessories, plus an extended 45-day money back, risk-free guarantee.\n\n" +
                "In addition, new members can even sign-up for AARP Membership during checkout after selecting your Consumer Cellular service and devices!"));



        // Created after all four adds, so the snapshot the adapter takes covers every entry.
        myAppAdapter = new MyAppAdapter(postArrayList, S9.this);
        listView.setAdapter(myAppAdapter);

    }


    @Override
    public void onBackPressed() {
        // Each back press creates and requests a new interstitial instead of closing the screen.
        // The callbacks below decide when the screen ends.
        final InterstitialAd interstitialAd =  new InterstitialAd(S9.this);
        interstitialAd.setAdUnitId(getString(R.string.app_fulladd));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded(){
                // Shows the ad once it is ready. Closing the screen is left to onAdClosed.
                if(interstitialAd.isLoaded())
                    interstitialAd.show();
            }

            @Override
            public void onAdClosed() {
                // This super refers to AdListener. finish() then ends the screen once the ad is
                // dismissed.
                super.onAdClosed();
                finish();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // S9.super reaches the activity's own back handling, which a plain super inside
                // the listener could not do. A failed load therefore still lets the user leave.
                S9.super.onBackPressed();
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow finishes the screen directly and returns true to consume the event. Other
        // items fall back to the default handling.
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }



    /**
     * One title and body row per Post. postList is displayed, and arraylist is the construction
     * snapshot used by filter.
     */
    public class MyAppAdapter extends BaseAdapter {


        /**
         * Keeps a row's two TextViews so they are looked up once per inflated row.
         */
        public class ViewHolder {
            TextView txtTitle;
            TextView txtSubTitle;

        }

        /**
         * The displayed entries. getCount and getView read them, and filter replaces them.
         */
        public List<Post> postList;
        public Context context;
        /**
         * Snapshot of all entries, which filter rebuilds from.
         */
        ArrayList<Post> arraylist;


        /**
         * postList is the caller's list itself, while arraylist is a separate copy made once here.
         * Entries added to the caller's list later show up until the next filter call, which
         * rebuilds from the copy alone.
         */
        private MyAppAdapter(List<Post> posts, Context context) {
            this.postList = posts;
            this.context = context;
            arraylist = new ArrayList<>();
            arraylist.addAll(postList);
        }

        @Override
        public int getCount() {
            return postList.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            // The id is the position, so it names a slot, not a fixed entry, once filter runs.
            return position;
        }


        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            View rowView = convertView;


            if (rowView == null) {

                LayoutInflater inflater = getLayoutInflater();
                rowView = inflater.inflate(R.layout.foralllistitem, null);
                // Do some initialization
                ViewHolder viewHolder = new ViewHolder();
                viewHolder.txtTitle = (TextView) rowView.findViewById(R.id.titleeducation);
                viewHolder.txtSubTitle = (TextView) rowView.findViewById(R.id.subtitleeducation);
                rowView.setTag(viewHolder);


            }

            // Fill data
            ViewHolder holder = (ViewHolder) rowView.getTag();
            // Prefixing with "" makes a null title or body show as "null" instead of passing null
            // to setText.
            holder.txtTitle.setText("" + postList.get(position).getPostTitle());
            holder.txtSubTitle.setText("" + postList.get(position).getPostSubTitle());




            return rowView;
        }

        /**
         * characterText must not be null. Matching ignores case through lowercasing with the
         * device locale. An empty query restores all four entries, and otherwise a post is kept
         * once if its title or, failing that, its body contains the query.
         */
        public void filter(String characterText) {
            characterText = characterText.toLowerCase(Locale.getDefault());
            postList.clear();
            if (characterText.length() == 0) {
                postList.addAll(arraylist);
            } else {
                for (Post post : arraylist) {
                    if (characterText.length() != 0 && post.getPostTitle().toLowerCase(Locale.getDefault()).contains(characterText)) {
                        postList.add(post);
                    } else if (characterText.length() != 0 && post.getPostSubTitle().toLowerCase(Locale.getDefault()).contains(characterText)) {
                        postList.add(post);
                    }
                }
            }
            // Triggers a redraw with the new count and rows.
            notifyDataSetChanged();

        }

    }
}
