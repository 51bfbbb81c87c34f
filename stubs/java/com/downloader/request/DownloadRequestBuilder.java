// Stand-in for PRDownloader's request builder (com.downloader.request.DownloadRequestBuilder): url,
// target folder and file name.
package com.downloader.request;

public class DownloadRequestBuilder {
    public final String url;
    public final String dirPath;
    public final String fileName;

    public DownloadRequestBuilder(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }
}
