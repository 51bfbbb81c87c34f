/*
 * Receives IronSource banner events for a MainActivity and acts only when a banner fails to load,
 * since every other callback is empty.
 */
package app.deleteimage;

import android.util.Log;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.risingapps.xpsviewerandconverter.activity.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final
class MainBannerListener implements BannerListener {
    public final MainActivity activity;
    public MainBannerListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onBannerAdClicked() {
    }

    @Override
    public void onBannerAdLoadFailed(IronSourceError ironSourceError) {
        Intrinsics.checkNotNullParameter( ironSourceError, "error" );
        // The failure is logged at error level under the ADS_ERROR tag. Then a HideBannerRunnable
        // with code 9 goes through runOnUiThread, which runs it at once on the UI thread and
        // queues it from any other thread.
        Log.e( "ADS_ERROR", ironSourceError.getErrorMessage().toString() );
        this.activity.runOnUiThread( new HideBannerRunnable( 9, this.activity ) );
    }

    @Override
    public void onBannerAdLoaded() {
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
