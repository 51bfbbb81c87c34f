package app.deleteimage;

import com.downloader.OnProgressListener;

/**
 * The converted PDF's download progress listener: it ignores progress.
 */
public final class ConvertProgressListener implements OnProgressListener {

    @Override
    public void onProgress(long bytesDownloaded, long totalBytes) {
    }
}
