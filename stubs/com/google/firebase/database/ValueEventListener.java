/*
 * Stand-in for Firebase's com.google.firebase.database.ValueEventListener (Firebase is not served
 * here): told the value at a location when it is attached and whenever that value changes.
 */
package com.google.firebase.database;

public interface ValueEventListener {

    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
