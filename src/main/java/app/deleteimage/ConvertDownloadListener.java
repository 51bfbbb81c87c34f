/*
 * Finishes a conversion after the PDF download ends. On success it registers the file with the
 * media scanner, opens the preview screen on that path, and closes the convert screen with
 * RESULT_OK. On error it logs the cause and reports the failed conversion.
 */
package app.deleteimage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.util.Log;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.risingapps.xpsviewerandconverter.activity.ConvertFileActivity;
import com.risingapps.xpsviewerandconverter.activity.PDFPreviewActivity;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ConvertDownloadListener implements OnDownloadListener {

    public final ConvertFileActivity activity;
    /**
     * Shared with the code that queued the download, so it holds the same file name the PDF was
     * saved under.
     */
    public final Ref.ObjectRef<String> pdfFileName;

    public ConvertDownloadListener(ConvertFileActivity activity, Ref.ObjectRef<String> pdfFileName) {
        this.activity = activity;
        this.pdfFileName = pdfFileName;
    }

    @Override
    public final void onError(Error error) {
        Intrinsics.checkNotNullParameter(error, "error");
        Log.e("CHECK_DOWNLOAD", error.cause.toString());
        ConvertFileActivity.onConvertFailed(activity);
    }

    @Override
    public final void onDownloadComplete() {
            Context context = activity.context;
            // context is a late-initialised field of the activity, so reading it before assignment
            // throws instead of passing null on.
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            // The path is the first external media directory plus the file name, matching the
            // directory the download was queued into. For example, ".../media/report.pdf" is
            // scanned as application/pdf.
            MediaScannerConnection.scanFile(context, new String[]{activity.getExternalMediaDirs()[0].getAbsolutePath() + File.separator + pdfFileName.element}, new String[]{"application/pdf"}, null);
            activity.startActivity(new Intent(context, PDFPreviewActivity.class).putExtra("SAVE_IMAGE_PATH", activity.getExternalMediaDirs()[0].getAbsolutePath() + File.separator + pdfFileName.element));
            // Setting the result before finish lets the caller see the conversion succeeded.
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
    }
}
