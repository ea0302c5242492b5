/*
 * Stand-in for Firebase's com.google.firebase.database.DatabaseReference (Firebase is not served
 * here): a location in the shared in-process tree (see FirebaseDatabase).
 */
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class DatabaseReference {

    private final List<String> path;

    DatabaseReference(List<String> path) {
        this.path = Collections.unmodifiableList(path);
    }

    /** The location at pathString below this one; pathString may hold several keys split by '/'. */
    public DatabaseReference child(String pathString) {
        if (pathString == null) {
            throw new NullPointerException("Can't pass null for argument 'pathString' in child()");
        }
        List<String> childPath = new ArrayList<>(path);
        childPath.addAll(RealtimeTree.split(pathString));
        return new DatabaseReference(childPath);
    }

    public DatabaseReference getRef() {
        return this;
    }

    /**
     * Writes each value at its key below this location in one update; a key may be a path, and a
     * null value deletes. Objects are stored as maps of their properties.
     */
    public void updateChildren(Map<String, Object> update) {
        RealtimeTree.INSTANCE.update(path, update);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        RealtimeTree.INSTANCE.addValueListener(path, listener);
        return listener;
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        RealtimeTree.INSTANCE.addChildListener(path, listener);
        return listener;
    }
}
