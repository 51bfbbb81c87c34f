// Stand-in for the IronSource SDK's file-operation callback (com.ironsource.sdk.listeners.FileListener).
package com.ironsource.sdk.listeners;

import com.ironsource.sdk.errors.StorageError;
import com.ironsource.sdk.storage.StoredFile;

public interface FileListener {
    void onSuccess(StoredFile file);

    void onFailure(StoredFile file, StorageError error);
}
