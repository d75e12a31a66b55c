/*
 * Robolectric tests of the tickets book and the timed exam, driven through the TestApp helpers.
 * The exam tests start from the main screen card and find which ticket the exam chose from the
 * title on screen. They answer using that ticket's data, so each answer is known to be right or
 * wrong. Time is moved on by idling the main looper, which runs the exam timer. Outcomes are read
 * back both from the result screens and from what StatsManager saved.
 */
package com.example.pddgames

import android.content.Intent
import android.net.Uri
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.example.pddgames.TestApp.dialogText
import com.example.pddgames.TestApp.idle
import com.example.pddgames.TestApp.latestAlert
import com.example.pddgames.TestApp.open
import com.example.pddgames.TestApp.openCard
import com.example.pddgames.TestApp.rows
import com.example.pddgames.TestApp.startMain
import com.example.pddgames.TestApp.started
import com.example.pddgames.TestApp.tapLink
import com.example.pddgames.TestApp.text
import com.example.pddgames.TestApp.topDialog
import com.example.pddgames.data.models.ExamResult
import com.example.pddgames.ui.dialogs.RuleDetailDialog
import com.example.pddgames.ui.exam.ExamActivity
import com.example.pddgames.ui.exam.ExamGameActivity
import com.example.pddgames.ui.exam.ExamResultActivity
import com.example.pddgames.ui.exam.ExamTicketDetailActivity
import com.example.pddgames.ui.tickets.QuestionDetailActivity
import com.example.pddgames.ui.tickets.TicketDetailActivity
import com.example.pddgames.ui.tickets.TicketsActivity
import com.example.pddgames.utils.StatsManager
import com.example.pddgames.utils.TicketDataGenerator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TicketsExamTest {

    @Test
    fun ticketsBookOpensTicketsAndQuestionsWithWorkingLinks() {
        val book = openCard(startMain(), "Билеты ПДД", TicketsActivity::class.java)
        val tickets = book.findViewById<RecyclerView>(R.id.ticketList)
        // rows binds every position, so exactly two tickets must exist, in this order.
        assertEquals(listOf("Билет №1", "Билет №2"), rows(tickets).map { text(it, R.id.ticketNumber) })
        assertEquals("20 вопросов", text(rows(tickets)[0], R.id.ticketCount))
        // Only the intent's action is checked, not the address it opens.
        book.findViewById<TextView>(R.id.officialSourceLink).performClick()
        assertEquals(Intent.ACTION_VIEW, shadowOf(book).nextStartedActivity.action)

        val ticket = open(book, tickets, R.id.ticketNumber, "Билет №1", TicketDetailActivity::class.java)
        val questions = ticket.findViewById<RecyclerView>(R.id.questionList)
        assertEquals("Что означает знак 2.4?", text(rows(questions)[0], R.id.questionText))
        // All 20 questions are bound, not only those on screen.
        assertEquals(20, rows(questions).size)

        // Rows are found by their "Вопрос n/20" label, so this opens the fifth question.
        val question = open(ticket, questions, R.id.questionNumber, "Вопрос 5/20", QuestionDetailActivity::class.java)
        assertEquals("Вопрос 5/20", question.findViewById<TextView>(R.id.questionNumberDisplay).text.toString())
        val options = question.findViewById<TextView>(R.id.questionDetailOptions)
        // The correct option carries ✅, and options are separated by blank lines.
        assertTrue(options.text.contains("2. ✅ Нигде на стороне действия знака\n\n3. Только у линии 1.4"))
        assertEquals("✅ Правильный ответ — 2", question.findViewById<TextView>(R.id.questionDetailCorrectAnswer).text.toString())
        // A rule number in the explanation opens that rule in a dialog.
        tapLink(question.findViewById(R.id.questionDetailExplanation), "12.1")
        assertTrue(topDialog(question) is RuleDetailDialog)
        assertEquals("12.1", dialogText(question, R.id.ruleNumber))
    }

    private fun startExam(): ExamGameActivity {
        val start = openCard(startMain(), "Экзамен ПДД", ExamActivity::class.java)
        val info = start.findViewById<TextView>(R.id.examTicketInfo).text.toString()
        // Only the prefix is checked, since the ticket number follows it.
        assertTrue(info.startsWith("У Вас 20 минут на решение билета № "))
        start.findViewById<TextView>(R.id.examStartButton).performClick()
        return started(start, ExamGameActivity::class.java)
    }

    private fun ticketOf(exam: ExamGameActivity) = TicketDataGenerator.getAllTickets()
        .first { "Билет №${it.id}" == exam.findViewById<TextView>(R.id.examTicketNumber).text.toString() }

    /** Answers the question on screen, rightly or not, and confirms it. */
    private fun answer(exam: ExamGameActivity, index: Int, right: Boolean) {
        val question = ticketOf(exam).questions[index]
        assertEquals(question.text, exam.findViewById<TextView>(R.id.examQuestionText).text.toString())
        // For example, correctAnswerIndex 2 with 3 options gives (2 + 1) % 3 = 0. With two or more
        // options, the pick always differs from the right one.
        val option = if (right) question.correctAnswerIndex else (question.correctAnswerIndex + 1) % question.options.size
        // Option views are taken by child index, so the container must hold them in option order.
        exam.findViewById<LinearLayout>(R.id.examOptionsContainer).getChildAt(option).performClick()
        exam.findViewById<Button>(R.id.examConfirmButton).performClick()
        idle()
    }

    private fun goTo(exam: ExamGameActivity, index: Int) {
        val strip = exam.findViewById<RecyclerView>(R.id.examQuestionNumbers)
        // Scrolling comes first because only laid-out children can be tapped. The tapped child is
        // the one whose adapter position equals index.
        strip.scrollToPosition(index)
        idle()
        (0 until strip.childCount).map { strip.getChildAt(it) }.first { strip.getChildAdapterPosition(it) == index }.performClick()
        idle()
    }

    @Test
    fun examWithTwoErrorsPassesEvenWhenTheLastOpenQuestionIsNotTheLast() {
        val exam = startExam()
        // The last question is answered first, and wrongly, so the final answer below goes to
        // question index 18, not 19.
        goTo(exam, 19)
        answer(exam, 19, right = false)
        // Index 7 is the second error, making 18 right and 2 wrong. Confirming the last open
        // question ends the exam and finishes the activity.
        for (i in 0..18) answer(exam, i, right = i != 7)
        assertTrue(exam.isFinishing)

        val result = started(exam, ExamResultActivity::class.java)
        assertEquals("🎉 Поздравляю! Вы справились с заданием!", result.findViewById<TextView>(R.id.examResultTitle).text.toString())
        assertEquals(20, rows(result.findViewById(R.id.examResultList)).size)
        // single() fails unless exactly one result was saved.
        val saved = StatsManager(result).getExamResults().single()
        assertEquals(listOf(18, 2), listOf(saved.totalCorrect, saved.totalWrong))

        result.findViewById<TextView>(R.id.examResultGoToTicket).performClick()
        val review = started(result, ExamTicketDetailActivity::class.java)
        // The review shows a verdict per question, matching the 18 right and 2 wrong saved above.
        val verdicts = rows(review.findViewById(R.id.questionList)).map { text(it, R.id.answerStatus) }
        assertEquals(18, verdicts.count { it == "✅ Верно" })
        assertEquals(2, verdicts.count { it == "❌ Неверно" })
    }

    @Test
    fun examWithThreeUnansweredFailsWhenTheTimeRunsOut() {
        val exam = startExam()
        // 17 right answers and 3 questions left open.
        for (i in 0..16) answer(exam, i, right = true)
        // Twenty minutes of looper time run the timer out. The three open questions make this a
        // fail, while two wrong answers passed above.
        idle(20 * 60 * 1000L)
        val result = started(exam, ExamResultActivity::class.java)
        assertEquals("😔 К сожалению, Вы не прошли экзамен.", result.findViewById<TextView>(R.id.examResultTitle).text.toString())
        assertFalse(StatsManager(result).getExamResults().single().isPassed)
        result.findViewById<TextView>(R.id.examResultExitButton).performClick()
        // The exit button starts MainActivity.
        assertEquals(MainActivity::class.java.name, shadowOf(result).nextStartedActivity.component!!.className)
    }

    @Test
    fun examTimeGoesOnAfterRecreationWithOneTimer() {
        // Starts the game directly with ticket 2 in the "ticket_id" extra, skipping the start
        // screen.
        val intent = Intent(RuntimeEnvironment.getApplication(), ExamGameActivity::class.java).putExtra("ticket_id", 2)
        val controller = Robolectric.buildActivity(ExamGameActivity::class.java, intent).setup()
        idle(300_000)
        // recreate destroys the activity and builds a new one through the same controller.
        controller.recreate()
        idle(1_000)
        val exam = controller.get()
        // 5 min plus 1 s used of 20 min leaves 14:59. The "14:5" prefix accepts 14:50 to 14:59, so
        // a timer restarted at 20:00 fails here.
        assertTrue(exam.findViewById<TextView>(R.id.examTimer).text.startsWith("⏱ 14:5"))
        idle(15 * 60 * 1000L)
        // Another 15 minutes pass the 20-minute end. A count of 1, not 2, shows only one timer
        // ended the exam.
        assertEquals(1, StatsManager(exam).getExamResults().size)
    }

    @Test
    fun exitDialogSavesTheAnswersGivenSoFarAndResultsComeBackNewestFirst() {
        val exam = startExam()
        for (i in 0..2) answer(exam, i, right = true)
        exam.findViewById<TextView>(R.id.exitButton).performClick()
        // Confirms the exit alert with its positive button.
        latestAlert().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle(1_000)
        val stats = StatsManager(exam)
        // Saves a later result for ticket 99 by hand; of its fields, only the ticket number is
        // checked below.
        stats.saveExamResult(ExamResult(99, emptyList(), 0, 0, false, 5))
        val results = stats.getExamResults()
        // Newest first: the hand-made result comes before the exam's.
        assertEquals(99, results[0].ticketNumber)
        assertEquals(3, results[1].totalCorrect)
        // 17 wrong is 20 minus the 3 answered, so questions left open count as wrong when the exam
        // is left early.
        assertEquals(17, results[1].totalWrong)
    }
}
