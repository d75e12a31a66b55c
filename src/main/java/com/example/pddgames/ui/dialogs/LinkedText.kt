/*
 * Renders tagged reference text inside a dialog as tappable links and sends each tap to the
 * matching detail dialog. The parser builds the spans and hands every tapped link back through one
 * callback, which picks the dialog type by the link's kind. The movement method set afterwards is
 * what makes those spans react.
 */
package com.example.pddgames.ui.dialogs

import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.example.pddgames.data.models.RuleLink
import com.example.pddgames.utils.MarkingDataGenerator
import com.example.pddgames.utils.RuleDataGenerator
import com.example.pddgames.utils.RuleLinkParser
import com.example.pddgames.utils.SignDataGenerator

/**
 * Shows [text] in [view] with its rule, sign, marking and fault tags as links. Each link opens its
 * dialog on this dialog's child manager, so dismissing this dialog also removes the ones it opened.
 * Fault dialogs go on [faultManager], which is that same child manager unless a caller names another.
 */
internal fun DialogFragment.showLinkedText(
    view: TextView,
    text: String,
    faultManager: FragmentManager = childFragmentManager
) {
    // The parser gets the full rule, sign and marking lists to check tags against; the tests show
    // that a tag whose target is missing stays as literal bracketed text.
    view.text = RuleLinkParser.parseLinks(
        text,
        RuleDataGenerator.allRules,
        SignDataGenerator.allSigns,
        MarkingDataGenerator.allMarkings
    ) { link ->
        when (link) {
            is RuleLink.Rule -> {
                val dialog = RuleDetailDialog.newInstance(link.ruleId)
                dialog.show(childFragmentManager, "rule_dialog")
            }
            is RuleLink.Sign -> {
                val dialog = SignDetailDialog.newInstance(link.signId)
                dialog.show(childFragmentManager, "sign_dialog")
            }
            is RuleLink.Marking -> {
                val dialog = MarkingDetailDialog.newInstance(link.markingNumber)
                dialog.show(childFragmentManager, "marking_dialog")
            }
            is RuleLink.Fault -> {
                val dialog = FaultDetailDialog.newInstance(link.faultId)
                // Only this branch uses faultManager; the other three always use the child
                // manager.
                dialog.show(faultManager, "fault_dialog")
            }
        }
    }
    // Without this movement method the link spans render but do not respond to taps.
    view.movementMethod = LinkMovementMethod.getInstance()
}
