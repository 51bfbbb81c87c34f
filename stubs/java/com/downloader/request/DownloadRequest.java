// Stand-in for PRDownloader's download request (com.downloader.request.DownloadRequest).
package com.downloader.request;

import com.downloader.OnDownloadListener;
import com.downloader.OnProgressListener;

public class DownloadRequest {
    /** URL to download. */
    public String url;
    /** Target folder path. */
    public String dirPath;
    /** Target file name. */
    public String fileName;
    /** Sequence number given by the queue. */
    public int sequenceNumber;
    /** Progress listener, may be null. */
    public OnProgressListener onProgressListener;
    /** Completion listener, may be null. */
    public OnDownloadListener onDownloadListener;
    /** Request id. */
    public int downloadId;
    /** Status: 0 new, 1 queued, 2 running, 3 completed, 4 failed. */
    public int status;

    public DownloadRequest(DownloadRequestBuilder builder) {
        this.url = builder.url;
        this.dirPath = builder.dirPath;
        this.fileName = builder.fileName;
    }
}
