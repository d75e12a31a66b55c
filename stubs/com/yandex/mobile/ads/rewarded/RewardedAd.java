// Stand-in for the Yandex Mobile Ads SDK (an ad service, not rebuilt here): only what the app calls.
package com.yandex.mobile.ads.rewarded;

import android.app.Activity;
import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.ImpressionData;

public class RewardedAd {
    private RewardedAdEventListener listener;

    public void setAdEventListener(RewardedAdEventListener listener) {
        this.listener = listener;
    }

    /** Reports shown, impression, the reward, then dismissed, as an ad watched to its end would. */
    public void show(Activity activity) {
        // All callbacks, the reward included, fire inside show() here; the real SDK rewards only a
        // watched ad.
        RewardedAdEventListener l = listener;
        if (l == null) return;
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            l.onAdFailedToShow(new AdError("No activity to show the ad on"));
            return;
        }
        l.onAdShown();
        l.onAdImpression(new ImpressionData());
        l.onRewarded(new Reward(1, "reward"));
        l.onAdDismissed();
    }
}
