/*
 * Lists marking search results. Each row shows the marking's id, name, an image from the markings
 * assets, and a description whose references become tappable links. As with fault results, the
 * rule, sign and marking lists are read once per adapter and passed into every bind for
 * RuleLinkParser. A tapped link opens the detail dialog for its type. updateItems replaces the
 * whole list and redraws every row.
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

/**
 * Адаптер для отображения результатов поиска разметки.
 */
class MarkingSearchAdapter(
    private var items: List<Marking>,
    private val activity: FragmentActivity
) : RecyclerView.Adapter<MarkingSearchAdapter.MarkingViewHolder>() {

    // Кэш для быстрого доступа к данным
    private val allRules: List<RuleItem> = RuleDataGenerator.allRules
    /**
     * These lists are taken once per adapter and are shared by all holders, which avoids fetching
     * them again on each bind.
     */
    private val allSigns: List<RoadSign> = SignDataGenerator.allSigns
    private val allMarkings: List<Marking> = MarkingDataGenerator.allMarkings

    /**
     * The list is replaced whole and every visible row is rebound. There is no per-item diffing.
     */
    fun updateItems(newItems: List<Marking>) {
        items = newItems
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MarkingViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_marking_search, parent, false)
        return MarkingViewHolder(view)
    }

    override fun onBindViewHolder(holder: MarkingViewHolder, position: Int) {
        // The same shared lists and the activity are handed to each bind, so link resolution and
        // dialogs work the same way in every row.
        holder.bind(items[position], activity, allRules, allSigns, allMarkings)
    }

    override fun getItemCount(): Int = items.size

    class MarkingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val markingImage: ImageView = itemView.findViewById(R.id.markingImage)
        private val markingNumber: TextView = itemView.findViewById(R.id.markingNumber)
        private val markingTitle: TextView = itemView.findViewById(R.id.markingTitle)
        private val markingContent: TextView = itemView.findViewById(R.id.markingContent)

        /**
         * The method returns early only after a successful decode. Every other case falls through
         * to GONE at the end: a null or empty file name, a missing asset, an undecodable image, or
         * an exception.
         */
        private fun loadImage(marking: Marking, imageView: ImageView) {
            val fileName = marking.imageFileName
            // A null or empty name skips the asset lookup completely instead of trying to open the
            // bare directory path.
            if (fileName != null && fileName.isNotEmpty()) {
                try {
                    val inputStream = imageView.context.assets.open("markings/$fileName")
                    val bitmap = BitmapFactory.decodeStream(inputStream)
                    inputStream.close()
                    if (bitmap != null) {
                        imageView.setImageBitmap(bitmap)
                        imageView.visibility = View.VISIBLE
                        // Returning here is what keeps the image visible. Without it, the GONE
                        // below would hide every image.
                        return
                    }
                } catch (e: Exception) {
                    // Ошибка загрузки — изображение скрывается ниже
                }
            }
            // Reached for every failed case, including a caught exception, which is swallowed
            // without logging.
            imageView.visibility = View.GONE
        }

        fun bind(
            marking: Marking,
            activity: FragmentActivity,
            allRules: List<RuleItem>,
            allSigns: List<RoadSign>,
            allMarkings: List<Marking>
        ) {
            // The id is shown as the marking's number, and loadImage then fills or hides the image
            // before the description is parsed.
            markingNumber.text = marking.id
            markingTitle.text = marking.name

            // Загружаем изображение разметки
            loadImage(marking, markingImage)

            // Используем парсер для кликабельных ссылок
            val clickableContent = RuleLinkParser.parseLinks(
                marking.description,
                allRules,
                allSigns,
                allMarkings
            ) { link ->
                when (link) {
                    is RuleLink.Sign -> {
                        // These branches match FaultSearchAdapter.handleLinkClick: each link type
                        // opens its own dialog with the link's identifier, and marking links use
                        // markingNumber.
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
            // The parsed text carries the click spans, and each span calls the lambda above with
            // its RuleLink.
            markingContent.text = clickableContent
            // LinkMovementMethod is needed for the spans to react to taps. Without it, the links
            // render but do nothing.
            markingContent.movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
