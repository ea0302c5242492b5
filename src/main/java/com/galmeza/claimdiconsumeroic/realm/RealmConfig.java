package com.galmeza.claimdiconsumeroic.realm;

import android.content.Context;

import io.realm.Realm;
import io.realm.RealmConfiguration;

/**
 * The app's local store. init makes it the default Realm, which every DB class opens.
 */
public class RealmConfig {

    public static RealmConfiguration init(Context context) {
        Realm.init(context);
        RealmConfiguration configuration = new RealmConfiguration.Builder().build();
        Realm.setDefaultConfiguration(configuration);
        return configuration;
    }
}
