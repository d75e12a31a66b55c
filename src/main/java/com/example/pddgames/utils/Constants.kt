/*
 * Holds the preferences name, the difficulty key and the difficulty levels, each with a label,
 * pair count, time and icon. MEDIUM is the default.
 */
package com.example.pddgames.utils

object Constants {
    const val PREF_NAME = "PDDGamesPrefs"
    const val KEY_DIFFICULTY = "selected_difficulty"

    enum class Difficulty(
        val displayName: String,
        val pairs: Int,
        val time: Long,
        val icon: String
    ) {
        EASY("Лёгкая", 10, 60, "🟢"),
        MEDIUM("Средняя", 15, 60, "🟡"),
        HARD("Сложная", 20, 60, "🔴"),
        EXTREME("Экстрим", 30, 60, "💀")
    }

    // Значение по умолчанию
    val DEFAULT_DIFFICULTY = Difficulty.MEDIUM
}
