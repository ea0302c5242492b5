package com.galmeza.claimdiconsumeroic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.content.LocalBroadcastManager;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 2: the fixes of Android's LocationManager reach LocationSingleton and its broadcast. */
public class LocationSingletonTest extends AppTestSupport {
    private final List<Location> broadcast = new ArrayList<>();
    private LocationManager manager;

    @Before
    public void listen() {
        manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcast.add((Location) intent.getParcelableExtra("location"));
            }
        }, new IntentFilter("anywaretogo.claimdiconsumer.intent.action.LocationChanged"));
    }

    @Test
    public void theStartKeepsAndBroadcastsEachFix() {
        startApp();
        give(13.7563, 100.5018, 10);
        assertEquals(13.7563, LocationSingleton.getInstance().getLocation().getLatitude(), 0);
        assertEquals(1, broadcast.size());
        assertEquals(100.5018, broadcast.get(0).getLongitude(), 0);
    }

    @Test
    public void theKeptFixIsTheLastKnownAtTheStartAndNoneAfterAPoorOne() {
        give(13.7563, 100.5018, 10);
        startApp();
        assertEquals(13.7563, LocationSingleton.getInstance().getLocation().getLatitude(), 0);
        assertTrue(broadcast.isEmpty());
        give(13.8, 100.6, 1000);
        assertNull(LocationSingleton.getInstance().getLocation());
        assertTrue(broadcast.isEmpty());
    }

    private void give(double latitude, double longitude, float accuracy) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setAccuracy(accuracy);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(fix);
        idle();
    }
}
