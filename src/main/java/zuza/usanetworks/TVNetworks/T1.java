/*
 * Shows a full-screen list of three titled text entries about a broadcast network, with a banner
 * ad at the top and an interstitial ad shown when leaving by back. onCreate loads the layout,
 * starts the banner request, recolors the action bar title, builds the Post list and hands that
 * same list object to MyAppAdapter. The ListView then reads rows from the adapter through getCount
 * and getView. The adapter keeps its own snapshot of the entries, so filter can clear and refill
 * the shared list by case-insensitive text match and then ask the ListView to redraw. Back
 * requests a new interstitial and finishes once that ad is closed, while the up arrow finishes at
 * once.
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

public class T1 extends AppCompatActivity {

    /**
     * Found and sent its ad request in onCreate; the banner fills in asynchronously after loadAd
     * returns.
     */
    private AdView mAdView;

    private ListView listView;
    private MyAppAdapter myAppAdapter;
    private ArrayList<Post> postArrayList;
    InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the findViewById calls for top_ads and allsouth, since those views are
        // looked up in this layout and would come back null without it.
        setContentView(R.layout.alllistview);

        // Passing the same constant as both value and mask sets FLAG_FULLSCREEN and leaves every
        // other window flag as it was.
        getWindow().setFlags(FLAG_FULLSCREEN, FLAG_FULLSCREEN);

        mAdView = (AdView) findViewById(R.id.top_ads);
        // A default request with no targeting options.
        final AdRequest adRequest = new AdRequest.Builder()
                .build();

        mAdView.loadAd(adRequest);

        ActionBar actionBar = getSupportActionBar();
        // Shows the up arrow; its taps reach onOptionsItemSelected as android.R.id.home.
        actionBar.setDisplayHomeAsUpEnabled(true);
        // The current title is wrapped so one white span from index 0 to its length recolors all
        // of it; for a 10-character title the span covers [0,10]. setTitle then swaps in the
        // styled copy.
        Spannable text = new SpannableString(actionBar.getTitle());
        text.setSpan(new ForegroundColorSpan(Color.WHITE), 0, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        actionBar.setTitle(text);

        listView = (ListView) findViewById(R.id.allsouth);
        // Add order fixes row order: NBC at position 0, History at 1, Television at 2.
        postArrayList = new ArrayList<>();
        postArrayList.add(new Post("NBC","The National Broadcasting Company (NBC) is an American English language commercial broadcast television network that is a flagship property of NBCUniversal, a subsidiary of Comcast. The network is headquartered at 30 Rockefeller Plaza in New York City, with additional major offices near Los Angeles (at 10 Universal City Plaza), and Chicago (at the NBC Tower). The network is part of the Big Three television networks. NBC is sometimes referred to as the \"Peacock Network\", in reference to its stylized peacock logo, introduced in 1956 to promote the company's innovations in early color broadcasting. It became the network's official emblem in 1979."));
        postArrayList.add(new Post("History","Founded in 1926 by the Radio Corporation of America (RCA), NBC is the oldest major broadcast network in the United States. At that time the parent company of RCA was General Electric (GE). In 1930, GE was forced to sell the companies as a result of antitrust charges.\n" +
                "\n" +
                "In 1986, control of NBC passed back to General Electric (GE) through its $6.4 billion purchase of RCA. (GE later liquidated RCA but kept NBC.) Following the acquisition by GE, Bob Wright served as chief executive officer of NBC, remaining in that position until his retirement in 2007, when he was succeeded by Jeff Zucker.\n" +
                "\n" +
                "In 2003, French media company Vivendi merged its entertainment assets with GE, forming NBC Universal. Comcast purchased a controlling interest in the company in 2011, and acquired General Electric's remaining stake in 2013.[2] Following the Comcast merger, Zucker left NBCUniversal and was replaced as CEO by Comcast executive Steve Burke."  ));
        postArrayList.add(new Post("Television","For many years, NBC was closely identified with David Sarnoff, who used it as a vehicle to sell consumer electronics. RCA and Sarnoff had captured the spotlight by introducing all-electronic television to the public at the 1939–40 New York World's Fair, simultaneously initiating a regular schedule of programs on the NBC-RCA television station in New York City. President Franklin D. Roosevelt appeared at the fair before the NBC camera, becoming the first U.S. president to appear on television on April 30, 1939 (an actual, off-the-monitor photograph of the FDR telecast is available at the David Sarnoff Library). The broadcast was transmitted by NBC's New York television station W2XBS Channel 1 (later WNBC-TV; now WNBC, channel 4) and was seen by about 1,000 viewers within the station's roughly 40-mile (64 km) coverage area from its transmitter at the Empire State Building.\n" +
                "\n" +
                "The following day (May 1), four models of RCA television sets went on sale to the general public in various department stores around New York City, which were promoted in a series of splashy newspaper ads.[18] DuMont Laboratories (and others) had actually offered the first home sets in 1938 in anticipation of NBC's announced April 1939 television launch. Later in 1939, NBC took its cameras to professional football and baseball games in the New York City area, establishing many \"firsts\" in television broadcasting.\n" +
                "\n" +
                "Reportedly, the first NBC Television \"network\" program was broadcast on January 12, 1940, when a play titled Meet The Wife was originated at the W2XBS studios at Rockefeller Center and rebroadcast by W2XB/W2XAF (now WRGB) in Schenectady, which received the New York station directly off-air from a tower atop a mountain and relayed the live signal to the Capital District. About this time, occasional special events were also broadcast in Philadelphia (over W3XE, later called WPTZ, now known as KYW-TV) as well as Schenectady. The most ambitious NBC television \"network\" program of the pre-war era was the telecast of the Republican National Convention held in Philadelphia in the summer of 1940, which was fed live to the New York City and Schenectady stations.[19] However, despite major promotion by RCA, television sales in New York during 1939 and 1940 were disappointing, primarily due to the high cost of the sets, and the lack of compelling regularly scheduled programming. Most sets were sold to bars, hotels and other public places, where the general public viewed special sports and news events. One special event was Franklin D. Roosevelt's second and final appearance on live television, when his speech at Madison Square Garden on October 28, 1940, was telecast over W2XBS to receivers in the New York City area.\n" +
                "\n" +
                "Television's experimental period ended, as the FCC allowed full-fledged commercial television broadcasts to begin on July 1, 1941. NBC station W2XBS in New York City received the first commercial license, adopting the call letters WNBT. The first official, paid television advertisement broadcast by any U.S. station was for watch manufacturer Bulova, which aired that day, just before the start of a Brooklyn Dodgers baseball telecast on WNBT. The ad consisted of test pattern, featuring the newly assigned WNBT call letters, which was modified to resemble a clock – complete with functioning hands – with the Bulova logo (featuring the phrase \"Bulova Watch Time\") in the lower right-hand quadrant of the test pattern (a photograph of the NBC camera setting up the test pattern-advertisement for that ad can be seen at this page). Among the programs that aired during the first week of WNBT's new, commercial schedule was The Sunoco News, a simulcast of the Sun Oil-sponsored NBC Radio program anchored by Lowell Thomas; amateur boxing at Jamaica Arena; the Eastern Clay Courts tennis championships; programming from the USO; the spelling bee-type game show Words on the Wing; a few feature films; and a one-time-only, test broadcast of the game show Truth or Consequences, sponsored by Lever Brothers.\n" +
                "\n" +
                "Prior to the first commercial television broadcasts and paid advertisements on WNBT, non-paid television advertising existed on an experimental basis dating back to 1930. NBC's earliest non-paid television commercials may have been those seen during the first Major League Baseball game ever telecast, between the Brooklyn Dodgers and Cincinnati Reds, on August 26, 1939 over W2XBS. In order to secure the rights to televise the game, NBC allowed each of the Dodgers' regular radio sponsors at the time to have one commercial during the telecast. The ads were conducted by Dodgers announcer Red Barber: for Ivory Soap, he held up a bar of the product; for Mobilgas he put on a filling station attendant's cap while giving his spiel; and for Wheaties he poured a bowl of the product, added milk and bananas, and took a big spoonful.[22] Limited, commercial programming continued until the U.S. entered World War II. Telecasts were curtailed in the early years of the war, then expanded as NBC began to prepare for full-time service upon the end of the war. Even before the war concluded, a few programs were sent from New York City to affiliated stations in Philadelphia (WPTZ) and Albany/Schenectady (WRGB) on a regular weekly schedule beginning in 1944, the first of which is generally considered to be the pioneering special interest/documentary show The Voice of Firestone Televues, a television offshoot of The Voice of Firestone, a mainstay on NBC radio since 1928, which was transmitted from New York City to Philadelphia and Schenectady on a regular, weekly basis beginning on April 10, 1944.[23] The series is considered to be the NBC television network's first regularly scheduled program."));


        // The adapter stores this list object itself as postList, not a copy, so filter clearing
        // and refilling postList also changes postArrayList.
        myAppAdapter = new MyAppAdapter(postArrayList, T1.this);
        // From here on the ListView asks the adapter for the row count and row views as it lays
        // out and scrolls.
        listView.setAdapter(myAppAdapter);
    }

    /**
     * Each back press builds and requests a fresh interstitial. The activity stays open until the ad
     * is closed; super.onBackPressed runs only if the ad fails to load.
     */
    @Override
    public void onBackPressed() {
        // A local ad is created on every press, so two presses start two independent requests,
        // each with its own listener.
        final InterstitialAd interstitialAd = new InterstitialAd(T1.this);
        interstitialAd.setAdUnitId(getString(R.string.app_fulladd));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);

        interstitialAd.setAdListener(new AdListener() {
            public void onAdLoaded() {
                // The ad is shown only if it reports ready at the moment the load callback fires.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Inside the listener plain this is the AdListener, so the outer activity is named
                // explicitly to finish it.
                T1.this.finish();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // The qualified T1.super call reaches the activity's inherited back handling; a
                // plain super here would refer to AdListener, which has no onBackPressed.
                T1.super.onBackPressed();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only the up arrow is handled here; any other item falls through to the superclass, whose
        // result says whether the item was consumed.
        if(id == android.R.id.home)
        {
            // No interstitial on this path: the up arrow closes the screen at once, unlike back.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Binds each Post's title and subtitle into a foralllistitem row, always reading from
     * postList, which filter rewrites in place.
     */
    public class MyAppAdapter extends BaseAdapter {

        /**
         * Caches a row's two TextViews in the row's tag, so a recycled row skips the findViewById
         * lookups.
         */
        public class ViewHolder {
            TextView txtTitle, txtSubTitle;
        }

        public List<Post> postList;
        public Context context;
        /**
         * Snapshot of the entries at construction. Posts added to postList afterwards are
         * dropped the next time filter() runs.
         */
        ArrayList<Post> arraylist;

        private MyAppAdapter(List<Post> posts, Context context) {
            this.postList = posts;
            this.context = context;
            // A new list filled from postList, so a later clear() on postList leaves it intact; it
            // holds the same Post objects, not copies.
            arraylist = new ArrayList<Post>();
            arraylist.addAll(postList);

        }

        @Override
        public int getCount() {
            // The count follows postList, so after a filter the ListView sees only matching
            // entries, and none when nothing matched.
            return postList.size();
        }

        /**
         * Returns the position itself, not the Post. A caller that needs the entry must index
         * postList.
         */
        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            // The id equals the position, so the same Post can get a different id after filtering
            // moves it.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // ListView passes null when it has no row to recycle; only then is a row inflated and
            // its holder built. A recycled row already carries its holder in the tag.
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
            ViewHolder holder = (ViewHolder) convertView.getTag();
            // Both texts are rewritten on every call because a recycled row still shows its
            // previous entry. Concatenating with "" turns a null title or subtitle into the text
            // "null".
            holder.txtTitle.setText("" + postList.get(position).getPostTitle());
            holder.txtSubTitle.setText("" + postList.get(position).getPostSubTitle());

            return convertView;
        }

        public void filter(String charText) {
            // The query and each field are lowered with the same default locale, so matching
            // ignores case; for example "PEACOCK" becomes "peacock". A null charText throws here.
            charText = charText.toLowerCase(Locale.getDefault());
            // The shared list is emptied and rebuilt from the snapshot, so each call starts from
            // all entries rather than narrowing the previous result.
            postList.clear();
            if (charText.length() == 0) {
                // An empty query restores every entry in snapshot order.
                postList.addAll(arraylist);

            } else {
                for (Post post : arraylist) {
                    // The else-if adds a post at most once, even when both fields match. With
                    // "peacock", only the NBC entry matches, through its subtitle, so postList
                    // ends with one element and getCount returns 1.
                    if (charText.length() != 0 && post.getPostTitle().toLowerCase(Locale.getDefault()).contains(charText)) {
                        postList.add(post);
                    } else if (charText.length() != 0 && post.getPostSubTitle().toLowerCase(Locale.getDefault()).contains(charText)) {
                        postList.add(post);
                    }
                }
            }
            // Makes the ListView redraw from the new contents of postList.
            notifyDataSetChanged();
        }
    }
}
