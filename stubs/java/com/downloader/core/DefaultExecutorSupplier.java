// Stand-in for PRDownloader's executor holder (com.downloader.core.DefaultExecutorSupplier).
package com.downloader.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class DefaultExecutorSupplier {
    /** Runs downloads in the background. */
    public final ExecutorService downloadTasks;

    public DefaultExecutorSupplier() {
        final AtomicInteger count = new AtomicInteger();
        // This pool is fixed at three threads, while PRDownloader sizes its download pool by the
        // processor count.
        this.downloadTasks = Executors.newFixedThreadPool(3, new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "download-" + count.incrementAndGet());
                t.setDaemon(true);
                return t;
            }
        });
    }
}
