/*
 * Pairs a numeric ticket id with its ordered list of questions.
 */
package com.example.pddgames.data.models

data class Ticket(
    val id: Int,
    val questions: List<TicketQuestion>
)
