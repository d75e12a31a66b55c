/*
 * Keeps per-game, per-difficulty statistics and individual exam results as Gson JSON strings in
 * the single private "game_stats" preferences file. The save methods for games read the current
 * record through getStats, build an updated copy, and write it back through saveStats under the
 * same "<gameName>_<difficulty>" key. Each exam gets its own "exam_"-prefixed key, so results
 * accumulate instead of replacing each other. The readers scan every key in the file, pick entries
 * by prefix or by substring, and drop any entry that fails to parse. Game and exam records share
 * one file and are told apart only by their key shapes.
 */
package com.example.pddgames.utils

import android.content.Context
import android.util.Log
import com.example.pddgames.data.models.ExamResult
import com.example.pddgames.data.models.GameStats
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class StatsManager(private val context: Context) {

    private val prefs = context.getSharedPreferences("game_stats", Context.MODE_PRIVATE)
    private val gson = Gson()
    private val TAG = "StatsManager"

    /**
     * Read, modify and write happen as separate steps, so two overlapping calls for the same key
     * can lose an update. bestTime changes only on a win, and 0 means no best yet: with a stored 0
     * a win in 4500 stores 4500, and a later win in 5000 keeps 4500. Pairs not found in this game
     * are added to totalPairsMissed.
     */
    fun saveGameResult(gameName: String, difficulty: String, isWin: Boolean, timeSpent: Long, pairsFound: Int, pairsTotal: Int) {
        val stats = getStats(gameName, difficulty)
        val updatedStats = stats.copy(
            wins = stats.wins + if (isWin) 1 else 0,
            losses = stats.losses + if (!isWin) 1 else 0,
            totalGames = stats.totalGames + 1,
            bestTime = if (isWin && (stats.bestTime == 0L || timeSpent < stats.bestTime)) timeSpent else stats.bestTime,
            totalPairsFound = stats.totalPairsFound + pairsFound,
            totalPairsMissed = stats.totalPairsMissed + (pairsTotal - pairsFound)
        )
        saveStats(gameName, difficulty, updatedStats)
    }

    fun saveExamResult(result: ExamResult) {
        try {
            // The current millis suffix keeps repeated attempts on the same ticket from
            // overwriting each other. getExamResults reads the text after the last underscore back
            // as the sort time.
            val key = "exam_${result.ticketNumber}_${System.currentTimeMillis()}"
            val json = gson.toJson(result)
            // apply() schedules the write without waiting for it, and a failure at that stage
            // never reaches this catch.
            prefs.edit().putString(key, json).apply()
            Log.d(TAG, "Экзамен сохранён: $key")
        } catch (e: Exception) {
            Log.e(TAG, "Ошибка сохранения экзамена", e)
        }
    }

    fun getGameStats(gameName: String): List<GameStats> {
        val allKeys = prefs.all.keys
        val stats = mutableListOf<GameStats>()
        val type = object : TypeToken<GameStats>() {}.type

        for (key in allKeys) {
            // The prefix matches every difficulty of this game, since the difficulty follows the
            // underscore.
            if (key.startsWith("${gameName}_")) {
                val json = prefs.getString(key, null)
                // Values that are missing or empty are skipped before parsing.
                if (json != null && json.isNotEmpty()) {
                    try {
                        val stat = gson.fromJson<GameStats>(json, type)
                        stats.add(stat)
                    } catch (e: Exception) {
                        // Пропускаем битые данные
                    }
                }
            }
        }
        return stats
    }

    fun getExamResults(): List<ExamResult> {
        try {
            val results = mutableListOf<Pair<Long, ExamResult>>()
            val allKeys = prefs.all.keys
            val type = object : TypeToken<ExamResult>() {}.type

            Log.d(TAG, "========== getExamResults ==========")
            Log.d(TAG, "Всего ключей в SharedPreferences: ${allKeys.size}")

            for (key in allKeys) {
                if (key.startsWith("exam_")) {
                    val json = prefs.getString(key, null)
                    if (json != null && json.isNotEmpty()) {
                        try {
                            // A suffix that is not a number gives time 0, so that entry sorts
                            // after every entry that has a real time.
                            val timestamp = key.substringAfterLast("_").toLongOrNull() ?: 0L
                            val result = gson.fromJson<ExamResult>(json, type)
                            results.add(Pair(timestamp, result))
                            Log.d(TAG, "  - Загружен: $key (билет ${result.ticketNumber}, время: $timestamp)")
                        } catch (e: Exception) {
                            Log.e(TAG, "Ошибка парсинга ключа $key", e)
                        }
                    }
                }
            }

            // Сортируем по времени (новые первыми)
            val sorted = results.sortedByDescending { it.first }.map { it.second }
            Log.d(TAG, "Всего загружено экзаменов: ${sorted.size}")
            // Pairs are used only to sort by time, and only the results are returned.
            return sorted
        } catch (e: Exception) {
            Log.e(TAG, "Ошибка получения экзаменов", e)
            // Any failure during the scan gives an empty list instead of a partial one.
            return emptyList()
        }
    }

    /**
     * Follows the same update rules as saveGameResult under a fixed game name. Correct and wrong
     * answers are stored in the pairs-found and pairs-missed fields.
     */
    fun saveRegulatorGameResult(difficulty: String, isWin: Boolean, timeSpent: Long, correctAnswers: Int, totalQuestions: Int) {
        val gameName = "Сигналы регулировщика"
        val stats = getStats(gameName, difficulty)
        val updatedStats = stats.copy(
            wins = stats.wins + if (isWin) 1 else 0,
            losses = stats.losses + if (!isWin) 1 else 0,
            totalGames = stats.totalGames + 1,
            bestTime = if (isWin && (stats.bestTime == 0L || timeSpent < stats.bestTime)) timeSpent else stats.bestTime,
            totalPairsFound = stats.totalPairsFound + correctAnswers,
            totalPairsMissed = stats.totalPairsMissed + (totalQuestions - correctAnswers)
        )
        saveStats(gameName, difficulty, updatedStats)
    }

    /**
     * A missing or unparsable entry yields a fresh GameStats for this name and difficulty, so the
     * first save starts from its default counts.
     */
    fun getStats(gameName: String, difficulty: String): GameStats {
        val key = "${gameName}_$difficulty"
        val json = prefs.getString(key, null)
        return if (json != null) {
            try {
                val type = object : TypeToken<GameStats>() {}.type
                gson.fromJson(json, type)
            } catch (e: Exception) {
                GameStats(gameName = gameName, difficulty = difficulty)
            }
        } else {
            GameStats(gameName = gameName, difficulty = difficulty)
        }
    }

    private fun saveStats(gameName: String, difficulty: String, stats: GameStats) {
        // The key format must match getStats, or saved records would never be read back.
        val key = "${gameName}_$difficulty"
        val json = gson.toJson(stats)
        prefs.edit().putString(key, json).apply()
    }

    fun getAllStats(): List<GameStats> {
        val allKeys = prefs.all.keys
        val stats = mutableListOf<GameStats>()
        val type = object : TypeToken<GameStats>() {}.type

        for (key in allKeys) {
            // The key is matched by substring on the two known game names, so exam keys and any
            // other keys are skipped.
            if (key.contains("Найди пару") || key.contains("Сигналы регулировщика")) {
                val json = prefs.getString(key, null)
                if (json != null && json.isNotEmpty()) {
                    try {
                        val stat = gson.fromJson<GameStats>(json, type)
                        stats.add(stat)
                    } catch (e: Exception) {
                        // Пропускаем
                    }
                }
            }
        }
        return stats
    }
}
