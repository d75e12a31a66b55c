/*
 * Loads Yandex interstitial and rewarded ads and shows each one as soon as it loads. Each kind
 * reports its outcome through one stored callback. A load saves the callback, builds a request
 * from AdConfigManager's unit id and, on success, calls the matching show method. That method
 * attaches an event listener and shows the ad on the stored context. Load failure, show failure,
 * dismissal, reward and caught exceptions all invoke the pending callback and then clear it. The
 * config can short-circuit both paths: interstitials are skipped when ads are off or in test mode,
 * and rewarded ads grant the reward at once in test mode.
 */
package com.example.pddgames.utils

import android.app.Activity
import android.content.Context
import android.util.Log
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader
import com.yandex.mobile.ads.rewarded.Reward
import com.yandex.mobile.ads.rewarded.RewardedAd
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener
import com.yandex.mobile.ads.rewarded.RewardedAdLoadListener
import com.yandex.mobile.ads.rewarded.RewardedAdLoader

/**
 * Keeps the context from the latest getInstance call, so ads go on the screen that asked last.
 * show() casts it to Activity, so a non-Activity context makes every show throw, and the callback
 * then runs as if the ad had failed.
 */
class AdManager private constructor(private var context: Context) {

    companion object {
        private const val TAG = "AdManager"
        @Volatile
        private var instance: AdManager? = null

        fun getInstance(context: Context): AdManager {
            return (instance ?: synchronized(this) {
                instance ?: AdManager(context).also { instance = it }
            }).also { it.context = context }
        }
    }

    private var interstitialAd: InterstitialAd? = null
    private var rewardedAd: RewardedAd? = null
    /**
     * Each kind has one slot. A second load before the first one finishes replaces the earlier
     * callback, so every later event reports to the newest caller only.
     */
    private var onAdClosedCallback: (() -> Unit)? = null
    private var onRewardedCallback: ((Boolean) -> Unit)? = null
    /**
     * Built from the context of the very first getInstance call. AdConfigManager keeps that call's
     * applicationContext for good, even though this class's context changes.
     */
    private val adConfig = AdConfigManager.getInstance(context)

