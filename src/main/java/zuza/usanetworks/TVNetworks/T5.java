/*
 * Shows a full-screen list of two hard-coded Post entries, each drawn as a title above a long text
 * body, with a banner ad at the top and an interstitial ad when leaving. onCreate fills
 * postArrayList and hands that same list to the inner MyAppAdapter, which keeps its own full copy
 * and reads the live list on every getCount and getView call. filter narrows the live list by a
 * case-insensitive substring match on title or body, then tells the ListView to redraw. Back loads
 * an interstitial and finishes only after the ad closes, or falls back to normal back handling if
 * loading fails; the Up button finishes at once.
 */
package zuza.usanetworks.TVNetworks;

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

/**
 * Activity that owns the list, its adapter and both ad views; all its work happens in onCreate and
 * in the back and Up handlers.
 */
public class T5 extends AppCompatActivity {

    private ListView listView;
    /**
     * The adapter's postList is this same object, so a filter call also empties and refills this
     * list in place.
     */
    private ArrayList<Post> postArrayList;
//    for arraylistadapters
    private MyAppAdapter myAppAdapter;

//    ads

    private AdView mAdView;
    /**
     * Not read or assigned anywhere in this class; onBackPressed builds its own local interstitial
     * instead.
     */
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they find no views.
        setContentView(R.layout.alllistview);

