/*
 * Stand-in for Firebase's com.google.firebase.database.DatabaseError (Firebase is not served
 * here). The in-process database refuses no reader, so nothing reports one.
 */
package com.google.firebase.database;

public class DatabaseError {

    private final String message;

    private DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
