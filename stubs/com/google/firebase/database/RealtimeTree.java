/*
 * Part of the Firebase stand-in (Firebase is not served here): the realtime database's one tree
 * for the whole process, and its listeners. A node is a TreeMap<String, Object> of its children
 * (ordered by key); a leaf is a String, Long, Double or Boolean; no data is null, and a node left
 * empty disappears. A write never changes a node in place: it builds new nodes along the written
 * paths, so an event keeps the value as it was when the event was raised. Events are posted to
 * the main Looper in the order they are raised.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

final class RealtimeTree {

    static final RealtimeTree INSTANCE = new RealtimeTree();

    private interface Registration {
        /** Raises this listener's events for a write that turned oldRoot into newRoot. */
        void written(Object oldRoot, Object newRoot);
    }

    private Object root;
    private final List<Registration> registrations = new ArrayList<>();

    private RealtimeTree() {
    }

    static List<String> split(String pathString) {
        List<String> keys = new ArrayList<>();
        for (String key : pathString.split("/")) {
            if (!key.isEmpty()) {
                keys.add(key);
            }
        }
        return keys;
    }

    synchronized void update(List<String> path, Map<String, Object> update) {
        Object oldRoot = root;
        Object newRoot = root;
        for (Map.Entry<String, Object> entry : update.entrySet()) {
            List<String> keyPath = new ArrayList<>(path);
            keyPath.addAll(split(entry.getKey()));
            newRoot = set(newRoot, keyPath, 0, ValueMapper.toTree(entry.getValue()));
        }
        root = newRoot;
        for (Registration registration : new ArrayList<>(registrations)) {
            registration.written(oldRoot, newRoot);
        }
    }

    synchronized void addValueListener(final List<String> path, final ValueEventListener listener) {
        registrations.add(new Registration() {
            @Override
            public void written(Object oldRoot, Object newRoot) {
                final Object value = get(newRoot, path);
                if (!Objects.equals(get(oldRoot, path), value)) {
                    post(() -> listener.onDataChange(new DataSnapshot(value)));
                }
            }
        });
        final Object value = get(root, path);
        post(() -> listener.onDataChange(new DataSnapshot(value)));
    }

    synchronized void addChildListener(final List<String> path, final ChildEventListener listener) {
        registrations.add(new Registration() {
            @Override
            public void written(Object oldRoot, Object newRoot) {
                Map<String, Object> oldChildren = children(get(oldRoot, path));
                Map<String, Object> newChildren = children(get(newRoot, path));
                for (Map.Entry<String, Object> child : oldChildren.entrySet()) {
                    if (!newChildren.containsKey(child.getKey())) {
                        final Object value = child.getValue();
                        post(() -> listener.onChildRemoved(new DataSnapshot(value)));
                    }
                }
                String previous = null;
                for (Map.Entry<String, Object> child : newChildren.entrySet()) {
                    final Object value = child.getValue();
                    final String previousKey = previous;
                    if (!oldChildren.containsKey(child.getKey())) {
                        post(() -> listener.onChildAdded(new DataSnapshot(value), previousKey));
                    } else if (!oldChildren.get(child.getKey()).equals(value)) {
                        post(() -> listener.onChildChanged(new DataSnapshot(value), previousKey));
                    }
                    previous = child.getKey();
                }
            }
        });
        String previous = null;
        for (Map.Entry<String, Object> child : children(get(root, path)).entrySet()) {
            final Object value = child.getValue();
            final String previousKey = previous;
            post(() -> listener.onChildAdded(new DataSnapshot(value), previousKey));
            previous = child.getKey();
        }
    }

    private static void post(Runnable event) {
        new Handler(Looper.getMainLooper()).post(event);
    }

    private static Object get(Object node, List<String> path) {
        for (String key : path) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> children(Object node) {
        return node instanceof Map ? (Map<String, Object>) node : Collections.<String, Object>emptyMap();
    }

    /** A copy of node with value at path; the nodes off the path are shared, not copied. */
    private static Object set(Object node, List<String> path, int index, Object value) {
        if (index == path.size()) {
            return value;
        }
        TreeMap<String, Object> copy = ValueMapper.newNode(children(node));
        String key = path.get(index);
        Object child = set(copy.get(key), path, index + 1, value);
        if (child == null) {
            copy.remove(key);
        } else {
            copy.put(key, child);
        }
        return copy.isEmpty() ? null : copy;
    }
}
