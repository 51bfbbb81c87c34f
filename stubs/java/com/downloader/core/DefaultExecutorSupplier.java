// Stand-in for the download library's (obfuscated v1.b) executor holder.
package v1;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class b_2 {
    /** Runs downloads in the background. */
    public final ExecutorService a;

    public b_2() {
        final AtomicInteger count = new AtomicInteger();
        this.a = Executors.newFixedThreadPool(3, new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "download-" + count.incrementAndGet());
                t.setDaemon(true);
                return t;
            }
        });
    }
}
