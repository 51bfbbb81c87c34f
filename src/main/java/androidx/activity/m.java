package androidx.activity;

/**
 * Small helpers of the app: a linear interpolation step, a StringBuilder start, and a download
 * progress listener that ignores progress.
 */
public final class m implements com.downloader.OnProgressListener {

    /** (a - b) * c + d: with a the end, b and d the start and c the fraction, the value between. */
    public static float e(float a, float b, float c, float d) {
        return (a - b) * c + d;
    }

    public static StringBuilder k(String text) {
        return new StringBuilder(text);
    }

    @Override
    public void onProgress(long bytesDownloaded, long totalBytes) {
    }
}
