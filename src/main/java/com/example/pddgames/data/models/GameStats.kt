/*
 * Keeps one game's tallies for one difficulty; every counter and bestTime default to zero.
 */
package com.example.pddgames.data.models

data class GameStats(
    val gameName: String,
    val difficulty: String,
    val wins: Int = 0,
    val losses: Int = 0,
    val totalGames: Int = 0,
    val bestTime: Long = 0,
    val totalPairsFound: Int = 0,
    val totalPairsMissed: Int = 0
)
