/*
 * Reads ad settings from a JSON asset once, when the singleton is first built, and answers every
 * query from that parsed object. If the asset cannot be opened or parsed, a built-in object is
 * used instead, with rule "real" and ads enabled, and each getter falls back to the same defaults
 * when a key is missing. The "ad_rule" string chooses the mode: "test" turns on test mode and
 * swaps the interstitial unit id, and "null" stops ads.
 */
package com.example.pddgames.utils

import android.content.Context
import org.json.JSONObject

class AdConfigManager(private val context: Context) {

    companion object {
        private const val CONFIG_FILE = "ad_config.json"
        private var instance: AdConfigManager? = null

        /**
         * The first call fixes the instance and keeps only its applicationContext, so no Activity
         * is held. Contexts passed on later calls are ignored.
         */
        fun getInstance(context: Context): AdConfigManager {
            return instance ?: synchronized(this) {
                instance ?: AdConfigManager(context.applicationContext).also { instance = it }
            }
        }
    }

    private var config: JSONObject? = null

    init {
        loadConfig()
    }

    private fun loadConfig() {
        try {
            val inputStream = context.assets.open(CONFIG_FILE)
            val buffer = ByteArray(inputStream.available())
            inputStream.read(buffer)
            inputStream.close()
            // Kotlin's String(ByteArray) decodes the bytes as UTF-8.
            val json = String(buffer)
            config = JSONObject(json)
        } catch (e: Exception) {
            // По умолчанию настоящие ID
            config = JSONObject().apply {
                put("ad_rule", "real")
                put("ad_unit_id", "YOUR_INTERSTITIAL_AD_UNIT_ID")
                put("rewarded_ad_unit_id", "YOUR_REWARDED_AD_UNIT_ID")
                put("enabled", true)
            }
        }
    }

    // Геттеры
    fun getAdRule(): String = config?.optString("ad_rule", "real") ?: "real"
    fun getAdUnitId(): String = config?.optString("ad_unit_id", "YOUR_INTERSTITIAL_AD_UNIT_ID") ?: "YOUR_INTERSTITIAL_AD_UNIT_ID"
    fun getRewardedAdUnitId(): String = config?.optString("rewarded_ad_unit_id", "YOUR_REWARDED_AD_UNIT_ID") ?: "YOUR_REWARDED_AD_UNIT_ID"
    fun isAdEnabled(): Boolean = config?.optBoolean("enabled", true) ?: true
    fun isTestMode(): Boolean = getAdRule() == "test"
    /**
     * Example: enabled=true with rule "null" gives false, and enabled=false gives false whatever
     * the rule is.
     */
    fun shouldShowAd(): Boolean = isAdEnabled() && getAdRule() != "null"

    /**
     * Only the interstitial id is swapped in test mode. The rewarded id always comes from the
     * config.
     */
    fun getRealAdUnitId(): String {
        return if (getAdRule() == "test") {
            "demo-interstitial-yandex" // только в тестовом режиме
        } else {
            getAdUnitId()
        }
    }
}
