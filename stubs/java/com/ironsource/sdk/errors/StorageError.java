// Stand-in for the IronSource SDK's storage error value (com.ironsource.sdk.errors.StorageError).
package com.ironsource.sdk.errors;

public class StorageError {
    private final String message;

    public StorageError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "StorageError: " + message;
    }
}
