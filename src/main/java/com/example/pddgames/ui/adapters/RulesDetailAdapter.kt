/*
 * Shows a fixed list of rule items, each with a number, a title and content whose references
 * become tappable links that open detail dialogs. The reference lists are loaded once per adapter
 * and passed into each bind. Binding also writes the rule's content, three bracket-tag checks and
 * the parsed result to the debug log under the tag RulesAdapter. The checks feed only those log
 * lines and do not change what is displayed.
 */
package com.example.pddgames.ui.adapters

import android.text.method.LinkMovementMethod
import android.util.Log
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
import kotlin.text.Regex
import kotlin.text.RegexOption

/**
 * There is no filter or update path here, so the list given at construction is exactly what is
 * shown.
 */
class RulesDetailAdapter(
    private val rules: List<RuleItem>,
    private val activity: FragmentActivity
) : RecyclerView.Adapter<RulesDetailAdapter.RuleViewHolder>() {

    /**
     * Loaded once per adapter and shared by all rows, so every bind resolves links against the
     * same data.
     */
    private val allRules = RuleDataGenerator.getAllRules()
    private val allSigns = SignDataGenerator.getAllSigns()
    private val allMarkings = MarkingDataGenerator.getAllMarkings()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RuleViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_rule, parent, false)
        return RuleViewHolder(view)
    }

    override fun onBindViewHolder(holder: RuleViewHolder, position: Int) {
        holder.bind(rules[position], activity, allRules, allSigns, allMarkings)
    }

    override fun getItemCount(): Int = rules.size

    /**
     * Nested rather than inner, because the activity and the reference lists come in as bind
     * arguments.
     */
    class RuleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val ruleNumber: TextView = itemView.findViewById(R.id.ruleNumber)
        private val ruleTitle: TextView = itemView.findViewById(R.id.ruleTitle)
        private val ruleContent: TextView = itemView.findViewById(R.id.ruleContent)

        fun bind(
            rule: RuleItem,
            activity: FragmentActivity,
            allRules: List<RuleItem>,
            allSigns: List<RoadSign>,
            allMarkings: List<Marking>
        ) {
            ruleNumber.text = rule.number
            ruleTitle.text = rule.title

            // ЛОГИРУЕМ для отладки
            Log.d("RulesAdapter", "=== Rule ${rule.number} ===")
            Log.d("RulesAdapter", "Content: ${rule.content}")

            // Matches a bracketed tag in any letter case: the word sign, at least one whitespace
            // character, one or more digits or dots, then a closing bracket. For example, "[sign
            // 3.27]" and "[SIGN 3.27]" match, while "[sign]" and "[sign3.27]" do not.
            val hasSign = rule.content.contains(Regex("\\[sign\\s+[\\d.]+\\]", RegexOption.IGNORE_CASE))
            // Same shape as the sign check, with rule or marking as the keyword. These booleans
            // are only logged and are never passed to RuleLinkParser.
            val hasRule = rule.content.contains(Regex("\\[rule\\s+[\\d.]+\\]", RegexOption.IGNORE_CASE))
            val hasMarking = rule.content.contains(Regex("\\[marking\\s+[\\d.]+\\]", RegexOption.IGNORE_CASE))

            Log.d("RulesAdapter", "Has sign: $hasSign")
            Log.d("RulesAdapter", "Has rule: $hasRule")
            Log.d("RulesAdapter", "Has marking: $hasMarking")

            // The callback opens the detail dialog for the tapped link's type, using the link's
            // identifier and a fixed fragment tag per type.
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

            // Logged after parsing, so the output can be compared with the raw content logged
            // above.
            Log.d("RulesAdapter", "Result text: ${spannableText}")

            ruleContent.text = spannableText
            // The click spans in the parsed content respond to taps only with LinkMovementMethod
            // installed on the TextView.
            ruleContent.movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
