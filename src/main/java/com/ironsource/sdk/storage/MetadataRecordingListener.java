package com.ironsource.sdk.storage;

import com.ironsource.sdk.errors.StorageError;
import com.ironsource.sdk.listeners.FileListener;
import org.json.JSONObject;

/**
 * Hands a store's outcome on to the caller's listener and, after a success, records the stored
 * file's metadata.
 */
public final class MetadataRecordingListener implements FileListener {
    
    public final FileListener listener;
    public final FileStorage storage;
    
    public MetadataRecordingListener(FileStorage storage, FileListener listener) {
        super();
        this.storage = storage;
        this.listener = listener;
    }
    
    @Override
    public final void onFailure(StoredFile item, StorageError error) {
        listener.onFailure(item, error);
    }
    
    @Override
    public final void onSuccess(StoredFile item) {
        // The caller hears of success before metadata is saved; any metadata error below is only
        // printed.
        listener.onSuccess(item);
        try {
            StoredFileMetadata metadata = new StoredFileMetadata();
            MetadataStore store = this.storage.metadataStore;
            String name = item.getName();
            // Record the stored file under its name in the shared metadata
            synchronized (store) {
                JSONObject object = store.read();
                // A repeated name replaces its earlier entry.
                object.put(name, metadata);
                store.write(object);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
