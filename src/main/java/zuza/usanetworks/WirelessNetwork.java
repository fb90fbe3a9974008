/*
 * Shows a full-screen list of twenty fixed text entries, each a title and a paragraph. onCreate
 * builds them and passes the list by reference to an inner BaseAdapter that the ListView draws
 * from. The adapter copies all entries once, so its filter method can narrow the shared list and
 * restore it. Pressing back first requests an interstitial ad. The screen then closes when that ad
 * is dismissed, or through the default back handling if the ad fails to load. The action bar's up
 * arrow closes the screen at once.
 */
package zuza.usanetworks;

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

public class WirelessNetwork extends AppCompatActivity {
    private ListView listView;

    /**
     * This object becomes the adapter's postList, so filtering the adapter rewrites it too.
     */
    private ArrayList<Post> postArrayList;
    private MyAppAdapter myAppAdapter;

    InterstitialAd mInterstitialAd;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alllistview);
        // Hides the status bar for this window, so the list uses the full screen height.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Requires the theme to provide an action bar, since the calls below use it without a null
        // check. Home-as-up makes the arrow deliver android.R.id.home to onOptionsItemSelected.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        // The span runs from index 0 to the title's length, so every character of the existing
        // title turns white while its text stays the same.
        Spannable spannable = new SpannableString(actionBar.getTitle());
        spannable.setSpan(new ForegroundColorSpan(Color.WHITE), 0, spannable.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        actionBar.setTitle(spannable);



        listView = (ListView)findViewById(R.id.allsouth);

        // Twenty entries, shown in insertion order. All must be added before the adapter is
        // created, because the adapter copies this list only in its constructor.
        postArrayList = new ArrayList<Post>();
        postArrayList.add(new Post("Comcast Xfinity.", "Comcast Xfinity offers cable Internet service across 40 states to approximately 110 million people. It is the largest provider of cable broadband in the U.S. by coverage area. It has a variety of plans at different speeds, from 10 megabits per second to 2 gigabits per second. Its plans start at a one-year promo rate of $29.99 per month for 10 Mbps, with the regular rate at $64.95 per month. Bundled plans start at $39.99 per month."));
        postArrayList.add(new Post("AT&T Internet.","AT&T Internet — formerly AT&T U-verse — offers high speed Internet service to 22 states. In addition to DSL broadband, AT&T Internet also offers fiber and fixed wireless Internet service. Internet plans start at $40 per month (or $30 per month through bundling) for speeds up to 50 Mbps. Unlimited data allowance may be purchased separately for an additional $30 per month, or receive unlimited data at no additional charge through bundling. AT&T Fiber, delivering speeds starting with a 1 Gbps, starts at $80 per month."));
        postArrayList.add(new Post("Verizon Fios", "Fios is an acronym for “Fiber Optic Service.” Verizon Fios is the largest fiber-optic provider in the U.S. by coverage area, offering service in 10 states. Verizon was one of the first U.S. carriers to offer fiber in the home. Fios began in 2005 and expanded in 2010. Plans start at $64.99 per month for 100 Mbps downloads and uploads. The promotional rate is for one year, with the regular rate at $74.99. "));
        postArrayList.add(new Post("Charter Spectrum.", "Charter Communications is a telecommunications company that offers its services under the brand of Spectrum. It is the second largest cable operator in the U.S. by subscribers, having acquired Time Warner Cable and Bright House Networks in 2016. It offers cable broadband and fiber Internet service. Internet plans start at $29.99 per month for 12 months, when bundled, for speeds starting at 60 Mbps."));
        postArrayList.add(new Post("HughesNet", "HughesNet provides satellite Internet access to the United States and Europe. Located in the southern skies for the United States, the satellite system is available to all 50 states and is a good solution for rural consumers. HughesNet requires a two-year contract. Plans start at $49.99 per month, with a $59.99 per month promo rate for 25 Mbps with a 20-gigabit data cap. After the two-year promo period, regular rate is $69.99."));
        postArrayList.add(new Post("Exede Internet.", "Excede Internet launched in 2012 through the ViaSat satellite communications company. Excede offers 12 Mbps download speeds, with 25 Mbps speeds in select areas. The company requires a two-year contract, and offers a three-year promo rate. It has a free zone from 3 to 6 a.m. daily. Plans start at $49.99 per month for 12 Mbps download speed with a 12 Gb data cap."));
        postArrayList.add(new Post("CenturyLink", "CenturyLink offers Internet service to 39 states to an estimated 48.4 million people. In addition to DSL, CenturyLink also offers fiber Internet service to approximately 3.5 million people. DSL plans start at $19.95 per month for 12 Mbps. The plans require unlimited nationwide calling, but no term agreement. Fiber service starts at $54.99 per month for a one-year term."));
        postArrayList.add(new Post("Frontier", "Formerly Citizens Communications, Frontier Communications is one of the largest providers of DSL broadband, fiber, and copper Internet service in the U.S. It offers Internet service across 38 states, with its greatest coverage along the West Coast. Frontier Internet has plans starting at $19.99 for year one and $34.99 for year two, with no contract."));
        postArrayList.add(new Post("Cricket Wireless.", "With mobile broadband Internet service across 36 states, Cricket Wireless is the fifth largest provider of mobile broadband in the U.S. by coverage area. Plans start at $30 per month for 1 Gb of data"));
        postArrayList.add(new Post("Mediacom.", "Mediacom is a cable television and communications company. Founded in 1995, it offers Internet service across 21 states, with its greatest coverage to smaller markets in the Midwest. Plans start at $39.99 per month for 60 Mbps.\n\n"));
        postArrayList.add(new Post("Cox Communications. "," Cox is the fourth-largest cable television provider in the U.S., serving 18 states with cable Internet available to more than 20 million people. In addition to cable broadband, Cox also offers fiber Internet service, with speeds up to 300 Mbps. Plans start at $29.99 per month for 15 Mbps."));
        postArrayList.add(new Post("Sprint."," The third largest provider of mobile broadband in the U.S., Sprint Internet service is available across 48 states to approximately 280 million people. Plans start at $50 per month for 6 Gb of data."));
        postArrayList.add(new Post("Windstream.", "Formed in 2006, Windstream provides Internet service across all 50 states, offering DSL, copper, fixed wireless, fiber, and cable internet services. Windstream is the fifth largest DSL provider in the U.S. Plans start at $44.99 per month for 15 Mbps."));
        postArrayList.add(new Post("T-Mobile", " T-Mobile is the fourth largest provider of mobile broadband in the U.S. by coverage area, available to nearly 250 million people. Plans start at $70 per month."));
        postArrayList.add(new Post("WOW", "WOW offers cable, fiber, and DSL Internet access across 10 states in the Central and Southeast regions. With no data caps, WOW offers Internet speeds of up to 1 Gb per second. Plans start at $29.99 per month for 10 Mbps with a two-year contract."));
        postArrayList.add(new Post("Dish Network", "The third largest satellite provider in the U.S., Dish Network offers Internet service across all 50 states, with the greatest coverage in the Southwest. In addition to satellite broadband, Dish also offers DSL Internet service. Plans start at $49.99 per month with a two-year bundled package."));
        postArrayList.add(new Post("Cable ONE", " Cable ONE offers cable Internet service, cable television, and telephone service in 21 states, mainly in the Midwest and Northwest. It is the seventh-largest cable company, serving more than 800,000 customers. Plans start at $50 per month for 150 Mbps — $80 after the first three months."));
        postArrayList.add(new Post("Suddenlink.", "Suddenlink offers Internet service across 16 states, primarily in the South and Southwest. Speeds start at 50 Mbps, reaching up to 1 Gb in select markets. Plans start at $59.99 per month for 200 Mbps."));
        postArrayList.add(new Post("U.S. Cellular. "," A regional carrier, U.S. Cellular offers mobile broadband Internet service across 23 states, mainly in the West and Midwest. Plans start at $50 per month for 2 Gb of data."));
        postArrayList.add(new Post("Google Fiber.", "Google Fiber currently offers up 1 Gbps Internet service to 28 cities across eight states, with potentially 10 more on the way. Plans start at $50 per month for 100 Mbps."));



        // WirelessNetwork.this is the activity itself, which the adapter stores as its context.
        myAppAdapter = new MyAppAdapter(postArrayList, WirelessNetwork.this);

        listView.setAdapter(myAppAdapter);


    }
    @Override
    public void onBackPressed() {
        // The screen stays open while the ad loads, and closing the ad finishes it. If no ad
        // loads, the default back handling runs instead.
        // A new ad object is made on every back press. It is final because the listener below
        // captures it.
        final InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.app_fulladd));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // show() runs only when the ad reports it is ready. The screen stays open behind
                // the ad until onAdClosed.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // The listener's own super call runs AdListener's default. finish() is what
                // actually closes the screen once the user dismisses the ad.
                finish();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Inside the anonymous listener, plain super would refer to AdListener. The
                // qualified WirelessNetwork.super reaches the activity's default back handling,
                // which this override otherwise replaces.
                WirelessNetwork.super.onBackPressed();
            }
        });
    }




    /**
     * Inner, not static, so getView can use the activity's layout inflater. postList is the
     * visible list; arraylist keeps every entry for filtering.
     */
    public class MyAppAdapter extends BaseAdapter {

        /**
         * Backing list for getCount and getView. filter clears and refills it in place.
         */
        public   List<Post> postList;
        public Context context;
        /**
         * Modified only in the constructor. filter reads it but never changes it, so an empty
         * query brings back all twenty entries. Later additions to postList are not in this copy.
         */
        ArrayList<Post> arraylist;

        private MyAppAdapter(List<Post> posts, Context context) {
            this.postList = posts;
            this.context = context;
            arraylist = new ArrayList<Post>();
            // A separate copy is required: filter clears postList first, and a shared list would
            // leave nothing to refill from.
            arraylist.addAll(postList);
        }

        @Override
        public int getCount() {
            // Follows the filtered list. For example, it is 3 after filtering on "satellite".
            return postList.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position as an Integer, not the Post. Code needing the entry must index
            // postList.
            return position;
        }

        @Override
        public long getItemId(int position) {
            // Ids equal positions, so an entry's id can change after filtering.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            final ViewHolder viewHolder;
            // Without a recycled row, one is inflated and its TextViews are found once and kept in
            // a ViewHolder on the view's tag. Recycled rows read that holder back and skip
            // findViewById.
            if (convertView == null) {
                LayoutInflater inflater = getLayoutInflater();
                convertView = inflater.inflate(R.layout.foralllistitem, null);
                viewHolder = new ViewHolder();

                viewHolder.txtTitle = (TextView) convertView.findViewById(R.id.titleeducation);
                viewHolder.txtSubTitle = (TextView) convertView.findViewById(R.id.subtitleeducation);
                convertView.setTag(viewHolder);
            }
            else
            {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // Both fields are rewritten on every call, so recycled rows never keep an earlier
            // entry's text. A null title or subtitle shows as "null" because of the string
            // concatenation.
            viewHolder.txtTitle.setText(""+postList.get(position).getPostTitle());
            viewHolder.txtSubTitle.setText(""+postList.get(position).getPostSubTitle());


            return convertView;
        }

        /**
         * Caches one row's two TextViews for reuse when the row is recycled.
         */
        public class ViewHolder {
            TextView txtTitle;
            TextView txtSubTitle;
        }

        // Keeps only the posts whose title or subtitle contains the text
        public void filter(String charText) {
            // Lower-cases the query and each field with the default locale, so matching ignores
            // case. charText must not be null. For example, "Satellite" becomes "satellite".
            charText = charText.toLowerCase(Locale.getDefault());
            postList.clear();
            // An empty query restores every entry in its original order.
            if (charText.length() == 0) {
                postList.addAll(arraylist);
            } else {
                // The else-if adds each post at most once. "satellite" keeps three entries, all
                // matched through their paragraphs because no title contains the word, and they
                // stay in snapshot order.
                for (Post post : arraylist) {
                    if (charText.length() != 0 && post.getPostTitle().toLowerCase(Locale.getDefault()).contains(charText)) {
                        postList.add(post);
                    } else if (charText.length() != 0 && post.getPostSubTitle().toLowerCase(Locale.getDefault()).contains(charText)) {
                        postList.add(post);
                    }
                }
            }
            // Makes the ListView re-read getCount and redraw its visible rows. Otherwise it keeps
            // showing rows from before the filter.
            notifyDataSetChanged();
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow closes this screen directly, without the interstitial that the back key
        // requests. Other items go to the default handling.
        if (id == android.R.id.home){
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
