/*
 * Shows a fixed, ordered set of title and body entries about one mobile carrier in a full-screen
 * ListView, with a banner ad at the top and an interstitial ad that opens by itself. onCreate
 * builds postArrayList, wraps it in MyAppAdapter and attaches it to the list, then starts the
 * interstitial request. When the ad arrives, the listener's onAdLoaded calls showInterstitial. The
 * adapter and the activity share one list object, so filter, which clears and refills postList
 * from the adapter's own copy, also changes what postArrayList holds.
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

public class S10 extends AppCompatActivity {

    private ListView listView;
    private MyAppAdapter myAppAdapter;
    private ArrayList<Post> postArrayList;
    private AdView mAdView;
    /**
     * Package-private rather than private; it is created in onCreate and read later by
     * showInterstitial when the load callback fires.
     */
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alllistview);
        // Hides the status bar for this window; it is applied after the layout is set and leaves
        // the action bar visible.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        //Banner Adds
        mAdView = (AdView) findViewById(R.id.top_ads);
        // A default request with no extra settings; the banner view comes from the layout's
        // top_ads slot.
        AdRequest request = new AdRequest.Builder().build();
        mAdView.loadAd(request);

        //Action bar

        ActionBar actionBar = getSupportActionBar();
        // Shows the up arrow; pressing it arrives in onOptionsItemSelected as android.R.id.home.
        actionBar.setDisplayHomeAsUpEnabled(true);
        // The title is copied into a SpannableString so a color span can be attached to it; the
        // title's text itself is unchanged.
        Spannable text = new SpannableString(actionBar.getTitle());
        // The span covers every character from 0 to length, so a 12-character title is white on
        // indices 0 to 12; the inclusive flags mean text inserted at either edge would also be
        // white.
        text.setSpan(new ForegroundColorSpan(Color.WHITE), 0, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        actionBar.setTitle(text);

        listView = (ListView) findViewById(R.id.allsouth);
        // Entries are displayed in the order they are added below, with the ranked carrier heading
        // first.
        postArrayList = new ArrayList<>();

        //Content Of List

        postArrayList.add(new Post("10." +"  "+"Boost Mobile",
                        "Boost is a prepaid SIM provider and has some of the most affordable price plans under its roof. Boost mobile runs on Sprint’s network so if you have a phone that works on it then you can try Boost’s cheap prepaid plan starting at around 30$. It doesn’t offer many device selection options other than Android and IOS. You may find some issues with call drop or internet connectivity. Customer support is poor.\n" +
                                "\n" +
                                "With the trust of Sprint networks speed & coverage and affordable prepaid plans boost mobile is a good choice for whose having a particular habit of use.\n" +
                                "\n" +
                                "Here is video cum review on 10 best mobile networks in USA. The vedio below is independent and DigitBin do not endorse it.\n" +
                                "\n" +
                                "Note: The ranking is based on polls, survey and other research. Your views may vary. If you have some suggestions or any recommendation for improvements please comment below we will be very happy to hear from you."));

        // Each Post takes a title and a body; getView puts the title in the upper TextView and the
        // body in the lower one.
        postArrayList.add(new Post("It’s an easy choice.",
                        "Get big savings, simple payment options and no long-term commitments."));

        postArrayList.add(new Post("How does prepaid work?",
                        "You pay for nearly everything up front and get exactly what you pay for. Buy the phone you want, pick a plan and add money to your account regularly to maintain service. That’s it.\n" +
                                "\n" +
                                "There are no annual contracts, no credit checks, no monthly bills, no overage fees and no roaming charges."));

        postArrayList.add(new Post("Can I find a good phone on a prepaid plan?",
                        "Sure can. Boost offers everything from basic flip phones to ultra-powerful 4G LTE smartphones on plans with unlimited talk, text and data.\n" +
                                "\n" +
                                "Pick from top-tier manufacturers like Apple, Samsung, Motorola, and LG. Or choose a super-affordable basic phone if you don’t use your phone much, or need a quick replacement.\n" +
                                "\n" +
                                "Keep more money in your pocket thanks to awesome phone deals found only at boostmobile.com. And if you’re looking for great service, we’ve got you covered. Boost Mobile® runs on the Nationwide Sprint® Network."));

        postArrayList.add(new Post("How do I know if it’s right for me?",
                        "You need control over your budget. When you go prepaid, you make your payment up front, so you know exactly how much you’ll pay each month, so you don’t have to worry about hidden fees and charges.\n" +
                                "\n" +
                                "Even better, with prepaid you can upgrade your phone whenever you’re ready, so you don’t have to wait around until you’re eligible like with postpaid."));

        postArrayList.add(new Post("What are the benefits?",
                        "Aside from the above – cost. When you choose prepaid, you pay for most or all of the cost of your phone up front, and save immediately by paying less for your service. On a traditional two-year contract, you might save money on the phone at first, but you’re actually paying for the phone as part of your bill every month.\n" +
                                "\n" +
                                "What’s the point? A prepaid plan with Boost starts at $35/mo, A plan on a postpaid contract often ends up costing you $100/mo or more.\n" +
                                "\n" +
                                "Plus, prepaid gives you flexibility. If you don’t like your service, or just don’t need it anymore, cancel it. No long-term commitments here."));


        // The adapter keeps this very list as postList, not a copy, and snapshots its contents
        // separately for filtering.
        myAppAdapter = new MyAppAdapter(postArrayList, S10.this);
        listView.setAdapter(myAppAdapter);


        //Interstitial Add Code

        mInterstitialAd = new InterstitialAd(this);

        // The unit id comes from the app_fulladd string resource and is set before loadAd is
        // called.
        mInterstitialAd.setAdUnitId(getString(R.string.app_fulladd));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        // Once loading finishes, the ad is shown straight away rather than at a later user action.
        mInterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                showInterstitial();
            }
        });

    }

    /**
     * show() is reached only when the ad reports a loaded state and the screen is not closing;
     * otherwise nothing happens.
     */
    private void showInterstitial(){
        if (mInterstitialAd.isLoaded() && !isFinishing()) {
            mInterstitialAd.show();
        }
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
        // Closes the activity and returns to whatever screen started it.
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
         * Stored by the constructor but not read in getView, which inflates rows through the
         * enclosing activity's getLayoutInflater.
         */
        public Context context;
        public List<Post> postList;
        /**
         * Fixed snapshot of all posts; filter reads it but never changes it, so a narrowed list
         * can always be restored.
         */
        ArrayList<Post>arraylist;
        private MyAppAdapter(List<Post> posts, Context context)
        {
            // postList is the caller's own list, so changes made by filter are also seen through
            // postArrayList in the activity.
            this.postList = posts;
            this.context = context;
            arraylist = new ArrayList<Post>();
            arraylist.addAll(postList);
        }

        public int getCount()
        {
            // Reflects the current, possibly filtered list, so after a filter the ListView shows
            // only matching rows.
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
            // The row id is just the position, so a post's id changes when filtering moves it to
            // another position.
            return position;
        }

        public View getView(int position, View view, ViewGroup parent)
        {
            ViewHolder holder;
            // A null view means no recycled row is available. Otherwise the holder saved in the
            // tag is reused and findViewById is skipped.
            if (view == null)
            {
                // Inflated with a null parent, so the root layout parameters from the XML are not
                // resolved against the ListView.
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
            // Concatenating with an empty string means a null title is displayed as the text null
            // rather than throwing.
            holder.txtTitle.setText("" + postList.get(position).getPostTitle());
            holder.txtSubTitle.setText("" + postList.get(position).getPostSubTitle());
            return view;
        }


        /**
         * Caches the two TextViews of one row, so they are looked up once per inflated view.
         */
        public class ViewHolder
        {
            TextView txtSubTitle;
            TextView txtTitle;
        }
        /**
         * Rebuilds postList from arraylist, lowercasing the query and each title and body with the
         * default locale. An empty query restores every post. A post is added at most once,
         * because the else-if checks the body only when the title does not match. For example,
         * prepaid matches the title How does prepaid work?, while contracts matches only that
         * entry's body; either way the post is added once. A null argument throws
         * NullPointerException on the first line.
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
            // Tells the ListView the data changed, so it calls getCount and getView again against
            // the rebuilt list.
            notifyDataSetChanged();
        }
    }
}
