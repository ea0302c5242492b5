/*
 * Stand-in for Realm Java's io.realm.Realm (the Realm database is native code and does not load
 * on a JVM): an in-memory object store keyed by @PrimaryKey, one per RealmConfiguration path.
 * Realm.init(context) sets the default configuration in the context's files directory. Writes go
 * through transactions; objects read back are detached copies of the stored rows, so a change to
 * them is stored only by writing them again. Asynchronous work runs on a background thread and
 * its callbacks are delivered on the calling thread's Looper.
 */
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Realm {

    static volatile Context applicationContext;
    private static RealmConfiguration defaultConfiguration;

    private static final ExecutorService ASYNC_EXECUTOR = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "realm-async");
        thread.setDaemon(true);
        return thread;
    });

    private final RealmConfiguration configuration;
    private final RealmStore store;
    /** The tables being written by this instance's open transaction; null outside one. */
    private Map<Class<?>, LinkedHashMap<Object, RealmObject>> writeTables;

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.store = RealmStore.of(configuration);
    }

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (Realm.class) {
            configuration = defaultConfiguration;
        }
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return new Realm(configuration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        return new Realm(configuration);
    }

    /** Opens the Realm and hands it to callback on the calling thread's Looper. */
    public static RealmAsyncTask getInstanceAsync(final RealmConfiguration configuration, final Callback callback) {
        if (callback == null) {
            throw new IllegalArgumentException("A non-null callback must be provided");
        }
        Looper looper = Looper.myLooper();
        if (looper == null) {
            throw new IllegalStateException("Calling thread must have a Looper!");
        }
        new Handler(looper).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(getInstance(configuration));
            }
        });
        return new RealmAsyncTask() {
        };
    }

    /** Closes this instance; the in-memory store holds nothing open for it, so nothing is released. */
    public void close() {
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    /** The tables that reads of this instance see: its own pending writes inside a transaction. */
    Map<Class<?>, LinkedHashMap<Object, RealmObject>> tables() {
        return writeTables != null ? writeTables : store.committed();
    }

    void checkInTransaction() {
        if (writeTables == null) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    private LinkedHashMap<Object, RealmObject> writeTable(Class<?> clazz) {
        checkInTransaction();
        LinkedHashMap<Object, RealmObject> table = writeTables.get(clazz);
        if (table == null) {
            table = new LinkedHashMap<>();
            writeTables.put(clazz, table);
        }
        return table;
    }

    /** Runs transaction as one write: all of it is stored, or, when it throws, none of it. */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        if (writeTables != null) {
            throw new IllegalStateException("The Realm is already in a write transaction");
        }
        writeTables = store.beginWrite();
        try {
            transaction.execute(this);
        } catch (RuntimeException | Error e) {
            writeTables = null;
            store.rollback();
            throw e;
        }
        Map<Class<?>, LinkedHashMap<Object, RealmObject>> written = writeTables;
        writeTables = null;
        store.commit(written);
    }

    /**
     * Runs transaction on a background thread with its own Realm of the same configuration, then
     * delivers onSuccess or onError on the calling thread's Looper.
     */
    public RealmAsyncTask executeTransactionAsync(final Transaction transaction,
                                                  final Transaction.OnSuccess onSuccess,
                                                  final Transaction.OnError onError) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        Looper looper = Looper.myLooper();
        if (looper == null && (onSuccess != null || onError != null)) {
            throw new IllegalStateException("Your Realm is opened from a thread without a Looper."
                    + " Async transaction callbacks can only be delivered on a Looper thread.");
        }
        final Handler handler = looper == null ? null : new Handler(looper);
        ASYNC_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                Throwable failure = null;
                try {
                    getInstance(configuration).executeTransaction(transaction);
                } catch (Throwable t) {
                    failure = t;
                }
                final Throwable error = failure;
                if (handler == null) {
                    return;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (error == null) {
                            if (onSuccess != null) onSuccess.onSuccess();
                        } else if (onError != null) {
                            onError.onError(error);
                        }
                    }
                });
            }
        });
        return new RealmAsyncTask() {
        };
    }

    /** Stores a copy of object; a row with the same primary key must not exist yet. */
    public <E extends RealmObject> E copyToRealm(E object) {
        return store(object, false);
    }

    /** Stores a copy of object, replacing the row with the same primary key. */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        return store(object, true);
    }

    private <E extends RealmObject> E store(E object, boolean update) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        LinkedHashMap<Object, RealmObject> table = writeTable(object.getClass());
        Field primaryKey = RealmStore.primaryKeyColumn(object.getClass());
        Object key;
        if (primaryKey == null) {
            if (update) {
                throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: "
                        + object.getClass());
            }
            key = new Object();
        } else {
            key = RealmStore.read(primaryKey, object);
            if (key instanceof Number) {
                key = ((Number) key).longValue();
            }
            if (!update && table.containsKey(key)) {
                throw new IllegalArgumentException("Primary key value already exists: " + key);
            }
        }
        table.put(key, RealmStore.copy(object));
        return RealmStore.copy(object);
    }

    /** Deletes every row of the table. */
    public void delete(Class<? extends RealmObject> clazz) {
        writeTable(clazz).clear();
    }

    void deleteRows(Class<?> clazz, Iterable<Object> keys) {
        LinkedHashMap<Object, RealmObject> table = writeTable(clazz);
        for (Object key : keys) {
            table.remove(key);
        }
    }

    public interface Transaction {

        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    public abstract static class Callback {

        public abstract void onSuccess(Realm realm);
    }
}
