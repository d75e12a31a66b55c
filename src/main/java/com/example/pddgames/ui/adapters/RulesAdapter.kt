/*
 * Lists rule items with their number, title and link-enabled content, and lets a text query narrow
 * the list. The full list lives in items and the displayed subset in filteredItems: updateItems
 * replaces both, filter recomputes the subset from items, and the binding and counting callbacks
 * read only filteredItems. Tapping a link inside a row opens the matching sign, rule, marking or
 * fault detail dialog on the supplied activity.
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

class RulesAdapter(
    private var items: List<RuleItem>,
    private val activity: FragmentActivity
) : RecyclerView.Adapter<RulesAdapter.RuleViewHolder>() {

    /**
     * Starts as the same list as items, so everything is shown until filter narrows it.
     */
    private var filteredItems = items
    private val allRules = RuleDataGenerator.getAllRules()
    private val allSigns = SignDataGenerator.getAllSigns()
    private val allMarkings = MarkingDataGenerator.getAllMarkings()

    /**
     * Replacing items also resets filteredItems, so any active query is dropped; calling filter
     * afterwards applies the query to the new list.
     */
    fun updateItems(newItems: List<RuleItem>) {
        items = newItems
        filteredItems = newItems
        // notifyDataSetChanged rebinds every row, since the whole list reference has changed.
        notifyDataSetChanged()
    }

    /**
     * Keeps items whose number, title or content contains the query as a case-insensitive
     * substring, so the query "2.1" matches the numbers "2.1" and "12.1" alike. An empty query
     * restores the full list. Filtering always starts from items, not from the previous result, so
     * queries do not stack.
     */
    fun filter(query: String) {
        filteredItems = if (query.isEmpty()) {
            items
        } else {
            items.filter {
                it.number.contains(query, ignoreCase = true) ||
                        it.title.contains(query, ignoreCase = true) ||
                        it.content.contains(query, ignoreCase = true)
            }
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RuleViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_rule, parent, false)
        return RuleViewHolder(view)
    }

    override fun onBindViewHolder(holder: RuleViewHolder, position: Int) {
        // Indexes filteredItems, matching getItemCount, so positions always refer to the visible
        // subset.
        holder.bind(filteredItems[position], activity, allRules, allSigns, allMarkings)
    }

    override fun getItemCount(): Int = filteredItems.size

    /**
     * Nested rather than inner, because everything it needs, including the activity, arrives as
     * bind arguments.
     */
    class RuleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val ruleNumber: TextView = itemView.findViewById(R.id.ruleNumber)
        private val ruleTitle: TextView = itemView.findViewById(R.id.ruleTitle)
        private val ruleContent: TextView = itemView.findViewById(R.id.ruleContent)

        /**
         * Number and title are set as plain text. Only the content goes through RuleLinkParser,
         * whose callback opens a dialog chosen by the link's type, each under its own fragment
         * tag.
         */
        fun bind(
            rule: RuleItem,
            activity: FragmentActivity,
            allRules: List<RuleItem>,
            allSigns: List<RoadSign>,
            allMarkings: List<Marking>
        ) {
            ruleNumber.text = rule.number
            ruleTitle.text = rule.title

            // Парсим ссылки и устанавливаем кликабельность
            val spannableText = RuleLinkParser.parseLinks(
                text = rule.content,
                allRules = allRules,
                allSigns = allSigns,
                allMarkings = allMarkings
            ) { link ->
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

            ruleContent.text = spannableText
            // Without LinkMovementMethod the click spans in the parsed content would not respond
            // to taps.
            ruleContent.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    fun setOnItemClickListener(listener: (RuleItem) -> Unit) {
        // Слушатель не используется
    }
}
