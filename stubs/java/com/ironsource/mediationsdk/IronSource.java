// Stand-in for the IronSource mediation SDK entry point (com.ironsource.mediationsdk.IronSource).
// No ad network is contacted: every load or show request is answered, on the main looper,
// with a "No ads to show" failure, so no ad ever fills.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public final class IronSource {
    /** Error code reported for every request: there is no ad inventory. */
    public static final int ERROR_CODE_NO_ADS_TO_SHOW = 509;

    private static volatile InterstitialListener interstitialListener;

    private IronSource() {
    }

    private static IronSourceError noFill() {
        return new IronSourceError(ERROR_CODE_NO_ADS_TO_SHOW, "No ads to show");
    }

    private static void postToMain(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    public static void init(Activity activity, String appKey) {
        // Nothing to initialise: no ad network is used.
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void loadInterstitial() {
        final InterstitialListener listener = interstitialListener;
        if (listener == null) {
            return;
        }
        postToMain(new Runnable() {
            @Override
            public void run() {
                listener.onInterstitialAdLoadFailed(noFill());
            }
        });
    }

    public static void showInterstitial() {
        final InterstitialListener listener = interstitialListener;
        if (listener == null) {
            return;
        }
        postToMain(new Runnable() {
            @Override
            public void run() {
                listener.onInterstitialAdShowFailed(noFill());
            }
        });
    }

    public static void loadBanner(final BannerListener listener) {
        if (listener == null) {
            return;
        }
        postToMain(new Runnable() {
            @Override
            public void run() {
                listener.onBannerAdLoadFailed(noFill());
            }
        });
    }
}
