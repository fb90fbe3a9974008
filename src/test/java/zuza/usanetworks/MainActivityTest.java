/*
 * Checks MainActivity's menu against fixed lists. It reads the row labels from the adapter and
 * compares all fifteen in order. It then taps each row and checks that the next Intent Robolectric
 * recorded names the class at the same index of its own screens array. That array repeats
 * MainActivity.SCREENS, so a change of menu order must be made in the string array, in SCREENS and
 * in both lists here.
 */
package zuza.usanetworks;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void listsTheScreensAndATapStartsThatRowsScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = main.findViewById(R.id.allsouth);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(list.getAdapter().getItem(i).toString());
        }
        assertEquals(Arrays.asList("Internet providers", "Verizon Wireless", "T-Mobile", "AT&T",
                "Sprint", "U.S. Cellular", "Cricket Wireless", "MetroPCS", "Ting",
                "Consumer Cellular", "Boost Mobile", "NBC", "The CW", "PBS", "Univision"), names);

        Class<?>[] screens = {WirelessNetwork.class, S1.class, S2.class, S3.class, S4.class,
                S5.class, S6.class, S7.class, S8.class, S9.class, S10.class, T1.class, T5.class,
                T6.class, T10.class};
        for (int i = 0; i < screens.length; i++) {
            // The position i picks the target, and the first child is only the clicked view.
            // getNextStartedActivity removes each recorded Intent from the queue, so each
            // assertion sees the Intent from this tap.
            list.performItemClick(list.getChildAt(0), i, i);
            assertEquals(screens[i].getName(),
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
