/*
 * Renders a ticket's questions as a list showing each question's number and text, and colours each
 * row by the user's recorded answer. The adapter looks up the answer by question id in userAnswers
 * and passes two flags to the view holder: answered, and answered correctly. The holder then
 * styles the row. A tap on any row hands that question back through onItemClick.
 */
package com.example.pddgames.ui.exam

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.pddgames.R
import com.example.pddgames.data.models.TicketQuestion

class ExamTicketQuestionAdapter(
    private val questions: List<TicketQuestion>,
    private val userAnswers: Map<Int, Int>,
    private val onItemClick: (TicketQuestion) -> Unit
) : RecyclerView.Adapter<ExamTicketQuestionAdapter.QuestionViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_question_exam, parent, false)
        return QuestionViewHolder(view)
    }

    override fun onBindViewHolder(holder: QuestionViewHolder, position: Int) {
        val question = questions[position]
        // The map is keyed by question id and holds the chosen option index; a missing key means
        // the question has not been answered.
        val userAnswer = userAnswers[question.id]
        val correctAnswer = question.correctAnswerIndex
        
        // Correct means an answer exists and equals correctAnswerIndex. For example, with
        // userAnswers = {5 to 2}, question id 5 with correctAnswerIndex 2 binds as answered and
        // correct, while correctAnswerIndex 1 binds as answered but wrong.
        holder.bind(question, userAnswer != null && userAnswer == correctAnswer, userAnswers.containsKey(question.id))
        
        // The listener is set again on every bind because recycled holders move between positions
        // and must report their current question.
        holder.itemView.setOnClickListener {
            onItemClick(question)
        }
    }

    override fun getItemCount(): Int = questions.size

    class QuestionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val questionNumber: TextView = itemView.findViewById(R.id.questionNumber)
        private val questionText: TextView = itemView.findViewById(R.id.questionText)
        private val answerStatus: TextView = itemView.findViewById(R.id.answerStatus)
        private val container: View = itemView.findViewById(R.id.questionContainer)

        fun bind(question: TicketQuestion, isCorrect: Boolean, isAnswered: Boolean) {
            // The number gets a trailing dot, so questionNumber 7 shows as "7.".
            questionNumber.text = "${question.questionNumber}."
            questionText.text = question.text

            if (isAnswered) {
                if (isCorrect) {
                    container.setBackgroundColor(Color.parseColor("#E8F5E9"))
                    answerStatus.text = "✅ Верно"
                    answerStatus.setTextColor(Color.parseColor("#2E7D32"))
                } else {
                    container.setBackgroundColor(Color.parseColor("#FFEBEE"))
                    answerStatus.text = "❌ Неверно"
                    answerStatus.setTextColor(Color.parseColor("#D32F2F"))
                }
                answerStatus.visibility = View.VISIBLE
            } else {
                container.setBackgroundColor(android.graphics.Color.TRANSPARENT)
                answerStatus.visibility = View.GONE
            }
        }

        private fun getOptionNumber(index: Int): String {
            return when (index) {
                0 -> "1"
                1 -> "2"
                2 -> "3"
                3 -> "4"
                else -> "?"
            }
        }
    }
}
