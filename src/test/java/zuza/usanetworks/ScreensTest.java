/*
 * Runs the same seven tests on each of the fifteen screens, with one parameter row per screen.
 * Each row gives the expected row count, first title, start of the first description and three ad
 * flags. Each test builds its own screen in the constructor and reads rows by inflating them
 * through the adapter. The tests drive the main looper by hand so posted ad loads and dialog
 * closes run before the checks. The flags say whether the banner is visible, whether a full-screen
 * dialog shows after startup, and whether back waits for a dialog shown on back to be dismissed.
 */
package zuza.usanetworks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import zuza.usanetworks.SimNetworks.S1;
import zuza.usanetworks.SimNetworks.S10;
import zuza.usanetworks.SimNetworks.S2;
import zuza.usanetworks.SimNetworks.S3;
import zuza.usanetworks.SimNetworks.S4;
import zuza.usanetworks.SimNetworks.S5;
import zuza.usanetworks.SimNetworks.S6;
import zuza.usanetworks.SimNetworks.S7;
import zuza.usanetworks.SimNetworks.S8;
import zuza.usanetworks.SimNetworks.S9;
import zuza.usanetworks.TVNetworks.T1;
import zuza.usanetworks.TVNetworks.T10;
import zuza.usanetworks.TVNetworks.T5;
import zuza.usanetworks.TVNetworks.T6;

