package com.galmeza.claimdiconsumeroic;

import android.app.Application;
import android.content.Context;

import com.galmeza.claimdiconsumeroic.realm.RealmConfig;

/**
 * The application. It keeps the application context for the helpers that have no context of
 * their own (LocationSingleton, SharedPreferencesModule) and opens the local store before any
 * screen starts.
 */
public class AppStart extends Application {

    private static Context context;

    /**
     * Does nothing, so an instance made with new (as LocationSingleton does) leaves the context
     * set by the running application in place.
     */
    public AppStart() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // The same store the splash screen opens, so a screen started on its own finds it too.
        RealmConfig.init(this);
    }

    public static Context getAppContext() {
        return context;
    }
}
