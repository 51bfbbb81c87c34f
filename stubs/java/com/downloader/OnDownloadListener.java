// Stand-in for PRDownloader's completion listener (com.downloader.OnDownloadListener).
package com.downloader;

public interface OnDownloadListener {
    /** The download failed. */
    void onError(Error error);

    /** The download completed. */
    void onDownloadComplete();
}
