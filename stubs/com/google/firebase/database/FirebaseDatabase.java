/*
 * Stand-in for Firebase's com.google.firebase.database.FirebaseDatabase (Firebase is not served
 * here): the realtime database as one in-process tree, shared by every FirebaseApp, so two apps
 * (or the app and a test playing another phone) see each other's writes. Listeners are called on
 * the main Looper, after the write, as Firebase calls them.
 */
package com.google.firebase.database;

import com.google.firebase.FirebaseApp;

import java.util.Collections;

public class FirebaseDatabase {

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private FirebaseDatabase() {
    }

    /** The database of the default app. */
    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    /** The database of app: every app reaches the same tree. */
    public static FirebaseDatabase getInstance(FirebaseApp app) {
        return INSTANCE;
    }

    /** The root of the tree. */
    public DatabaseReference getReference() {
        return new DatabaseReference(Collections.<String>emptyList());
    }
}
