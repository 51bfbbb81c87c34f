// Stand-in for PRDownloader's download task (com.downloader.internal.DownloadRunnable): fetches
// request.url over HTTP into new File(request.dirPath, request.fileName), reporting progress and the
// outcome on the main thread.
package com.downloader.internal;

import android.os.Handler;
import android.os.Looper;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.downloader.OnProgressListener;
import com.downloader.request.DownloadRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadRunnable implements Runnable {
    private static final int STATUS_RUNNING = 2;
    private static final int STATUS_COMPLETED = 3;
    private static final int STATUS_FAILED = 4;
    /** Progress is reported at most once per this many bytes (and at the end). */
    private static final long PROGRESS_STEP = 64 * 1024;

    private final DownloadRequest request;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DownloadRunnable(DownloadRequest request) {
        this.request = request;
    }

    @Override
    public void run() {
        request.status = STATUS_RUNNING;
        Throwable failure = null;
        try {
            download();
        } catch (Throwable t) {
            failure = t;
        }
        request.status = failure == null ? STATUS_COMPLETED : STATUS_FAILED;
        DownloadRequestQueue queue = DownloadRequestQueue.instance;
        if (queue != null) {
            queue.currentRequestMap.remove(request.downloadId);
        }
        final OnDownloadListener listener = request.onDownloadListener;
        if (listener == null) {
            return;
        }
        final Throwable cause = failure;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (cause == null) {
                    listener.onDownloadComplete();
                } else {
                    listener.onError(new Error(cause));
                }
            }
        });
    }

    private void download() throws IOException {
        File dir = new File(request.dirPath);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create folder " + dir);
        }
        File target = new File(dir, request.fileName);
        // No Range header is sent, so an earlier partial download is never resumed, unlike
        // PRDownloader's resumable downloads.
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
        try {
            connection.setConnectTimeout(20000);
            connection.setReadTimeout(20000);
            connection.setInstanceFollowRedirects(true);
            int code = connection.getResponseCode();
            if (code < 200 || code > 299) {
                throw new IOException("HTTP " + code + " " + connection.getResponseMessage()
                        + " for " + request.url);
            }
            long total = connection.getContentLength();
            InputStream in = connection.getInputStream();
            try {
                // Bytes go straight into the target file, while PRDownloader writes to a
                // fileName.temp file beside it and renames that file on completion.
                OutputStream out = new FileOutputStream(target);
                boolean complete = false;
                try {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    long lastReported = 0;
                    int n;
                    // This loop never checks for pause or cancel, both of which PRDownloader's
                    // task checks on each chunk. A started download here therefore runs until the
                    // end of the stream or until it fails.
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        done += n;
                        if (done - lastReported >= PROGRESS_STEP) {
                            lastReported = done;
                            reportProgress(done, total);
                        }
                    }
                    if (done != lastReported || done == 0) {
                        reportProgress(done, total);
                    }
                    complete = true;
                } finally {
                    out.close();
                    if (!complete) {
                        // A partial file is not left behind.
                        target.delete();
                    }
                }
            } finally {
                in.close();
            }
        } finally {
            connection.disconnect();
        }
    }

    private void reportProgress(final long done, final long total) {
        final OnProgressListener progress = request.onProgressListener;
        if (progress == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                progress.onProgress(done, total);
            }
        });
    }
}
