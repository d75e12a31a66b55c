/*
 * Keeps app settings in one private SharedPreferences file: the chosen difficulty, flags for the
 * link-colors and rating dialogs, a launch counter, the first-open time and a first-launch flag.
 * Each getter returns a fixed default when its key is absent. Each setter writes with apply().
 * Most keys are constants in the companion object, but the first-launch flag uses an inline key.
 */
package com.example.pddgames.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * Помощник для работы с SharedPreferences
 */
class PreferencesHelper(context: Context) {

    /**
     * Opened once per instance; every getter and setter reads or writes this store.
     */
    private val prefs: SharedPreferences =
        context.getSharedPreferences("pdd_prefs", Context.MODE_PRIVATE)

    // ========== ВЫБРАННАЯ СЛОЖНОСТЬ ==========

    /**
     * Получить выбранную сложность
     * @return сложность из Constants.Difficulty
     */
    fun getDifficultyObject(): Constants.Difficulty {
        // An absent key yields "EASY".
        val difficultyName = prefs.getString(KEY_SELECTED_DIFFICULTY, "EASY")
        return try {
            // valueOf needs an exact, case-sensitive constant name, so a stored "easy" throws and
            // the catch below returns EASY; the elvis only satisfies the nullable type of
            // getString.
            Constants.Difficulty.valueOf(difficultyName ?: "EASY")
        } catch (e: Exception) {
            Constants.Difficulty.EASY
        }
    }

    /**
     * Сохранить выбранную сложность
     * @param difficultyName имя сложности
     */
    fun setSelectedDifficulty(difficultyName: String) {
        // The name is not checked here, so an unknown name is saved and later read back as EASY.
        prefs.edit().putString(KEY_SELECTED_DIFFICULTY, difficultyName).apply()
    }

    // ========== ДИАЛОГ ЦВЕТОВ СВЯЗЕЙ ==========

    fun isLinkColorsDialogShown(): Boolean = prefs.getBoolean(KEY_LINK_COLORS_DIALOG_SHOWN, false)
    fun setLinkColorsDialogShown(shown: Boolean) = prefs.edit().putBoolean(KEY_LINK_COLORS_DIALOG_SHOWN, shown).apply()

    // ========== ФЛАГИ ДИАЛОГОВ ОЦЕНКИ ==========

    fun isRateDialogShown(): Boolean = prefs.getBoolean(KEY_RATE_DIALOG_SHOWN, false)
    fun setRateDialogShown(shown: Boolean) = prefs.edit().putBoolean(KEY_RATE_DIALOG_SHOWN, shown).apply()

    fun isRateDialogNeverShow(): Boolean = prefs.getBoolean(KEY_RATE_DIALOG_NEVER, false)
    fun setRateDialogNeverShow(never: Boolean) = prefs.edit().putBoolean(KEY_RATE_DIALOG_NEVER, never).apply()

    fun isRateDialogRemindLater(): Boolean = prefs.getBoolean(KEY_RATE_DIALOG_REMIND, false)
    fun setRateDialogRemindLater(remind: Boolean) = prefs.edit().putBoolean(KEY_RATE_DIALOG_REMIND, remind).apply()

    // ========== СЧЕТЧИКИ ЗАПУСКОВ ==========

    fun getAppOpenCount(): Int = prefs.getInt(KEY_APP_OPEN_COUNT, 0)
    fun setAppOpenCount(count: Int) = prefs.edit().putInt(KEY_APP_OPEN_COUNT, count).apply()
    /**
     * Returns the new value, e.g. a stored 4 becomes 5, and an absent key gives 1.
     */
    fun incrementAppOpenCount(): Int {
        val count = getAppOpenCount() + 1
        setAppOpenCount(count)
        return count
    }

    /**
     * 0 means no time has been saved yet.
     */
    fun getFirstOpenTime(): Long = prefs.getLong(KEY_FIRST_OPEN_TIME, 0)
    fun setFirstOpenTime(time: Long) = prefs.edit().putLong(KEY_FIRST_OPEN_TIME, time).apply()

    // ========== ПЕРВЫЙ ЗАПУСК ==========

    fun isFirstLaunch(): Boolean = prefs.getBoolean("first_launch", true)
    /**
     * After this call isFirstLaunch returns false.
     */
    fun setFirstLaunchDone() = prefs.edit().putBoolean("first_launch", false).apply()

    // ========== КЛЮЧИ НАСТРОЕК ==========

    companion object {
        // These strings are the stored key names, so renaming one makes values already saved under
        // it read as defaults.
        private const val KEY_SELECTED_DIFFICULTY = "selected_difficulty"
        private const val KEY_LINK_COLORS_DIALOG_SHOWN = "link_colors_dialog_shown"
        private const val KEY_RATE_DIALOG_SHOWN = "rate_dialog_shown"
        private const val KEY_RATE_DIALOG_NEVER = "rate_dialog_never"
        private const val KEY_RATE_DIALOG_REMIND = "rate_dialog_remind"
        private const val KEY_APP_OPEN_COUNT = "app_open_count"
        private const val KEY_FIRST_OPEN_TIME = "first_open_time"
    }
}
