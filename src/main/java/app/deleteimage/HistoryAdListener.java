/*
 * Handles ad callbacks for the history screen. When an interstitial is ready, it dismisses the
 * loading dialog and shows the ad. A load or show failure only dismisses the dialog, so the screen
 * is not left blocked. A banner load failure hides the banner on the UI thread. The other
 * callbacks do nothing.
 */
package app.deleteimage;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.risingapps.xpsviewerandconverter.activity.HistoryActivity;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryAdListener implements BannerListener, InterstitialListener {
    public final HistoryActivity activity;

    public HistoryAdListener(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialAdReady() {
        // The loading dialog is dismissed before the ad is shown, so it does not stay behind the
        // ad.
        activity.getLoadingDialog().dismiss();
        IronSource.showInterstitial();
    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        // Without this dismissal, a failed load would leave the loading dialog up with nothing to
        // replace it.
        activity.getLoadingDialog().dismiss();
    }

    @Override
    public void onInterstitialAdOpened() {

    }

    @Override
    public void onInterstitialAdClosed() {

    }

    @Override
    public void onInterstitialAdShowSucceeded() {

    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        activity.getLoadingDialog().dismiss();
    }

    @Override
    public void onInterstitialAdClicked() {

    }

    @Override
    public void onBannerAdLoaded() {

    }

    @Override
    public void onBannerAdLoadFailed(IronSourceError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        HistoryActivity activity = this.activity;
        // Hiding the banner touches views, so it is posted with runOnUiThread.
        activity.runOnUiThread(new HideBannerRunnable(9, activity));
    }

    @Override
    public void onBannerAdClicked() {

    }

    @Override
    public void onBannerAdScreenPresented() {

    }

    @Override
    public void onBannerAdScreenDismissed() {

    }

    @Override
    public void onBannerAdLeftApplication() {

    }
}
