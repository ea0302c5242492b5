/*
 * Stand-in for Firebase's com.google.firebase.FirebaseOptions (Firebase is not served here): the
 * settings a FirebaseApp is created with. The in-process database needs none of them, so the
 * builder takes them and keeps none.
 */
package com.google.firebase;

public final class FirebaseOptions {

    private FirebaseOptions() {
    }

    public static final class Builder {

        public Builder setApplicationId(String applicationId) {
            return this;
        }

        public Builder setGcmSenderId(String gcmSenderId) {
            return this;
        }

        public Builder setDatabaseUrl(String databaseUrl) {
            return this;
        }

        public Builder setProjectId(String projectId) {
            return this;
        }

        public FirebaseOptions build() {
            return new FirebaseOptions();
        }
    }
}
