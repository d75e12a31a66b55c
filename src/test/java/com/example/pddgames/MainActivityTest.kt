/*
 * Starts the main screen and checks the menu card titles, in order, and the starting ticket count.
 */
package com.example.pddgames

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun startShowsNineMenuCardsAndThreeStarterTickets() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs main-thread work queued within 100 ms so the grid and the ticket label are filled
        // before they are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val grid = activity.findViewById<RecyclerView>(R.id.gameGrid)
        val adapter = grid.adapter!!
        val titles = (0 until adapter.itemCount).map {
            // Creating and binding a holder for each position reads every item, including ones not
            // laid out on screen; view type 0 is used for all of them.
            val holder = adapter.createViewHolder(grid, 0)
            adapter.bindViewHolder(holder, it)
            holder.itemView.findViewById<TextView>(R.id.gameTitle).text.toString()
        }
        assertEquals(
            listOf("Найди пару", "Сигналы\nрегулировщика", "Экзамен ПДД", "Билеты ПДД", "Разметка",
                "Все знаки", "Правила ДД", "Перечень\nнеисправностей", "Статистика"),
            titles
        )
        assertEquals("🎫 3", activity.findViewById<TextView>(R.id.ticketsButton).text.toString())
    }
}
