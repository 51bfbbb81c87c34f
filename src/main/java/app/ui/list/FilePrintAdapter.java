/*
 * Hands an existing file to the Android print framework by copying its bytes unchanged. The
 * framework calls onLayout, which reports a document-type layout under the fixed job name. It then
 * calls onWrite, which streams the file at filePath into the destination descriptor and reports
 * all pages as written. The file's content is not converted or paged here.
 */
package app.ui.list;

import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public final class FilePrintAdapter extends PrintDocumentAdapter {
    public final String jobName = "Test";
    public final String filePath;

    public FilePrintAdapter(String filePath) {
        this.filePath = filePath;
    }


    @Override
    public final void onFinish() {
        super.onFinish();
    }

    @Override
    public final void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal, PrintDocumentAdapter.LayoutResultCallback callback, Bundle metadata) {
        // A cancelled layout is reported as cancelled and no document info is built.
        if (cancellationSignal.isCanceled()) {
            callback.onLayoutCancelled();
        } else {
            // No page count is set, and `true` reports the layout as changed every time.
            callback.onLayoutFinished(new PrintDocumentInfo.Builder(this.jobName).setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).build(), true);
        }
    }

    @Override
    public final void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal, PrintDocumentAdapter.WriteResultCallback callback) {
        FileInputStream input = null;
        FileOutputStream output = null;
        try {

            input = new FileInputStream(this.filePath);
            output = new FileOutputStream(destination.getFileDescriptor());

            // Copies in 1024-byte chunks until read returns -1 at end of file; for example, a
            // 2500-byte file is written as 1024, 1024 and then 452 bytes.
            byte[] buf = new byte[1024];
            int read;
            while ((read = input.read(buf)) > 0) {
                output.write(buf, 0, read);
            }

            // ALL_PAGES is reported whatever page ranges were requested, because the whole file is
            // always copied.
            callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});

        } catch (FileNotFoundException e){
            // A missing file fails the job.
            callback.onWriteFailed(e.getMessage());
        } catch (Exception e) {
            // So does a copy that fails partway.
            callback.onWriteFailed(e.getMessage());
        } finally {
            // Both streams are closed here on success and on failure. An exception while closing
            // is only printed and does not change the result already sent to the callback.
            try {
                if (input != null)
                    input.close();
                if (output != null)
                    output.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
