/*
 * Shows one ticket question in full. onCreate finds the question by the "question_id" extra and
 * closes at once if none matches. The question text, every answer option and the explanation go
 * through RuleLinkParser, and each link tap lands in handleLinkClick, which opens the dialog for
 * that link kind. loadImage fills the picture from assets, falls back to a placeholder, and
 * otherwise hides the view.
 */
package com.example.pddgames.ui.tickets

import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.example.pddgames.R
import com.example.pddgames.data.models.RuleLink
import com.example.pddgames.data.models.TicketQuestion
import com.example.pddgames.ui.dialogs.FaultDetailDialog
import com.example.pddgames.ui.dialogs.MarkingDetailDialog
import com.example.pddgames.ui.dialogs.RuleDetailDialog
import com.example.pddgames.ui.dialogs.SignDetailDialog
import com.example.pddgames.utils.MarkingDataGenerator
import com.example.pddgames.utils.RuleDataGenerator
import com.example.pddgames.utils.RuleLinkParser
import com.example.pddgames.utils.SignDataGenerator
import com.example.pddgames.utils.TicketDataGenerator

class QuestionDetailActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_question_detail)

        // A missing extra yields 1, so a launch without an id shows the question whose id is 1, if
        // one exists.
        val questionId = intent.getIntExtra("question_id", 1)

        // Находим вопрос
        val allTickets = TicketDataGenerator.getAllTickets()
        // Flattens all tickets into one question list and takes the first question with a matching
        // id, so ids are looked up across every ticket, not within one.
        val question = allTickets.flatMap { it.questions }.find { it.id == questionId }

        // Finishing and returning here stops every later step from touching a null question, and
        // no view is filled.
        if (question == null) {
            finish()
            return
        }

        // Загружаем данные
        val allRules = RuleDataGenerator.getAllRules()
        // The three lists are loaded once and given to every parse call below, so links in the
        // text, options and explanation resolve against the same data.
        val allSigns = SignDataGenerator.getAllSigns()
        val allMarkings = MarkingDataGenerator.getAllMarkings()

        // Кнопка НАЗАД
        findViewById<TextView>(R.id.backButton).setOnClickListener { finish() }

        // Номер вопроса
        findViewById<TextView>(R.id.questionNumberDisplay).text =
            "Вопрос ${question.questionNumber}/20"

        // Текст вопроса с кликабельными ссылками
        val questionTextView = findViewById<TextView>(R.id.questionDetailText)
        // The lambda passes each tapped RuleLink to handleLinkClick.
        val parsedText = RuleLinkParser.parseLinks(
            question.text,
            allRules,
            allSigns,
            allMarkings
        ) { link ->
            handleLinkClick(link)
        }
        questionTextView.text = parsedText
        // Without LinkMovementMethod the TextView does not deliver taps to clickable spans, so the
        // links would show but do nothing.
        questionTextView.movementMethod = LinkMovementMethod.getInstance()

        // Изображение
        val imageView = findViewById<ImageView>(R.id.questionDetailImage)
        loadImage(question, imageView)

        // Варианты ответов
        val optionsTextView = findViewById<TextView>(R.id.questionDetailOptions)
        val optionsStringBuilder = SpannableStringBuilder()
        // Options are numbered from 1, and only the option at correctAnswerIndex gets the
        // check-mark prefix; for example, index 2 is shown as "3. ✅ …".
        question.options.forEachIndexed { index, option ->
            val prefix = if (index == question.correctAnswerIndex) "✅ " else ""
            val parsedOption = RuleLinkParser.parseLinks(prefix + option, allRules, allSigns, allMarkings) { link ->
                handleLinkClick(link)
            }
            // Appending the parsed CharSequence instead of a String keeps its link spans, and the
            // blank line separates the options.
            optionsStringBuilder.append("${index + 1}. ").append(parsedOption).append("\n\n")
        }
        optionsTextView.text = optionsStringBuilder
        optionsTextView.movementMethod = LinkMovementMethod.getInstance()

        // Объяснение
        val explanationTextView = findViewById<TextView>(R.id.questionDetailExplanation)
        val parsedExplanation = RuleLinkParser.parseLinks(
            question.explanation,
            allRules,
            allSigns,
            allMarkings
        ) { link ->
            handleLinkClick(link)
        }
        explanationTextView.text = parsedExplanation
        explanationTextView.movementMethod = LinkMovementMethod.getInstance()

        // Правильный ответ
        findViewById<TextView>(R.id.questionDetailCorrectAnswer).text =
            "✅ Правильный ответ — ${question.correctAnswerIndex + 1}"
    }

    /**
     * Maps each RuleLink kind to its dialog, passing that link's identifier to newInstance, with a
     * separate fragment tag for each kind.
     */
    private fun handleLinkClick(link: RuleLink) {
        when (link) {
            is RuleLink.Sign -> {
                SignDetailDialog.newInstance(link.signId)
                    .show(supportFragmentManager, "sign_dialog")
            }
            is RuleLink.Rule -> {
                RuleDetailDialog.newInstance(link.ruleId)
                    .show(supportFragmentManager, "rule_dialog")
            }
            is RuleLink.Marking -> {
                MarkingDetailDialog.newInstance(link.markingNumber)
                    .show(supportFragmentManager, "marking_dialog")
            }
            is RuleLink.Fault -> {
                FaultDetailDialog.newInstance(link.faultId)
                    .show(supportFragmentManager, "fault_dialog")
            }
        }
    }

    /**
     * Tries the question's own file under tickets/, then tickets/no_image.webp, and hides the view
     * only when neither gives a bitmap.
     */
    private fun loadImage(question: TicketQuestion, imageView: ImageView) {
        val imageFileName = question.imageFileName
        val context = imageView.context

        // A null or empty name skips straight to the placeholder.
        if (!imageFileName.isNullOrEmpty()) {
            try {
                val inputStream = context.assets.open("tickets/$imageFileName")
                // A null result from decodeStream is handled like a missing file and falls through
                // to the placeholder.
                val bitmap = BitmapFactory.decodeStream(inputStream)
                inputStream.close()
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap)
                    imageView.visibility = View.VISIBLE
                    // Returning here keeps the placeholder step from replacing the loaded image.
                    return
                }
            } catch (e: Exception) { }
        }

        try {
            val inputStream = context.assets.open("tickets/no_image.webp")
            val bitmap = BitmapFactory.decodeStream(inputStream)
            inputStream.close()
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap)
                imageView.visibility = View.VISIBLE
                return
            }
        } catch (e: Exception) { }

        // Reached only when both attempts threw or decoded to null.
        imageView.visibility = View.GONE
    }
}
