/*
 * One multiple-choice question in a ticket: correctAnswerIndex selects an entry of options, and
 * imageFileName may be null.
 */
package com.example.pddgames.data.models

data class TicketQuestion(
    val id: Int,
    val ticketNumber: Int,
    val questionNumber: Int,
    val text: String,
    val imageFileName: String?,
    val options: List<String>,
    val correctAnswerIndex: Int,
    val explanation: String,
    val category: QuestionCategory,
    val difficulty: QuestionDifficulty
)
