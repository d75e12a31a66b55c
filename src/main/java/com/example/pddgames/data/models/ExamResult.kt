/*
 * Summarises one ticket attempt: per-question results, correct and wrong tallies, pass flag and
 * time spent.
 */
package com.example.pddgames.data.models

import java.io.Serializable

data class ExamResult(
    val ticketNumber: Int,
    val questions: List<ExamQuestionResult>,
    val totalCorrect: Int,
    val totalWrong: Int,
    val isPassed: Boolean,
    val timeSpent: Long
) : Serializable
