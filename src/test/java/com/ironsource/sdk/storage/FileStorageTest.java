/*
 * Stores files through FileStorage into a temporary root and records the listener callbacks as
 * strings. A successful store must call onSuccess, write the bytes to a file of that name and add
 * the name to the metadata store. A store under a subfolder that does not exist must call
 * onFailure and leave the metadata empty.
 */
package com.ironsource.sdk.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ironsource.sdk.errors.StorageError;
import com.ironsource.sdk.listeners.FileListener;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FileStorageTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final List<String> events = new ArrayList<>();

    private final FileListener listener = new FileListener() {
        @Override
        public void onSuccess(StoredFile item) {
            events.add("stored " + item.getName());
        }

        @Override
        public void onFailure(StoredFile item, StorageError error) {
            events.add("failed " + item.getName());
        }
    };

    @Test
    public void aStoredFileIsReportedAndKeptInTheMetadata() throws Exception {
        FileStorage storage = new FileStorage(folder.getRoot());
        // Two bytes are written here, and the length check below confirms it.
        storage.store(new StoredFile("a.bin"), new byte[]{1, 2}, listener);
        storage.store(new StoredFile("b.bin"), new byte[]{3}, listener);

        assertEquals(List.of("stored a.bin", "stored b.bin"), events);
        assertEquals(2, new File(folder.getRoot(), "a.bin").length());
        assertTrue(storage.metadataStore.read().has("a.bin"));
        assertTrue(storage.metadataStore.read().has("b.bin"));
    }

    @Test
    public void aFailureIsPassedOnAndNothingIsKept() throws Exception {
        FileStorage storage = new FileStorage(folder.getRoot());
        // The folder named missing is never created, so writing c.bin into it fails.
        storage.store(new StoredFile("missing/c.bin"), new byte[]{1}, listener);
        assertEquals(List.of("failed missing/c.bin"), events);
        // The metadata is read fresh and must hold no entries, so its length is 0.
        assertEquals(0, storage.metadataStore.read().length());
    }
}
