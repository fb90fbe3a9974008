/*
 * Shows the second-ranked carrier's entries, including plan benefits and contact details, in a
 * full-screen ListView with a banner ad. It uses the same list-and-adapter arrangement: onCreate
 * fills postArrayList, MyAppAdapter displays it, and filter can narrow it from the adapter's
 * snapshot. Leaving by the back key goes through an interstitial ad. onBackPressed starts a fresh
 * ad request, and its listener either shows the ad and finishes the activity when the ad is
 * closed, or falls back to the default back handling if the load fails. The up arrow closes the
 * screen directly, with no ad.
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

public class S2 extends AppCompatActivity {
    private ListView listView;
    private MyAppAdapter myAppAdapter;
    private ArrayList<Post> postArrayList;
    private AdView mAdView;
    /**
     * Declared but not assigned in this class; the back-press flow builds its own local ad object
     * instead.
     */
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alllistview);
        // The full-screen flag hides the status bar; the action bar configured below is still
        // shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        //Banner Adds
        mAdView = (AdView) findViewById(R.id.top_ads);
        // The banner in the top_ads view gets a default request each time the activity is created.
        AdRequest request = new AdRequest.Builder().build();
        mAdView.loadAd(request);

        //Action bar

        ActionBar actionBar = getSupportActionBar();
        // Enables the up arrow; its press is routed to onOptionsItemSelected with
        // android.R.id.home.
        actionBar.setDisplayHomeAsUpEnabled(true);
        // Wrapping the title in a SpannableString lets a white color span be added without
        // changing the title's text.
        Spannable text = new SpannableString(actionBar.getTitle());
        // The span runs from 0 to the title length, so every character is white; for a
        // 10-character title that is indices 0 to 10.
        text.setSpan(new ForegroundColorSpan(Color.WHITE), 0, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        actionBar.setTitle(text);

        listView = (ListView) findViewById(R.id.allsouth);
        postArrayList = new ArrayList<>();

        //Content Of List

        postArrayList.add(new Post("2." +"  "+"T – Mobile",
                "T-Mobiles SIM network used to be weakest of the top four nationwide mobile carriers but with time this underdog carrier has shown its potential. T-Mobile built on GSM provides great value for money. Every T-Mobile prepaid plan comes with unlimited talk, text and data with a very high speed. But company’s rural coverage is substandard. If you live in a metropolitan area, you’re probably safe, but stepping out too far into the suburbs will cause connectivity problems.\n" +
                        "\n" +
                        "With excellent monthly plans, aggressive & appealing prices, wide device selection offers and superb speed, T-Mobile should be your first choice especially if you live in cities."));

        // This and the following entries come after the ranked heading, and the adapter shows them
        // in insertion order.
        postArrayList.add(new Post("Your T-Mobile ONE™ benefits",
                        "There’s a bunch of good stuff included with your plan. Have a look below and see how T-Mobile ONE lets you live unlimited, feel the love, stay connected and go farther.\n" +
                                "\n" +
                                "Video typically streams on smartphone/tablet at DVD quality (480p). On all T-Mobile plans, during congestion, the small fraction of customers using >50GB/mo. may notice reduced speeds until next bill cycle due to data prioritization. Tethering at max 3G speeds."));

        postArrayList.add(new Post("Live unlimited",
                        "You’ve got an unlimited plan with taxes & fees included. That means you’re getting more mobile for your money. Go ahead and do what you want, as much as you want."));

        postArrayList.add(new Post("Unlimited talk, text and data on our network.",
                        "Share, binge, snap, and call Mom. Then do it all over again. With unlimited everything, you never have to worry about data limits."));

        postArrayList.add(new Post("Taxes and fees included.",
                        "No one likes surprises in their phone bill. That’s why your unlimited plan already has taxes and fees factored into its price—the cost will stay the same."));

        postArrayList.add(new Post("Feel the love.",
                        "We’re glad you’ve chosen T-Mobile. We want you to be glad, too. That’s why we’ve created apps and more ways to contact us that make life easier and more rewarding for you."));

        // Multi-line bodies rely on \n breaks, which the subtitle TextView renders as separate
        // lines.
        postArrayList.add(new Post("Contact Us",
                        "Quick Access Numbers\n" +
                                "\n" +
                                "Shopping T-Mobile\n" +
                                "\n" +
                                "For personal: 1-800-T-MOBILE\n" +
                                "For business: 1-844-428-9675\n" +
                                "General Customer Care & Technical Support\n" +
                                "\n" +
                                "From the T-Mobile app, on a T-Mobile phone\n" +
                                "From your T-Mobile phone: 611\n" +
                                "Call: 1-800-T-MOBILE\n" +
                                "If you are calling about a technical issue with your T-Mobile service, please call from a different phone so that we can troubleshoot with you."));


        postArrayList.add(new Post("International Callers",
                        "Call: 1-505-998-3793\n" +
                                "\n" +
                                "All calls made to this number from a T-Mobile handset are free from roaming, airtime, or long distance charges. Calls made to this number from landlines and non-T-Mobile phones will incur international long distance charges as well as any other additional charges that may apply.\n" +
                                "\n" +
                                "Customer Care representatives are available daily from 3 a.m. to 10 p.m. PT\n" +
                                "\n" +
                                "Call Us - TTY\n" +
                                "\n" +
                                "TTY service is available for the hearing and speech impaired.\n" +
                                "\n" +
                                "Call us via TTY toll free at 1-877-296-1018\n" +
                                "TTY hours are from 5:00 a.m. - 10:00 p.m. PT, daily."));


        // The adapter keeps postArrayList itself as its live list and copies its contents once for
        // filtering.
        myAppAdapter = new MyAppAdapter(postArrayList, S2.this);
        listView.setAdapter(myAppAdapter);

    }

    @Override
    public void onBackPressed() {
        // The screen stays open while the ad below loads and shows. The default back handling
        // runs only if no ad loads.
        // A new ad object and request are created on every back press; nothing is loaded ahead of
        // time.
        final InterstitialAd interstitialAd = new InterstitialAd(this);
        // The unit id from the app_fulladd resource is set before loadAd, as the request needs it.
        interstitialAd.setAdUnitId(getString(R.string.app_fulladd));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        // The anonymous listener refers to the local interstitialAd, which is why that variable is
        // declared final.
        interstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {

                // Guards show() so it runs only when the ad reports a loaded state.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Closing the ad calls finish(). If the ad never loads, onAdFailedToLoad below
                // runs the default back handling instead.
                finish();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // The qualified form calls AppCompatActivity's back handling rather than this
                // override. A plain onBackPressed() here would re-enter this method and start yet
                // another ad request.
                S2.super.onBackPressed();
            }
        });

    }

    /**
     * Only the up arrow, android.R.id.home, closes this screen. Every other id goes to the default
     * handling, and its result is returned.
     */
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        // Finishes at once without any ad, unlike the back key path.
        finish();
        return true;
    }

    /**
     * Holds two lists. postList is the live, possibly filtered list that is displayed.
     * arraylist is a copy taken once and used as the source for every filter.
     */
    public class MyAppAdapter extends BaseAdapter
    {
        /**
         * Kept by the constructor; rows are inflated through the enclosing activity's
         * getLayoutInflater instead.
         */
        public Context context;
        public List<Post> postList;
        /**
         * Snapshot of every post at construction; it is the only source filter reads from, so
         * clearing postList never loses entries.
         */
        ArrayList<Post> arraylist;

        private MyAppAdapter(List<Post> posts, Context context)
        {
            // The activity's own list is kept by reference, so filter's clear and refill also
            // change postArrayList.
            this.postList = posts;
            this.context = context;
            arraylist = new ArrayList<Post>();
            arraylist.addAll(postList);
        }

        public int getCount()
        {
            // The count follows the filtered list, so rows removed by filter disappear from the
            // ListView.
            return postList.size();
        }

        /**
         * Returns the position boxed as an Integer, not the Post; to get a post, index
         * postList.
         */
        public Object getItem(int position)
        {
            return position;
        }



        public long getItemId(int position)
        {
            // Ids equal positions, so they shift whenever filter reorders or removes posts.
            return position;
        }

        public View getView(int position, View view, ViewGroup parent)
        {
            ViewHolder holder;
            // Recycled rows keep their ViewHolder in the tag, so only a fresh row pays for
            // inflation and view lookups.
            if (view == null)
            {
                // Inflated without a parent, so the row root's layout parameters are not applied
                // against the ListView.
                view = getLayoutInflater().inflate(R.layout.foralllistitem, null);
                holder = new ViewHolder();
                holder.txtTitle = view.findViewById(R.id.titleeducation);
                holder.txtSubTitle = view.findViewById(R.id.subtitleeducation);
                view.setTag(holder);
            }
            else
            {
                holder = (ViewHolder)view.getTag();
            }
            // The empty-string prefix turns a null title into the visible text null instead of
            // throwing.
            holder.txtTitle.setText("" + postList.get(position).getPostTitle());
            holder.txtSubTitle.setText("" + postList.get(position).getPostSubTitle());
            return view;
        }


        /**
         * Holds one row's two TextViews, attached to that row with setTag.
         */
        public class ViewHolder
        {
            TextView txtSubTitle;
            TextView txtTitle;
        }
        /**
         * Lowercases the query and each post's title and body with the default locale, then keeps
         * posts whose title or body contains it; an empty query brings back all posts. The else-if
         * means a post matching in both title and body is still added only once. For example,
         * unlimited matches the title Live unlimited and its body, yet that post appears once. A
         * null query throws NullPointerException at toLowerCase.
         */
        public void filter(String charText){
            charText = charText.toLowerCase(Locale.getDefault());
            postList.clear();
            if(charText.length()==0){
                postList.addAll(arraylist);
            }else {
                for (Post post:arraylist){

                    if(charText.length()!=0 && post.getPostTitle().toLowerCase(Locale.getDefault()).contains(charText)){
                        postList.add(post);
                    }else if (charText.length()!=0 && post.getPostSubTitle().toLowerCase(Locale.getDefault()).contains(charText)){
                        postList.add(post);
                    }
                }
            }
            // Makes the ListView re-read getCount and getView, so the rebuilt postList appears on
            // screen.
            notifyDataSetChanged();
        }
    }
}
