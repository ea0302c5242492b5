/*
 * Stand-in for Google Play services' com.google.android.gms.location.LocationListener (a device
 * service, not served here): receives the fixes that FusedLocationApi hands on.
 */
package com.google.android.gms.location;

import android.location.Location;

public interface LocationListener {
    void onLocationChanged(Location location);
}
