/*
 * Shows a full-screen list of two titled text entries about a Spanish-language network, with a top
 * banner and two separate interstitial requests. onCreate sets the layout, loads the banner,
 * recolors the action bar title and fills the Post list it shares with MyAppAdapter. It then
 * requests an interstitial whose listener shows it as soon as it loads. Back requests another
 * interstitial and finishes the screen when that one is closed, while the up arrow finishes
 * immediately. The adapter keeps a snapshot of the entries, so filter can rebuild the shared list
 * by case-insensitive title or subtitle match and trigger a redraw.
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
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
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

import static android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN;

public class T10 extends AppCompatActivity {

    private AdView mAdView;
    /**
     * Holds the opening interstitial requested at the end of onCreate; back uses its own local ad
     * instead.
     */
    InterstitialAd mInterstitialAd;

    private ListView listView;
    private MyAppAdapter myAppAdapter;
    private ArrayList<Post> postArrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the findViewById calls, which look up top_ads and allsouth in this
        // layout.
        setContentView(R.layout.alllistview);

        // The same constant as value and mask sets only the fullscreen flag, leaving the other
        // window flags unchanged.
        getWindow().setFlags(FLAG_FULLSCREEN, FLAG_FULLSCREEN);

        mAdView = (AdView) findViewById(R.id.top_ads);
        final AdRequest adRequest = new AdRequest.Builder()
                .build();

        mAdView.loadAd(adRequest);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        // Wraps the current title so one white span from 0 to its length recolors every character
        // before setTitle swaps it in.
        Spannable text = new SpannableString(actionBar.getTitle());
        text.setSpan(new ForegroundColorSpan(Color.WHITE), 0, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        actionBar.setTitle(text);

        listView = (ListView) findViewById(R.id.allsouth);
        // Add order fixes row order: Univision at position 0, the Spanish International Network
        // entry at 1.
        postArrayList = new ArrayList<>();
        postArrayList.add(new Post("Univision","Univision is an American Spanish-language broadcast television network that is owned by Univision Communications. The network's programming is aimed at Hispanic Americans and includes telenovelas and other drama series, sports, sitcoms, reality and variety series, news programming, and imported Spanish-language feature films.\n" +
                "\n" +
                "Univision is headquartered in Midtown Manhattan, New York City,[2] and has its major studios, production facilities, and business operations based in Doral, Florida (near Miami).\n" +
                "\n" +
                "Univision is available on cable and satellite television throughout most of the United States, with local stations in over 60 markets with large Hispanic and Latino populations. Most of these stations air full local newscasts and other local programming in addition to network shows; in major markets such as Los Angeles, Miami, and New York City, the local newscasts carried by the network's owned-and-operated stations are equally competitive with their English language counterparts ratings-wise. Chief operating officer Randy Falco (who was appointed to the position on January 18, 2011, and officially took over as CEO on June 29 of that year) has been in charge of the company since the departure of Univision Communications president and CEO Joe Uva in April 2010.[3][4] In March 2018, it was announced Falco would be retiring and stepping down as CEO."));
        postArrayList.add(new Post("Beginnings as Spanish International Network","Univision's roots can be traced back to 1955, when Raul Cortez started KCOR-TV, a Spanish-language independent station in San Antonio, Texas, which eventually changed the station's call letters to KUAL-TV in 1958. The station was not profitable during its early years, and in 1961, Cortez sold KUAL-TV (now known as KWEX-TV) to a group headed by his son-in-law Emilio Nicolas Sr., who had helped produce local variety programs for the station, and Mexican entertainment mogul Emilio Azcárraga Vidaurreta – owner of Mexico-based Telesistema Mexicano (the forerunner of Televisa). The new owners helped to turn around the station's fortunes by heavily investing in programming.\n" +
                "\n" +
                "On September 29, 1962, Nicolas and Azcárraga signed on a second Spanish language station, KMEX-TV in Los Angeles; then in 1968, the duo expanded their holdings to the New York City area when it signed on WXTV in Paterson, New Jersey. These three stations – which became part of the Spanish International Communications group – formed the nucleus of the Spanish International Network, the first television network in the United States to broadcast its programming in a language other than English.\n" +
                "\n" +
                "Over the next 20 years, SIN would acquire other top-rated Spanish-language television stations throughout the United States; as part of its expansion, the network acquired additional stations, WLTV in Miami and KTVW in Phoenix; and reached a part-time affiliation with WCIU-TV in Chicago. Televisa's ownership interest in SIN transferred posthumously from Emilio Azcárraga Vidaurreta to his son, Emilio Azcárraga Milmo, in 1972.[6] On July 4, 1976, the network began distributing its national feed via satellite, which originally was delivered as a superstation-type feed of San Antonio's KWEX-TV, before eventually switching to a direct programming feed of SIN, allowing cable television providers to carry the network on their systems at little cost. During the 1980s and in some cases, the mid- and late-1970s, Univision began affiliating with startup Spanish language stations in markets such as Dallas–Fort Worth (KUVN), Houston (KXLN) and San Francisco (KDTV), as well as affiliating with independent stations that previously broadcast in English.\n" +
                "\n" +
                "In Chicago, SIN moved its programming from WCIU-TV to new full-time affiliate WSNS-TV in July 1985. After WSNS was sold to Telemundo in 1988, what had become Univision moved its programming back to WCIU-TV, which agreed to air Univision programming on weekday evenings and weekends.[7][8] In 1994, the network purchased English-language independent WGBO-TV after WCIU-TV turned down Univision's request to become a full-time affiliate in favor of maintaining its longtime multi-ethnic programming format. WGBO-TV became an Univision-owned station on December 31, 1994."  ));


        // The adapter keeps this very list as postList, so filter changes postArrayList too.
        myAppAdapter = new MyAppAdapter(postArrayList, T10.this);
        listView.setAdapter(myAppAdapter);

        // Requested after the adapter is attached, so the list is already set up behind the ad by
        // the time it loads and shows.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.app_fulladd));
        AdRequest adRequest1 = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest1);
        // This listener overrides only onAdLoaded, so dismissing the opening ad returns to the
        // list instead of finishing.
        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdLoaded() {
                // Delegates to showInterstitial, which also checks readiness and whether the
                // activity is finishing.
                showInterstitial();
            }
        });
    }

    /**
     * Showing happens only after the ad has loaded, and not once the screen is closing. Calling
     * this any earlier does nothing.
     */
    private void showInterstitial () {
        if (mInterstitialAd.isLoaded() && !isFinishing()) {
            mInterstitialAd.show();
        }
    }

    /**
     * A second, separate interstitial is requested while the activity stays open. Closing that ad
     * finishes this activity; if it fails to load, super's back handling runs instead.
     */
    @Override
    public void onBackPressed() {
        // A fresh local ad on each press, independent of mInterstitialAd, with its own listener.
        final InterstitialAd interstitialAd = new InterstitialAd(T10.this);
        interstitialAd.setAdUnitId(getString(R.string.app_fulladd));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);

        interstitialAd.setAdListener(new AdListener() {
            public void onAdLoaded() {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Plain this would be the AdListener, so the outer activity is named to finish it.
                T10.this.finish();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // The qualified call runs the activity's inherited back handling; a plain super
                // would target AdListener, which has no onBackPressed.
                T10.super.onBackPressed();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only the up arrow enabled in onCreate is handled; other items go to the superclass,
        // whose result says whether they were consumed.
        if(id == android.R.id.home)
        {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Binds Post titles and subtitles into foralllistitem rows, reading from postList, which
     * filter rebuilds in place.
     */
    public class MyAppAdapter extends BaseAdapter {

        /**
         * Caches a row's two TextViews in its tag, so recycled rows skip findViewById.
         */
        public class ViewHolder {
            TextView txtTitle, txtSubTitle;
        }

        public List<Post> postList;
        public Context context;
        /**
         * Snapshot taken in the constructor; entries added to postList later are dropped the next
         * time filter runs.
         */
        ArrayList<Post> arraylist;

        private MyAppAdapter(List<Post> posts, Context context) {
            this.postList = posts;
            this.context = context;
            arraylist = new ArrayList<Post>();
            // A separate list of the same Post objects, so clearing postList leaves it intact.
            arraylist.addAll(postList);

        }

        @Override
        public int getCount() {
            // The count follows postList, so after filtering only matching entries produce rows.
            return postList.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself, not the Post; a caller that needs the entry must index
            // postList.
            return position;
        }

        @Override
        public long getItemId(int position) {
            // The id equals the position, so an entry's id can change after filtering.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // A null convertView means no row is available for reuse; only then is a row inflated
            // and given a holder.
            if (convertView == null) {
                LayoutInflater inflater = getLayoutInflater();
                convertView = inflater.inflate(R.layout.foralllistitem, null);
                // configure view holder
                final ViewHolder viewHolder = new ViewHolder();
                viewHolder.txtTitle = (TextView) convertView.findViewById(R.id.titleeducation);
                viewHolder.txtSubTitle = (TextView) convertView.findViewById(R.id.subtitleeducation);
                convertView.setTag(viewHolder);
            }

            // fill data
            T10.MyAppAdapter.ViewHolder holder = (T10.MyAppAdapter.ViewHolder) convertView.getTag();
            // Both fields are rewritten on every call, since a recycled row still holds its old
            // entry. Concatenating with "" shows a null value as "null".
            holder.txtTitle.setText("" + postList.get(position).getPostTitle());
            holder.txtSubTitle.setText("" + postList.get(position).getPostSubTitle());

            return convertView;
        }

        public void filter(String charText) {
            // The query and each field are lowered with the same default locale, so matching
            // ignores case. A null charText throws here.
            charText = charText.toLowerCase(Locale.getDefault());
            // Clearing and rebuilding from the snapshot means each query is matched against all
            // entries, not the last result.
            postList.clear();
            if (charText.length() == 0) {
                postList.addAll(arraylist);

            } else {
                for (Post post : arraylist) {
                    // The else-if adds each post at most once. With "telesistema", the first entry
                    // matches in neither field, and the second matches only in its subtitle, so
                    // one row remains.
                    if (charText.length() != 0 && post.getPostTitle().toLowerCase(Locale.getDefault()).contains(charText)) {
                        postList.add(post);
                    } else if (charText.length() != 0 && post.getPostSubTitle().toLowerCase(Locale.getDefault()).contains(charText)) {
                        postList.add(post);
                    }
                }
            }
            // Makes the ListView re-read getCount and getView from the rebuilt postList.
            notifyDataSetChanged();
        }
    }
}
