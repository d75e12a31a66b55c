/*
 * Shows the exam intro screen for one randomly chosen ticket that has exactly 20 questions, and
 * highlights that ticket's number in bold dark blue inside the intro sentence. Tapping start
 * passes the ticket id to ExamGameActivity under "ticket_id". Both start and exit finish this
 * screen.
 */
package com.example.pddgames.ui.exam

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.example.pddgames.R
import com.example.pddgames.data.models.Ticket
import com.example.pddgames.utils.TicketDataGenerator

class ExamActivity : AppCompatActivity() {

    private lateinit var randomTicket: Ticket

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_exam_start)

        // The ticket is chosen once, before the listeners are set, so the start button sends the
        // same id that the text shows.
        randomTicket = findTicketWith20Questions(TicketDataGenerator.getAllTickets())

        val ticketInfoText = findViewById<TextView>(R.id.examTicketInfo)
        val fullText = "У Вас 20 минут на решение билета № ${randomTicket.id}"

        val spannableString = SpannableString(fullText)
        // The fixed prefix has no "№", so this match is the ticket number at the end of the text.
        // For example, with id 7 the span covers the three characters "№ 7".
        val ticketNumberStart = fullText.indexOf("№ ${randomTicket.id}")
        val ticketNumberEnd = ticketNumberStart + "№ ${randomTicket.id}".length

        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            ticketNumberStart,
            ticketNumberEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#1A237E")),
            ticketNumberStart,
            ticketNumberEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        ticketInfoText.text = spannableString

        findViewById<TextView>(R.id.examStartButton).setOnClickListener {
            val intent = Intent(this, ExamGameActivity::class.java)
            intent.putExtra("ticket_id", randomTicket.id)
            startActivity(intent)
            // Finishing here means pressing back in the game does not return to this intro screen.
            finish()
        }

        findViewById<TextView>(R.id.examExitButton).setOnClickListener {
            finish()
        }
    }

    /**
     * Picks at random among tickets with exactly 20 questions. If none qualifies, it falls back to
     * the first ticket in the list, whatever its size.
     */
    private fun findTicketWith20Questions(tickets: List<Ticket>): Ticket {
        val filteredTickets = tickets.filter { it.questions.size == 20 }
        return if (filteredTickets.isNotEmpty()) {
            filteredTickets.random()
        } else {
            tickets.first()
        }
    }
}
