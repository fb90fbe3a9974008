/*
 * Shows a full-screen list of carrier plan entries, each a Post with a title and a subtitle, under
 * a banner ad and a white action-bar title. onCreate builds the entries in a fixed order, hands
 * that same list to the inner MyAppAdapter, and requests an interstitial whose listener shows it
 * through showInterstitial as soon as it loads. The adapter draws rows from its live list and can
 * narrow that list with filter, refilling it from a snapshot taken in its constructor. The up
 * arrow finishes at once, while back waits on a second interstitial before leaving.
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

/**
 * The layout set in onCreate must contain an AdView with id top_ads and a ListView with id
 * allsouth, as both are cast and used directly.
 */
public class S3 extends AppCompatActivity {

    private ListView listView;
    private MyAppAdapter myAppAdapter;
    private ArrayList<Post> postArrayList;
    /**
     * Package-private interstitial requested in onCreate; showInterstitial reads it when the
     * listener reports a load.
     */
    InterstitialAd mInterstitialAd;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alllistview);
        // The fullscreen flag is passed as both the flags and the mask argument, so only that bit
        // changes and the status bar is hidden.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mAdView = (AdView) findViewById(R.id.top_ads);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        // The title is wrapped so a span can be attached; the span runs from 0 to length, so every
        // character is drawn white, and INCLUSIVE_INCLUSIVE stretches it over text inserted at
        // either end.
        Spannable spannable = new SpannableString(actionBar.getTitle());
        spannable.setSpan(new ForegroundColorSpan(Color.WHITE), 0, spannable.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        actionBar.setTitle(spannable); // Set the custom colored title

        listView = (ListView) findViewById(R.id.allsouth);

        postArrayList = new ArrayList<>();
        // Insertion order is display order: this entry is row 0, and filter keeps the same
        // relative order for its matches.
        postArrayList.add(new Post("3.  AT&T", "AT&T’s network is one of the biggest carriers in the country. AT&T provides good speeds, has solid coverage and provides excellent device selection options including tablets, hotspots, Data cards and all of the latest mobile phones at subsidised prices. Its LTE services in over 650 markets provide fast data rates averaging over 7 Mbps. But on other hands, it has the distinction of being the most expensive.\n\nIf you are looking for something with high speed and stability with good rural coverage then AT&T is for you. But its high pricing could be a critical factor."));
        postArrayList.add(new Post("Stay connected. Stay entertained.", "Keep your favorite people and entertainment close by with wireless plans, devices, and more from AT&T."));
        postArrayList.add(new Post("Choose the right AT&T wireless plan for you", "Unlimited Enhanced plans\nPlans start at $65/mo.\n\nfor AT&T Unlimited Choice Enhanced1 and $80/mo. for AT&T Unlimited Plus Enhanced.1\n\n(After 22GB/line/mo. on AT&T Unlimited Plus Enhanced or anytime on AT&T Unlimited Choice Enhanced customer may experience slower speeds during busy times.) Prices are for 1 line after discount with Autopay and Paper billing.2\n\nAT&T unlimited plans are perfect for heavy streamers who want to watch their entertainment virtually anywhere. Get unlimited data, talk, and text, and never pay overages. "));
        postArrayList.add(new Post("Mobile Share FlexSM\nPlans start at $45/mo.", "For 1 smartphone line with 1GB of Shareable Data. Price includes plan charge of $25/mo. + device access charge.\n\nPrice is for 1 line after discount with AutoPay and paperless billing.3\n\nOur shared data plans are a great value for families who mainly talk, surf the web, and text. Plus, eligible AT&T Signature Program members may get additional monthly savings."));
        postArrayList.add(new Post("Explore more data plan options\n\nAT&T PREPAIDSM PHONES AND PLANS", "Phones\nFind premium brands you love, Certified Restored, and more.\n\nBring your own phone\nActivate a phone you already own with a SIM Kit2. Keep your existing number too.\n\nPlans\nChoose the plan that's right for you.\n\nSave with Multi-Line Discount\nThe easy way to manage your family’s phone budget.\nEveryone gets their own line, plan, and data.*"));
        postArrayList.add(new Post("International plans", "Plans for data, talk, and text to and from the U.S. or while traveling abroad\n\nTravel options by country\nStay connected with the best global coverage1 of any U.S. provider.\n\nAT&T offers several options for international calling, texting, and data travel based on your itinerary.\n\nTalk and text from the U.S.\nCall and text the world at great low rates.\n\nKeep in touch with friends and family who are far away. Call to over 225 countries and text to over 190 countries from the U.S.\n\nInternational calling with AT&T PREPAIDSM\n \nWith an AT&T PREPAIDSM plan with no annual contract or credit check, choose from a variety of affordable International Calling Add-Ons that offer unlimited calling or an allotment of minutes and/or reduced per-minute rates from the U.S. Or, call from the U.S. to over 225 countries with great per-minutes rates. "));
        postArrayList.add(new Post("AT&T DataConnect\nData plans for tablets and other devices", "Understanding your data-only plan options\nIf you need a standalone data plan for a data-only wireless device, we have: \n\nDataConnect1 - A great monthly plan if you only need up to 10GB of data. The 10GB plan includes tethering and hotspot use for compatible devices. Learn more about DataConnect plans.\n\nMobile Share – Data2 - You’ll want this plan if you have multiple data-only devices and/or you use a lot of data. Plans include tethering and hotspot use for compatible devices. The 15GB and higher plans include data usage in Mexico. Learn more about Mobile Share - Data plans.\n\nDataConnect Pass3 - Choose this option if you want to pay as you go and don’t use a lot of data. The 5GB plan includes tethering and hotspot use for compatible devices. Learn more about DataConnect Pass plans.\n\nInternational data package options - Depending on which data-only plan you choose, you may add a postpaid or prepaid intentional data package.\n\nIf you buy an AT&T Wireless Internet device and need a plan to use the device, you can purchase an AT&T Wireless Internet plan.\n\nAT&T Wireless Internet plan4 - Plan options include 10 GB, 50 GB, or 100 GB of data per month in addition to nationwide calling. You can also choose a talk-only, nation-wide calling option.\n"));
        postArrayList.add(new Post("Connected Car", "Connect up to 10\nWi-Fi devices at once*\n \nConnected by the nation's best network for video streaming1\n \nAvailable on a variety of\nVehicles model year 2015 and newer\n \nWorks up to 50 ft.\naway from your car"));

        // The adapter keeps this same list object as postList, so filtering clears and refills
        // postArrayList too.
        myAppAdapter = new MyAppAdapter(postArrayList, S3.this);
        // From here getCount and getView read postList, so the list shows 8 rows until filter
        // changes it.
        listView.setAdapter(myAppAdapter);



        // Interstitial shown on entry: the listener below calls showInterstitial as soon as a load
        // completes, with no user action.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.app_fulladd));
        AdRequest adRequest1 = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest1);
        // Only onAdLoaded is overridden, so a failed or closed ad leaves the screen as it is.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                showInterstitial();
            }
        });
    }
    /**
     * Calls show() only once isLoaded reports true and the screen is not closing; otherwise
     * nothing is shown.
     */
    private void showInterstitial() {
        // Show the ad if it's ready
        if (mInterstitialAd.isLoaded() && !isFinishing()) {
            mInterstitialAd.show();
        }
    }

    /**
     * Default back handling is not run up front; the screen leaves only through finish in
     * onAdClosed or the qualified super call on failure, so a loaded ad that stays open keeps the
     * screen open too.
     */
    @Override
    public void onBackPressed() {
        // The activity stays open while the interstitial requested below loads. It appears only
        // if it loads, and closing it calls finish(); a failed load runs super.onBackPressed().
        // A new ad object is made on each back press. It is final so the anonymous listener can
        // reach it.
        final InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.app_fulladd));
        AdRequest adRequest1 = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest1);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (interstitialAd.isLoaded()) {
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
                // The qualified super reaches the activity's own onBackPressed; a plain super call
                // here would target AdListener instead.
                S3.super.onBackPressed();
            }

        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled in onCreate; returning true marks the item
        // handled, and every other id goes to the default handling.
        if (item.getItemId() == android.R.id.home){
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Inner, non-static adapter, so getView can call the activity's getLayoutInflater. postList is
     * the caller's list, shared rather than copied, and arraylist is its private snapshot.
     */
    public class MyAppAdapter extends BaseAdapter {
        public List<Post> postList;
        public Context context;
        ArrayList<Post> arraylist;

        private MyAppAdapter(List<Post> posts, Context context) {
            this.postList = posts;
            this.context = context;
            // Snapshot of the entries at construction time. filter rebuilds postList from it,
            // so anything added to postList later is dropped on the next filter.
            arraylist = new ArrayList<Post>();
            arraylist.addAll(postList);
        }

        @Override
        public int getCount() {
            // Reflects the current filter result, which is 0 rows when nothing matches.
            return postList.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position rather than the Post; getView reads the data from postList
            // itself.
            return position;
        }

        @Override
        public long getItemId(int position) {
            // Ids are positions, so an item's id changes whenever filter shifts it.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            View rowView = convertView;
            ViewHolder viewHolder = null;
            // A null convertView means no recycled row is available, so a new row is inflated and
            // its TextViews cached in a ViewHolder once; recycled rows reuse the tag set here.
            if (rowView == null) {
                LayoutInflater inflater = getLayoutInflater();
                rowView = inflater.inflate(R.layout.foralllistitem, null);
                // configure view holder
                viewHolder = new ViewHolder();
                viewHolder.txtTitle = (TextView) rowView.findViewById(R.id.titleeducation);
                viewHolder.txtSubTitle = (TextView) rowView.findViewById(R.id.subtitleeducation);
                rowView.setTag(viewHolder);
            }
            // fill data
            viewHolder = (ViewHolder) rowView.getTag();
            // Concatenating with an empty string always yields a String, so a null title shows as
            // the text null.
            viewHolder.txtTitle.setText("" + postList.get(position).getPostTitle());
            viewHolder.txtSubTitle.setText("" + postList.get(position).getPostSubTitle());

            return rowView;
        }


        /**
         * Holds the two TextViews of one row so findViewById runs only when that row is first
         * inflated.
         */
        public class ViewHolder {
            public TextView txtTitle;
            public TextView txtSubTitle;

        }

        /**
         * Narrows the shown rows to those whose title or subtitle contains charText, ignoring case
         * by the default locale. charText must not be null, as toLowerCase is called on it first.
         * For example, filter("Car") lowers to car and keeps the first entry, whose subtitle
         * contains carriers and cards, then the Connected Car entry, in that order.
         */
        public void filter(String charText) {
            charText = charText.toLowerCase(Locale.getDefault());
            // postList is the activity's list, so clearing it empties postArrayList as well; the
            // snapshot arraylist is untouched and is the source for the refill.
            postList.clear();
            if (charText.length() == 0) {
                // An empty query restores every snapshot entry in its original order.
                postList.addAll(arraylist);

            } else {
                for (Post post : arraylist) {

                    // The subtitle is tested only when the title missed, so a post matching both
                    // is added once.
                    if (charText.length() != 0 && post.getPostTitle().toLowerCase(Locale.getDefault()).contains(charText)) {
                        postList.add(post);
                    }else if (charText.length() != 0 && post.getPostSubTitle().toLowerCase(Locale.getDefault()).contains(charText)){
                        postList.add(post);
                    }

                }
            }
            // Tells the ListView to read getCount and getView again, which now see the filtered
            // postList.
            notifyDataSetChanged();
        }



    }


}
