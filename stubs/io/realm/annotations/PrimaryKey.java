/*
 * Stand-in for Realm Java's io.realm.annotations.PrimaryKey (the Realm database is native code
 * and does not load on a JVM). Marks the field that keys a table's rows: copyToRealmOrUpdate
 * replaces the stored row with the same key.
 */
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
