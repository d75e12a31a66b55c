/*
 * Stores a ticket count as one integer in the private "ticket_prefs" file. Tickets are added,
 * spent one at a time, or reset, and each change reads the current value and then writes the new
 * one.
 */
package com.example.pddgames.utils

import android.content.Context
import android.content.SharedPreferences

class TicketManager(context: Context) {
    private val prefs: SharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    companion object {
        private const val PREF_NAME = "ticket_prefs"
        private const val KEY_TICKETS = "tickets"
    }

    fun getTickets(): Int = prefs.getInt(KEY_TICKETS, 0)

    /**
     * The read and the asynchronous write are separate steps, so overlapping calls can lose an
     * addition.
     */
    fun addTickets(count: Int) {
        val current = getTickets()
        prefs.edit().putInt(KEY_TICKETS, current + count).apply()
    }

    /**
     * Decrements only when the count is positive and returns whether a ticket was spent, so this
     * path never takes the count below zero.
     */
    fun useTicket(): Boolean {
        val current = getTickets()
        return if (current > 0) {
            prefs.edit().putInt(KEY_TICKETS, current - 1).apply()
            true
        } else false
    }

    fun resetTickets() {
        prefs.edit().putInt(KEY_TICKETS, 0).apply()
    }
}
