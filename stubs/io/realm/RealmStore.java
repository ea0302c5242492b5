/*
 * Part of the io.realm stand-in (the Realm database is native code and does not load on a JVM):
 * the in-memory data of one Realm file. Each table maps a row key (the @PrimaryKey value, or a
 * fresh key for a table without one) to a stored copy of the row, in insertion order. Stored rows
 * are never changed in place: a write transaction works on its own copy of the tables and commit
 * publishes it, so readers on other threads see the last committed state and a failed transaction
 * leaves nothing behind. One writer at a time, as in Realm.
 */
package io.realm;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

final class RealmStore {

    private static final Map<String, RealmStore> STORES = new HashMap<>();

    private final ReentrantLock writeLock = new ReentrantLock();
    private volatile Map<Class<?>, LinkedHashMap<Object, RealmObject>> committed = new HashMap<>();

    static synchronized RealmStore of(RealmConfiguration configuration) {
        RealmStore store = STORES.get(configuration.getPath());
        if (store == null) {
            store = new RealmStore();
            STORES.put(configuration.getPath(), store);
        }
        return store;
    }

    Map<Class<?>, LinkedHashMap<Object, RealmObject>> committed() {
        return committed;
    }

    /** Waits for any other writer, then returns a private copy of the tables to write into. */
    Map<Class<?>, LinkedHashMap<Object, RealmObject>> beginWrite() {
        writeLock.lock();
        Map<Class<?>, LinkedHashMap<Object, RealmObject>> copy = new HashMap<>();
        for (Map.Entry<Class<?>, LinkedHashMap<Object, RealmObject>> table : committed.entrySet()) {
            copy.put(table.getKey(), new LinkedHashMap<>(table.getValue()));
        }
        return copy;
    }

    void commit(Map<Class<?>, LinkedHashMap<Object, RealmObject>> tables) {
        committed = tables;
        writeLock.unlock();
    }

    void rollback() {
        writeLock.unlock();
    }

    // ---- rows ----

    /** The columns of a table class: its non-static, non-transient fields up to RealmObject. */
    static List<Field> columns(Class<?> table) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = table; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    static Field column(Class<?> table, String name) {
        for (Field field : columns(table)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '"
                + table.getSimpleName() + "'.");
    }

    static Field primaryKeyColumn(Class<?> table) {
        for (Field field : columns(table)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    static Object read(Field field, Object row) {
        try {
            return field.get(row);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A detached copy of a row; rows held in its fields are copied too. */
    @SuppressWarnings("unchecked")
    static <E extends RealmObject> E copy(E row) {
        if (row == null) {
            return null;
        }
        try {
            Constructor<? extends RealmObject> constructor = row.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            E copy = (E) constructor.newInstance();
            for (Field field : columns(row.getClass())) {
                Object value = field.get(row);
                field.set(copy, value instanceof RealmObject ? copy((RealmObject) value) : value);
            }
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("A RealmObject needs a no-argument constructor: "
                    + row.getClass().getName(), e);
        }
    }
}
