package com.example.pddgames.ui.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.example.pddgames.R
import com.example.pddgames.data.models.RuleItem
import com.example.pddgames.utils.RuleDataGenerator

class RuleDetailDialog : DialogFragment() {

    private lateinit var rule: RuleItem

    companion object {
        private const val ARG_RULE_ID = "rule_id"

        /**
         * The id travels in arguments so the dialog can rebuild itself after the fragment is
         * recreated.
         */
        fun newInstance(ruleId: String): RuleDetailDialog {
            val dialog = RuleDetailDialog()
            val args = Bundle().apply {
                putString(ARG_RULE_ID, ruleId)
            }
            dialog.arguments = args
            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An id that is absent, or that matches neither id nor number, dismisses the dialog.
        arguments?.getString(ARG_RULE_ID)?.let { ruleId ->
            // Look up by id first, then fall back to the rule number
            rule = RuleDataGenerator.allRules.find { it.id == ruleId }
                ?: RuleDataGenerator.allRules.find { it.number == ruleId }
                ?: run {
                    dismiss()
                    return
                }
        } ?: run {
            dismiss()
            return
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A transparent window background lets only the layout's own background show instead of
        // the default dialog frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // This must run before the dialog's content is set, which is why it sits in onCreateView
        // rather than onViewCreated.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.dialog_rule_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onCreate dismissed the dialog when nothing matched; the removal is queued, so the view stays empty.
        if (!::rule.isInitialized) return

        val ruleNumber: TextView = view.findViewById(R.id.ruleNumber)
        val ruleTitle: TextView = view.findViewById(R.id.ruleTitle)
        val ruleContent: TextView = view.findViewById(R.id.ruleContent)
        val closeButton: TextView = view.findViewById(R.id.closeButton)

        ruleNumber.text = rule.number
        ruleTitle.text = rule.title

        // Fault dialogs go on the activity's manager, so they stay open after this rule dialog is
        // dismissed; the other links open nested dialogs on the child manager.
        showLinkedText(ruleContent, rule.content, requireActivity().supportFragmentManager)

        closeButton.setOnClickListener {
            dismiss()
        }
    }
}
