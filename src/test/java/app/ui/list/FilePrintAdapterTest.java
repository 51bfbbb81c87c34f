/*
 * Exercises FilePrintAdapter with real files and print callbacks that record each outcome as a
 * string in events. One test copies a 3000-byte file to a write-only destination and expects
 * identical bytes and an all-pages result. Another points the adapter at a missing file and
 * expects one failure naming that path. The last checks that layout reports a finished document
 * unless the signal is already cancelled.
 */
package app.ui.list;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FilePrintAdapterTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final List<String> events = new ArrayList<>();

    /**
     * Turns the callback results into comparable strings, keeping only the first reported page
     * range.
     */
    private final PrintDocumentAdapter.WriteResultCallback writeCallback = new PrintDocumentAdapter.WriteResultCallback() {
        @Override
        public void onWriteFinished(PageRange[] pages) {
            events.add("written " + pages[0]);
        }

        @Override
        public void onWriteFailed(CharSequence error) {
            events.add("failed: " + error);
        }
    };

    @Test
    public void writesTheFileUnchangedToTheDestination() throws Exception {
        // Each byte holds i cast to byte, so the values wrap every 256 and any reordered or
        // dropped chunk shows up in the comparison.
        byte[] bytes = new byte[3000];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) i;
        }
        File source = folder.newFile("doc.pdf");
        Files.write(source.toPath(), bytes);
        File target = folder.newFile("printed");
        ParcelFileDescriptor destination = ParcelFileDescriptor.open(target, ParcelFileDescriptor.MODE_WRITE_ONLY);

        // Only page 0 is requested, yet the expected report is ALL_PAGES, so the whole file is
        // written whatever pages are asked for.
        new FilePrintAdapter(source.getPath()).onWrite(new PageRange[]{new PageRange(0, 0)}, destination, new CancellationSignal(), writeCallback);

        assertArrayEquals(bytes, Files.readAllBytes(target.toPath()));
        assertEquals(List.of("written " + PageRange.ALL_PAGES), events);
    }

    @Test
    public void aMissingFileFailsTheJob() throws Exception {
        ParcelFileDescriptor destination = ParcelFileDescriptor.open(folder.newFile("printed"), ParcelFileDescriptor.MODE_WRITE_ONLY);
        File gone = new File(folder.getRoot(), "gone.pdf");
        // The file is never created, so the write cannot read its source and must report exactly
        // one failure whose text starts with that path.
        new FilePrintAdapter(gone.getPath()).onWrite(new PageRange[0], destination, new CancellationSignal(), writeCallback);
        assertEquals(1, events.size());
        assertTrue(events.get(0), events.get(0).startsWith("failed: " + gone.getPath()));
    }

    @Test
    public void layoutFinishesUnlessCancelled() {
        PrintDocumentAdapter.LayoutResultCallback layoutCallback = new PrintDocumentAdapter.LayoutResultCallback() {
            @Override
            public void onLayoutFinished(PrintDocumentInfo info, boolean changed) {
                events.add("laid out " + info.getName() + " " + changed);
            }

            @Override
            public void onLayoutCancelled() {
                events.add("cancelled");
            }
        };
        FilePrintAdapter adapter = new FilePrintAdapter("unused");
        // The attributes and extras are passed as null, so the adapter must cope with nulls there
        // for this call to succeed.
        adapter.onLayout(null, null, new CancellationSignal(), layoutCallback, null);
        CancellationSignal cancelled = new CancellationSignal();
        cancelled.cancel();
        adapter.onLayout(null, null, cancelled, layoutCallback, null);
        // The first call reports a document named Test with changed true; the call with the
        // already cancelled signal reports only cancelled.
        assertEquals(List.of("laid out Test true", "cancelled"), events);
    }
}
