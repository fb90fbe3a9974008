/*
 * Runs the app under Robolectric and prints what a user would see, with no assertions. It builds
 * MainActivity and prints each menu row with its index. Only when the menu property is set does it
 * tap that row, build the activity named by the recorded Intent, and run the main looper so posted
 * work finishes. It then prints the screen's title, its rows and whether a dialog is showing. With
 * the filter property set, it also calls the adapter's filter method and prints the rows again.
 */
package zuza.usanetworks;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app under Robolectric as a user would (see the README): prints the menu; with
 * -Dmenu=N taps row N and prints the screen that opens; with -Dfilter=TEXT too, filters it.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView menu = main.findViewById(R.id.allsouth);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            System.out.println(i + ": " + menu.getAdapter().getItem(i));
        }
        // Without -Dmenu the run ends after the menu. A value that is not an integer makes
        // parseInt throw NumberFormatException.
        String position = System.getProperty("menu");
        if (position == null) {
            return;
        }
        int row = Integer.parseInt(position);
        // The click target comes from the position argument, and the first child is passed only as
        // the clicked view. Robolectric records the Intent MainActivity sends instead of starting
        // the activity.
        menu.performItemClick(menu.getChildAt(0), row, row);
        Intent started = shadowOf(main).getNextStartedActivity();
        // The screen is built from the recorded Intent's class name, so any class in SCREENS can
        // be opened here.
        Class<? extends Activity> screenClass =
                Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
        AppCompatActivity screen =
                (AppCompatActivity) Robolectric.buildActivity(screenClass, started).setup().get();
        // Runs queued and delayed main-looper tasks, so work the screen posted while starting has
        // run before the dialog check.
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        System.out.println("screen: " + screen.getSupportActionBar().getTitle());
        ListView list = screen.findViewById(R.id.allsouth);
        printRows(list);
        Dialog ad = ShadowDialog.getLatestDialog();
        System.out.println("full-screen ad showing: " + (ad != null && ad.isShowing()));

        String filter = System.getProperty("filter");
        if (filter != null) {
            Object adapter = list.getAdapter();
            // ListAdapter has no filter method, so it is looked up by reflection. An adapter
            // without filter(String) makes getMethod throw NoSuchMethodException.
            adapter.getClass().getMethod("filter", String.class).invoke(adapter, filter);
            System.out.println("filtered by \"" + filter + "\":");
            printRows(list);
        }
    }

    private static void printRows(ListView list) {
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each row is inflated fresh with a null convertView and only its title is read.
            // Newlines become spaces so each row prints on one line.
            TextView title = adapter.getView(i, null, list).findViewById(R.id.titleeducation);
            System.out.println("  - " + title.getText().toString().replace('\n', ' '));
        }
    }
}
