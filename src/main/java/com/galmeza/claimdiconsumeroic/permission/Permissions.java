package com.galmeza.claimdiconsumeroic.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions on behalf of one activity and hands each result, by request code,
 * to the callbacks added with addCallbackPermission. The activity passes its
 * onRequestPermissionsResult here.
 */
public class Permissions {
    public static final int REQUEST_LOCATION = 45;
    public static final int REQUEST_CAMERA = 77;
    public static final int REQUEST_GPS = 101;

    private final Activity activity;
    private final List<CallbackPermission> callbacks = new ArrayList<>();

    public Permissions(Activity activity) {
        this.activity = activity;
    }

    public void addCallbackPermission(CallbackPermission callbackPermission) {
        callbacks.add(callbackPermission);
    }

    /**
     * True when fine or coarse location is granted. Otherwise both are requested with request 45
     * and false is returned; the answer arrives through onRequestPermissionsResult.
     */
    public boolean checkPermissionsLocation() {
        if (isGranted(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                || isGranted(activity, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION);
        return false;
    }

    /**
     * True when the camera may be used. Otherwise it is requested with request 77 and false is
     * returned, so the user takes the picture again once it is granted.
     */
    public static boolean checkPermissionsCamera(Activity activity) {
        if (isGranted(activity, Manifest.permission.CAMERA)) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        return false;
    }

    /**
     * True when the GPS provider is on. Otherwise the location settings screen is opened for
     * request 101 and false is returned; the activity goes on in onActivityResult.
     */
    public static boolean checkGPS(Activity activity) {
        if (isGpsEnabled(activity)) {
            return true;
        }
        activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), REQUEST_GPS);
        return false;
    }

    public static boolean isGpsEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * A request counts as granted when any permission in it was granted (location asks for fine
     * and coarse together, and either is enough); an empty result, an interrupted request, counts
     * as denied.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean granted = false;
        if (grantResults != null) {
            for (int result : grantResults) {
                if (result == PackageManager.PERMISSION_GRANTED) granted = true;
            }
        }
        for (CallbackPermission callback : callbacks) {
            if (granted) {
                callback.onPermissionGranted(requestCode);
            } else {
                callback.onPermissionDenied(requestCode);
            }
        }
    }

    private static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
