/*
 * Lists fault search results. Each row shows a number, a title, a description whose references
 * become tappable links, and an optional penalty. The rule, sign and marking lists are read from
 * the data generators once per adapter and passed into every bind, so RuleLinkParser can resolve
 * references found in the description. Tapping a link calls handleLinkClick, which opens the
 * detail dialog for that link type on the activity's supportFragmentManager. updateItems swaps the
 * whole result list and redraws every row.
 */
package com.example.pddgames.ui.adapters

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.example.pddgames.R
import com.example.pddgames.data.models.FaultItem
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
 * Адаптер для отображения результатов поиска неисправностей.
 */
class FaultSearchAdapter(
    private var items: List<FaultItem>,
    private val activity: FragmentActivity
) : RecyclerView.Adapter<FaultSearchAdapter.FaultViewHolder>() {

    // Кэш для быстрого доступа к данным
    private val allRules: List<RuleItem> = RuleDataGenerator.allRules
    /**
     * These three references are taken once when the adapter is built and are shared by all
     * holders, instead of being fetched again in each bind.
     */
    private val allSigns: List<RoadSign> = SignDataGenerator.allSigns
    private val allMarkings: List<Marking> = MarkingDataGenerator.allMarkings

    /**
     * The list reference is replaced outright. notifyDataSetChanged rebinds all visible rows with
     * no per-item animations, which suits a completely new set of search results.
     */
    fun updateItems(newItems: List<FaultItem>) {
        items = newItems
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaultViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_fault_search, parent, false)
        return FaultViewHolder(view)
    }

    override fun onBindViewHolder(holder: FaultViewHolder, position: Int) {
        // The activity is passed along so that link clicks inside the row can show dialogs through
        // its fragment manager.
        holder.bind(items[position], activity, allRules, allSigns, allMarkings)
    }

    override fun getItemCount(): Int = items.size

    class FaultViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val faultNumber: TextView = itemView.findViewById(R.id.faultNumber)
        private val faultTitle: TextView = itemView.findViewById(R.id.faultTitle)
        private val faultDescription: TextView = itemView.findViewById(R.id.faultDescription)
        private val faultPenalty: TextView = itemView.findViewById(R.id.faultPenalty)

        fun bind(
            fault: FaultItem,
            activity: FragmentActivity,
            allRules: List<RuleItem>,
            allSigns: List<RoadSign>,
            allMarkings: List<Marking>
        ) {
            faultNumber.text = fault.number
            faultTitle.text = fault.title

            // Используем парсер для кликабельных ссылок
            val clickableDescription = RuleLinkParser.parseLinks(
                fault.description,
                allRules,
                allSigns,
                allMarkings
            ) { link ->
                handleLinkClick(link, activity)
            }
            // The parser's callback captures the activity, so each link span, when tapped, goes
            // through handleLinkClick with the RuleLink it was built from.
            faultDescription.text = clickableDescription
            // Without LinkMovementMethod, clickable spans in a TextView are drawn but do not
            // receive taps.
            faultDescription.movementMethod = LinkMovementMethod.getInstance()

            // Показываем штраф если есть
            if (fault.penalty != null) {
                // Visibility is set in both branches because a recycled row may have been hidden
                // or shown for a previous fault.
                faultPenalty.visibility = View.VISIBLE
                // The penalty text is prefixed with a scales emoji. For example, a penalty of "X"
                // is shown as "⚖️ X".
                faultPenalty.text = "⚖️ ${fault.penalty}"
            } else {
                faultPenalty.visibility = View.GONE
            }
        }

        /**
         * Each tap creates a new dialog through newInstance with the identifier carried by the
         * link. The dialog is shown under a fixed tag for its link type.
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
    }
}
