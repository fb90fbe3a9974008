/*
 * Shows the launcher menu: a list whose rows are the labels in R.array.screens, and a tap on row N
 * starts the activity at SCREENS[N]. The labels and the classes are matched only by position, so
 * the string array and SCREENS must keep the same order and length.
 */
package zuza.usanetworks;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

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

/**
 * Launcher: lists the screens by name, in the order of R.array.screens, and opens the one tapped.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Index i must be the screen for row i of R.array.screens. If the string array has more rows
     * than this array, tapping an extra row throws ArrayIndexOutOfBoundsException.
     */
    static final Class<?>[] SCREENS = {WirelessNetwork.class, S1.class, S2.class, S3.class,
            S4.class, S5.class, S6.class, S7.class, S8.class, S9.class, S10.class, T1.class,
            T5.class, T6.class, T10.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alllistview);

        ListView listView = (ListView) findViewById(R.id.allsouth);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.screens)));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is the tapped row, so row 3 (the fourth, "AT&T") starts S3; the id
                // argument is not used.
                startActivity(new Intent(MainActivity.this, SCREENS[position]));
            }
        });
    }
}
