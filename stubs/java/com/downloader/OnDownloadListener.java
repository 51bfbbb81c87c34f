// Stand-in for the download library's (obfuscated u1.b) completion listener.
package u1;

public interface b_2 {
    /** The download failed. */
    void a(a_2 error);

    /** The download completed. */
    void b();
}
