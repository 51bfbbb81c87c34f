/*
 * Serves the convert screen in two roles. As a banner listener, it hides the banner when loading
 * fails. As the callback for the conversion request, it takes the returned PDF URL and queues a
 * download of it into the app's external media directory. That download reports back through
 * ConvertDownloadListener under the same file name. A missing body or a failed request goes
 * straight to the activity's failure handler.
 */
package app.deleteimage;

import android.util.Log;

import com.downloader.core.Core;
import com.downloader.internal.DownloadRequestQueue;
import com.downloader.internal.DownloadRunnable;
import com.downloader.request.DownloadRequest;
import com.downloader.request.DownloadRequestBuilder;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.risingapps.xpsviewerandconverter.activity.ConvertFileActivity;
import com.risingapps.xpsviewerandconverter.model.XPSResponeModel;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ConvertResponseListener implements BannerListener, Callback<XPSResponeModel> {
    public final ConvertFileActivity activity;

    public ConvertResponseListener(ConvertFileActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onBannerAdLoaded() {

    }

    @Override
    public void onBannerAdLoadFailed(final IronSourceError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        ConvertFileActivity activity = this.activity;
        // runOnUiThread is used because hiding the banner changes views, which must happen on the
        // UI thread.
        activity.runOnUiThread(new HideBannerRunnable(8, activity));
    }

    @Override
    public void onBannerAdClicked() {

    }

    @Override
    public void onBannerAdScreenPresented() {

    }

    @Override
    public void onBannerAdScreenDismissed() {

    }

    @Override
    public void onBannerAdLeftApplication() {

    }

    @Override
    public void onResponse(Call<XPSResponeModel> call, Response<XPSResponeModel> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        ConvertFileActivity activity = this.activity;
        XPSResponeModel body = response.body();
        // A response with no body, such as an error status, is handled as a failed conversion.
        if (body != null) {
            Log.e("CHECK_FILE", body.toString());
            final String pdfsUrl = body.getPdfs();
            Intrinsics.checkNotNullExpressionValue(pdfsUrl, "response.body().pdfs");
            final Ref.ObjectRef<String> pdfFileName = new Ref.ObjectRef<>();
            String name = activity.getFile().getName();
            Intrinsics.checkNotNullExpressionValue(name, "file.name");
            // This swaps the source extension for ".pdf", cutting at the last dot: "report.xps"
            // becomes "report.pdf" and "a.b.xps" becomes "a.b.pdf". The name must contain a dot,
            // or lastIndexOf returns -1 and substring throws.
            String nameWithoutExtension = name.substring(0, name.lastIndexOf("."));
            Intrinsics.checkNotNullExpressionValue(nameWithoutExtension, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            pdfFileName.element = nameWithoutExtension.concat(".pdf");

            // The first external media directory is the same base path the completion listener
            // rebuilds to find the file.
            String path = activity.getExternalMediaDirs()[0].getAbsolutePath();
            DownloadRequestBuilder builder = new DownloadRequestBuilder(pdfsUrl, path, pdfFileName.element);
            DownloadRequest request = new DownloadRequest(builder);
            request.onProgressListener = new ConvertProgressListener();
            request.onDownloadListener = new ConvertDownloadListener(activity, pdfFileName);
            // The download id comes from url, directory and file name joined together, so queuing
            // the same target twice gives the same id.
            StringBuilder sb = new StringBuilder(request.url);
            sb.append(File.separator);
            sb.append(request.dirPath);
            sb.append(File.separator);
            sb.append(request.fileName);
            String key = sb.toString();
            try {
                // The MD5 digest is written as lowercase hex, padding each byte below 16 with a
                // leading zero so every byte takes two characters; the hex string's hashCode
                // becomes the id.
                MessageDigest md = MessageDigest.getInstance("MD5");
                byte[] byteData = md.digest(key.getBytes("UTF-8"));
                StringBuilder hex = new StringBuilder(byteData.length * 2);
                for (byte b : byteData) {
                    int value = b & 255;
                    if (value < 16) {
                        hex.append("0");
                    }
                    hex.append(Integer.toHexString(value));
                }
                request.downloadId = hex.toString().hashCode();
                // Double-checked locking creates the shared queue once, even when several threads
                // arrive at the same moment.
                if (DownloadRequestQueue.instance == null) {
                    synchronized (DownloadRequestQueue.class) {
                        if (DownloadRequestQueue.instance == null) {
                            DownloadRequestQueue.instance = new DownloadRequestQueue();
                        }
                    }
                }
                DownloadRequestQueue queue = DownloadRequestQueue.instance;
                // The request is registered under its id before the runnable is submitted, so it
                // is in the map before any download work can begin.
                queue.currentRequestMap.put(request.downloadId, request);
                request.status = 1;
                request.sequenceNumber = queue.sequenceGenerator.incrementAndGet();
                Core.getInstance().executorSupplier.downloadTasks.submit(new DownloadRunnable(request));
                return;
            } catch (NoSuchAlgorithmException e) {
                // MD5 and UTF-8 must be present on every Java platform, so both catches just
                // rethrow the checked exception unchecked.
                throw new RuntimeException("NoSuchAlgorithmException", e);
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException("UnsupportedEncodingException", e);
            }
        } else {
            ConvertFileActivity.onConvertFailed(activity);
        }
    }

    @Override
    public void onFailure(Call<XPSResponeModel> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        Log.e("CHECK_FILE", String.valueOf(t.getMessage()));
        // A network or parsing failure logs the message and takes the same failure path as an
        // empty body.
        ConvertFileActivity.onConvertFailed(activity);
    }
}
