/*
 * Stand-in for Realm Java's io.realm.Sort (the Realm database is native code and does not load on
 * a JVM): the direction of a sort key.
 */
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