        // Hides the status bar so the list and ads take the whole screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
//        Top banner ad
        mAdView = findViewById(R.id.top_ads);
        // A default request with no extra settings, loaded once per onCreate.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        //            title
        ActionBar actionBar = getSupportActionBar();
        // Shows the Up arrow; a tap on it reaches onOptionsItemSelected as android.R.id.home.
        actionBar.setDisplayHomeAsUpEnabled(true);
        // The title is wrapped in a Spannable so a color span can be applied over its full length,
        // 0 to text.length(); INCLUSIVE_INCLUSIVE means text inserted at either end would also
        // turn white.
        Spannable text = new SpannableString(actionBar.getTitle());
        text.setSpan(new ForegroundColorSpan(Color.WHITE), 0, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        actionBar.setTitle(text);

        // Every row of the list is drawn by MyAppAdapter.getView.
        listView = (ListView) findViewById(R.id.allsouth);


        postArrayList = new ArrayList<>();

        // Post takes the title first and the body second; getView shows them through getPostTitle
        // and getPostSubTitle, and the order of add calls is the order on screen.
        postArrayList.add(new Post("The CW", "The CW Television Network (commonly referred to as just The CW) is an American English-language broadcast television network that is operated by the CW Network, LLC, a limited liability joint venture[2] between CBS Corporation, the former owners of United Paramount Network (UPN), and AT&T, whose WarnerMedia subsidary is the parent company of Warner Bros. Entertainment, former majority owner of The WB. The network's name is an abbreviation derived from the first letters of the names of its two parent corporations (CBS and Warner Bros.).\n" +
                "\n" +
                "The CW Television Network made its debut on September 18, 2006, after its two predecessors, UPN and The WB, respectively ceased independent operations on September 15 and 17 of that year. The CW's first two nights of programming – on September 18 and 19, 2006 – consisted of reruns and launch-related specials. The CW marked its formal launch date on September 20, 2006, with the two-hour premiere of the seventh cycle of America's Next Top Model. Originally, the network's programming lineup was intended to appeal mainly to women between the ages of 18 and 34,[3] although starting in 2011 the network increased in programming that appeals to men.[4] As of August 2017, the CW's audience is 50% male and 50% female.[5] The network currently runs programming six days a week: airing Monday through Fridays in the afternoon and in prime time, along with a Saturday morning live-action educational programming block produced by Litton Entertainment called One Magnificent Morning, which is the successor to the animation block Vortexx.\n" +
                "\n" +
                "It is also available in Canada on cable, satellite and IPTV providers through stations owned-and-operated by CBS Corporation and affiliates that are located within proximity to the Canada–United States border (whose broadcasts of CW shows are subject to simultaneous substitution laws imposed by the Canadian Radio-television and Telecommunications Commission, if a Canadian network holds the broadcast rights); it is also available through two affiliates owned by Tribune Media that are classified in the United States as superstations – New York City affiliate WPIX and Los Angeles affiliate KTLA.\n" +
                "\n" +
                "Additionally, The CW is available in Mexico through affiliates located near the Mexico–U.S. border (such as KFMB-DT2/San Diego-Tijuana, KECY-DT3 in El Centro, California, KVIA-DT2 in El Paso, and KCWT-CD with simulcasters KFXV-LD2 and KNVO-DT4 in McAllen–Brownsville, Texas) on pay television providers. In both Canada and Mexico, some CW affiliate signals originating from the U.S. are receivable over-the-air in border areas depending on the station's signal coverage."));

        postArrayList.add(new Post("Network programming and scheduling", "The CW airs its prime time programming for only two hours on Monday through Friday evenings, compared to the three hours on Monday through Saturdays and four hours on Sunday nights programmed by the three longest-established networks, ABC, CBS, and NBC. This \"common prime\" scheduling (which was originated by Fox when it launched its prime time schedule in April 1987, and later adopted by CW predecessors The WB and UPN when they launched in January 1995) allows the option for affiliates to air either a local newscast, syndicated programming or both during the 10:00–11:00 p.m. (Eastern and Pacific Time) time period. As with The WB and UPN, The CW does not run network programming on Saturday nights – even though it maintains a syndicated children's program block on Saturday mornings – allowing affiliates to run syndicated programs, sports, movies or network programs that were preempted from earlier in the week because of special programming carried by the station, in the 8:00–10:00 p.m. (Eastern and Pacific) time period (MyNetworkTV also does not carry any weekend prime time programming, having turned network time on Saturday evenings over to its affiliates in March 2007[42]).\n" +
                "\n" +
                "The CW is also tied with NBC (if its morning news program Today is not counted) for the fewest daytime hours programmed by any of the major broadcast networks, running only one hour of programming each weekday afternoon (compared to 4\u200b1\u20442 daytime hours on CBS and three hours on ABC). The CW, unlike the \"Big Four\" broadcast networks, also does not air any national newscasts, network-supplied sports, or late-night programming.\n" +
                "\n" +
                "Because of these factors, The CW's affiliates handle the responsibility of programming non-network time periods, with the majority of its stations filling those slots mainly with syndicated programming. However, some of the network's affiliates broadcast their own local news and/or sports programs (either produced by the station itself or through outsourcing agreements with an affiliate of another network). Many affiliates also carry telecasts of basketball, football and in some cases, other collegiate sporting events (such as baseball or hockey) that are produced by syndicators such as American Sports Network and Raycom Sports, while a few (mainly those owned by Tribune Broadcasting, such as former Chicago affiliate WGN-TV) carry games from local teams of major professional sports leagues such as Major League Baseball and the NBA.\n" +
                "\n" +
                "As of October 2017, The CW currently provides 18 hours of regularly scheduled network programming each week, over the course of six days. The network provides ten hours of prime time programming to its owned-and-operated and affiliated stations on Monday through Fridays from 8:00 to 10:00 p.m. Eastern and Pacific Time. Outside of prime time, an hour of daytime programming is also offered Monday through Fridays from 3:00 to 4:00 p.m. in all time zones, in the form of talk show The Robert Irvine Show (though a few affiliates – such as WPIX in New York City, WPWR-TV in Chicago, KDAF in Dallas-Fort Worth, KPXJ in Shreveport and WCCB in Charlotte – carry the show earlier in the afternoon); while weekend programming consists solely of a three-hour educational programming block called \"One Magnificent Morning\" (which airs as part of the CW schedule through a time-lease agreement with Litton Entertainment) on Saturday mornings from 8:00 a.m. to 11:00 a.m. in all time zones.\n" +
                "\n" +
                "The weekday daytime hour provided by the network and the Litton-produced Saturday morning block (the latter of which is subject to scheduling variances similar to the weekday hour in some markets, such as in Atlanta and San Diego) are designed to be tape delayed and are therefore recommended to air in the same time slot in all time zones, though both are broadcast one hour earlier on affiliates of The CW Plus in the Central, Mountain and Alaska Time Zones. In Guam, CW Plus affiliate KTKB-LD in Hagåtña airs the CW schedule day and date on a one-day tape delay from its initial broadcast because of the time difference between Guam and the continental United States as the island is on the west side of the International Date Line. As of 2018, Supernatural (which originally aired on The WB) is the only CW series carried over from either of the network's respective predecessors that continues to be broadcast on the network.\n" +
                "\n" +
                "The CW formerly aired short segments during commercial breaks within certain episodes of its programs known as \"Content Wraps\" – a play on the network's name – in order to advertise one company's product during part or the entirety of a commercial break. The entertainment magazine series CW Now was inspired in part by the success of the Content Wraps as it was intended to be a series with product placement;[43] the program was cancelled in 2008, after a single 23-episode season. For the 2006–07 season, The CW reached an agreement with American Eagle Outfitters to incorporate tie-ins with the company's aerie clothing line as part of the Content Wrap concept within the network's Tuesday night schedule, which included subjects in the commercials commenting on plot points in each of the shows.[44] The agreement was cut down to regular advertising in February 2007, after a fan backlash by viewers of both shows and general criticism of the campaign."));



        // Both posts are added before this line, so the adapter's full-list copy holds both and
        // filter can bring them back.
        myAppAdapter = new MyAppAdapter(postArrayList , T5.this);

        // From here the ListView asks the adapter for getCount and getView whenever it lays out
        // rows.
        listView.setAdapter(myAppAdapter);

    }

