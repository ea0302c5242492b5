/*
 * Stand-in for Realm Java's io.realm.Case (the Realm database is native code and does not load on
 * a JVM): whether a string condition of RealmQuery minds letter case.
 */
package io.realm;

public enum Case {
    SENSITIVE,
    INSENSITIVE
}
