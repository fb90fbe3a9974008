/*
 * Shows a full-screen list of two hard-coded Post entries, each drawn as a title above a long text
 * body, with a top banner ad and an interstitial on leaving. onCreate builds postArrayList and
 * passes that same list to the inner MyAppAdapter, which keeps a full copy for filter and reads
 * the live list when drawing rows. filter does a case-insensitive substring match on title or body
 * and redraws. Back finishes only after an interstitial is closed, or falls back to default back
 * handling if loading fails; Up finishes at once.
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

public class T6 extends AppCompatActivity {

    private ListView listView;
    private ArrayList<Post> postArrayList;
//    for arraylistadapters
    private MyAppAdapter myAppAdapter;

//    ads

    private AdView mAdView;
    InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below.
        setContentView(R.layout.alllistview);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
//        Top banner ad
        mAdView = findViewById(R.id.top_ads);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        //            title
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        // The color span runs from 0 to the title's length, so the whole title is white.
        Spannable text = new SpannableString(actionBar.getTitle());
        text.setSpan(new ForegroundColorSpan(Color.WHITE), 0, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        actionBar.setTitle(text);

        listView = (ListView) findViewById(R.id.allsouth);


        postArrayList = new ArrayList<>();

        // The first argument is shown as the row title and the second as its body text.
        postArrayList.add(new Post("PBS", "The Public Broadcasting Service (PBS) is an American public broadcaster and television program distributor.[6] It is a non-profit organization and is the most prominent provider of educational television programming to public television stations in the United States, distributing series such as American Experience, America's Test Kitchen, Antiques Roadshow, Arthur, Downton Abbey, Finding Your Roots, Frontline, The Magic School Bus, Masterpiece, Nature, Nova, PBS NewsHour, Sesame Street, Mister Rogers' Neighborhood and This Old House.[7]\n" +
                "\n" +
                "PBS is funded by member station dues, the Corporation for Public Broadcasting, corporate contributions, pledge drives, foundations and individual citizens. All proposed funding is subjected to a set of standards to ensure the program is free of influence from the funding source.[8]\n" +
                "\n" +
                "Since the mid-2000s, Roper polls commissioned by PBS have consistently placed the service as the most-trusted national institution in the United States.[4][9] A 2016-2017 study by Nielsen found 80% of all US television households view the network's programs.[1] However, PBS is not responsible for all programming carried on public television stations, a large proportion of which come from affiliates, including such member stations as WGBH, WETA, WNET, WTTW, American Public Television and independent producers. This distinction is a frequent source of viewer confusion.[10]\n" +
                "\n" +
                "The service has more than 350 member television stations, many owned by educational institutions, by non-profit groups affiliated with a local public school district or collegiate educational institution, or by state government-owned or state government-related entities.[5] It also operates National Datacast (NDI), a subsidiary which offers datacasting services via member stations, and provides additional revenue for PBS and its member stations."));

        postArrayList.add(new Post("PBS Kids", "PBS Kids is the brand for most of the children's programming aired by the Public Broadcasting Service (PBS) in the United States. Some public television children's programs are not produced by PBS member stations or transmitted by PBS which is produced by independent public television distributors such as American Public Television are not labeled as \"PBS Kids\" programming, and it is mainly a programming block branding.\n" +
                "\n" +
                "PBS Kids is also the name of a separate network which has had two iterations in the age of digital television; one which existed between 1999 and 2005, and the current version which was launched in January 2017."));



        // Both posts are already in the list here, so the adapter's full copy holds both.
        myAppAdapter = new MyAppAdapter(postArrayList , T6.this);

        listView.setAdapter(myAppAdapter);

    }

    @Override
    public void onBackPressed() {


        // A new interstitial per back press; the activity stays open until a listener callback
        // runs.
        final InterstitialAd interstitialAd = new InterstitialAd(T6.this);
        // Insert the Ad Unit ID
        interstitialAd.setAdUnitId(getString(R.string.app_fulladd));

        interstitialAd.loadAd(new AdRequest.Builder().build());


        // Show the interstitial once loaded, finish the activity when it is closed
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }

            @Override
            public void onAdClosed() {

                // The activity closes only after the user dismisses the ad.
                super.onAdClosed();
                finish();

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // T6.super runs the activity's own back handling, closing it; plain super would
                // mean AdListener.
                T6.super.onBackPressed();
            }
        });

    }

    /**
     * postList is the live list the ListView shows, and arraylist is the full set kept for filter.
     */
    public class MyAppAdapter extends BaseAdapter {


        /**
         * Shared with the activity's postArrayList, so filter changes that list too.
         */
        public List<Post> postList;

        public Context context;

        ArrayList<Post> arraylist;


        private MyAppAdapter(List<Post> posts, Context context) {

            this.postList = posts;

            this.context = context;

            // A one-time copy taken at construction, which filter uses to restore or re-match
            // posts.
            arraylist = new ArrayList<Post>();
            arraylist.addAll(postList);


        }

        @Override
        public int getCount() {

            return postList.size();
        }

        @Override
        public Object getItem(int position) {

            // Returns the index, not the Post; callers wanting the item must use
            // postList.get(position).
            return position;
        }

        @Override
        public long getItemId(int position) {

            return position;
        }
        public class ViewHolder {

            TextView txtTitle;
            TextView txtSubTitle;
        }

        @Override
        public View getView(final int pos, View inView, ViewGroup parent) {

            ViewHolder viewHolder;

            // A null inView means a new row must be inflated; otherwise the recycled row's holder
            // is reused.
            if (inView == null) {


                inView = getLayoutInflater().inflate(R.layout.foralllistitem, null);
                viewHolder = new ViewHolder();

                viewHolder.txtTitle = (TextView) inView.findViewById(R.id.titleeducation);
                viewHolder.txtSubTitle = (TextView) inView.findViewById(R.id.subtitleeducation);

                inView.setTag(viewHolder);

            } else {

                viewHolder = (ViewHolder) inView.getTag();

            }

            // pos indexes the live postList, so rows show the current filter result.
            viewHolder.txtTitle.setText(postList.get(pos).getPostTitle() + "");
            viewHolder.txtSubTitle.setText(postList.get(pos).getPostSubTitle() + "");


            return inView;
        } public void filter(String charText) {
            // Both sides are lowercased with the default locale, so "pbs kids" matches "PBS Kids".
            charText = charText.toLowerCase(Locale.getDefault());
            postList.clear();
            // An empty query puts every post back in its original order.
            if (charText.length() == 0) {
                postList.addAll(arraylist);
            } else {
                for (Post post : arraylist) {
                    // The else-if means a post matching in both title and body is added once; the
                    // query "pbs" matches both posts by title.
                    if (charText.length() != 0 && post.getPostTitle().toLowerCase(Locale.getDefault()).contains(charText)) {
                        postList.add(post);
                    } else if (charText.length() != 0 && post.getPostSubTitle().toLowerCase(Locale.getDefault()).contains(charText)) {
                        postList.add(post);
                    }
                }
            }
            // Makes the ListView re-read getCount and getView so the new list shows.
            notifyDataSetChanged();
        }


    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the Up button is handled; other items go to the default handler.
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
