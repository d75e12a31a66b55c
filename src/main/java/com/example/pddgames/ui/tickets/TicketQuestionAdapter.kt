/*
 * Binds ticket questions into list rows that show the number, the link-parsed text and the
 * picture. The rule, sign and marking lists are loaded once, when the adapter is built, and passed
 * into every bind, so rebinding rows does not reload them. Each holder sends link taps to a dialog
 * shown through the given activity's fragment manager, while the row's own click listener calls
 * onQuestionClick.
 */
package com.example.pddgames.ui.tickets

import android.graphics.BitmapFactory
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.example.pddgames.R
import com.example.pddgames.data.models.Marking
import com.example.pddgames.data.models.RoadSign
import com.example.pddgames.data.models.RuleItem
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

class TicketQuestionAdapter(
    private val questions: List<TicketQuestion>,
    private val activity: FragmentActivity,
    private val onQuestionClick: (TicketQuestion) -> Unit
) : RecyclerView.Adapter<TicketQuestionAdapter.QuestionViewHolder>() {

    private val allRules = RuleDataGenerator.getAllRules()
    private val allSigns = SignDataGenerator.getAllSigns()
    private val allMarkings = MarkingDataGenerator.getAllMarkings()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_ticket_question, parent, false)
        return QuestionViewHolder(view)
    }

    override fun onBindViewHolder(holder: QuestionViewHolder, position: Int) {
        val question = questions[position]
        holder.bind(question, activity, allRules, allSigns, allMarkings)
        // The listener is set again on each bind, so a recycled row reports the question now at
        // its position, not the one it held before.
        holder.itemView.setOnClickListener { onQuestionClick(question) }
    }

    override fun getItemCount(): Int = questions.size

    /**
     * Looks up its three views once, at creation, and bind reuses them each time the row is
     * recycled.
     */
    class QuestionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val questionNumber: TextView = itemView.findViewById(R.id.questionNumber)
        private val questionText: TextView = itemView.findViewById(R.id.questionText)
        private val questionImage: ImageView = itemView.findViewById(R.id.questionImage)

        /**
         * The activity and lists come in as parameters because the holder is a nested, not inner,
         * class and cannot reach the adapter's fields.
         */
        fun bind(question: TicketQuestion, activity: FragmentActivity, allRules: List<RuleItem>, allSigns: List<RoadSign>, allMarkings: List<Marking>) {
            // The denominator is fixed at 20 whatever the size of the list.
            questionNumber.text = "Вопрос ${question.questionNumber}/20"

            // Парсим ссылки в тексте вопроса
            val parsedText = RuleLinkParser.parseLinks(
                question.text,
                allRules,
                allSigns,
                allMarkings
            ) { link ->
                handleLinkClick(link, activity)
            }
            questionText.text = parsedText
            // This is needed for the parsed link spans to receive taps.
            questionText.movementMethod = LinkMovementMethod.getInstance()

            loadImage(question, questionImage)
        }

        /**
         * Uses the same mapping as the detail screen: each RuleLink kind opens its own dialog,
         * tagged by kind, on the activity's supportFragmentManager.
         */
        private fun handleLinkClick(link: RuleLink, activity: FragmentActivity) {
            when (link) {
                is RuleLink.Sign -> {
                    SignDetailDialog.newInstance(link.signId)
                        .show(activity.supportFragmentManager, "sign_dialog")
                }
                is RuleLink.Rule -> {
                    RuleDetailDialog.newInstance(link.ruleId)
                        .show(activity.supportFragmentManager, "rule_dialog")
                }
                is RuleLink.Marking -> {
                    MarkingDetailDialog.newInstance(link.markingNumber)
                        .show(activity.supportFragmentManager, "marking_dialog")
                }
                is RuleLink.Fault -> {
                    FaultDetailDialog.newInstance(link.faultId)
                        .show(activity.supportFragmentManager, "fault_dialog")
                }
            }
        }

        /**
         * Tries the question's file, then tickets/no_image.webp, then hides the view. Visibility
         * is set in every branch because a recycled row may still carry the previous question's
         * image and visibility.
         */
        private fun loadImage(question: TicketQuestion, imageView: ImageView) {
            val imageFileName = question.imageFileName
            val context = imageView.context

            if (!imageFileName.isNullOrEmpty()) {
                try {
                    val inputStream = context.assets.open("tickets/$imageFileName")
                    // A null result from decodeStream, like an exception, falls through to the
                    // placeholder.
                    val bitmap = BitmapFactory.decodeStream(inputStream)
                    inputStream.close()
                    if (bitmap != null) {
                        imageView.setImageBitmap(bitmap)
                        imageView.visibility = View.VISIBLE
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

            // GONE, not INVISIBLE, so a row with no image takes no space.
            imageView.visibility = View.GONE
        }

    }
}
