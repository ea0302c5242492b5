/*
 * Each test registers a local receiver that collects the Location carried by every LocationChanged
 * broadcast. It then sends fixes through the AppTestSupport helpers and compares what
 * LocationSingleton keeps with what was broadcast. A fix that arrives after the start is kept and
 * broadcast. The last known fix at the start is kept but not broadcast. A later fix whose third
 * argument is 1000 rather than 10 clears the kept location and is not broadcast either.
 */
package com.galmeza.claimdiconsumeroic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.support.v4.content.LocalBroadcastManager;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The fixes of Android's LocationManager reach LocationSingleton and its broadcast. */
public class LocationSingletonTest extends AppTestSupport {
    /**
     * Holds one entry per received broadcast, in arrival order. JUnit builds a new instance for
     * each test, so the list starts empty every time.
     */
    private final List<Location> broadcast = new ArrayList<>();

    @Before
    public void listen() {
        // The receiver is registered before any test step, so it also catches broadcasts sent
        // while startApp runs.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Reads the Location from the "location" extra. A broadcast without that extra
                // would add null here.
                broadcast.add((Location) intent.getParcelableExtra("location"));
            }
        }, new IntentFilter("anywaretogo.claimdiconsumer.intent.action.LocationChanged"));
    }

    @Test
    public void theStartKeepsAndBroadcastsEachFix() {
        startApp();
        locationFix(13.7563, 100.5018, 10);
        assertEquals(13.7563, LocationSingleton.getInstance().getLocation().getLatitude(), 0);
        assertEquals(1, broadcast.size());
        assertEquals(100.5018, broadcast.get(0).getLongitude(), 0);
    }

    @Test
    public void theKeptFixIsTheLastKnownAtTheStartAndNoneAfterAPoorOne() {
        // The fix is given before the app starts, so at the start it can only be picked up as the
        // last known location.
        locationFix(13.7563, 100.5018, 10);
        startApp();
        assertEquals(13.7563, LocationSingleton.getInstance().getLocation().getLatitude(), 0);
        assertTrue(broadcast.isEmpty());
        // The test name calls this fix poor. Afterwards getLocation returns null, and the
        // broadcast list stays empty.
        locationFix(13.8, 100.6, 1000);
        assertNull(LocationSingleton.getInstance().getLocation());
        assertTrue(broadcast.isEmpty());
    }
}
