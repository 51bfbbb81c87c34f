// Stand-in for the download library's (obfuscated u1.a) error value: wraps the cause of a failed download.
package u1;

public class a_2 {
    /** The cause of the failure. */
    public final Throwable a;

    public a_2(Throwable cause) {
        this.a = cause;
    }

    @Override
    public String toString() {
        return "DownloadError: " + a;
    }
}
