/*
 * Shows a full-screen list of four plan entries for a second carrier, each a Post with a title and
 * a subtitle, under a banner ad and a white action-bar title. onCreate fills the list, gives that
 * same list object to the inner MyAppAdapter, and loads an interstitial that showInterstitial
 * displays once the listener reports it loaded. filter narrows the adapter's live list and refills
 * it from a snapshot made when the adapter was built. Back waits on a fresh interstitial before
 * leaving, while the up arrow finishes at once.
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

public class S4 extends AppCompatActivity {

    private ListView listView;
    private MyAppAdapter myAppAdapter;
    private ArrayList<Post> postArrayList;
    InterstitialAd mInterstitialAd;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alllistview);
        // Passing the fullscreen flag as both flags and mask changes only that bit, hiding the
        // status bar.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mAdView = (AdView) findViewById(R.id.top_ads);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        // A span from 0 to length colors the whole title white; INCLUSIVE_INCLUSIVE extends it to
        // text added at either end.
        Spannable spannable = new SpannableString(actionBar.getTitle());
        spannable.setSpan(new ForegroundColorSpan(Color.WHITE), 0, spannable.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        actionBar.setTitle(spannable); // Set the custom colored title

        listView = (ListView) findViewById(R.id.allsouth);

        postArrayList = new ArrayList<>();
        postArrayList.add(new Post("4.  Sprint", "Sprint operates one of the largest mobile networks in the country and offers features such as unlimited 4G, unlike others who restrict the usage. The best thing Sprint has going for it is its pricing which is quite reasonable offering the best bang for your buck. Sprint’s weakest attribute is its network, even though it covers more of the United States than T-Mobile (but less as compared to Verizon or AT&T). You may have to deal with dropped calls, low signals or other connectivity issues. It provides an average speed of 4.4 Mbps which is much lower as compared to others.\n\nIt’s offering of cheap prices and unlimited data are definitely non-arguable but its poor speed and connectivity may point at issues."));
        postArrayList.add(new Post("Stay connected", "Stream shows on your tablet, take calls from your wrist or move your business meeting to the beach — Sprint has a plan to keep you covered."));
        postArrayList.add(new Post("Additional phone plans", "Get just what you need.\n\n2GB plan starts at $40/mo.\n\n2GB of high-speed data, including mobile hotspot.\n\nUnlimited talk and text.\n\nUnlimited international text."));
        postArrayList.add(new Post("Skip the credit check", "Sprint Forward plans start as low as $40/mo.\n\nUnlimited talk and text.\n\nUnlimited international text.\n\nSave more when you add additional lines of service."));


        // The adapter keeps postArrayList itself as postList, so filter clears and refills this
        // list.
        myAppAdapter = new MyAppAdapter(postArrayList, S4.this);
        listView.setAdapter(myAppAdapter);



        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.app_fulladd));
        AdRequest adRequest1 = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest1);
        // Only onAdLoaded is handled; a failed load shows nothing and the screen stays as it is.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                showInterstitial();
            }
        });
    }
    /**
     * Shows only when isLoaded is true and the activity is not finishing, so a load that completes
     * while the screen is closing shows nothing.
     */
    private void showInterstitial() {
        // Show the ad if it's ready
        if (mInterstitialAd.isLoaded() && !isFinishing()) {
            mInterstitialAd.show();
        }
    }

    /**
     * A new InterstitialAd is built on each back press; it is final so the anonymous listener can
     * reach it.
     */
    @Override
    public void onBackPressed() {
        // The activity stays open while the new interstitial loads. It shows only if it loads, and
        // closing it calls finish(); a failed load runs super.onBackPressed().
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
                // The qualified super calls the activity's own back handling; a plain super here
                // would refer to AdListener.
                S4.super.onBackPressed();
            }

        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow, enabled in onCreate, closes the screen directly; true marks the item
        // handled, and other ids fall through.
        if (item.getItemId() == android.R.id.home){
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Inner adapter, so getView can use the enclosing activity's getLayoutInflater; postList is
     * shared with the activity, arraylist is its own copy.
     */
    public class MyAppAdapter extends BaseAdapter {
        public List<Post> postList;
        public Context context;
        ArrayList<Post> arraylist;

        private MyAppAdapter(List<Post> posts, Context context) {
            this.postList = posts;
            this.context = context;
            // Snapshot that filter restores from; later changes to postList are not kept in it.
            arraylist = new ArrayList<Post>();
            arraylist.addAll(postList);
        }

        @Override
        public int getCount() {
            // Counts the current filter result, which can be 0.
            return postList.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position, not the Post; getView reads rows from postList directly.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            View rowView = convertView;
            ViewHolder viewHolder = null;
            // A row is inflated and its ViewHolder tagged only when nothing is recycled; recycled
            // rows already carry that tag.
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
            // The empty-string prefix turns a null title into the text null instead of passing
            // null to setText.
            viewHolder.txtTitle.setText("" + postList.get(position).getPostTitle());
            viewHolder.txtSubTitle.setText("" + postList.get(position).getPostSubTitle());

            return rowView;
        }


        /**
         * Caches a row's two TextViews so findViewById runs once per inflated row.
         */
        public class ViewHolder {
            public TextView txtTitle;
            public TextView txtSubTitle;

        }

        /**
         * Keeps posts whose title or subtitle contains charText, compared in lower case by the
         * default locale; charText must not be null. For example, filter("unlimited") keeps
         * entries 1, 3 and 4, matched by their subtitles, and drops the Stay connected entry.
         */
        public void filter(String charText) {
            charText = charText.toLowerCase(Locale.getDefault());
            // Clearing postList also clears the activity's postArrayList; arraylist keeps every
            // entry for the refill.
            postList.clear();
            if (charText.length() == 0) {
                postList.addAll(arraylist);

            } else {
                for (Post post : arraylist) {

                    // The subtitle is checked only when the title fails, so no post is added
                    // twice.
                    if (charText.length() != 0 && post.getPostTitle().toLowerCase(Locale.getDefault()).contains(charText)) {
                        postList.add(post);
                    }else if (charText.length() != 0 && post.getPostSubTitle().toLowerCase(Locale.getDefault()).contains(charText)){
                        postList.add(post);
                    }

                }
            }
            // Makes the ListView read getCount and getView again against the filtered list.
            notifyDataSetChanged();
        }



    }


}
