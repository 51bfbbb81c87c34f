// Stand-in for PRDownloader's core singleton (com.downloader.core.Core), which holds the executors.
package com.downloader.core;

public class Core {
    private static volatile Core instance;

    /**
     * This is a public field here, while PRDownloader exposes it through getExecutorSupplier().
     */
    public final DefaultExecutorSupplier executorSupplier = new DefaultExecutorSupplier();

    private Core() {
    }

    public static Core getInstance() {
        if (instance == null) {
            synchronized (Core.class) {
                if (instance == null) {
                    instance = new Core();
                }
            }
        }
        return instance;
    }
}
