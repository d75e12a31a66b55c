// Stand-in for the Yandex Mobile Ads SDK (an ad service, not rebuilt here): only what the app calls.
package com.yandex.mobile.ads.rewarded;

import android.content.Context;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;

public class RewardedAdLoader {
    public RewardedAdLoader(Context context) {
    }

    public void loadAd(AdRequest request, RewardedAdLoadListener listener) {
        // Fills non-blank units instantly; the real SDK fetches asynchronously.
        if (request.isFillable()) {
            listener.onAdLoaded(new RewardedAd());
        } else {
            listener.onAdFailedToLoad(new AdRequestError("Ad unit id is blank"));
        }
    }
}
