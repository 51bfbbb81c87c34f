// Stand-in for the download library's (obfuscated u1.c) progress listener.
package u1;

public interface c_2 {
    /** Bytes received so far, and the total (-1 when the server gives no length). */
    void a(long bytesDownloaded, long totalBytes);
}
