/*
 * Stand-in for Firebase's com.google.firebase.FirebaseApp (Firebase is not served here): named
 * apps of this process. A name can be registered once; every app reaches the same in-process
 * realtime database (see FirebaseDatabase).
 */
package com.google.firebase;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class FirebaseApp {

    private static final Map<String, FirebaseApp> APPS = new HashMap<>();

    private FirebaseApp() {
    }

    public static FirebaseApp initializeApp(Context context, FirebaseOptions options, String name) {
        String normalizedName = name.trim();
        synchronized (APPS) {
            if (APPS.containsKey(normalizedName)) {
                throw new IllegalStateException("FirebaseApp name " + normalizedName + " already exists!");
            }
            FirebaseApp app = new FirebaseApp();
            APPS.put(normalizedName, app);
            return app;
        }
    }
}
