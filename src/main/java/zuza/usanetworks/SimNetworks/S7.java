/*
 * Builds a full-screen screen that lists four fixed title-and-body entries in a ListView, with a
 * banner ad at the top and interstitial ads. onCreate fills postArrayList and passes that same
 * list to MyAppAdapter, which draws one recycled row per entry; its filter method rewrites that
 * list in place from its own snapshot. An interstitial is requested as soon as the screen is
 * created, and it appears whenever it finishes loading. Pressing back requests a second
 * interstitial, and the screen closes only after that ad is dismissed or fails to load. The up
 * arrow in the action bar closes the screen at once, so no back-press ad is requested on that
 * path.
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

public class S7 extends AppCompatActivity {

    /**
     * The entries shown on screen. The adapter keeps this same object as postList, so a call to
     * filter clears and refills this list in place.
     */
    private ArrayList<Post> postArrayList;

    private MyAppAdapter myAppAdapter;
    private ListView listView;

    /**
     * Banner at the top of the layout. It gets one request in onCreate and is not reloaded
     * afterwards.
     */
    private AdView mAdView;
    /**
     * Interstitial requested in onCreate, kept in a field so showInterstitial can check and show
     * it from the load callback.
     */
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alllistview);
        // Hides the status bar so the list and ads use the whole screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        mAdView = (AdView)findViewById(R.id.top_ads);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Default request with no extra options. Loading runs in the background, and the banner
        // fills in when an ad arrives.
        mAdView.loadAd(adRequest);

        // Assumes the theme supplies an action bar. The up arrow enabled here reaches
        // onOptionsItemSelected as android.R.id.home.
        ActionBar myActionBar = getSupportActionBar();
        myActionBar.setDisplayHomeAsUpEnabled(true);
        // Wraps the current title so that a span can recolor it. The span runs from index 0 to the
        // full length, so every character is white.
        Spannable text = new SpannableString(myActionBar.getTitle());
        text.setSpan(new ForegroundColorSpan(Color.WHITE), 0, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        myActionBar.setTitle(text);


        listView = findViewById(R.id.allsouth);

        postArrayList = new ArrayList<>();

        // Entries appear in the order they are added, because the adapter maps row position
        // straight to list index: this one is row 0, and the fourth add is row 3.
        postArrayList.add(new Post("7.  MetoPCS","MetroPCS is a prepaid provider offering a plan with unlimited 4G data." +
                " It runs on T-Mobile which offers some fastest data speed in the country. " +
                "MetroPCS offers some competitive data plans starting at around 35$ with unlimited call, text and limited " +
                " data. And for $60 it offers unlimited high-speed data. As it runs on T-Mobile you could expect some very high speed on LTE and good coverage, But it has very limited mobile device selection options which mostly include Android phones.\n\n" +
                "If you are picking a smartphone which is available under their device options, then getting MetroPCS SIM is really worth it as it offers exceptional speed at very low and affordable price bracket."));
        postArrayList.add(new Post("Plans","MetroPCS offers four plans, which is a limited selection, but still sufficient. We particularly like its $40 plan with 5GB of 4G LTE, unlimited talk and text, a mobile hotspot (which uses your data allotment), additional line discounts and unlimited music streaming. Compared to Verizon’s 5GB plan, which costs $60 a month, MetroPCS’s offer is a steal. MetroPCS’s cheaper $30 per month plan gives you unlimited talk and text and 2GB of data. It’s a decent basic plan.\n\n" +
                "The two unlimited plans are exactly the same, except the more expensive one lets you use 10GB for a mobile hotspot. This plan also gives you unlimited talk and text, music streaming and discounts on additional lines. You can use up to 35GB of high-speed 4G LTE data before your speeds slow down, which is more than other companies offer. The unlimited plan with a hotspot costs $60 per month for an individual and $150 for four lines, though MetroPCS often runs promotions that can bring these prices down."));
        postArrayList.add(new Post("Summary","MetroPCS is the best budget cell phone provider we tested. Its plans cost less than major carriers while still offering comparable network performance, reliability and speed. If you live within a T-Mobile covered area and want to save money on your cell phone bill, we highly recommend checking MetroPCS out."));
        postArrayList.add(new Post("What's the difference between T-Mobile and MetroPCS? Both are owned by the same company and use the same towers. Why should I pay more for T-Mobile service?","T-Mobile is a major US carrier. Metro PCS operates on a MVNO (Mobile Virtual Network Operator) this is basically the same as Strighttalk, Tracfone and Cricket. They pay access fees to use Voice, text and data services of the Main carrier. As T-Mobile brought and owns Metro PCS, Metro doesn’t pay them access fees.\n\n" +
                "A lot of carriers are dealing with customers migrating to MVNO and losing business. I’m guessing this is the reason T-Mobile brought Metro PCS and use them as a side carrier.\n\n" +
                "It is the same relationship with AT&T and Cricket Wireless. They are owned by the same company and use the same Towers, but a cricket wireless subscriber will pay MUCH LESS than an AT&T subscriber.\n\n" +
                "The difference are as following:\n\n" +
                "If you can’t pay your bill due to work messing up your check, then you can apply for an extension and postpone your bill for another later date. During the extension period, your service will not be turned off. You will able to call, text and use data as always. With Metro PCS, you can’t apply for one. You can’t pay you don’t have service.\n\n" +
                "Roaming - T-Mobile has roaming agreements with carriers in difference countries, so when your travel overseas you will have continued usage of your cell phone and cell phone service. Metro PCS doesn’t have a direct relationship over the seas, so you may have to pay a fee for roaming.\n\n" +
                "Your price plan may be higher based on what you get, in terms of data allowance. For example, Metro PCS get limited amount of data usage. A T-mobile subscriber can get unlimited."));


        // All four entries are added before this line, so the snapshot the adapter takes here
        // holds every one of them.
        myAppAdapter = new MyAppAdapter(postArrayList, S7.this);
        listView.setAdapter(myAppAdapter);


        mInterstitialAd = new InterstitialAd(this);
        // The ad unit id comes from a string resource, and the back-press interstitial uses the
        // same one.
        mInterstitialAd.setAdUnitId(getString(R.string.app_fulladd));
        AdRequest adRequest1 = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest1);
        // The ad is shown the moment it finishes loading, over whatever the user is reading at
        // that time, unless the screen is closing.
        mInterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded(){
                showInterstitial();
            }
        });

    }

    /**
     * Both conditions must hold. An ad that is not ready is skipped silently, and no retry is
     * scheduled.
     */
    private void showInterstitial() {
        if (mInterstitialAd.isLoaded() && !isFinishing()) {
            mInterstitialAd.show();

        }

    }


    @Override
    public void onBackPressed() {
        // Back does not leave the screen right away. Each press builds and requests a new
        // interstitial, and the screen stays open until one of the listener callbacks below ends
        // it.
        final InterstitialAd interstitialAd =  new InterstitialAd(S7.this);
        interstitialAd.setAdUnitId(getString(R.string.app_fulladd));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded(){
                // Shown as soon as it loads. The screen then closes from onAdClosed, not from
                // here.
                if(interstitialAd.isLoaded())
                    interstitialAd.show();
            }

            @Override
            public void onAdClosed() {
                // This super is AdListener's, not the activity's. finish() then closes the screen
                // once the user dismisses the ad.
                super.onAdClosed();
                finish();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // S7.super is needed because a plain super here would mean AdListener. This runs
                // the activity's normal back handling, so a failed load still lets the user leave.
                S7.super.onBackPressed();
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Home is the up arrow enabled in onCreate, and it calls finish directly. Returning true
        // marks the event as handled, and any other item falls through to the default handling.
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Shows one title and body row per Post. postList is what is displayed, and arraylist is a
     * snapshot taken at construction that filter rebuilds from.
     */
    public class MyAppAdapter extends BaseAdapter {


        /**
         * Holds a row's two TextViews so that findViewById runs once per inflated row instead of
         * on every bind.
         */
        public class ViewHolder {
            TextView txtTitle;
            TextView txtSubTitle;

        }

        /**
         * The rows currently shown. getCount and getView read this list, and filter rewrites it.
         */
        public List<Post> postList;
        public Context context;
        /**
         * The full set of entries, fixed at construction. filter always starts from it, so a
         * narrow query can be undone by a later, broader one.
         */
        ArrayList<Post> arraylist;


        /**
         * postList is the passed list itself, while arraylist is a separate copy. Entries added
         * to the passed list later show until the next filter call, which rebuilds from the
         * snapshot alone.
         */
        private MyAppAdapter(List<Post> posts, Context context) {
            this.postList = posts;
            this.context = context;
            arraylist = new ArrayList<>();
            arraylist.addAll(postList);
        }

        @Override
        public int getCount() {
            // Counts postList, so after a filter the list shows only the matching rows.
            return postList.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position, not the Post. Callers must index postList themselves.
            return position;
        }

        @Override
        public long getItemId(int position) {
            // The id is just the position, so after a filter the same id can name a different
            // entry.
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
            // Concatenating with "" makes a null title or body show as the text "null" rather than
            // passing null to setText.
            holder.txtTitle.setText("" + postList.get(position).getPostTitle());
            holder.txtSubTitle.setText("" + postList.get(position).getPostSubTitle());




            return rowView;
        }

        /**
         * Rebuilds postList from arraylist for a query. characterText must not be null, since
         * toLowerCase is called on it. The query and each text are lowercased with the device
         * locale, so case is ignored: "SUMMARY" becomes "summary" and matches the title "Summary".
         */
        public void filter(String characterText) {
            characterText = characterText.toLowerCase(Locale.getDefault());
            postList.clear();
            // An empty query restores every snapshot entry in its original order.
            if (characterText.length() == 0) {
                postList.addAll(arraylist);
            } else {
                for (Post post : arraylist) {
                    // The title is tested first, and the else-if means a post whose title and body
                    // both match is added once, not twice. Matches keep snapshot order.
                    if (characterText.length() != 0 && post.getPostTitle().toLowerCase(Locale.getDefault()).contains(characterText)) {
                        postList.add(post);
                    } else if (characterText.length() != 0 && post.getPostSubTitle().toLowerCase(Locale.getDefault()).contains(characterText)) {
                        postList.add(post);
                    }
                }
            }
            // Tells the ListView that the data changed, so it redraws with the new count and rows.
            notifyDataSetChanged();

        }

    }
}
