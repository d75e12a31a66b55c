/*
 * Keeps one sound on/off flag in private SharedPreferences behind a singleton built from the
 * applicationContext. The property reads preferences on every access and defaults to enabled, and
 * toggleSound flips whatever is currently stored.
 */
package com.example.pddgames.utils

import android.content.Context
import android.content.SharedPreferences

class AudioManager private constructor(private val context: Context) {

    companion object {
        @Volatile
        private var instance: AudioManager? = null

        fun getInstance(context: Context): AudioManager {
            return instance ?: synchronized(this) {
                instance ?: AudioManager(context.applicationContext).also {
                    instance = it
                }
            }
        }

        private const val PREF_NAME = "audio_prefs"
        private const val KEY_SOUND_ENABLED = "sound_enabled"
    }

    private val prefs: SharedPreferences =
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    var isSoundEnabled: Boolean
        get() = prefs.getBoolean(KEY_SOUND_ENABLED, true)
        set(value) {
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so the next read already sees the new value.
            prefs.edit().putBoolean(KEY_SOUND_ENABLED, value).apply()
        }

    /**
     * Переключает состояние звука
     * @return новое состояние звука (true = включён, false = выключен)
     */
    fun toggleSound(): Boolean {
        // Example: if the stored value is true, the method writes false and returns false.
        val newState = !isSoundEnabled
        isSoundEnabled = newState
        return newState
    }
}
