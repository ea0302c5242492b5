package com.galmeza.claimdiconsumeroic;

import android.app.Activity;
import android.app.AlertDialog;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README, "Start the app"), not a test: the host's part of starting the app. With the
 * API stand-in running (AppTestSupport), it launches the manifest's launcher, SplashScreen, allows
 * location when the app asks for it, lets the startup chain run and prints the screen reached:
 * the activity's name, its visible text and any alert showing. -Dstart.account=<id> stores an
 * account id first, as a signed-in phone has it.
 */
public class StartApp extends AppTestSupport {

    @Test
    public void start() {
        preferences.edit().putString(ACC, System.getProperty("start.account", "")).commit();
        shadowOf(app).denyPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity splash = launch();
        PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        if (asked != null) {
            System.out.println("The app asks for " + String.join(", ", asked.requestedPermissions) + ": allowed");
            shadowOf(app).grantPermissions(asked.requestedPermissions);
            splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                    new int[asked.requestedPermissions.length]);
            idle();
        }
        Activity screen = shadowOf(splash).peekNextStartedActivity() == null ? splash : next(splash);
        StringBuilder out = new StringBuilder("Screen: " + screen.getClass().getName() + "\n");
        text(screen.getWindow().getDecorView(), out);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        if (alert != null && alert.isShowing()) {
            out.append("Alert:\n");
            text(alert.getWindow().getDecorView(), out);
        }
        System.out.print(out);
    }

    /** The text (or else the hint) of each shown TextView under view, one a line; a field's label in []. */
    private static void text(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            CharSequence text = textView.getText().length() > 0 ? textView.getText() : textView.getHint();
            if (text != null && text.length() > 0) out.append("  ").append(text).append('\n');
        } else if (view instanceof ViewGroup) {
            if (view instanceof TextInputLayout && ((TextInputLayout) view).getHint() != null)
                out.append("  [").append(((TextInputLayout) view).getHint()).append("]\n");
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) text(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
