// Stand-in for PRDownloader's error value (com.downloader.Error; no registry serves the library):
// wraps the cause of a failed download.
package com.downloader;

public class Error {
    /** The cause of the failure. */
    public final Throwable cause;

    public Error(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public String toString() {
        return "DownloadError: " + cause;
    }
}
