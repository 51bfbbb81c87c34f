// Stand-in for the IronSource SDK's file storage: files are written into one folder, and a
// metadata entry per file is kept (by MetadataRecordingListener) in a JSON file in the same folder.
package com.ironsource.sdk.storage;

import com.ironsource.sdk.errors.StorageError;
import com.ironsource.sdk.listeners.FileListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class FileStorage {
    /** Name of the metadata file inside the storage folder. */
    private static final String METADATA_FILE_NAME = "metadata.json";

    public final MetadataStore metadataStore;
    private final File folder;

    public FileStorage(File folder) {
        this.folder = folder;
        this.metadataStore = new MetadataStore(new File(folder, METADATA_FILE_NAME));
    }

    /**
     * Writes data to folder/name and reports the outcome: onSuccess (after which the file's
     * metadata is recorded) or onFailure with the I/O error's message.
     */
    public void store(StoredFile file, byte[] data, FileListener listener) {
        FileListener callback = new MetadataRecordingListener(this, listener);
        try {
            if (!folder.isDirectory() && !folder.mkdirs()) {
                throw new IOException("Cannot create folder " + folder);
            }
            OutputStream out = new FileOutputStream(new File(folder, file.getName()));
            try {
                out.write(data);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            callback.onFailure(file, new StorageError(String.valueOf(e.getMessage())));
            return;
        }
        callback.onSuccess(file);
    }
}
