/*
 * Displays a full-screen list of three fixed posts about a single carrier, with a top banner ad,
 * an interstitial requested as soon as the screen opens, and a second interstitial gating the back
 * button. onCreate fills postArrayList, hands that same list to the inner adapter and attaches the
 * adapter to the ListView. The adapter's filter rebuilds that shared list in place from a snapshot
 * copied in its constructor. The opening interstitial lives in mInterstitialAd and is shown
 * through showInterstitial from its load callback. Back press builds its own local ad, whose close
 * or failed load ends the screen, while the Up button finishes at once.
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

public class S6 extends AppCompatActivity {

    private ListView listView;
    private ArrayList<Post> postArrayList;
    private MyAppAdapter myAppAdapter;
    private AdView mAdView;
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alllistview);
        // Same value as flag and mask sets only the fullscreen bit.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        //admob
        mAdView = findViewById(R.id.top_ads);

        AdRequest adRequest = new AdRequest.Builder()
                .build();

        mAdView.loadAd(adRequest);

        //action bar
        ActionBar actionBar = getSupportActionBar();
        // Up presses come back through onOptionsItemSelected as android.R.id.home.
        actionBar.setDisplayHomeAsUpEnabled(true);

        Spannable spannable = new SpannableString(actionBar.getTitle());
        // White covers the whole title, indices 0 to length.
        spannable.setSpan(new ForegroundColorSpan(Color.WHITE),0,spannable.length(),Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        actionBar.setTitle(spannable);


        listView = findViewById(R.id.allsouth);

        // Shared with the adapter by reference; filter clears and refills this object.
        postArrayList = new ArrayList<>();
        postArrayList.add(new Post("6.  Cricket Wireless", "Cricket Wireless network acquired by AT&T  runs on pair with AT&T’s solid network with fast 4G. Cricket competes with other low-cost prepaid networks. Cricket’s plan includes unlimited talk, text and high and unlimited internet data speed. It offers superfast upload speed  ranging from 4 to 6 Mbps. Its download speed could be up to 8 Mbps max while basic could be low. The customer care service are not responsive when it comes to switching the devices. Coming to the price they are a bit on the higher side compared to what it offers.\n" +
                "\n" +
                "With no disturbance of contract & good unlimited speed and AT&T support, it is a good pick for many."));
        postArrayList.add(new Post("The Cricket Wireless Advantage", "Cricket Wireless prides itself on being on the same team as the customer. It is crucial to us that as a customer, you are more than satisfied with the amount of service that you receive suiting your needs while maintaining an affordable rate. To break it down simply, the Cricket Wireless advantage includes:\n" +
                "\n" +
                "Nationwide Coverage\n" +
                "No Contracts\n" +
                "No Activation Fees\n" +
                "If you want an affordable flexible rate plan that could start as low as $35 per month, contact Cricket of Tucson today! Cricket of Tucson operates 8 stores locally for your convenience.\n" +
                "\n" +
                "Cricket Wireless offers new cell phones, used cell phones, and other various services. Our new phone selection includes iPhones, music phones, and others. To get a complete listing with prices, click here. We also offer a selection of refurbished used cell phones.\n" +
                "\n" +
                "Our rate plans range from basic starting at $35 per month and grow to include music, smartphone, and broadband services.\n" +
                "\n" +
                "Special sales are frequently offered to our customers along with financing options to make sure that our services are affordable to you. All of these factors are what make the Cricket Wireless difference!"));

        postArrayList.add(new Post("Cell Phone Coverage from Cricket", "You want to stay connected to friends, family and work? Cricket's got you covered with a reliable cell phone network that gives you more 4G LTE coverage nationwide than T-Mobile, MetroPCS, Sprint or Boost.*\n" +
                "\n" +
                "*Based on coverage in U.S. Download speeds max of 8Mbps (LTE)/4Mbps (4G). Compatible device req'd. 4G LTE not avail. everywhere.\n" +
                "\n" +
                "hy is being on a 4G LTE network important?\n" +
                "4G LTE is a high quality network speed.  With 4G LTE coverage, you can do everything you love to do on your phone, faster. The cell phone coverage map says it all! On Cricket's network, you'll be able to reach the vast majority of the U.S. with a high-quality connection, using a 4G LTE prepaid cell phone.  \n" +
                "\n" +
                "With affordable prepaid service and a network that works hard for you, Cricket Wireless is what you've been waiting for. Find a cell phone plan now, and start experiencing the power of Cricket today!"));

        // Created after the three posts are added, because the constructor copies the snapshot at
        // this point.
        myAppAdapter = new MyAppAdapter(postArrayList, S6.this);


        listView.setAdapter(myAppAdapter);

        // Kept in a field, unlike the back-press ad, so showInterstitial can reach it from the
        // load callback.
        mInterstitialAd=new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.app_fulladd));
        AdRequest adfull=new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adfull);
        mInterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                // The ad is shown as soon as it loads, with no user action.
                showInterstitial();
            }
        });

    }
    private void showInterstitial(){
        // The isFinishing check stops the ad from opening over a screen that is already closing,
        // for example when the user left before the load ended.
        if(mInterstitialAd.isLoaded() && !isFinishing()){
            mInterstitialAd.show();
        }
    }

    @Override
    public void onBackPressed() {
        // A separate interstitial is requested and shown from its listener once loaded. Back
        // handling waits for it: closing the ad finishes, and a failed load runs the default.
        final InterstitialAd interstitialAd=new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.app_fulladd));
        AdRequest request=new AdRequest.Builder().build();
        interstitialAd.loadAd(request);
        // The handlers below decide how back ends: closing the ad finishes the screen, and a
        // failed load runs the default handling.
        interstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {

                if(interstitialAd.isLoaded()){
                    interstitialAd.show();
                }




            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                finish();


            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // S6.super names the activity's base class; a plain super would be AdListener.
                S6.super.onBackPressed();
            }
        });


    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id=item.getItemId();
        // Every item except Up goes to the base class.
        if(id!=android.R.id.home){
            return super.onOptionsItemSelected(item);
        }
        // Up leaves without showing any back-press ad.
        finish();
        return true;
    }



    /**
     * Adapter with an in-place filter. postList is displayed, and arraylist is the full
     * snapshot it is filtered from.
     */
    public class MyAppAdapter extends BaseAdapter {


        public List<Post> postList;
        public Context context;
        /**
         * Taken once in the constructor. Later additions to postList do not survive filter().
         */
        ArrayList<Post> arraylist;
        /**
         * Keeps the given list by reference as postList and copies its items into arraylist, which
         * filter reads as the full set.
         */
        private MyAppAdapter(List<Post> posts, Context context) {
            this.postList = posts;
            this.context = context;
            arraylist = new ArrayList<>();
            arraylist.addAll(postList);

        }

        @Override
        public int getCount() {
            // Tracks the filtered list, so it shrinks as filter drops posts.
            return postList.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position, not the Post. Read postList for the item.
            return position;
        }

        @Override
        public long getItemId(int position) {
            // Position doubles as id, so ids move when filter reorders or drops rows.
            return position;
        }

        @Override
        public View getView(final int pos, View inView, ViewGroup parent) {
            final ViewHolder viewHolder;
            // Rows are inflated and their TextViews looked up only when no recycled row is given;
            // reused rows read the holder from the tag.
            if (inView == null) {
                LayoutInflater inflater = getLayoutInflater();
                inView = inflater.inflate(R.layout.foralllistitem, null);
                viewHolder = new ViewHolder();

                viewHolder.txtTitle = (TextView) inView.findViewById(R.id.titleeducation);
                viewHolder.txtSubTitle = (TextView) inView.findViewById(R.id.subtitleeducation);
                inView.setTag(viewHolder);


            } else {
                viewHolder = (ViewHolder) inView.getTag();
            }

            // Empty-string joining yields text for any title, including null.
            viewHolder.txtTitle.setText(""+postList.get(pos).getPostTitle());
            viewHolder.txtSubTitle.setText(""+postList.get(pos).getPostSubTitle());
            return inView;
        }
        /**
         * The query must be non-null. It and each field are lowercased with the default locale,
         * and a post is kept if its title or subtitle contains the query. For example, "lte"
         * matches the last post, whose subtitle contains "4G LTE".
         */
        public void filter(String query) {
            query = query.toLowerCase(Locale.getDefault());
            postList.clear();
            // An empty query puts back all three posts in original order.
            if (query.length() == 0) {
                postList.addAll(arraylist);
            } else {
                // else-if keeps a post only once even when both fields match, and snapshot order
                // is kept.
                for (Post post : arraylist) {
                    if (query.length() != 0 && post.getPostTitle().toLowerCase(Locale.getDefault()).contains(query)) {
                        postList.add(post);

                    } else if(query.length()!=0 && post.getPostSubTitle().toLowerCase(Locale.getDefault()).contains(query)){
                        postList.add(post);
                    }

                }
            }
            // Makes the ListView query getCount and getView again for the new list.
            notifyDataSetChanged();
        }


        public class ViewHolder {
            TextView txtTitle;
            TextView txtSubTitle;

        }
    }
}
