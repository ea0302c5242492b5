/*
 * Stand-in for Realm Java's io.realm.RealmQuery (the Realm database is native code and does not
 * load on a JVM): conditions on the columns of one table, all of which a row must meet. A field
 * name that the table lacks, or a value of another type than the column's, is refused as Realm
 * refuses it.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Keeps each condition as a closure over a reflected column field; findAll scans a copy of the
 * table the Realm currently sees, in insertion order, and returns detached copies of the rows that
 * meet every condition.
 */
public class RealmQuery<E extends RealmObject> {

    private interface Condition {
        boolean matches(Object row);
    }

    private final Realm realm;
    private final Class<E> clazz;
    private final List<Condition> conditions = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equalToValue(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return equalToValue(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return equalToValue(fieldName, value);
    }

    private RealmQuery<E> equalToValue(String fieldName, final Object value) {
        final Field field = RealmStore.column(clazz, fieldName);
        checkType(field, value);
        conditions.add(new Condition() {
            @Override
            public boolean matches(Object row) {
                Object stored = RealmStore.read(field, row);
                if (stored instanceof Number && value instanceof Number) {
                    return ((Number) stored).longValue() == ((Number) value).longValue();
                }
                return stored == null ? value == null : stored.equals(value);
            }
        });
        return this;
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return contains(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> contains(String fieldName, final String value, final Case casing) {
        final Field field = RealmStore.column(clazz, fieldName);
        if (field.getType() != String.class) {
            throw new IllegalArgumentException("Field '" + fieldName + "' is not a String field.");
        }
        if (value == null) {
            throw new IllegalArgumentException("Non-null value required for 'contains'.");
        }
        conditions.add(new Condition() {
            @Override
            public boolean matches(Object row) {
                String stored = (String) RealmStore.read(field, row);
                if (stored == null) {
                    return false;
                }
                if (casing == Case.INSENSITIVE) {
                    return stored.toLowerCase(Locale.ROOT).contains(value.toLowerCase(Locale.ROOT));
                }
                return stored.contains(value);
            }
        });
        return this;
    }

    public RealmResults<E> findAll() {
        List<Object> keys = new ArrayList<>();
        List<E> rows = new ArrayList<>();
        Map<Object, RealmObject> table = realm.tables().get(clazz);
        if (table != null) {
            for (Map.Entry<Object, RealmObject> entry : new LinkedHashMap<>(table).entrySet()) {
                if (matches(entry.getValue())) {
                    keys.add(entry.getKey());
                    // Rows are copies taken at query time, so later writes never show in these
                    // results, unlike Realm, whose findAll returns live, auto-updating results.
                    rows.add(clazz.cast(RealmStore.copy(entry.getValue())));
                }
            }
        }
        return new RealmResults<>(realm, clazz, keys, rows);
    }

    /** Sorted by the fields in order, each in the direction at the same index of sortOrders. */
    public RealmResults<E> findAllSorted(String[] fieldNames, Sort[] sortOrders) {
        if (fieldNames == null || sortOrders == null || fieldNames.length != sortOrders.length) {
            throw new IllegalArgumentException("Number of fields and sort orders do not match.");
        }
        RealmResults<E> results = findAll();
        results.sortBy(fieldNames, sortOrders);
        return results;
    }

    public E findFirst() {
        RealmResults<E> results = findAll();
        // Returns a detached copy, whereas Realm returns a managed object.
        return results.isEmpty() ? null : results.get(0);
    }

    private boolean matches(Object row) {
        for (Condition condition : conditions) {
            if (!condition.matches(row)) {
                return false;
            }
        }
        return true;
    }

    private static void checkType(Field field, Object value) {
        Class<?> type = field.getType();
        boolean ok;
        if (value == null) {
            ok = !type.isPrimitive();
        } else if (value instanceof Number) {
            ok = type == long.class || type == int.class || type == short.class || type == byte.class
                    || type == Long.class || type == Integer.class || type == Short.class || type == Byte.class;
        } else if (value instanceof Boolean) {
            ok = type == boolean.class || type == Boolean.class;
        } else {
            ok = type.isInstance(value);
        }
        if (!ok) {
            throw new IllegalArgumentException("Field '" + field.getName() + "': type mismatch. Was "
                    + (value == null ? "null" : value.getClass().getSimpleName()) + ", expected " + type.getSimpleName() + ".");
        }
    }
}
