/*
 * Launches SplashScreen and checks where its startup chain leads. A new user ends on the account
 * screen, and a stored account id leads to home. The tests also cover an outdated app, failed
 * requests, denied location, and GPS turned off. Before launching, each test changes one input:
 * the server's data object, the domain system property, the granted permissions, or the location
 * providers. The private opened helper then reads the next screen or address that the activity
 * started.
 */
package com.galmeza.claimdiconsumeroic.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.provider.Settings;

import com.galmeza.claimdiconsumeroic.AppTestSupport;
import com.galmeza.claimdiconsumeroic.permission.Permissions;
import com.galmeza.claimdiconsumeroic.realm.database.masterdata.CarBrandDB;
import com.galmeza.claimdiconsumeroic.realm.database.masterdata.GenderDB;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

import apiserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's start, SplashScreen's chain against the API stand-in, and its branches. */
public class SplashScreenTest extends AppTestSupport {
    /**
     * The preference name under which the secret key fetched from the server is stored.
     */
    private static final String KEY = "claim_id_library_secret_key";

    @Test
    public void aNewUserGetsAKeyTheMasterDataAndTheAccountScreen() {
        // The first start fetches the key and stores it, together with the master data: two
        // genders, four car brands and a sync marker.
        assertTrue(startApp() instanceof AccountActivity);
        assertFalse(preferences.getString(KEY, "").isEmpty());
        assertEquals(2, new GenderDB().getGenderList().size());
        assertEquals(4, new CarBrandDB().getCarBrandList().size());
        assertFalse(preferences.getString("pref_sync_master_data", "").isEmpty());
    }

    @Test
    public void aStoredAccountOpensHomeWithTheKeptKey() {
        startApp();
        String key = preferences.getString(KEY, "");
        // Stores an account id, so the second launch takes the signed-in branch.
        preferences.edit().putString(ACC, "1001").commit();
        Activity splash = launch();
        assertEquals(MainActivity.class.getName(), opened(splash));
        assertTrue(splash.isFinishing());
        // The key kept from the first start is still the stored value after the second launch.
        assertEquals(key, preferences.getString(KEY, ""));
        assertEquals(2, new GenderDB().getGenderList().size());
    }

    @Test
    public void anOutdatedAppIsSentToTheStore() throws Exception {
        ((JsonObject) field(ApiServer.class, "data").get(server)).addProperty("min_version", "1.4.0");
        Activity splash = launch();
        assertEquals("กรุณาอัปเดตแอปพลิเคชันเป็นเวอร์ชันล่าสุด", alert());
        tapAlert(AlertDialog.BUTTON_POSITIVE);
        // The positive button starts an intent with a data address and no component, so opened
        // returns that address.
        assertEquals("market://details?id=com.galmeza.claimdiconsumeroic", opened(splash));
        // opened consumes the started intent, so null here shows that only one activity was
        // started.
        assertNull(opened(splash));
    }

    @Test
    public void aFailedSyncGoesOnOnlyAfterAnEarlierSync() {
        startApp();
        // Port 1 on the loopback address refuses connections, so the app's requests fail.
        System.setProperty("claimdi.domain", "http://127.0.0.1:1/");
        Activity splash = launch();
        assertNotNull(alert());
        // After an earlier successful sync, dismissing the failure alert still moves on to the
        // account screen.
        tapAlert(AlertDialog.BUTTON_POSITIVE);
        assertEquals(AccountActivity.class.getName(), opened(splash));
        // An upgrade from a version below 11 drops the earlier sync: the alert then leads nowhere.
        preferences.edit().putInt("pref_sync_version_code", 10).commit();
        splash = launch();
        tapAlert(AlertDialog.BUTTON_POSITIVE);
        // With the earlier sync dropped, the alert button starts nothing and the splash screen
        // stays open.
        assertNull(opened(splash));
        assertFalse(splash.isFinishing());
    }

    @Test
    public void aFailedKeyFetchShowsAnAlert() {
        // There is no earlier start here, so the key fetch itself is the request that fails.
        System.setProperty("claimdi.domain", "http://127.0.0.1:1/");
        Activity splash = launch();
        assertNotNull(alert());
        assertNull(opened(splash));
    }

    @Test
    public void deniedLocationIsAskedForAndTheStartGoesOn() {
        // Denying both location permissions makes the splash screen request them with
        // REQUEST_LOCATION. Nothing is opened until the result comes back.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity splash = launch();
        PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        assertEquals(Permissions.REQUEST_LOCATION, asked.requestCode);
        assertNull(opened(splash));
        splash.onRequestPermissionsResult(Permissions.REQUEST_LOCATION, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        idle();
        assertEquals(AccountActivity.class.getName(), opened(splash));
    }

    @Test
    public void gpsOffOpensTheLocationSettingsUntilAProviderIsOn() {
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // With both providers off, the splash screen opens the location settings for a REQUEST_GPS
        // result.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        Activity splash = launch();
        IntentForResult settings = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(Permissions.REQUEST_GPS, settings.requestCode);
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.getAction());
        // Returning while both providers are still off opens the settings again.
        shadowOf(splash).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        idle();
        settings = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(Permissions.REQUEST_GPS, settings.requestCode);
        // Turning on the network provider alone is enough, so the next return lets the chain reach
        // the account screen.
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(splash).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        idle();
        assertEquals(AccountActivity.class.getName(), opened(splash));
    }

    /** The screen (its class) or the address that from opened next, or null. */
    private static String opened(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Returns the component's class name when the intent names one, otherwise the data
        // address. For the store intent that is the address. Returns null when nothing was
        // started.
        return intent == null ? null : intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getDataString();
    }
}
