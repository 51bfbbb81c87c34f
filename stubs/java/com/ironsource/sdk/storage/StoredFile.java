// Stand-in for the IronSource SDK's stored-file handle: a file known by its name inside a FileStorage folder.
package com.ironsource.sdk.storage;

public class StoredFile {
    private final String name;

    public StoredFile(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
