/*
 * Records one answered exam question; it is Serializable because ExamResult holds a list of these.
 */
package com.example.pddgames.data.models

import java.io.Serializable

data class ExamQuestionResult(
    val questionId: Int,
    val questionText: String,
    val selectedAnswer: Int,
    val correctAnswer: Int,
    val isCorrect: Boolean
) : Serializable
