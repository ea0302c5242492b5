package com.galmeza.claimdiconsumeroic.permission;

/**
 * Receives the outcome of a permission request, with its request code.
 */
public interface CallbackPermission {
    void onPermissionGranted(int request);

    void onPermissionDenied(int request);
}
