/*
 * Shows a full-screen list of six fixed title-and-body entries, with a banner ad at the top and
 * one interstitial. onCreate builds postArrayList and passes that same list to MyAppAdapter, which
 * renders one reused row per entry. The adapter's filter method clears the shared list and refills
 * it from a snapshot taken when the adapter was built. The interstitial is requested in onCreate
 * and shown when it loads, and back and the up arrow both close the screen without requesting
 * another ad.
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

public class S8 extends AppCompatActivity {

    /**
     * The displayed entries. The adapter holds this very list as postList, so filter changes it in
     * place.
     */
    private ArrayList<Post> postArrayList;
    private MyAppAdapter myAppAdapter;
    private ListView listView;

    /**
     * Top banner, requested once in onCreate.
     */
    private AdView mAdView;
    /**
     * The single interstitial for this screen, stored so showInterstitial can reach it from the
     * load callback.
     */
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alllistview);
        // Hides the status bar so the content fills the screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        mAdView = (AdView)findViewById(R.id.top_ads);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Assumes the theme provides an action bar. Enabling the up arrow makes it arrive in
        // onOptionsItemSelected as android.R.id.home.
        ActionBar myActionBar = getSupportActionBar();
        myActionBar.setDisplayHomeAsUpEnabled(true);
        // Re-sets the existing title with a span covering all of it, from 0 to its length, so the
        // whole title is drawn in white.
        Spannable text = new SpannableString(myActionBar.getTitle());
        text.setSpan(new ForegroundColorSpan(Color.WHITE), 0, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        myActionBar.setTitle(text);

        listView = findViewById(R.id.allsouth);

        postArrayList = new ArrayList<>();

        // The order of these adds is the row order, since the adapter uses list index as row
        // position: this is row 0 and the "Plans" entry is row 5.
        postArrayList.add(new Post("8.  Ting","Ting SIM network is an  MVNO or mobile virtual network operator." +
                " The coverage of ting is substandard which runs on sprints CDMA network. It also doesn’t offer " +
                " unlimited talk and text. Ting is not suitable for heavy users and it also doesn’t have many latest smartphones to the list. Ting has excellent customer service team.\n\n" +
                "Ting network is very good for those who have minimum phone usage as you have to pay only for how much you use. It is not suitable for heavy data users. As it runs on sprint CDMA network make sure you have coverage in your area."));
        postArrayList.add(new Post("What Is Ting, and Is It Worth It?","Ting holds a special place among mobile virtual-network operators: It was one of the first to popularize the pay-for-what-you-use pricing structure. Ting also offers high-end smartphones and features, but if you keep your usage low — which the carrier will help you do — you can still enjoy a small monthly bill."));
        postArrayList.add(new Post("What network does Ting use?","Ting offers you two options when you sign up for an account: You choose either a CDMA or GSM network. The former will have you rely on Sprint for coverage, the latter on T-Mobile. Based on our most recent testing for the fastest wireless network in the U.S., most people will be better served by T-Mobile, but this really depends on where you live and travel, as we did find Sprint to be superior in some markets.\n\n" +
                "If you travel internationally regularly, note that GSM phones on Ting can work overseas without the user taking any additional steps. CDMA phones on Ting will require an international SIM unlock and some settings changes for use outside the U.S. International surcharges will apply, with rates varying from country to country."));
        postArrayList.add(new Post("What phones can you use with Ting?","Ting has 20 phones available on its website. As of this writing, the carrier offers full support for the iPhone and pledges to offer new Apple devices in a timely fashion in the future. In fact, the iPhone is definitely the focus for Ting among high-end devices, as the Apple device can be activated on either a GSM or CDMA network.\n\n" +
                "Ting provides a few flagship Android devices that are a generation behind, like the LG G5 and Samsung Galaxy S7, while the Samsung Galaxy S8 and S8+ are the only current flagship devices available. For more cost-conscious buyers there's a strong option in the midrange, where you can pick up a Moto G5 Plus. If you're looking a phone that just handles calls and some texting, there's the $20 Alcatel OneTouch Fling flip phone.\n\n" +
                "Notably, Ting offers financing on a number of its devices, a rarity with MVNOs, with 0 percent APR for qualified buyers paying off the device over 24 monthly payments.   "));
        postArrayList.add(new Post("What are the best Ting plans?","Technically speaking, Ting doesn't have plans. Rather, it's a postpaid service whose users pay only for the amount of service they consume each month, plus a $6 service fee for each line. So you're not selecting a plan as much as you are paying for different tiers of service, with everything resetting at the end of each month. The company offers an online calculator to do a direct savings comparison against your current provider."));
        // Each \n inside the string becomes a line break when the row's TextView draws the body,
        // which lays out these tiers one per line.
        postArrayList.add(new Post("Plans","-----Talk Minutes-----\n" +
                "100/$3\n" +
                "500/$9\n" +
                "1,000/$18\n" +
                "2,100/$35\n" +
                "1.9 cents per additional minute over 2,100\n" +
                "-----Texts -----\n" +
                "100/$3\n" +
                "1,000/$5\n" +
                "2,000/$8\n" +
                "4,800/$11\n" +
                "0.25 cents for each additional text over 4,800\n" +
                "-----Data-----\n" +
                "100MB/$3\n" +
                "500MB/$10\n" +
                "1GB/$16\n" +
                "2GB/$20\n" +
                "$10 per GB after 2GB\n\n" +
                "Let's say you use 100 minutes of talk time, send fewer than 100 texts and consume just under 1GB of data. Your bill for that month would be $28, which includes that $6 access fee. And if you don't use anything in a given category — say you go the whole month without sending a text — you're not charged."));

        // Built after all six adds, so the adapter's snapshot contains every entry.
        myAppAdapter = new MyAppAdapter(postArrayList, S8.this);
        listView.setAdapter(myAppAdapter);

        mInterstitialAd = new InterstitialAd(this);
        // The unit id is read from a string resource.
        mInterstitialAd.setAdUnitId(getString(R.string.app_fulladd));
        AdRequest adRequest1 = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest1);
        // The interstitial is shown the instant it loads, whatever the user is doing then, unless
        // the screen is closing.
        mInterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded(){
                showInterstitial();
            }
        });

    }


    /**
     * Runs from onAdLoaded. If the ad is not ready or the screen is closing, nothing is shown and
     * no new request is made.
     */
    private void showInterstitial() {
        if (mInterstitialAd.isLoaded() && !isFinishing()) {
            mInterstitialAd.show();

        }

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Handles the up arrow by finishing the screen and returning true to mark it consumed.
        // Other items go to the default handling.
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }




    /**
     * One title and body row per Post. postList is displayed, and arraylist is the
     * construction-time snapshot that filter rebuilds from.
     */
    public class MyAppAdapter extends BaseAdapter {


        /**
         * Caches a row's title and body TextViews, so the lookups happen once per inflated row.
         */
        public class ViewHolder {
            TextView txtTitle;
            TextView txtSubTitle;

        }

        /**
         * The list being displayed. getCount and getView read it, and filter rewrites it.
         */
        public List<Post> postList;
        public Context context;
        /**
         * Every entry as it was at construction. filter always rebuilds from here, so one query's
         * results never limit the next query.
         */
        ArrayList<Post> arraylist;


        /**
         * postList is the passed list, not a copy. arraylist is copied here once, so filter
         * never sees entries added afterwards.
         */
        private MyAppAdapter(List<Post> posts, Context context) {
            this.postList = posts;
            this.context = context;
            arraylist = new ArrayList<>();
            arraylist.addAll(postList);
        }

        @Override
        public int getCount() {
            // Uses postList, so the row count follows the latest filter result.
            return postList.size();
        }

        @Override
        public Object getItem(int position) {
            // Gives back the position rather than the Post. Index postList to get the item.
            return position;
        }

        @Override
        public long getItemId(int position) {
            // Id equals position, so it identifies a slot rather than a particular entry once
            // filter has reordered things.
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
            // The "" prefix turns a null title or body into the text "null" before it reaches
            // setText.
            holder.txtTitle.setText("" + postList.get(position).getPostTitle());
            holder.txtSubTitle.setText("" + postList.get(position).getPostSubTitle());




            return rowView;
        }

        /**
         * characterText must be non-null, since it is lowercased straight away. Matching is
         * case-insensitive and uses the device locale. For example, "GSM" becomes "gsm" and is
         * found in a body, not a title, so that post is added through the body branch.
         */
        public void filter(String characterText) {
            characterText = characterText.toLowerCase(Locale.getDefault());
            postList.clear();
            // An empty query puts back every snapshot entry, in the original order.
            if (characterText.length() == 0) {
                postList.addAll(arraylist);
            } else {
                for (Post post : arraylist) {
                    // The title is checked first. Because of the else-if, a post matching in both
                    // title and body is added only once, and results keep snapshot order.
                    if (characterText.length() != 0 && post.getPostTitle().toLowerCase(Locale.getDefault()).contains(characterText)) {
                        postList.add(post);
                    } else if (characterText.length() != 0 && post.getPostSubTitle().toLowerCase(Locale.getDefault()).contains(characterText)) {
                        postList.add(post);
                    }
                }
            }
            // Makes the ListView requery getCount and getView so it shows the new contents.
            notifyDataSetChanged();

        }

    }
}