/** Each screen as the app builds it, with the ad stand-in: its entries and each of its jobs. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Y and N keep the boolean columns of the table short.
     */
    private static final boolean Y = true, N = false;

    @Parameters(name = "{0}")
    public static List<Object[]> screens() {
        // Titles are compared exactly, with each screen's own spacing and spelling, such as two
        // spaces after "2." and the leading space in " 5.  U.S. Cellular". Descriptions are
        // compared only by prefix.
        return Arrays.asList(new Object[][] {
                // screen, rows, first title, first description starts, banner, ad on entry, ad on back
                {WirelessNetwork.class, 20, "Comcast Xfinity.", "Comcast Xfinity offers", N, N, Y},
                {S1.class, 6, "1. Verizon Wireless", "Verizon Wireless is the biggest", Y, Y, N},
                {S2.class, 8, "2.  T – Mobile", "T-Mobiles SIM network", Y, N, Y},
                {S3.class, 8, "3.  AT&T", "AT&T’s network is one", Y, Y, Y},
                {S4.class, 4, "4.  Sprint", "Sprint operates one", Y, Y, Y},
                {S5.class, 4, " 5.  U.S. Cellular", "U.S. Cellular SIM network", Y, N, Y},
                {S6.class, 3, "6.  Cricket Wireless", "Cricket Wireless network", Y, Y, Y},
                {S7.class, 4, "7.  MetoPCS", "MetroPCS is a prepaid", Y, Y, Y},
                {S8.class, 6, "8.  Ting", "Ting SIM network", Y, Y, N},
                {S9.class, 4, "9. Consumer cellular", "Consumer cellular does not", Y, N, Y},
                {S10.class, 6, "10.  Boost Mobile", "Boost is a prepaid", Y, Y, N},
                {T1.class, 3, "NBC", "The National Broadcasting Company", Y, N, Y},
                {T5.class, 2, "The CW", "The CW Television Network", Y, N, Y},
                {T6.class, 2, "PBS", "The Public Broadcasting Service", Y, N, Y},
                {T10.class, 2, "Univision", "Univision is an American", Y, Y, Y},
        });
    }

    private final AppCompatActivity screen;
    private final int rows;
    private final String firstTitle;
    private final String firstDescriptionStart;
    private final boolean banner;
    private final boolean adOnEntry;
    private final boolean adOnBack;

    public ScreensTest(Class<? extends AppCompatActivity> screenClass, int rows, String firstTitle,
            String firstDescriptionStart, boolean banner, boolean adOnEntry, boolean adOnBack) {
        // The screen class is built, created and resumed here, so each test starts from a screen
        // that has just opened.
        this.screen = Robolectric.buildActivity(screenClass).setup().get();
        this.rows = rows;
        this.firstTitle = firstTitle;
        this.firstDescriptionStart = firstDescriptionStart;
        this.banner = banner;
        this.adOnEntry = adOnEntry;
        this.adOnBack = adOnBack;
    }

    @Test
    public void opensWithItsEntriesAWhiteTitleAndTheUpArrow() {
        List<String[]> shown = shownRows();
        assertEquals(rows, shown.size());
        assertEquals(firstTitle, shown.get(0)[0]);
        assertTrue(shown.get(0)[1].startsWith(firstDescriptionStart));

        ActionBar actionBar = screen.getSupportActionBar();
        // The cast requires the title to be a Spanned. The checks need exactly one
        // ForegroundColorSpan, white, running from 0 to the title's length.
        Spanned title = (Spanned) actionBar.getTitle();
        ForegroundColorSpan[] spans = title.getSpans(0, title.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        assertEquals(Color.WHITE, spans[0].getForegroundColor());
        assertEquals(0, title.getSpanStart(spans[0]));
        assertEquals(title.length(), title.getSpanEnd(spans[0]));
        // DISPLAY_HOME_AS_UP is one bit of the display options, so it is tested by masking.
        assertTrue((actionBar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
    }

    @Test
    public void filterKeepsMatchesInAnyCaseOnceInOrderAndEmptyBringsAllBack() throws Exception {
        List<String[]> all = shownRows();
        // The query is the longest letters-only word of the first title with its case swapped. For
        // example, "3.  AT&T" gives "AT", so the query is "at", and "The CW" gives "tHE". A row is
        // expected when its title or description contains the query, ignoring case, kept in its
        // original order.
        String query = swapCase(longestWord(firstTitle));
        String lowerQuery = query.toLowerCase(Locale.ROOT);
        List<String> expected = new ArrayList<>();
        for (String[] row : all) {
            if (row[0].toLowerCase(Locale.ROOT).contains(lowerQuery)
                    || row[1].toLowerCase(Locale.ROOT).contains(lowerQuery)) {
                expected.add(row[0]);
            }
        }

        filter(query);
        assertEquals(expected, titles(shownRows()));
        // The first title contains the query, so it must still be the first match; this fails if
        // the filter drops or reorders that row.
        assertEquals(firstTitle, expected.get(0));

        // An empty query must bring back every row in its original order.
        filter("");
        assertEquals(titles(all), titles(shownRows()));
    }

    @Test
    public void bannerShowsOnceOpened() {
        TextView ad = screen.findViewById(R.id.top_ads);
        // isShown also needs every ancestor to be visible, so this checks the banner is really on
        // screen, not only its own visibility.
        assertEquals(banner, ad.isShown());
    }

    @Test
    public void fullScreenAdShowsOnEntryAndDismissingLeavesTheScreenOpen() {
        // Runs the delayed ad load requested while the screen started, so a screen that shows the
        // ad once it loads has already done so.
        runMainLooper();
        Dialog ad = ShadowDialog.getLatestDialog();
        // getLatestDialog gives null when no dialog was shown, hence the null check.
        assertEquals(adOnEntry, ad != null && ad.isShowing());
        if (adOnEntry) {
            // Dismissing sends the ad's close callback, and the looper run delivers it. The screen
            // must then still be open, so closing the entry ad must not finish it.
            ad.dismiss();
            runMainLooper();
            assertFalse(screen.isFinishing());
        }
    }

    @Test
    public void backKeepsTheScreenOpenUntilItsFullScreenAdIsDismissed() {
        runMainLooper();
        // Counting the dialogs shown so far separates a dialog shown on back from one shown at
        // entry.
        int before = ShadowDialog.getShownDialogs().size();
        screen.onBackPressed();
        // With adOnBack, back must not finish the screen yet; otherwise back finishes it at once.
        assertEquals(!adOnBack, screen.isFinishing());
        runMainLooper();
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Exactly one more dialog appears, and only for adOnBack screens.
        assertEquals(adOnBack ? before + 1 : before, shown.size());
        if (adOnBack) {
            Dialog ad = shown.get(shown.size() - 1);
            assertTrue(ad.isShowing());
            assertFalse(screen.isFinishing());
            // Dismissing the back ad finishes the screen once its close callback has run on the
            // looper.
            ad.dismiss();
            runMainLooper();
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void backWithNoNetworkForTheAdStillFinishes() {
        runMainLooper();
        int before = ShadowDialog.getShownDialogs().size();
        ConnectivityManager connectivity =
                (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the ad load fails. Back must still finish the screen and show no
        // new dialog.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        screen.onBackPressed();
        runMainLooper();
        assertTrue(screen.isFinishing());
        assertEquals(before, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void upArrowFinishesWithNoAdEvenOnceALoadEndsAndOtherItemsGoToTheDefault() {
        // An item id other than home goes to the default handling, which returns false and leaves
        // the screen open; R.id.allsouth serves only as a non-home id.
        assertFalse(screen.onOptionsItemSelected(new RoboMenuItem(R.id.allsouth)));
        assertFalse(screen.isFinishing());

        int before = ShadowDialog.getShownDialogs().size();
        // The home (up arrow) item is handled and finishes the screen at once. Running the looper
        // afterwards lets pending loads end, and still no new dialog may appear.
        assertTrue(screen.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(screen.isFinishing());
        runMainLooper();
        assertEquals(before, ShadowDialog.getShownDialogs().size());
    }

    /** Runs what the main looper holds: each requested ad's load, and a dismissed ad's close. */
    private static void runMainLooper() {
        // runToEndOfTasks moves the clock past delayed tasks, so a load posted with a delay runs
        // here too.
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
    }

    private ListView list() {
        return screen.findViewById(R.id.allsouth);
    }

    private void filter(String text) throws Exception {
        Object adapter = list().getAdapter();
        // filter(String) is not part of ListAdapter, so it is found and called by reflection on
        // the concrete adapter.
        adapter.getClass().getMethod("filter", String.class).invoke(adapter, text);
    }

    /** Title and description of each row, as the adapter draws it. */
    private List<String[]> shownRows() {
        ListView list = list();
        List<String[]> shown = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A null convertView makes the adapter inflate a new row, so the texts are exactly
            // what it binds for position i.
            View row = list.getAdapter().getView(i, null, list);
            shown.add(new String[] {
                    ((TextView) row.findViewById(R.id.titleeducation)).getText().toString(),
                    ((TextView) row.findViewById(R.id.subtitleeducation)).getText().toString()});
        }
        return shown;
    }

    private static List<String> titles(List<String[]> rows) {
        List<String> titles = new ArrayList<>();
        for (String[] row : rows) {
            titles.add(row[0]);
        }
        return titles;
    }

    private static String longestWord(String text) {
        String longest = "";
        // Splits on runs of non-letters, so digits, dots, spaces and "&" never enter the query. A
        // leading separator gives an empty first word, which never wins. On a tie the earlier word
        // is kept.
        for (String word : text.split("[^\\p{L}]+")) {
            longest = word.length() > longest.length() ? word : longest;
        }
        return longest;
    }

    private static String swapCase(String word) {
        StringBuilder swapped = new StringBuilder();
        for (char c : word.toCharArray()) {
            // Anything not uppercase goes through toUpperCase, which leaves non-letters unchanged.
            swapped.append(Character.isUpperCase(c) ? Character.toLowerCase(c) : Character.toUpperCase(c));
        }
        return swapped.toString();
    }
}
