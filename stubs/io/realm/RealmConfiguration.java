/*
 * Stand-in for Realm Java's io.realm.RealmConfiguration (the Realm database is native code and
 * does not load on a JVM). A configuration names one store: the directory given by Realm.init's
 * context (its files directory) and a file name. Two configurations with the same path reach the
 * same in-memory store.
 */
package io.realm;

import java.io.File;

public class RealmConfiguration {

    static final String DEFAULT_REALM_NAME = "default.realm";

    private final File directory;
    private final String name;

    private RealmConfiguration(File directory, String name) {
        this.directory = directory;
        this.name = name;
    }

    String getPath() {
        return new File(directory, name).getAbsolutePath();
    }

    public static class Builder {
        private final File directory;

        public Builder() {
            if (Realm.applicationContext == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
            }
            directory = Realm.applicationContext.getFilesDir();
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(directory, DEFAULT_REALM_NAME);
        }
    }
}
