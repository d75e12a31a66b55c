// Stand-in for the Yandex Mobile Ads SDK (an ad service, not rebuilt here): only what the app calls.
package com.yandex.mobile.ads.interstitial;

import android.content.Context;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;

public class InterstitialAdLoader {
    public InterstitialAdLoader(Context context) {
    }

    public void loadAd(AdRequest request, InterstitialAdLoadListener listener) {
        // Fills non-blank units instantly; the real SDK fetches asynchronously.
        if (request.isFillable()) {
            listener.onAdLoaded(new InterstitialAd());
        } else {
            listener.onAdFailedToLoad(new AdRequestError("Ad unit id is blank"));
        }
    }
}
