/*
 * Binds road signs to detailed list rows whose description text carries clickable
 * cross-references. When constructed, the adapter loads every rule, sign and marking once and
 * passes those lists to each bind. There RuleLinkParser turns the description into spannable text
 * with links. Tapping a link calls handleLinkClick, which opens the matching detail dialog on the
 * supplied FragmentActivity. Image, penalty and prohibition views are reset on every bind, since
 * view holders are reused across positions.
 */
package com.example.pddgames.ui.categories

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
import com.example.pddgames.data.models.RuleLink
import com.example.pddgames.data.models.Marking
import com.example.pddgames.data.repository.SignRepository
import com.example.pddgames.ui.dialogs.FaultDetailDialog
import com.example.pddgames.ui.dialogs.MarkingDetailDialog
import com.example.pddgames.ui.dialogs.RuleDetailDialog
import com.example.pddgames.ui.dialogs.SignDetailDialog
import com.example.pddgames.utils.MarkingDataGenerator
import com.example.pddgames.utils.RuleDataGenerator
import com.example.pddgames.utils.RuleLinkParser
import com.example.pddgames.utils.SignDataGenerator

/**
 * context only feeds the SignRepository used for images, while activity supplies the fragment
 * manager for dialogs. SignListActivity passes the same instance for both.
 */
class SignListAdapter(
    private val context: SignListActivity,
    private val signs: List<RoadSign>,
    private val activity: FragmentActivity
) : RecyclerView.Adapter<SignListAdapter.SignViewHolder>() {

    private val repository = SignRepository(context)
    /**
     * These lists are loaded once per adapter and shared by every row, so binding does not
     * regenerate them on each scroll.
     */
    private val allRules = RuleDataGenerator.getAllRules()
    private val allSigns = SignDataGenerator.getAllSigns()
    private val allMarkings = MarkingDataGenerator.getAllMarkings() // загрузили маркировку

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SignViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_sign_detail, parent, false)
        return SignViewHolder(view)
    }

    override fun onBindViewHolder(holder: SignViewHolder, position: Int) {
        holder.bind(signs[position], activity, allRules, allSigns, allMarkings)
    }

    override fun getItemCount(): Int = signs.size

    inner class SignViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val signImage: ImageView = itemView.findViewById(R.id.signImage)
        private val signIdText: TextView = itemView.findViewById(R.id.signId)
        private val signNameText: TextView = itemView.findViewById(R.id.signName)
        private val signDescriptionText: TextView = itemView.findViewById(R.id.signDescription)
        private val signPenaltyText: TextView = itemView.findViewById(R.id.signPenalty)
        private val signProhibitionsText: TextView = itemView.findViewById(R.id.signProhibitions)

        fun bind(
            sign: RoadSign,
            activity: FragmentActivity,
            allRules: List<RuleItem>,
            allSigns: List<RoadSign>,
            allMarkings: List<Marking>
        ) {
            // The placeholder stays unless the sign's own image decodes, so a recycled row never
            // keeps the picture of the sign bound before.
            signImage.setImageResource(android.R.drawable.ic_menu_report_image)
            // The stream is closed right after decoding. A null stream or a null bitmap leaves the
            // placeholder set above in place.
            try {
                val inputStream = repository.loadSignImage(sign.fileName)
                if (inputStream != null) {
                    val bitmap = BitmapFactory.decodeStream(inputStream)
                    inputStream.close()
                    if (bitmap != null) {
                        signImage.setImageBitmap(bitmap)
                    }
                }
            } catch (e: Exception) {
                signImage.setImageResource(android.R.drawable.ic_menu_report_image)
            }

            signIdText.text = sign.id
            signNameText.text = sign.name

            // fullDescription is preferred, and description is used only when it is null. The
            // lambda captures this bind's activity, so a tapped link opens its dialog there.
            val spannable = RuleLinkParser.parseLinks(
                sign.fullDescription ?: sign.description,
                allRules,
                allSigns,
                allMarkings
            ) { link ->
                handleLinkClick(link, activity)
            }
            signDescriptionText.text = spannable
            // Without LinkMovementMethod the TextView does not route touches to the clickable
            // spans, so the links would not react.
            signDescriptionText.movementMethod = LinkMovementMethod.getInstance()

            // Shown only for non-null, non-empty text other than the single dash. GONE removes the
            // line's space. One branch sets visibility on every bind, because a recycled row may
            // still carry the previous sign's state.
            if (sign.penalty?.isNotEmpty() == true && sign.penalty != "—") {
                signPenaltyText.visibility = View.VISIBLE
                signPenaltyText.text = "⚖️ Наказание: ${sign.penalty}"
            } else {
                signPenaltyText.visibility = View.GONE
            }

            // Prohibitions follow the same rule, and the exact sentinel string counts as none.
            if (sign.prohibitions?.isNotEmpty() == true && sign.prohibitions != "Отсутствуют.") {
                signProhibitionsText.visibility = View.VISIBLE
                signProhibitionsText.text = "🚫 ${sign.prohibitions}"
            } else {
                signProhibitionsText.visibility = View.GONE
            }
        }

        /**
         * Each of the four link kinds builds its own dialog from the link's id or number. The
         * dialog is shown on the activity's supportFragmentManager under a separate tag for each
         * kind.
         */
        private fun handleLinkClick(link: RuleLink, activity: FragmentActivity) {
            when (link) {
                is RuleLink.Sign ->
                    SignDetailDialog.newInstance(link.signId)
                        .show(activity.supportFragmentManager, "sign_dialog")
                is RuleLink.Rule ->
                    RuleDetailDialog.newInstance(link.ruleId)
                        .show(activity.supportFragmentManager, "rule_dialog")
                is RuleLink.Marking ->
                    MarkingDetailDialog.newInstance(link.markingNumber)
                        .show(activity.supportFragmentManager, "marking_dialog")
                is RuleLink.Fault ->
                    FaultDetailDialog.newInstance(link.faultId)
                        .show(activity.supportFragmentManager, "fault_dialog")
            }
        }
    }
}
