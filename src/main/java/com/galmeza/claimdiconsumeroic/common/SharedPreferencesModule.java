package com.galmeza.claimdiconsumeroic.common;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.galmeza.claimdiconsumeroic.AppStart;

/**
 * App values kept in the default shared preferences (the store the screens and the library use),
 * reached without a context through AppStart: the notice config copied from the realtime
 * database and this device's accident token.
 */
public class SharedPreferencesModule {
    private static final String PREF_DIALOG_CONFIG = "pref_dialog_config";
    private static final String PREF_IS_ACTIVE_DIALOG = "pref_is_active_dialog";
    private static final String PREF_CAR_ACCIDENT_MY_TOKEN = "pref_car_accident_my_token";

    private static SharedPreferencesModule instance;

    private SharedPreferencesModule() {
    }

    public static synchronized SharedPreferencesModule getInstance() {
        if (instance == null) {
            instance = new SharedPreferencesModule();
        }
        return instance;
    }

    /**
     * Looked up on each use, so the store always belongs to the running application.
     */
    private SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(AppStart.getAppContext());
    }

    /**
     * The notice config as JSON; read back with getDialogConfig.
     */
    public void saveDilogConfig(String json) {
        preferences().edit().putString(PREF_DIALOG_CONFIG, json).apply();
    }

    /**
     * The JSON saved by saveDilogConfig, or null when none was saved.
     */
    public String getDialogConfig() {
        return preferences().getString(PREF_DIALOG_CONFIG, null);
    }

    public void saveIsActiveDialog(boolean isActive) {
        preferences().edit().putBoolean(PREF_IS_ACTIVE_DIALOG, isActive).apply();
    }

    public boolean getIsActiveDialog() {
        return preferences().getBoolean(PREF_IS_ACTIVE_DIALOG, false);
    }

    public void saveCarAccidentMyToken(String token) {
        preferences().edit().putString(PREF_CAR_ACCIDENT_MY_TOKEN, token).apply();
    }

    public String getCarAccidentMyToken() {
        return preferences().getString(PREF_CAR_ACCIDENT_MY_TOKEN, "");
    }
}
