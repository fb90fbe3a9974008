/*
 * Shows a full-screen list of six fixed text entries, each a title and a body, with a banner ad at
 * the top and an interstitial ad that appears as soon as it loads. onCreate builds the entries,
 * hands that same list object to an inner BaseAdapter, and attaches the adapter to the ListView.
 * The adapter also keeps its own copy of every entry, taken when it is built, so its filter method
 * can shrink the shared list and later restore it. Pressing the action bar's up arrow closes the
 * screen.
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

public class S1 extends AppCompatActivity {
    private ListView listView;

    /**
     * Created and loaded in onCreate. showInterstitial reads it once the load callback fires.
     */
    InterstitialAd mInterstitialAd;
    private AdView mAdView;

    /**
     * This object becomes the adapter's postList, so filtering the adapter also rewrites this
     * list.
     */
    private ArrayList<Post> postArrayList;
    private MyAppAdapter myAppAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alllistview);
        // Hides the status bar for this window, so the list and ads use the full screen height.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The banner request is built with no extras. loadAd starts the request, and the banner
        // fills in when the ad arrives.
        mAdView = findViewById(R.id.top_ads);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Requires the theme to provide an action bar, since the calls below use it without a null
        // check. Enabling home-as-up makes the up arrow send android.R.id.home to
        // onOptionsItemSelected.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        // Wraps the current title so one white ForegroundColorSpan can cover every character from
        // 0 to its length. Setting the spanned text back recolours the title without changing its
        // words.
        Spannable spannable = new SpannableString(actionBar.getTitle());
        spannable.setSpan(new ForegroundColorSpan(Color.WHITE), 0, spannable.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        actionBar.setTitle(spannable);



        listView = (ListView)findViewById(R.id.allsouth);

        // Entries are shown in insertion order, so position 0 is the first one added. All six must
        // be added before the adapter is built, because its constructor copies this list only
        // once.
        postArrayList = new ArrayList<Post>();
        postArrayList.add(new Post("1. Verizon Wireless", "Verizon Wireless is the biggest and most widespread cell phone carrier in America. Verizon Wireless offers some of the fastest 4G mobile internet, with speeds reaching up to 11 Mbps download and 3.5 Mbps upload. In peak hours it is even possible to see Full HD videos without any buffering. It offers nationwide coast-to-coast coverage with consistency. According to independent testing and analytic agency RootMetrics, Verizon offers the best connectivity, strongest reliability, and highest average speeds across both urban and rural areas. But its contract service, high price ($60-$750) and non-refundable clause may set you back if you have a tighter budget.\n" +
                "\n" +
                "Verizon Wireless is the best of the best and their services may be worth paying that little bit extra."));
        postArrayList.add(new Post("Basic Details for it","Cellco Partnership, d/b/a Verizon Wireless (commonly shortened to Verizon, and stylized as verizon), is an American telecommunications company which offers wireless products and services. It is a wholly owned subsidiary of Verizon Communications. With 149 million subscribers as of October 2017, Verizon Wireless is the largest wireless telecommunications provider in the United States.[6]\n" +
                "\n" +
                "The company is headquartered in Basking Ridge, New Jersey. It was founded in 2000 as a joint venture of American telecommunications firm Bell Atlantic, which would soon become Verizon Communications, and British multinational telecommunications company Vodafone.[7] Verizon Communications became the sole owner in 2014 after buying Vodafone's 45-percent stake in the company.[8]\n" +
                "\n" +
                "It operates a national 4G LTE network covering about 98 percent of the U.S. population,[9] which in December 2015 won or tied for top honors in each category of the RootMetrics RootScore Reports.[10] Verizon Wireless offers mobile phone services through a variety of devices.[11] Its LTE in Rural America Program, with 21 rural wireless carriers participating, covers 2.7 million potential users in 169 rural counties.[12] Verizon Wireless announced in 2015 that it was developing a 5G, or fifth generation, network."));
        postArrayList.add(new Post("History","In September 1999, American phone company Bell Atlantic and U.K.-based Vodafone Airtouch PLC proposed they would create a new wireless phone service joint venture valued at $70 billion.[14] The joint venture was being created as Bell Atlantic underwent a merger with GTE Corporation. In April 2000, the companies announced that the Bell Atlantic-GTE merger would take the name Verizon and that the Bell Atlantic-Vodafone wireless unit would be called Verizon Wireless (legally Cellco Partnership d/b/a Verizon Wireless).[15] Verizon Communications owned 55 percent of Verizon Wireless while Vodafone retained 45 percent ownership.[7] Regulators with the Federal Communications Commission approved the Bell Atlantic-GTE merger June 16, 2000,[16] creating the largest wireless company in the U.S.[17] Verizon Wireless held this market position until Cingular acquired AT&T Wireless Services in 2004.[18]\n" +
                "\n" +
                "Throughout the 2000s, Verizon acquired several wireless phone companies and assets across the country, including West Virginia Wireless in 2006;[19] Ramcell in 2007;[20] Rural Cellular Corporation[21] and SureWest Communications, both in 2008.[22] Also in 2008, Verizon struck a deal to buy Alltel for $5.9 billion in equity while assuming $22.2 billion worth of debt.[23][24] The deal finalized January 9, 2009, again making Verizon Wireless the country's biggest cellphone network.[23] As per the agreement, Verizon sold rural wireless properties across 18 states to AT&T. Those properties were in Alabama, Arizona, California, Colorado, Iowa, Kansas, Michigan, Minnesota, Montana, Nebraska, Nevada, New Mexico, North Dakota, South Dakota, Tennessee, Utah, Virginia and Wyoming.[25] Verizon's acquisitions continued in the 2010s, including the purchases of some Plateau Wireless markets in 2012[26] and Golden State Cellular's operator in 2014.[27]\n" +
                "\n" +
                "Majority owner Verizon Communications became sole owner of its wireless business in 2014, when it bought Vodafone's 45 percent stake. Vodafone received $58.9 billion cash, $60.2 billion in stock and $11 billion in other transactions.[8][28] An article in The New York Times estimated Verizon Wireless' valuation at about $290 billion.[8]\n" +
                "\n" +
                "In late 2014, it became known that Verizon Wireless uses deep packet inspection for server-side insertion of a customer-unique ID field (\"X-UIDH\") into all unencrypted HTTP headers. The mechanism has been referred to as \"supercookie\" or \"perma-cookie\", although it is not technically a cookie in that it does not store information on the customers device and is transparent to the user. It can not be averted with common mechanisms like ad-blockers; however it can not be inserted into encrypted HTTPS and VPN connections. Verizon advertises the system to marketing partners. The Electronic Frontier Foundation has called on Verizon to terminate the program, calling it a \"profound violation of trust\", expressing concern over abuse by third parties, and questioning the legality of Verizon modifying their users' outgoing data without offering them the possibility of a full opt-out.[29][30][31][32][33] In January 2015, Verizon announced they would give customers the option of opting out, and as of April 1, 2015, Verizon now allows customers to opt-out either online or calling a special phone number.[34]\n" +
                "\n" +
                "In August 2016, Verizon hired Ronan Dunne, the former head of British provider O2, as the new president of its wireless business.[35]\n" +
                "\n" +
                "In September 2016, Comcast confirmed that it planned to launch a mobile service, using Verizon's network as an MVNO, in mid-2017.[36][37]\n" +
                "\n" +
                "In February 2017, in the wake of competition from Sprint and T-Mobile, and initiatives to expand the capacity and improve the quality of its network by using macrocells and supporting carrier aggregation, Verizon announced that it would bring back an \"unlimited\" data plan (subject to throttling in heavy network areas after 22 GB of usage). Verizon's decision not to restrict the bitrate of video services prompted Sprint and T-Mobile to remove similar restrictions from their own plans.[38]\n" +
                "\n" +
                "In March 2017, Verizon announced that all their Android phones will have AppFlash, to help users find content and services across different apps.[39] Critics spoke harshly against it."));
        postArrayList.add(new Post("Phone Numbers","---Customer Service---\n" +
                "800.922.0204Click to Call\n" +
                "or dial *611 from your mobile phone\n" +
                "\n" +
                "Mon - Fri, 7 AM - 11 PM local time\n" +
                "Sat - Sun, 8 AM - 9 PM local time\n" +
                "\n" +
                "\n" +
                "---Customer Service - Prepaid---\n" +
                "888.294.6804Click to Call\n" +
                "or dial *611 from your mobile phone\n" +
                "\n" +
                "Mon - Sun, 6 AM - 11 PM local time"));
        postArrayList.add(new Post("Sales Department","---Sales - Consumer---\n" +
                "800.225.5499Click to Call\n" +
                "Mon - Fri, 7 AM - 11 PM local time\n" +
                "Sat 8 AM -  9 PM local time\n" +
                "Sun 9 AM -  8 PM local time\n" +
                "\n" +
                "---Sales - Business---\n" +
                "800.465.4054Click to Call\n" +
                "Mon - Fri, 8 AM - 10 PM local time"));
        postArrayList.add(new Post("National Accessibility Customer Service","(888) 262-1999\n" +
                "or dial *611 from your mobile phone\n" +
                "\n" +
                "Mon - Sun, 6 AM - 11 PM local time"));


        // Passes the list by reference: the adapter reads it in getView and clears and refills it
        // in filter.
        myAppAdapter = new MyAppAdapter(postArrayList, this);

        listView.setAdapter(myAppAdapter);

        // The ad unit id comes from a string resource.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.app_fulladd));
        AdRequest adRequest1 = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest1);
        // Showing the ad from the load callback makes it appear over the list as soon as it is
        // ready, rather than waiting for a user action.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                showInterstitial();
            }
        });

    }

    /**
     * Does nothing if the ad has not loaded or the screen is closing.
     */
    private void showInterstitial() {
        if (mInterstitialAd.isLoaded() && !isFinishing()) {
            mInterstitialAd.show();
        }
    }


    /**
     * Inner, not static, so getView can use the activity's inflater. postList is the visible
     * list; arraylist holds every entry for filtering.
     */
    public class MyAppAdapter extends BaseAdapter {

        /**
         * Backing list for getCount and getView. filter clears and refills it, so its size changes
         * with the query.
         */
        public   List<Post> postList;
        public Context context;
        /**
         * Changed only by the constructor. filter reads it but never modifies it, so an empty
         * query restores the full set. Entries added to postList after construction are not in
         * this copy and disappear at the next filter call.
         */
        ArrayList<Post> arraylist;

        private MyAppAdapter(List<Post> posts, Context context) {
            this.postList = posts;
            this.context = context;
            arraylist = new ArrayList<Post>();
            // Copying, not aliasing, matters here. If both fields pointed to one list,
            // postList.clear() in filter would also empty the source it refills from.
            arraylist.addAll(postList);
        }

        @Override
        public int getCount() {
            // The count follows the filtered list. For example, it is 2 after filtering on "611",
            // so the ListView asks getView only for positions 0 and 1.
            return postList.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position as an Integer, not the Post. Callers needing the entry must
            // index postList.
            return position;
        }

        @Override
        public long getItemId(int position) {
            // Ids are plain positions, so after filtering the same entry can receive a different
            // id.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            final ViewHolder viewHolder;
            // A null convertView means no recycled row is available. A row is then inflated, its
            // two TextViews are looked up once, and they are stored in a ViewHolder on the view's
            // tag. Recycled rows reuse that holder and skip findViewById.
            if (convertView == null) {
                LayoutInflater inflater = getLayoutInflater();
                // Inflating with a null parent returns the row's root view without layout params
                // taken from the ListView.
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

            // Both fields are set on every call, including recycled rows, so no text from an
            // earlier position remains. The empty-string concatenation turns a null title or
            // subtitle into the text "null".
            viewHolder.txtTitle.setText(""+postList.get(position).getPostTitle());
            viewHolder.txtSubTitle.setText(""+postList.get(position).getPostSubTitle());


            return convertView;
        }

        /**
         * Holds the two TextViews of one row, so a recycled row can be filled without searching
         * its view tree again.
         */
        public class ViewHolder {
            TextView txtTitle;
            TextView txtSubTitle;
        }

        // Keeps only the posts whose title or subtitle contains the text
        public void filter(String charText) {
            // Lower-cases the query, and later each field, with the default locale, which makes
            // the match case-insensitive. charText must not be null. For example, "SALES" becomes
            // "sales" and keeps "Sales Department" through its title.
            charText = charText.toLowerCase(Locale.getDefault());
            postList.clear();
            // An empty query refills the list with every entry in its original order.
            if (charText.length() == 0) {
                postList.addAll(arraylist);
            } else {
                // The else-if adds each post at most once, even when both fields match. A query of
                // "611" keeps "Phone Numbers" and "National Accessibility Customer Service", both
                // matched through their subtitles. Results stay in snapshot order.
                for (Post post : arraylist) {
                    if (charText.length() != 0 && post.getPostTitle().toLowerCase(Locale.getDefault()).contains(charText)) {
                        postList.add(post);
                    } else if (charText.length() != 0 && post.getPostSubTitle().toLowerCase(Locale.getDefault()).contains(charText)) {
                        postList.add(post);
                    }
                }
            }
            // Makes the ListView re-read getCount and redraw its visible rows. Without this call
            // the screen keeps showing rows from before the filter.
            notifyDataSetChanged();
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow enabled in onCreate arrives as android.R.id.home. finish() closes this
        // screen, returning to the activity beneath it on the back stack rather than starting a
        // parent activity. Other items go to the default handling.
        if (id == android.R.id.home){
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
