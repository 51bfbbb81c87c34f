// Stand-in for the download library's (obfuscated y1.b) request queue: the requests in flight, by id.
package y1;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class b_2 {
    /** The shared queue, created lazily by callers. */
    public static volatile b_2 c;

    /** Requests in flight, by request id. */
    public final Map<Integer, z1.a_2> a = new ConcurrentHashMap<Integer, z1.a_2>();
    /** Source of request sequence numbers. */
    public final AtomicInteger b = new AtomicInteger();
}
