// Stand-in for PRDownloader's progress listener (com.downloader.OnProgressListener).
package com.downloader;

public interface OnProgressListener {
    /** Bytes received so far, and the total (-1 when the server gives no length). */
    void onProgress(long bytesDownloaded, long totalBytes);
}
