/*
 * Shows road signs as search results, one row per sign with its id, name, an image read from the
 * app's assets and a description whose references become tappable links. The row binding passes
 * the text, along with the rule, sign and marking lists, to RuleLinkParser. It also passes a
 * callback that picks a detail dialog by link type and shows it on the host activity's
 * supportFragmentManager. The shown list is replaced wholesale through updateItems, which redraws
 * every row.
 */
package com.example.pddgames.ui.adapters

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
import com.example.pddgames.data.models.RoadSign
import com.example.pddgames.data.models.RuleItem
import com.example.pddgames.ui.dialogs.FaultDetailDialog
import com.example.pddgames.ui.dialogs.MarkingDetailDialog
import com.example.pddgames.ui.dialogs.RuleDetailDialog
import com.example.pddgames.ui.dialogs.SignDetailDialog
import com.example.pddgames.utils.MarkingDataGenerator
import com.example.pddgames.utils.RuleDataGenerator
import com.example.pddgames.utils.SignDataGenerator

class SignSearchAdapter(
    private var items: List<RoadSign>,
    private val activity: FragmentActivity
) : RecyclerView.Adapter<SignSearchAdapter.SignViewHolder>() {

    // Загружаем данные для парсинга ссылок
    private val allRules = RuleDataGenerator.getAllRules()
    /**
     * The three reference lists are fetched once per adapter instance and handed to every bind
     * call, rather than fetched again for each bound row.
     */
    private val allSigns = SignDataGenerator.getAllSigns()
    private val allMarkings = MarkingDataGenerator.getAllMarkings()

    /**
     * Only the list reference is swapped; notifyDataSetChanged has every visible row rebound, with
     * no per-item diffing or animations.
     */
    fun updateItems(newItems: List<RoadSign>) {
        items = newItems
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SignViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_sign_search, parent, false)
        return SignViewHolder(view)
    }

    override fun onBindViewHolder(holder: SignViewHolder, position: Int) {
        // Each bind gets the shared reference lists so the link parser can resolve references
        // found in this sign's text.
        holder.bind(items[position], activity, allRules, allSigns, allMarkings)
    }

    override fun getItemCount(): Int = items.size

    class SignViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val signImage: ImageView = itemView.findViewById(R.id.signImage)
        private val signNumber: TextView = itemView.findViewById(R.id.signNumber)
        private val signTitle: TextView = itemView.findViewById(R.id.signTitle)
        private val signContent: TextView = itemView.findViewById(R.id.signContent)

        fun bind(
            sign: RoadSign, 
            activity: FragmentActivity,
            allRules: List<RuleItem>,
            allSigns: List<RoadSign>,
            allMarkings: List<com.example.pddgames.data.models.Marking>
        ) {
            // The sign id fills the number field, and the search screen's filter also matches
            // against it.
            signNumber.text = sign.id
            signTitle.text = sign.name
            
            // Загружаем изображение
            loadImage(sign, signImage)
            
            // Парсим и обрабатываем ссылки
            val description = sign.fullDescription ?: sign.description
            // The lambda runs later, when a link span is tapped, not during parsing. The when
            // handles the four RuleLink kinds, and each kind shows its dialog under its own
            // fragment tag.
            val parsedText = com.example.pddgames.utils.RuleLinkParser.parseLinks(
                description,
                allRules,
                allSigns,
                allMarkings
            ) { link ->
                when (link) {
                    is com.example.pddgames.data.models.RuleLink.Rule -> {
                        val dialog = RuleDetailDialog.newInstance(link.ruleId)
                        dialog.show(activity.supportFragmentManager, "rule_dialog")
                    }
                    is com.example.pddgames.data.models.RuleLink.Sign -> {
                        val dialog = SignDetailDialog.newInstance(link.signId)
                        dialog.show(activity.supportFragmentManager, "sign_dialog")
                    }
                    is com.example.pddgames.data.models.RuleLink.Marking -> {
                        val dialog = MarkingDetailDialog.newInstance(link.markingNumber)
                        dialog.show(activity.supportFragmentManager, "marking_dialog")
                    }
                    is com.example.pddgames.data.models.RuleLink.Fault -> {
                        val dialog = FaultDetailDialog.newInstance(link.faultId)
                        dialog.show(activity.supportFragmentManager, "fault_dialog")
                    }
                }
            }
            signContent.text = parsedText
            // Without LinkMovementMethod the TextView does not pass taps to the clickable spans,
            // so the link callback above would never fire.
            signContent.movementMethod = LinkMovementMethod.getInstance()
        }

        /**
         * Hides the image whenever there is nothing to show, so a recycled row never keeps the
         * previous sign's picture visible. For example, fileName "a.png" is read from assets path
         * signs/a.png.
         */
        private fun loadImage(sign: RoadSign, imageView: ImageView) {
            if (sign.fileName.isNullOrEmpty()) {
                imageView.visibility = View.GONE
                return
            }

            try {
                val context = imageView.context
                val assetManager = context.assets
                val inputStream = assetManager.open("signs/${sign.fileName}")
                // decodeStream returns null for data it cannot decode, which takes the hiding
                // branch below rather than throwing.
                val bitmap = BitmapFactory.decodeStream(inputStream)
                inputStream.close()

                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap)
                    imageView.visibility = View.VISIBLE
                } else {
                    imageView.visibility = View.GONE
                }
            } catch (e: Exception) {
                // A missing asset file or a read error lands here; the row still binds, only
                // without an image.
                e.printStackTrace()
                imageView.visibility = View.GONE
            }
        }
    }
}
