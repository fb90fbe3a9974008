/*
 * Shows a full-screen, scrollable list of four fixed posts about a single carrier, with a banner
 * ad at the top and an interstitial ad tied to leaving through the back button. onCreate fills
 * postArrayList, wraps that same list object in the inner adapter and attaches the adapter to the
 * ListView. The activity and the adapter therefore share one list instance, and the adapter's
 * filter method clears and refills it from a snapshot copied at construction. Back press hands
 * control to an interstitial's listener callbacks, while the action bar's Up button finishes the
 * screen at once.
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

public class S5 extends AppCompatActivity {

    private ListView listView;
    private ArrayList<Post> postArrayList;
    private MyAppAdapter myAppAdapter;
    private AdView mAdView;
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base class must run before setContentView so the AppCompat window and action bar are
        // set up for the layout.
        super.onCreate(savedInstanceState);
        // The layout must contain the top_ads and allsouth ids, because both are looked up below
        // without a null check.
        setContentView(R.layout.alllistview);
        // Passing the same value as flags and mask turns on only the fullscreen bit and leaves the
        // other window flags as they were.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        //admob
        mAdView = findViewById(R.id.top_ads);
        // An empty builder gives a request with default settings, used for the banner only.
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        mAdView.loadAd(adRequest);

        //action bar
        ActionBar actionBar = getSupportActionBar();
        // The Up arrow's press arrives in onOptionsItemSelected as android.R.id.home.
        actionBar.setDisplayHomeAsUpEnabled(true);

        // The current title is copied into a Spannable so a color span can be laid over all of it.
        Spannable spannable = new SpannableString(actionBar.getTitle());
        // The span covers index 0 to length, so the whole title is white; INCLUSIVE_INCLUSIVE also
        // colors text inserted at either end.
        spannable.setSpan(new ForegroundColorSpan(Color.WHITE),0,spannable.length(),Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        actionBar.setTitle(spannable);


        // Adapter and rows are attached to this view once the posts are built.
        listView = findViewById(R.id.allsouth);

        // This list is not copied by the adapter; filter later clears and refills this very
        // object.
        postArrayList = new ArrayList<>();

        // Add order is display order: this post is position 0 and the last add is position 3.
        postArrayList.add(new Post(" 5.  U.S. Cellular", "U.S. Cellular SIM network is one of the oldest in the United States yet the network only covers a fraction of Americans. While you can get 3G coverage across the country thanks to partnerships with other carriers, U.S. Cellular’s 4G LTE towers only cover Iowa, Nebraska, North Carolina, and select counties. One of the selling points for U.S. Cellular touts is its reward points program. Noteworthily it is just as expensive as AT&T and Verizon with the infamous contract plan.\n" +
                "\n" +
                "U.S. Cellular is only worth if you never need to travel beyond its coverage region. It is a solid alternative to some of the bigger names in the region."));

        postArrayList.add(new Post("U.S. Cellular: Taking Care of the Customer", "Faced with increased competition on all sides,\n" +
                "this regional carrier isn't known as a price or handset market leader,\n" +
                "but it boasts a strong balance sheet and respectable churn rate.\n" +
                "\n" +
                "It's a good thing U.S. Cellular has a healthy balance sheet because the regional carrier is facing an uptick in competition on multiple fronts, and the fight has already taken a bite out of the company's Taking Care of the Customergrowth.\n" +
                "\n" +
                "National carriers offering slick, trend-setting smartphones are eating into the regional carrier's high-end customers while discount carriers' penny-pinching service plans lure away low-end customers.\n" +
                "\n" +
                "Chicago-based U.S. Cellular lost 18,000 customers in the third quarter but expected a return to growth in the fourth quarter despite lowering its full-year guidance on net retail customer additions to 125,000-160,00 from the previous guidance of 175,000-225,000. Indeed, the company added 41,000 net retail postpaid customers in the fourth quarter.\n" +
                "\n" +
                "The company's revenue growth slowed to 7.5 percent in the third quarter compared to 9.2 percent the previous quarter and 14 percent the year before, a trend analysts ascribe not to the economy but to increased competition."));

        postArrayList.add(new Post("FORMIDABLE COMPETITORS", "While the company hasn't historically focused on being a high-growth company, analysts say it could face the fate of other regional players if it doesn't strengthen its competitive position. \"The writing is on the wall, as you can see by the other regional players to go by the wayside: Alltel was bought out by [Verizon], Centennial was bought out by AT&T, Rural Cellular was bought by Verizon, SunCom was gobbled up by T Mobile,\" says John Byrne, senior analyst with Technology Business Research.\n" +
                "\n" +
                "Byrne and others point to stiff competition for the company's high-end customers from national rivals AT&T and Verizon. Not only do these carriers offer nationwide coverage and similar pricing, but their handset offerings present a distinct competitive advantage to U.S. Cellular's modest selection.\n" +
                "\n" +
                "\"[Analysts] are correct when they say we go head to toe with the nationals every day of the week. They're formidable competitors and it's a battle,\" says Mark Steinkrauss, vice president of corporate relations with TDS, the parent company of U.S. Cellular.\n" +
                "\n" +
                "Steinkrauss said the company will stick with its historic competitive strategy. \"We have a very customer-centric differentiation strategy. We're not the price leader; we're not the market leader. We work very, very hard to really take care of the customer,\" he says.\n" +
                "\n" +
                "Instead of featuring bargain-basement prices or advanced handsets, the company depends on the quality of its customer service to retain customers and boasts a healthy churn rate of 1.5 percent. Still, Steinkrauss admits the company is \"in a bit of a catch-up mode\" when it comes to handsets.\n" +
                "\n" +
                "\"We don't always have the latest and the greatest, but we don't think that's a meaningful hindrance to us,\" he says. Steinkrauss says the company expects to expand its EV-DO 3G offerings to about 70 percent of its markets by the end of 2009.\n" +
                "\n" +
                "The company entered the recessionary cycle with a strong balance sheet. U.S. Cellular repurchased 150,000 shares in the last quarter and has a comfortable debt ratio, with $828 million in assets versus $1 billion in long-term debt.\n" +
                "\n" +
                "As a result, the company is able to go ahead with scheduled projects to strengthen its competitive position. According to Steinkrauss, U.S. Cellular plans to expand its selection of smartphones on the back of its planned EV-DO buildout. The company also is considering changing its billing platform and says customer relationship management software and data warehousing will play a larger role in its operations as it seeks to retain existing customers and keep its churn rate low.\n" +
                "\n" +
                "The company is also looking at ways to operate more efficiently as it seeks to maximize profits. U.S. Cellular pulled in ARPU of $53.40 in the third quarter, coming in under AT&T's ARPU of $59.59 but over Verizon's $51.72, T-Mobile USA's $52 and Leap Wireless International's $42.95."));

        postArrayList.add(new Post("CARVING A NICHE", "Although the company needs to play some technological catch-up and faces stiff competition for market share, U.S. Cellular remains one of the hundreds of successful regional carriers that have carved out a solid niche for itself, says Julie Ask, principal analyst at technology and market research firm Forrester Research.\n" +
                "\n" +
                "\"New handsets tend to be important for 10-20 percent, but for most people it's about value: how many minutes and how much is it going to cost me. The quality of coverage at home, work and school is important to them, but not nationwide coverage,\" she says.\n" +
                "\n" +
                "She sees U.S. Cellular's position as stable, if not rapidly growing, and points out that the smaller carriers have the agility that the larger players don't, giving U.S. Cellular the ability to quickly adapt to market conditions.\n" +
                "\n" +
                "U.S. Cellular will need that agility to fend off discount carriers, say analysts who expect competition for low-end customers to not only heat up but get vicious. \"The knives will come out, nails will get sharpened and shovels will be used as weapons,\" says Roger Entner, head of telecom research at Nielsen Company, in reference to the encroachment of Leap Wireless and MetroPCS on U.S. Cellular's northeast market. \"[U.S. Cellular] should be more nimble, more aggressive, more creative.\"\n" +
                "\n" +
                "Back at U.S. Cellular, Steinkrauss points out that the company already faced off against Leap when the discount carrier came into the company's Milwaukee, Wis., market. The result: a departure of 200 customers to Leap. With a customer base of more than 6 million, the loss was not much of a blow, Steinkrauss says.\n" +
                "\n" +
                "Furthermore, Steinkrauss points out that with only 5 percent of revenue coming from prepaid customers, it has always been a postpaid house and intends to stay that way. \"We like that revenue stream and we like that kind of customer,\" he says."));

        // Built only after all four posts are added, so the constructor's snapshot holds every
        // post.
        myAppAdapter = new MyAppAdapter(postArrayList, S5.this);


        // From here the ListView calls getCount and getView to build the visible rows.
        listView.setAdapter(myAppAdapter);


    }

    @Override
    public void onBackPressed() {
        // The interstitial is requested first, and back handling waits for it: closing the ad
        // finishes the screen, and a failed load runs the default back handling.
        // A new interstitial is built and loaded on every back press.
        final InterstitialAd interstitialAd=new InterstitialAd(this);
        // The ad unit id comes from the app_fulladd string resource.
        interstitialAd.setAdUnitId(getString(R.string.app_fulladd));
        AdRequest request=new AdRequest.Builder().build();
        interstitialAd.loadAd(request);
        interstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {

                // isLoaded is checked again before show, so show is only called on a ready ad.
                if(interstitialAd.isLoaded()){
                    interstitialAd.show();
                }




            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Closing the ad ends the activity directly rather than through the default back
                // handling.
                finish();


            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // S5.super is needed because a plain super here would name AdListener, not the
                // activity's base class.
                S5.super.onBackPressed();
            }
        });


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id=item.getItemId();
        // Only the Up button is handled here; every other menu item goes to the base class.
        if(id!=android.R.id.home){
            return super.onOptionsItemSelected(item);
        }
        // Up leaves at once, without the interstitial that the back button waits for.
        finish();
        return true;
    }



    /**
     * List adapter with an in-place text filter. postList is what is displayed, and arraylist
     * is the full set it is filtered from.
     */
    public class MyAppAdapter extends BaseAdapter {


        public List<Post> postList;
        public Context context;
        /**
         * Snapshot taken once in the constructor. Posts added to postList later are lost on the
         * next filter() call.
         */
        ArrayList<Post> arraylist;
        /**
         * The given list is kept as postList by reference, and its current items are copied into
         * arraylist, so filtering changes the caller's list but never the snapshot.
         */
        private MyAppAdapter(List<Post> posts, Context context) {
            this.postList = posts;
            this.context = context;
            arraylist = new ArrayList<>();
            arraylist.addAll(postList);

        }

        @Override
        public int getCount() {
            // The count follows the filtered list, so it drops as filter removes posts.
            return postList.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the boxed position, not the Post. Callers that need the Post must read
            // postList at that index.
            return position;
        }

        @Override
        public long getItemId(int position) {
            // The id is the row position, so one post can get a different id after each filter
            // call.
            return position;
        }

        @Override
        public View getView(final int pos, View inView, ViewGroup parent) {
            final ViewHolder viewHolder;
            // A recycled row is reused, so inflation and the two findViewById lookups run only
            // when no old row is offered.
            if (inView == null) {
                LayoutInflater inflater = getLayoutInflater();
                inView = inflater.inflate(R.layout.foralllistitem, null);
                viewHolder = new ViewHolder();

                viewHolder.txtTitle = (TextView) inView.findViewById(R.id.titleeducation);
                viewHolder.txtSubTitle = (TextView) inView.findViewById(R.id.subtitleeducation);
                // The holder is stored on the row so a later reuse can get its TextViews from the
                // tag.
                inView.setTag(viewHolder);


            } else {
                // Every recycled row came from the branch above, so its tag is always a
                // ViewHolder.
                viewHolder = (ViewHolder) inView.getTag();
            }

            // Joining with an empty string turns any return value into text; a null title would
            // show as the word null.
            viewHolder.txtTitle.setText(""+postList.get(pos).getPostTitle());
            viewHolder.txtSubTitle.setText(""+postList.get(pos).getPostSubTitle());
            return inView;
        }
        /**
         * The query must not be null, since toLowerCase is called on it first. Matching is a
         * case-insensitive substring test under the default locale. For example, "Niche" becomes
         * "niche", which matches the title "CARVING A NICHE" once it is lowercased, so only that
         * post stays.
         */
        public void filter(String query) {
            query = query.toLowerCase(Locale.getDefault());
            // The shown list is emptied first, so every result is rebuilt from the snapshot rather
            // than narrowed from the previous result.
            postList.clear();
            if (query.length() == 0) {
                // An empty query restores every post in its original order.
                postList.addAll(arraylist);
            } else {
                // The else-if adds a post at most once, even when both title and subtitle match,
                // and snapshot order is kept.
                for (Post post : arraylist) {
                    if (query.length() != 0 && post.getPostTitle().toLowerCase(Locale.getDefault()).contains(query)) {
                        postList.add(post);

                    } else if(query.length()!=0 && post.getPostSubTitle().toLowerCase(Locale.getDefault()).contains(query)){
                        postList.add(post);
                    }

                }
            }
            // Without this call the ListView keeps drawing the old rows and count after the list
            // has changed.
            notifyDataSetChanged();
        }


        /**
         * Caches the two TextViews of one inflated row so a reused row skips the view lookups.
         */
        public class ViewHolder {
            TextView txtTitle;
            TextView txtSubTitle;

        }
    }
}
