/*
 * Stand-in for Realm Java's io.realm.RealmAsyncTask (the Realm database is native code and does
 * not load on a JVM): the handle of a pending asynchronous Realm operation. The app only keeps
 * it, so it has no members.
 */
package io.realm;

public interface RealmAsyncTask {
}
