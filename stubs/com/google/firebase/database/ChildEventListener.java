/*
 * Stand-in for Firebase's com.google.firebase.database.ChildEventListener (Firebase is not served
 * here): told about the children of a location, each existing child as added when it is
 * attached, then every child added, changed or removed. previousChildName is the key of the child
 * before it in key order, null for the first.
 */
package com.google.firebase.database;

public interface ChildEventListener {

    void onChildAdded(DataSnapshot snapshot, String previousChildName);

    void onChildChanged(DataSnapshot snapshot, String previousChildName);

    void onChildRemoved(DataSnapshot snapshot);

    void onChildMoved(DataSnapshot snapshot, String previousChildName);

    void onCancelled(DatabaseError error);
}
