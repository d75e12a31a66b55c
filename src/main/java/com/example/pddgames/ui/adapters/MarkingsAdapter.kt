/*
 * Shows a scrolling list of road markings, each row holding a name, a description whose embedded
 * references become tappable links, an optional image read from app assets, and optional
 * prohibition and penalty lines. The adapter loads the full rule, sign and marking lists once when
 * it is built and passes them to every bind, where RuleLinkParser resolves references against
 * them. A tapped link is routed through handleLinkClick, which opens the matching detail dialog on
 * the given activity's fragment manager.
 */
package com.example.pddgames.ui.adapters

import android.content.Context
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
import com.example.pddgames.ui.dialogs.FaultDetailDialog
import com.example.pddgames.ui.dialogs.MarkingDetailDialog
import com.example.pddgames.ui.dialogs.RuleDetailDialog
import com.example.pddgames.ui.dialogs.SignDetailDialog
import com.example.pddgames.utils.MarkingDataGenerator
import com.example.pddgames.utils.RuleDataGenerator
import com.example.pddgames.utils.RuleLinkParser
import com.example.pddgames.utils.SignDataGenerator
import java.io.InputStream

/**
 * The activity is held apart from context because dialogs need its supportFragmentManager; context
 * is used only to reach the assets in loadImage.
 */
class MarkingsAdapter(
    private val context: Context,
    private val markings: List<Marking>,
    private val activity: FragmentActivity  // Для показа диалогов
) : RecyclerView.Adapter<MarkingsAdapter.MarkingViewHolder>() {

    /**
     * The reference lists are fetched once per adapter instance rather than on each bind, so every
     * row resolves its links against the same data.
     */
    private val allRules = RuleDataGenerator.getAllRules()
    private val allSigns = SignDataGenerator.getAllSigns()
    private val allMarkings = MarkingDataGenerator.getAllMarkings()

    /**
     * Declared inner, not nested, because loadImage reads the adapter's context and bind calls the
     * adapter's handleLinkClick.
     */
    inner class MarkingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val markingImage: ImageView = itemView.findViewById(R.id.markingImage)
        private val markingName: TextView = itemView.findViewById(R.id.markingName)
        private val markingDescription: TextView = itemView.findViewById(R.id.markingDescription)
        private val markingProhibition: TextView = itemView.findViewById(R.id.markingProhibition)
        private val markingPenalty: TextView = itemView.findViewById(R.id.markingPenalty)

        // Rows are recycled, so each optional view is set in both its present and absent branch;
        // skipping either branch would leave an earlier marking's text or visibility on screen.
        fun bind(
            marking: Marking,
            activity: FragmentActivity,
            allRules: List<RuleItem>,
            allSigns: List<RoadSign>,
            allMarkings: List<Marking>
            ) {
            markingName.text = marking.name

            // Парсим и устанавливаем ссылки
            val spannableText = RuleLinkParser.parseLinks(
                text = marking.description,
                allRules = allRules,
                allSigns = allSigns,
                allMarkings = allMarkings
            ) { link ->
                handleLinkClick(link, activity)
            }

            markingDescription.text = spannableText
            // The parsed text carries click spans, which respond to taps only once a
            // LinkMovementMethod is installed on the TextView.
            markingDescription.movementMethod = LinkMovementMethod.getInstance()

            // Загружаем изображение
            loadImage(marking, markingImage)

            // Показываем запрет если есть
            marking.prohibition?.let {
                // A non-null prohibition is shown with a prefix, so "No stopping" becomes "🚫 No
                // stopping".
                markingProhibition.text = "🚫 $it"
                markingProhibition.visibility = View.VISIBLE
            } ?: run {
                // Text and visibility are both reset so that a row last bound to a marking with a
                // prohibition shows none for this one.
                markingProhibition.text = ""
                markingProhibition.visibility = View.GONE
            }

            // Показываем наказание если есть
            marking.penalty?.let {
                // Same pattern as the prohibition: a non-null penalty gets the "⚖️ " prefix and
                // becomes visible, and a null one is cleared and hidden.
                markingPenalty.text = "⚖️ $it"
                markingPenalty.visibility = View.VISIBLE
            } ?: run {
                markingPenalty.text = ""
                markingPenalty.visibility = View.GONE
            }
        }

        // Shows the image only when imageFileName is non-null and non-empty, opens under the
        // markings/ assets folder and decodes to a bitmap. On success it returns early so that the
        // final GONE is skipped; every other path, including an exception, falls through to hide
        // the view.
        private fun loadImage(marking: Marking, imageView: ImageView) {
            // Пытаемся загрузить изображение из assets
            marking.imageFileName?.let { fileName ->
                if (fileName.isNotEmpty()) {
                    try {
                        val assetManager = context.assets
                        val inputStream: InputStream = assetManager.open("markings/$fileName")
                        // BitmapFactory.decodeStream returns null for data it cannot decode
                        // instead of throwing, and the null check below handles that case.
                        val bitmap = BitmapFactory.decodeStream(inputStream)
                        inputStream.close()
                        if (bitmap != null) {
                            imageView.setImageBitmap(bitmap)
                            // Visibility is set back explicitly because a recycled holder may have
                            // hidden this view for an earlier marking without an image.
                            imageView.visibility = View.VISIBLE
                            return
                        }
                    } catch (e: Exception) {
                        // Не удалось открыть или прочитать файл из assets
                        e.printStackTrace()
                    }
                }
            }
            // Если изображение не найдено, скрываем ImageView
            imageView.visibility = View.GONE
        }
    }

    /**
     * Maps each RuleLink variant (Sign, Rule, Marking, Fault) to its detail dialog, built from the
     * link's identifier and shown under its own fragment tag.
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

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MarkingViewHolder {
        // attachToRoot is false because RecyclerView attaches row views itself, and parent is
        // passed so the layout params from item_marking apply.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_marking, parent, false)
        return MarkingViewHolder(view)
    }

    override fun onBindViewHolder(holder: MarkingViewHolder, position: Int) {
        // The adapter-wide reference lists are handed in on every bind, so the holder never loads
        // them itself.
        holder.bind(markings[position], activity, allRules, allSigns, allMarkings)
    }

    override fun getItemCount(): Int = markings.size
}
