/*
 * Plays the traffic controller game to a win and to a timeout, then checks the tabs of the
 * statistics screen, the drill-down into exam history and the two reset buttons. Stats are saved
 * through StatsManager before the screen opens. Each text asserted on that screen is therefore
 * derived from those saved numbers.
 */
package com.example.pddgames

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.example.pddgames.TestApp.alertTitle
import com.example.pddgames.TestApp.idle
import com.example.pddgames.TestApp.latestAlert
import com.example.pddgames.TestApp.openCard
import com.example.pddgames.TestApp.rows
import com.example.pddgames.TestApp.startMain
import com.example.pddgames.TestApp.started
import com.example.pddgames.TestApp.text
import com.example.pddgames.data.models.ExamQuestionResult
import com.example.pddgames.data.models.ExamResult
import com.example.pddgames.data.models.RegulatorQuestion
import com.example.pddgames.ui.exam.ExamTicketDetailActivity
import com.example.pddgames.ui.game.RegulatorGameActivity
import com.example.pddgames.ui.stats.StatsActivity
import com.example.pddgames.utils.PreferencesHelper
import com.example.pddgames.utils.StatsManager
import com.example.pddgames.utils.TicketManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RegulatorStatsTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Suppress("UNCHECKED_CAST")
    private fun questions(game: RegulatorGameActivity) =
        RegulatorGameActivity::class.java.getDeclaredField("questions").apply { isAccessible = true }.get(game) as List<RegulatorQuestion>

    @Test
    fun regulatorGameOnExtremeIsWonWhenAllTenAreRightAndPausesCostNoTime() {
        // The difficulty is stored by its enum name, and its results are filed under the "Экстрим"
        // label.
        PreferencesHelper(app).setSelectedDifficulty("EXTREME")
        val main = startMain()
        val game = openCard(main, "Сигналы\nрегулировщика", RegulatorGameActivity::class.java)
        assertEquals(2, TicketManager(main).getTickets())
        val questions = questions(game)
        assertEquals(10, questions.size)
        questions.forEachIndexed { i, q ->
            assertEquals("Вопрос ${i + 1}/10", game.findViewById<TextView>(R.id.progressText).text.toString())
            assertEquals(q.task, game.findViewById<TextView>(R.id.taskText).text.toString())
            // "go" picks the go button; any other answer picks the stop button.
            game.findViewById<Button>(if (q.correctAnswer == "go") R.id.goButton else R.id.stopButton).performClick()
            assertEquals(View.VISIBLE, game.findViewById<LinearLayout>(R.id.overlayMessagesContainer).visibility)
            assertTrue(game.findViewById<TextView>(R.id.resultMessageText).text.startsWith("✅ Верно!"))
            assertEquals(q.signalName, game.findViewById<TextView>(R.id.signalNameText).text.toString())
            assertEquals("✅ ${i + 1}", game.findViewById<TextView>(R.id.correctCountText).text.toString())
            // Two seconds per question let the result overlay pass before the next question
            // appears, and ten of these waits still end in a win.
            idle(2_000)
        }
        assertEquals("🏆 Победа!", alertTitle())
        // The stats key has a space where the card title has a line break.
        val stats = StatsManager(game).getStats("Сигналы регулировщика", "Экстрим")
        assertEquals(listOf(1, 0, 10, 0), listOf(stats.wins, stats.losses, stats.totalPairsFound, stats.totalPairsMissed))
    }

    @Test
    fun regulatorGameIsLostWhenTheTimeRunsOutAndNeedsATicket() {
        val empty = Robolectric.buildActivity(RegulatorGameActivity::class.java).setup().get()
        assertEquals("Нет билетов!", ShadowToast.getTextOfLatestToast())
        assertTrue(empty.isFinishing)

        TicketManager(app).addTickets(1)
        val game = Robolectric.buildActivity(RegulatorGameActivity::class.java).setup().get()
        val first = questions(game)[0]
        // Taps the opposite button so the first question is answered wrong.
        game.findViewById<Button>(if (first.correctAnswer == "go") R.id.stopButton else R.id.goButton).performClick()
        assertTrue(game.findViewById<TextView>(R.id.resultMessageText).text.startsWith("❌ Неверно!"))
        idle(61_000)
        assertEquals("⏰ Время вышло!", alertTitle())
        val stats = StatsManager(game).getStats("Сигналы регулировщика", "Лёгкая")
        // After a timeout all ten questions count as missed, the wrongly answered one included,
        // and none count as found.
        assertEquals(listOf(0, 1, 0, 10), listOf(stats.wins, stats.losses, stats.totalPairsFound, stats.totalPairsMissed))
    }

    @Test
    fun statisticsShowsEachTabAndOpensAnExamTicket() {
        val stats = StatsManager(app)
        stats.saveGameResult("Найди пару", "Лёгкая", true, 42, 10, 10)
        // A lost game with 5 of 10 pairs found.
        stats.saveGameResult("Найди пару", "Лёгкая", false, 60, 5, 10)
        stats.saveGameResult("Найди пару", "Лёгкая", true, 37, 10, 10)
        stats.saveExamResult(ExamResult(2, listOf(
            ExamQuestionResult(21, "?", 0, 0, true), ExamQuestionResult(22, "?", 2, 1, false)), 1, 1, true, 125))
        val screen = openCard(startMain(), "Статистика", StatsActivity::class.java)

        val match = screen.findViewById<LinearLayout>(R.id.contentMatch).getChildAt(0) as RecyclerView
        val row = rows(match).single()
        // From the three saved games: wins 2, losses 1, total 3, best time 37 as the lowest saved
        // time, and accuracy (10 + 5 + 10) / 30 = 83.3%, shown as 83%.
        assertEquals(listOf("⭐ Лёгкая", "🏆 Побед: 2", "💔 Поражений: 1", "📊 Всего игр: 3", "⏱ Лучшее время: 37 сек", "🎯 Точность: 83%"),
            listOf(R.id.statsDifficulty, R.id.statsWins, R.id.statsLosses, R.id.statsTotalGames, R.id.statsBestTime, R.id.statsAccuracy).map { text(row, it) })

        screen.findViewById<ImageView>(R.id.tabRegulator).performClick()
        // No regulator results were saved, so that tab shows its empty text.
        assertEquals("😕 Нет данных по игре «Сигналы регулировщика»", screen.findViewById<TextView>(R.id.emptyStatsText).text.toString())

        screen.findViewById<ImageView>(R.id.tabExam).performClick()
        val exams = screen.findViewById<LinearLayout>(R.id.contentExam).getChildAt(0) as RecyclerView
        val exam = rows(exams).single()
        // 125 seconds of exam time show as 02:05.
        assertEquals("⏱ 02:05", text(exam, R.id.examStatsTime))
        val answers = exam.findViewById<LinearLayout>(R.id.examStatsQuestionsContainer)
        // The second saved answer was marked false, so its row shows the wrong mark.
        assertEquals("❌ Неверно", text(answers.getChildAt(1), R.id.examStatsQuestionAnswer))
        exam.performClick()
        // Tapping an exam row opens its ticket review, where the first two answers keep the same
        // right and wrong marks.
        val review = started(screen, ExamTicketDetailActivity::class.java)
        assertEquals(listOf("✅ Верно", "❌ Неверно"), rows(review.findViewById(R.id.questionList)).take(2).map { text(it, R.id.answerStatus) })
    }

    @Test
    fun resetButtonsClearStatsAndTheDialogFlags() {
        StatsManager(app).saveGameResult("Найди пару", "Лёгкая", true, 42, 10, 10)
        val prefs = PreferencesHelper(app)
        val screen = openCard(startMain(), "Статистика", StatsActivity::class.java)
        // The flag is set after the main screen launch, so the later reset has a true value to
        // clear.
        prefs.setLinkColorsDialogShown(true)

        screen.findViewById<ImageView>(R.id.statsResetButton).performClick()
        latestAlert().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(StatsManager(app).getAllStats().isEmpty())
        assertEquals(View.VISIBLE, screen.findViewById<TextView>(R.id.emptyStatsText).visibility)

        val hidden = screen.findViewById<TextView>(R.id.resetDialogsButton)
        // Four taps are not enough: the latest alert is still the one for resetting stats.
        repeat(4) { hidden.performClick() }
        assertEquals("Сбросить статистику?", alertTitle())
        // The fifth tap opens the dialog for resetting hints.
        hidden.performClick()
        assertEquals("🔄 Сброс подсказок", alertTitle())
        latestAlert().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertFalse(prefs.isLinkColorsDialogShown())
        // Confirming it also sets the app open count back to 0.
        assertEquals(0, prefs.getAppOpenCount())
    }
}
