/*
 * Stand-in for Realm Java's io.realm.RealmResults (the Realm database is native code and does not
 * load on a JVM): the rows a RealmQuery found, as detached copies, in query order.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    private final Realm realm;
    private final Class<E> clazz;
    /** Row i's key in its table, kept in step with rows. */
    private final List<Object> keys;
    private final List<E> rows;

    RealmResults(Realm realm, Class<E> clazz, List<Object> keys, List<E> rows) {
        this.realm = realm;
        this.clazz = clazz;
        this.keys = keys;
        this.rows = rows;
    }

    @Override
    public E get(int location) {
        return rows.get(location);
    }

    @Override
    public int size() {
        return rows.size();
    }

    /** A new result of the same rows, ordered by fieldName; rows that tie keep their order. */
    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        RealmResults<E> sorted = new RealmResults<>(realm, clazz, new ArrayList<>(keys), new ArrayList<>(rows));
        sorted.sortBy(new String[]{fieldName}, new Sort[]{sortOrder});
        return sorted;
    }

    /** Deletes these rows from the Realm; must run inside a write transaction. */
    public boolean deleteAllFromRealm() {
        realm.checkInTransaction();
        if (rows.isEmpty()) {
            return false;
        }
        realm.deleteRows(clazz, keys);
        keys.clear();
        rows.clear();
        return true;
    }

    void sortBy(String[] fieldNames, Sort[] sortOrders) {
        final Field[] fields = new Field[fieldNames.length];
        for (int i = 0; i < fieldNames.length; i++) {
            fields[i] = RealmStore.column(clazz, fieldNames[i]);
        }
        final Sort[] orders = sortOrders.clone();
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            order.add(i);
        }
        order.sort(new Comparator<Integer>() {
            @Override
            public int compare(Integer a, Integer b) {
                for (int i = 0; i < fields.length; i++) {
                    int c = compareValues(RealmStore.read(fields[i], rows.get(a)), RealmStore.read(fields[i], rows.get(b)));
                    if (c != 0) {
                        return orders[i] == Sort.DESCENDING ? -c : c;
                    }
                }
                return 0;
            }
        });
        List<Object> sortedKeys = new ArrayList<>();
        List<E> sortedRows = new ArrayList<>();
        for (int index : order) {
            sortedKeys.add(keys.get(index));
            sortedRows.add(rows.get(index));
        }
        keys.clear();
        keys.addAll(sortedKeys);
        rows.clear();
        rows.addAll(sortedRows);
    }

    /** Nulls first, as Realm sorts them in ascending order. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compareValues(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            if (a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float) {
                return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            }
            return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
        }
        if (a instanceof Comparable) {
            return ((Comparable) a).compareTo(b);
        }
        throw new IllegalArgumentException("Field of type " + a.getClass().getSimpleName() + " cannot be sorted.");
    }
}
