/*
 * Stand-in for Realm Java's io.realm.RealmObject (the Realm database is native code and does not
 * load on a JVM). A table class extends it; its non-static, non-transient fields are the columns.
 * Objects read from a Realm are detached copies of the stored rows.
 */
package io.realm;

public abstract class RealmObject {
}
