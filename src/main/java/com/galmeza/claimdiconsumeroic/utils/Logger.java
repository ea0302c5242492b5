package com.galmeza.claimdiconsumeroic.utils;

import android.util.Log;

/**
 * Writes info lines to the Android log. The one-argument form uses the app's tag.
 */
public class Logger {
    private static final String TAG = "ClaimDiConsumer";

    public static void logInfo(String message) {
        logInfo(TAG, message);
    }

    public static void logInfo(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }
}
