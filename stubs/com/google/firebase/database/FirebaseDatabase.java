/*
 * Stand-in for Firebase's com.google.firebase.database.FirebaseDatabase (Firebase is not served
 * here): the realtime database as one in-process tree, shared by every FirebaseApp, so two apps
 * (or the app and a test playing another phone) see each other's writes. Listeners are called on
 * the main Looper, after the write, as Firebase calls them.
 */
package com.google.firebase.database;

import com.google.firebase.FirebaseApp;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FirebaseDatabase {

    private static final Map<FirebaseApp, FirebaseDatabase> INSTANCES = new HashMap<>();

    private FirebaseDatabase() {
    }

    /** The database of the default app. */
    public static FirebaseDatabase getInstance() {
        return getInstance(null);
    }

    public static FirebaseDatabase getInstance(FirebaseApp app) {
        synchronized (INSTANCES) {
            FirebaseDatabase database = INSTANCES.get(app);
            if (database == null) {
                database = new FirebaseDatabase();
                INSTANCES.put(app, database);
            }
            return database;
        }
    }

    /** The root of the tree. */
    public DatabaseReference getReference() {
        return new DatabaseReference(Collections.<String>emptyList());
    }
}
