package androidx.activity;

import android.app.Activity;
import android.view.View;

import com.risingapps.xpsviewerandconverter.R;

/**
 * Run after a banner failed to load: hides the banner container of the activity (which: 8
 * ConvertFileActivity, 9 HistoryActivity, 10 MyCreationActivity).
 */
public final class b_2 implements Runnable {
    public final int which;
    public final Activity activity;

    public b_2(int which, Activity activity) {
        this.which = which;
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.findViewById(R.id.bannerContainer).setVisibility(View.GONE);
    }
}