    // Обычная реклама
    fun loadInterstitialAd(callback: (() -> Unit)? = null) {
        onAdClosedCallback = callback

        // Example: with rule "test", "null" or enabled=false, the callback runs synchronously and
        // nothing is requested. The callback also stays stored in onAdClosedCallback.
        if (!adConfig.shouldShowAd() || adConfig.isTestMode()) {
            Log.d(TAG, "Реклама отключена или тестовый режим")
            callback?.invoke()
            return
        }

        try {
            val loader = InterstitialAdLoader(context)
            val adRequest = AdRequest.Builder(adConfig.getRealAdUnitId()).build()
            // The SDK listener is written fully qualified because this package declares its own
            // InterstitialAdLoadListener, and the bare name would resolve to that interface.
            loader.loadAd(adRequest, object : com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener {
                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                    Log.d(TAG, "✅ Реклама загружена")
                    // The ad is shown straight from the load callback, so it appears as soon as it
                    // arrives. The caller's callback waits for show to end.
                    showInterstitialAd()
                }

                override fun onAdFailedToLoad(error: AdRequestError) {
                    Log.e(TAG, "❌ Ошибка загрузки: ${error.description}")
                    interstitialAd = null
                    onAdClosedCallback?.invoke()
                    onAdClosedCallback = null
                }
            })
        } catch (e: Exception) {
            Log.e(TAG, "❌ Ошибка инициализации", e)
            onAdClosedCallback?.invoke()
            onAdClosedCallback = null
        }
    }

    private fun showInterstitialAd() {
        try {
            // Covers a call made with no ad held. The callback still runs so the caller is not
            // left waiting.
            val ad = interstitialAd ?: run {
                Log.d(TAG, "Реклама не загружена")
                onAdClosedCallback?.invoke()
                onAdClosedCallback = null
                return
            }

            ad.setAdEventListener(object : InterstitialAdEventListener {
                override fun onAdShown() {
                    Log.d(TAG, "Реклама показана")
                }

                override fun onAdFailedToShow(adError: AdError) {
                    Log.e(TAG, "Ошибка показа: ${adError.description}")
                    interstitialAd = null
                    onAdClosedCallback?.invoke()
                    onAdClosedCallback = null
                }

                override fun onAdDismissed() {
                    Log.d(TAG, "Реклама закрыта")
                    // The listener is detached before the reference is dropped, so the dismissed
                    // ad sends no more events into this manager.
                    interstitialAd?.setAdEventListener(null)
                    interstitialAd = null
                    onAdClosedCallback?.invoke()
                    onAdClosedCallback = null
                }

                override fun onAdClicked() {
                    Log.d(TAG, "Клик по рекламе")
                }

                override fun onAdImpression(data: ImpressionData?) {
                    Log.d(TAG, "Impression data получены")
                }
            })

            ad.show(context as Activity)
        } catch (e: Exception) {
            Log.e(TAG, "Ошибка показа", e)
            onAdClosedCallback?.invoke()
            onAdClosedCallback = null
        }
    }

    // Rewarded-реклама
    fun loadRewardedAd(callback: (Boolean) -> Unit) {
        onRewardedCallback = callback

        // Only test mode is checked here. With enabled=false or rule "null", a rewarded ad is
        // still requested and shown.
        if (adConfig.isTestMode()) {
            Log.d(TAG, "Тестовый режим — выдаём вознаграждение без рекламы")
            callback.invoke(true)
            return
        }

        try {
            val loader = RewardedAdLoader(context)
            // No test-mode id swap happens on this path. The request always uses
            // "rewarded_ad_unit_id" from the config.
            val request = AdRequest.Builder(adConfig.getRewardedAdUnitId()).build()
            loader.loadAd(request, object : RewardedAdLoadListener {
                override fun onAdLoaded(ad: RewardedAd) {
                    rewardedAd = ad
                    Log.d(TAG, "✅ Rewarded реклама загружена")
                    showRewardedAd()
                }

                override fun onAdFailedToLoad(error: AdRequestError) {
                    Log.e(TAG, "❌ Ошибка загрузки Rewarded: ${error.description}")
                    rewardedAd = null
                    onRewardedCallback?.invoke(false)
                    onRewardedCallback = null
                }
            })
        } catch (e: Exception) {
            Log.e(TAG, "❌ Ошибка инициализации Rewarded", e)
            onRewardedCallback?.invoke(false)
            onRewardedCallback = null
        }
    }

    private fun showRewardedAd() {
        try {
            val ad = rewardedAd ?: run {
                onRewardedCallback?.invoke(false)
                onRewardedCallback = null
                return
            }

            ad.setAdEventListener(object : RewardedAdEventListener {
                override fun onAdShown() {
                    Log.d(TAG, "Rewarded показана")
                }

                override fun onAdFailedToShow(adError: AdError) {
                    Log.e(TAG, "Ошибка показа Rewarded: ${adError.description}")
                    rewardedAd = null
                    onRewardedCallback?.invoke(false)
                    onRewardedCallback = null
                }

                override fun onAdDismissed() {
                    Log.d(TAG, "Rewarded закрыта без награды")
                    rewardedAd = null
                    // After onRewarded the callback is already used; closed before it, no reward.
                    onRewardedCallback?.invoke(false)
                    onRewardedCallback = null
                }

                override fun onAdClicked() {
                    Log.d(TAG, "Клик по Rewarded")
                }

                override fun onAdImpression(data: ImpressionData?) {
                    Log.d(TAG, "Impression")
                }

                // The reward's amount and type are only logged. The caller learns only true, and
                // the callback is cleared so the dismissal that follows sends no false.
                override fun onRewarded(reward: Reward) {
                    Log.d(TAG, "🎉 Получено вознаграждение: ${reward.amount} ${reward.type}")
                    rewardedAd = null
                    onRewardedCallback?.invoke(true)
                    onRewardedCallback = null
                }
            })

            ad.show(context as Activity)
        } catch (e: Exception) {
            Log.e(TAG, "Ошибка показа Rewarded", e)
            onRewardedCallback?.invoke(false)
            onRewardedCallback = null
        }
    }

    /**
     * Only listeners and ad references are released. Any pending callback stays stored and is not
     * invoked here.
     */
    fun destroy() {
        interstitialAd?.setAdEventListener(null)
        interstitialAd = null
        rewardedAd?.setAdEventListener(null)
        rewardedAd = null
    }
}
