// Stand-in for the download library's (obfuscated z1.a) download request.
package z1;

public class a_2 {
    /** URL to download. */
    public String a;
    /** Target folder path. */
    public String b;
    /** Target file name. */
    public String c;
    /** Sequence number given by the queue. */
    public int d;
    /** Progress listener, may be null. */
    public u1.c_2 j;
    /** Completion listener, may be null. */
    public u1.b_2 k;
    /** Request id. */
    public int l;
    /** Status: 0 new, 1 queued, 2 running, 3 completed, 4 failed. */
    public int m;

    public a_2(d builder) {
        this.a = builder.a;
        this.b = builder.b;
        this.c = builder.c;
    }
}
