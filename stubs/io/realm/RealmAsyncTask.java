/*
 * Stand-in for Realm Java's io.realm.RealmAsyncTask (the Realm database is native code and does
 * not load on a JVM): a pending asynchronous Realm operation. After cancel() its callbacks are
 * not delivered.
 */
package io.realm;

public interface RealmAsyncTask {

    void cancel();

    boolean isCancelled();
}
