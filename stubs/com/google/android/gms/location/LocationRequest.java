/*
 * Stand-in for Google Play services' com.google.android.gms.location.LocationRequest (a device
 * service, not served here): what is asked of FusedLocationApi. High accuracy listens to every
 * provider of the LocationManager, any other priority to the network provider alone. The rate is
 * taken but not applied: each fix is handed on as it comes.
 */
package com.google.android.gms.location;

public final class LocationRequest {

    public static final int PRIORITY_HIGH_ACCURACY = 100;

    private int priority;

    int getPriority() {
        return priority;
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public LocationRequest setInterval(long millis) {
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        return this;
    }
}
