/*
 * Lists the questions of one ticket together with the answers the user chose during the exam.
 * Tapping a question opens QuestionDetailActivity for it. The ticket id and the answers come from
 * the intent filled in by ExamResultActivity.
 */
package com.example.pddgames.ui.exam

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.pddgames.R
import com.example.pddgames.data.models.TicketQuestion
import com.example.pddgames.ui.tickets.QuestionDetailActivity
import com.example.pddgames.utils.TicketDataGenerator

class ExamTicketDetailActivity : AppCompatActivity() {

    private var ticketNumber: Int = 0
    private lateinit var questions: List<TicketQuestion>
    private lateinit var userAnswers: Map<Int, Int>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_exam_ticket_detail)

        // If the extra is absent, the screen falls back to ticket 1.
        ticketNumber = intent.getIntExtra("ticket_id", 1)

        val allTickets = TicketDataGenerator.getAllTickets()
        val ticket = allTickets.find { it.id == ticketNumber }
        // If no ticket has this id, the list is empty, but the title still shows the requested
        // number.
        questions = ticket?.questions ?: emptyList()

        // The cast checks only that the extra is a Map; its key and value types are not verified.
        // A missing or non-map extra becomes an empty map, so no answers are shown.
        @Suppress("UNCHECKED_CAST")
        userAnswers = intent.getSerializableExtra("user_answers") as? Map<Int, Int> ?: emptyMap()

        val backButton = findViewById<TextView>(R.id.backButton)
        backButton.setOnClickListener { finish() }

        val titleText = findViewById<TextView>(R.id.ticketDetailTitle)
        titleText.text = "Билет №$ticketNumber"

        val recyclerView = findViewById<RecyclerView>(R.id.questionList)
        recyclerView.layoutManager = LinearLayoutManager(this)

        // The click passes only the question id to QuestionDetailActivity; the user's recorded
        // answer is not sent along.
        val adapter = ExamTicketQuestionAdapter(questions, userAnswers) { question ->
            val intent = Intent(this, QuestionDetailActivity::class.java).apply {
                putExtra("question_id", question.id)
            }
            startActivity(intent)
        }

        recyclerView.adapter = adapter
    }
}
