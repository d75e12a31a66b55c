/*
 * Three difficulty levels for a question, ordered easiest to hardest.
 */
package com.example.pddgames.data.models

enum class QuestionDifficulty {
    EASY, MEDIUM, HARD
}
