package app.deleteimage;

import android.app.Activity;
import android.view.View;

import com.risingapps.xpsviewerandconverter.R;

/**
 * Run after a banner failed to load: hides the banner container of the activity (which: 8
 * ConvertFileActivity, 9 MainActivity or HistoryActivity, 10 MyCreationActivity or
 * PDFPreviewActivity).
 */
public final class HideBannerRunnable implements Runnable {
    public final int which;
    public final Activity activity;

    public HideBannerRunnable(int which, Activity activity) {
        this.which = which;
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.findViewById(R.id.bannerContainer).setVisibility(View.GONE);
    }
}
