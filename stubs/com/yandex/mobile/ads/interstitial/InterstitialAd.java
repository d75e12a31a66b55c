// Stand-in for the Yandex Mobile Ads SDK (an ad service, not rebuilt here): only what the app calls.
package com.yandex.mobile.ads.interstitial;

import android.app.Activity;
import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.ImpressionData;

public class InterstitialAd {
    private InterstitialAdEventListener listener;

    public void setAdEventListener(InterstitialAdEventListener listener) {
        this.listener = listener;
    }

    /** Reports shown, impression, then dismissed, as a watched ad would. */
    public void show(Activity activity) {
        // All callbacks fire inside show() in this stub; the real ad is dismissed only when the
        // user closes it.
        InterstitialAdEventListener l = listener;
        if (l == null) return;
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            l.onAdFailedToShow(new AdError("No activity to show the ad on"));
            return;
        }
        l.onAdShown();
        l.onAdImpression(new ImpressionData());
        l.onAdDismissed();
    }
}
