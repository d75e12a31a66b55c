// Stand-in for the Yandex Mobile Ads SDK (an ad service, not rebuilt here): only what the app calls.
package com.yandex.mobile.ads.common;

public class AdRequest {
    private final String adUnitId;

    private AdRequest(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** A request with a blank ad unit is answered with onAdFailedToLoad. */
    public boolean isFillable() {
        return adUnitId != null && !adUnitId.trim().isEmpty();
    }

    public static class Builder {
        private final String adUnitId;

        public Builder(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public AdRequest build() {
            return new AdRequest(adUnitId);
        }
    }
}
