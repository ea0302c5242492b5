/*
 * Stand-in for Firebase's com.google.firebase.FirebaseOptions (Firebase is not served here): the
 * settings a FirebaseApp is created with.
 */
package com.google.firebase;

public final class FirebaseOptions {

    private final String applicationId;
    private final String gcmSenderId;
    private final String databaseUrl;
    private final String projectId;

    private FirebaseOptions(Builder builder) {
        this.applicationId = builder.applicationId;
        this.gcmSenderId = builder.gcmSenderId;
        this.databaseUrl = builder.databaseUrl;
        this.projectId = builder.projectId;
    }

    public static final class Builder {
        private String applicationId;
        private String gcmSenderId;
        private String databaseUrl;
        private String projectId;

        public Builder setApplicationId(String applicationId) {
            this.applicationId = applicationId;
            return this;
        }

        public Builder setGcmSenderId(String gcmSenderId) {
            this.gcmSenderId = gcmSenderId;
            return this;
        }

        public Builder setDatabaseUrl(String databaseUrl) {
            this.databaseUrl = databaseUrl;
            return this;
        }

        public Builder setProjectId(String projectId) {
            this.projectId = projectId;
            return this;
        }

        public FirebaseOptions build() {
            return new FirebaseOptions(this);
        }
    }
}
