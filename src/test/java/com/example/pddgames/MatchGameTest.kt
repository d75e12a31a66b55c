/*
 * Plays the sign matching game through its real views: it is won by pairing every sign with its
 * description, lost when the timer runs out, and closed at once when there is no ticket. The signs
 * list is read by reflection so that taps can target the grid row and the description row for a
 * given sign.
 */
package com.example.pddgames

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.example.pddgames.TestApp.alertMessage
import com.example.pddgames.TestApp.idle
import com.example.pddgames.TestApp.openCard
import com.example.pddgames.TestApp.rows
import com.example.pddgames.TestApp.startMain
import com.example.pddgames.TestApp.text
import com.example.pddgames.data.models.RoadSign
import com.example.pddgames.ui.game.GameActivity
import com.example.pddgames.utils.StatsManager
import com.example.pddgames.utils.TicketManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MatchGameTest {

    @Suppress("UNCHECKED_CAST")
    private fun signs(game: GameActivity) =
        GameActivity::class.java.getDeclaredField("signs").apply { isAccessible = true }.get(game) as List<RoadSign>

    /**
     * Advances the main looper 600 ms around each tap so the delayed steps of the game settle. The
     * grid row is found at the sign's index in signs, so the grid order must match that list.
     */
    private fun pick(game: GameActivity, sign: RoadSign, description: RoadSign) {
        idle(600)
        rows(game.findViewById(R.id.signGrid))[signs(game).indexOf(sign)].performClick()
        idle(600)
        // The description row is picked by its number text matching the sign id.
        rows(game.findViewById(R.id.descriptionList)).first { text(it, R.id.numberText) == description.id }.performClick()
        idle(600)
    }

    @Test
    fun matchGameIsWonByFindingEveryPair() {
        val main = startMain()
        val game = openCard(main, "Найди пару", GameActivity::class.java)
        // Opening the game took one of the three starting tickets.
        assertEquals(2, TicketManager(main).getTickets())
        val signs = signs(game)
        assertEquals(10, signs.size)
        assertEquals(10, rows(game.findViewById<RecyclerView>(R.id.descriptionList)).size)

        pick(game, signs[0], signs[1])
        assertEquals("❌ Неверная пара!", ShadowToast.getTextOfLatestToast())
        signs.forEach { pick(game, it, it) }
        assertEquals(10, game.findViewById<LinearLayout>(R.id.foundSignsContainer).childCount)
        assertTrue(alertMessage().startsWith("Все пары найдены!"))
        val stats = StatsManager(game).getStats("Найди пару", "Лёгкая")
        assertEquals(1, stats.wins)
        assertTrue(stats.bestTime in 1..60)
    }

    @Test
    fun matchGameIsLostWhenTheTimeRunsOut() {
        TicketManager(org.robolectric.RuntimeEnvironment.getApplication()).addTickets(1)
        val game = Robolectric.buildActivity(GameActivity::class.java).setup().get()
        // 61 s of looper time runs past the game's timer, which ends the game with no pair found.
        idle(61_000)
        assertEquals("Найдено пар: 0 из 10.", alertMessage())
        val stats = StatsManager(game).getStats("Найди пару", "Лёгкая")
        // A loss adds to losses but leaves the best time at 0.
        assertEquals(listOf(0, 1, 0), listOf(stats.wins, stats.losses, stats.bestTime.toInt()))
    }

    @Test
    fun matchGameWithoutTicketsCloses() {
        // No main screen ran first, so no starting tickets were granted and the game finishes
        // right away.
        val game = Robolectric.buildActivity(GameActivity::class.java).setup().get()
        assertEquals("Нет билетов!", ShadowToast.getTextOfLatestToast())
        assertTrue(game.isFinishing)
    }
}
