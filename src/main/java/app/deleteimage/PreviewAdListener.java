/*
 * Relays IronSource banner and interstitial events to PDFPreviewActivity. Only four callbacks act:
 * banner load failure, and interstitial ready, load failure and show failure; the rest are empty.
 * Every interstitial outcome handled here dismisses the activity's progress dialog, so a dialog
 * shown while waiting for an ad closes whether the ad arrives or fails.
 */
package app.deleteimage;

import android.app.Activity;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.risingapps.xpsviewerandconverter.activity.PDFPreviewActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PreviewAdListener implements BannerListener, InterstitialListener {
    public final PDFPreviewActivity activity;

    public PreviewAdListener(PDFPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBannerAdClicked() {
    }

    @Override
    public void onBannerAdLeftApplication() {
    }

    @Override
    public void onBannerAdLoadFailed(IronSourceError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        Activity activity = this.activity;
        // View changes must happen on the main thread, so the HideBannerRunnable is posted through
        // runOnUiThread instead of being run in the callback.
        activity.runOnUiThread(new HideBannerRunnable(10, activity));
    }

    @Override
    public void onBannerAdLoaded() {
    }

    @Override
    public void onBannerAdScreenDismissed() {
    }

    @Override
    public void onBannerAdScreenPresented() {
    }

    @Override
    public void onInterstitialAdClicked() {
    }

    @Override
    public void onInterstitialAdClosed() {
    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        activity.getProgressDialog().dismiss();
    }

    @Override
    public void onInterstitialAdOpened() {
    }

    @Override
    public void onInterstitialAdReady() {
        // The dialog is closed before showInterstitial so it does not remain over the ad, and the
        // ad is shown as soon as it reports ready.
        activity.getProgressDialog().dismiss();
        IronSource.showInterstitial();
    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        activity.getProgressDialog().dismiss();
    }

    @Override
    public void onInterstitialAdShowSucceeded() {
    }
}
