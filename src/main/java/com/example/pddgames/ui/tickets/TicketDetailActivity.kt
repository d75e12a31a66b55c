/*
 * Lists the questions of the ticket picked by the "ticket_id" extra and opens
 * QuestionDetailActivity with a question's id when its row is tapped.
 */
package com.example.pddgames.ui.tickets

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.pddgames.R
import com.example.pddgames.data.models.TicketQuestion
import com.example.pddgames.utils.TicketDataGenerator

class TicketDetailActivity : AppCompatActivity() {

    private lateinit var questions: List<TicketQuestion>
    private val TAG = "TicketDetail"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ticket_detail)

        val ticketId = intent.getIntExtra("ticket_id", 1)

        val ticket = TicketDataGenerator.getAllTickets().find { it.id == ticketId }
        // An unknown id leaves an empty list, so the screen still opens with its title but shows
        // no rows.
        questions = ticket?.questions ?: emptyList()

        Log.d(TAG, "Загружено вопросов: ${questions.size}")

        findViewById<TextView>(R.id.backButton).setOnClickListener { finish() }

        findViewById<TextView>(R.id.ticketDetailTitle).text = "Билет №$ticketId"

        val recyclerView = findViewById<RecyclerView>(R.id.questionList)
        recyclerView.layoutManager = LinearLayoutManager(this)

        // Passing this activity lets the adapter show link dialogs on its fragment manager, while
        // the lambda handles taps on a whole row.
        recyclerView.adapter = TicketQuestionAdapter(questions, this) { question ->
            val intent = Intent(this, QuestionDetailActivity::class.java)
            intent.putExtra("question_id", question.id)
            startActivity(intent)
        }
    }
}
