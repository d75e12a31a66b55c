/*
 * Declares a success and failure listener contract for loading interstitial ads.
 */
package com.example.pddgames.utils

import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.interstitial.InterstitialAd

interface InterstitialAdLoadListener {
    fun onAdLoaded(ad: InterstitialAd)
    fun onAdFailedToLoad(error: AdRequestError)
}
