/*
 * Receives IronSource banner events for a MyCreationActivity: it logs both a failed and a
 * successful load and hides the banner on failure, while the other callbacks are empty.
 */
package app.deleteimage;

import android.util.Log;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.risingapps.xpsviewerandconverter.activity.MyCreationActivity;

import kotlin.jvm.internal.Intrinsics;

public final
class MyCreationBannerListener implements BannerListener {
    public final MyCreationActivity activity;
    public MyCreationBannerListener(MyCreationActivity activity){
        this.activity = activity;
    }

    @Override
    public void onBannerAdClicked() {
    }

    @Override
    public void onBannerAdLoadFailed(IronSourceError ironSourceError) {
        Intrinsics.checkNotNullParameter( ironSourceError, "error" );
        Log.e( "ADS_ERROR", ironSourceError.getErrorMessage().toString() );
        // runOnUiThread runs the HideBannerRunnable with code 10 at once on the UI thread and
        // queues it from any other thread.
        this.activity.runOnUiThread( new HideBannerRunnable( 10, this.activity ) );
    }

    @Override
    public void onBannerAdLoaded() {
        // A successful load is also logged at error level under the ADS_ERROR tag.
        Log.e( "ADS_ERROR", "onBannerAdLoaded" );
    }

    @Override
    public void onBannerAdLeftApplication() {
    }
    @Override
    public void onBannerAdScreenDismissed() {
    }

    @Override
    public void onBannerAdScreenPresented() {
    }
}
