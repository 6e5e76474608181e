// Stand-in for Firebase Realtime Database's DatabaseError (com.google.firebase.database): an error with its message.
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    public DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
