package com.galmeza.claimdiconsumeroic.utils;

import android.location.Location;

/**
 * Location helpers for the accident report.
 */
public class LocationUtils {

    /**
     * A fix is usable when there is one; LocationSingleton keeps only fixes that passed its
     * accuracy check.
     */
    public static boolean isAvailable(Location location) {
        return location != null;
    }

    public static String getLatitudeToString(Location location) {
        return location == null ? "0" : String.valueOf(location.getLatitude());
    }

    public static String getLongitudeToString(Location location) {
        return location == null ? "0" : String.valueOf(location.getLongitude());
    }
}
