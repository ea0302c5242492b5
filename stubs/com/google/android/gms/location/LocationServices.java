/*
 * Stand-in for Google Play services' com.google.android.gms.location.LocationServices (a device
 * service, not served here). FusedLocationApi hands on the fixes of Android's own LocationManager:
 * a fix that reaches the LocationManager's gps or network provider (on a device, or given by a
 * test through Robolectric's ShadowLocationManager.simulateLocation) goes to each listener on the
 * main Looper.
 */
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps one LocationManager forwarder per app listener in a map. Requesting again for the same
 * listener first drops its old registration, and removing a listener stops its forwarder.
 */
public final class LocationServices {

    public static final Api API = new Api();

    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi() {

        /** The LocationManager listener that forwards to each app listener. */
        private final Map<LocationListener, android.location.LocationListener> forwarders = new HashMap<>();

        @Override
        public synchronized void requestLocationUpdates(GoogleApiClient client, LocationRequest request,
                                                        final LocationListener listener) {
            LocationManager manager = locationManager(client);
            removeLocationUpdates(client, listener);
            android.location.LocationListener forwarder = new android.location.LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    listener.onLocationChanged(location);
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            };
            forwarders.put(listener, forwarder);
            for (String provider : providers(manager, request.getPriority())) {
                // The forwarder is registered with zero minimum time and distance, whatever
                // interval the request carries, so fixes arrive as often as the providers give
                // them. Play services instead uses the request's interval as the update rate.
                manager.requestLocationUpdates(provider, 0L, 0f, forwarder, Looper.getMainLooper());
            }
        }

        @Override
        public synchronized void removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
            android.location.LocationListener forwarder = forwarders.remove(listener);
            if (forwarder != null) {
                locationManager(client).removeUpdates(forwarder);
            }
        }

        /** The newest last-known fix of any provider, or null. */
        @Override
        public Location getLastLocation(GoogleApiClient client) {
            LocationManager manager = locationManager(client);
            Location last = null;
            for (String provider : manager.getAllProviders()) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (last == null || location.getTime() > last.getTime())) {
                    last = location;
                }
            }
            return last;
        }
    };

    private LocationServices() {
    }

    private static LocationManager locationManager(GoogleApiClient client) {
        if (!client.isConnected()) {
            throw new IllegalStateException("GoogleApiClient is not connected yet.");
        }
        return (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
    }

    private static List<String> providers(LocationManager manager, int priority) {
        List<String> providers = new ArrayList<>();
        for (String provider : manager.getAllProviders()) {
            if (priority == LocationRequest.PRIORITY_HIGH_ACCURACY
                    ? !LocationManager.PASSIVE_PROVIDER.equals(provider)
                    : LocationManager.NETWORK_PROVIDER.equals(provider)) {
                providers.add(provider);
            }
        }
        return providers;
    }
}