    @Override
    public void onBackPressed() {


        // A new interstitial is built on every back press, so nothing visible happens on back
        // until one of the listener callbacks below runs.
        final InterstitialAd interstitialAd = new InterstitialAd(T5.this);
        // Insert the Ad Unit ID
        interstitialAd.setAdUnitId(getString(R.string.app_fulladd));

        // Loading is asynchronous; the result arrives through the listener set just below rather
        // than as a return value.
        interstitialAd.loadAd(new AdRequest.Builder().build());


        // Show the interstitial once loaded, finish the activity when it is closed
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Checked again before show() so that show runs only on an ad that reports itself
                // loaded.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }

            @Override
            public void onAdClosed() {

                super.onAdClosed();
                // The activity closes only once the user dismisses the ad, which makes the ad the
                // last thing seen before leaving.
                finish();

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // The qualified T5.super runs the activity's default back handling, which closes
                // it; a plain super here would refer to AdListener.
                T5.super.onBackPressed();
            }
        });

    }

    /**
     * Adapter over two lists: postList is what the ListView shows, arraylist is the full set that
     * filter rebuilds from.
     */
    public class MyAppAdapter extends BaseAdapter {


        /**
         * Shared with the activity's postArrayList, not a copy.
         */
        public List<Post> postList;

        public Context context;

        ArrayList<Post> arraylist;


        private MyAppAdapter(List<Post> posts, Context context) {

            this.postList = posts;

            this.context = context;

            // Snapshot of the full list, taken once at construction. filter() always rebuilds from
            // it, so a post added to postList afterwards is dropped on the next filter call.
            arraylist = new ArrayList<Post>();
            arraylist.addAll(postList);


        }

        @Override
        public int getCount() {

            // Follows the live list, so after filter("pbs") with two posts and one match this
            // returns 1.
            return postList.size();
        }

        @Override
        public Object getItem(int position) {

            // Returns the position itself, not the Post. Look up postList.get(position) to get
            // the item.
            return position;
        }

        @Override
        public long getItemId(int position) {

            // The id is just the row index, so a given post gets a different id after filtering
            // moves it.
            return position;
        }
        /**
         * Caches the two TextViews of a row so findViewById runs only once per inflated row, not
         * on every scroll.
         */
        public class ViewHolder {

            TextView txtTitle;
            TextView txtSubTitle;
        }

        @Override
        public View getView(final int pos, View inView, ViewGroup parent) {

            ViewHolder viewHolder;

            // A null inView means the ListView has no recycled row to give, so a new one is
            // inflated and its holder attached.
            if (inView == null) {


                inView = getLayoutInflater().inflate(R.layout.foralllistitem, null);
                viewHolder = new ViewHolder();

                viewHolder.txtTitle = (TextView) inView.findViewById(R.id.titleeducation);
                viewHolder.txtSubTitle = (TextView) inView.findViewById(R.id.subtitleeducation);

                // The holder is stored as the row's tag so the else branch can get it back when
                // this row is recycled.
                inView.setTag(viewHolder);

            } else {

                viewHolder = (ViewHolder) inView.getTag();

            }

            // pos indexes the live postList, so rows always match the current filter result; + ""
            // turns the value into a String for setText.
            viewHolder.txtTitle.setText(postList.get(pos).getPostTitle() + "");
            viewHolder.txtSubTitle.setText(postList.get(pos).getPostSubTitle() + "");


            return inView;
        } public void filter(String charText) {
            // Both the query and each title and body are lowercased with the same default locale,
            // so "the cw" matches "The CW".
            charText = charText.toLowerCase(Locale.getDefault());
            // Clearing first means every call builds the result from scratch; because postList is
            // the activity's list, that list is emptied too.
            postList.clear();
            // An empty query, after lowercasing, restores every post from the full copy in its
            // original order.
            if (charText.length() == 0) {
                postList.addAll(arraylist);
            } else {
                for (Post post : arraylist) {
                    // Title is tried first and body only in the else branch, so a post matching
                    // both is added once; for example, the query "network" matches the second
                    // post's title and is not added again for its body.
                    if (charText.length() != 0 && post.getPostTitle().toLowerCase(Locale.getDefault()).contains(charText)) {
                        postList.add(post);
                    } else if (charText.length() != 0 && post.getPostSubTitle().toLowerCase(Locale.getDefault()).contains(charText)) {
                        postList.add(post);
                    }
                }
            }
            // Without this call the ListView keeps showing the old rows and count.
            notifyDataSetChanged();
        }


    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the Up button is handled here; any other item goes to the default handler.
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
