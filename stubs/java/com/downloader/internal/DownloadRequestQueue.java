// Stand-in for PRDownloader's request queue (com.downloader.internal.DownloadRequestQueue): the
// requests in flight, by id.
package com.downloader.internal;

import com.downloader.request.DownloadRequest;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class DownloadRequestQueue {
    /** The shared queue, created lazily by callers. */
    public static volatile DownloadRequestQueue instance;

    /** Requests in flight, by request id. */
    public final Map<Integer, DownloadRequest> currentRequestMap = new ConcurrentHashMap<Integer, DownloadRequest>();
    /** Source of request sequence numbers. */
    public final AtomicInteger sequenceGenerator = new AtomicInteger();
}
