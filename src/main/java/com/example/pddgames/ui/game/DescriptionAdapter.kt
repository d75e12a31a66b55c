/*
 * Shows road sign descriptions in a RecyclerView and reports taps on rows not yet found to a
 * callback supplied by the caller. The adapter holds two pieces of state: the selected sign and
 * the set of found sign ids. Each public method changes that state and then redraws every row
 * through notifyDataSetChanged. Found rows are struck through, faded and moved to the end of the
 * list.
 */
package com.example.pddgames.ui.game

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.example.pddgames.R
import com.example.pddgames.data.models.RoadSign

class DescriptionAdapter(
    private var descriptions: List<RoadSign>,
    private val onDescriptionClick: (RoadSign) -> Unit
) : RecyclerView.Adapter<DescriptionAdapter.DescriptionViewHolder>() {

    private var selectedDescription: RoadSign? = null
    /**
     * Being a set, adding an id twice has no further effect.
     */
    private val foundIds = mutableSetOf<String>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DescriptionViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_description, parent, false)
        return DescriptionViewHolder(view)
    }

    override fun onBindViewHolder(holder: DescriptionViewHolder, position: Int) {
        val description = descriptions[position]
        val isFound = description.id in foundIds
        // A found sign never shows as selected, even if it is still the selected one.
        val isSelected = description == selectedDescription && !isFound
        
        holder.bind(description, isFound, isSelected)
        holder.itemView.setOnClickListener { 
            // isFound is captured when the row is bound, so a row only stops reacting to taps
            // after markAsFound rebinds it.
            if (!isFound) {
                onDescriptionClick(description)
            }
        }
    }

    override fun getItemCount() = descriptions.size

    /**
     * Both filters keep their relative order, e.g. [A, B, C] with B found becomes [A, C, B].
     */
    fun markAsFound(signId: String) {
        foundIds.add(signId)
        selectedDescription = null
        // Unfound descriptions first, found ones moved to the end
        descriptions = descriptions.filter { it.id !in foundIds } + 
                      descriptions.filter { it.id in foundIds }
        notifyDataSetChanged()
    }

    fun clearSelection() {
        selectedDescription = null
        notifyDataSetChanged()
    }

    fun selectDescription(sign: RoadSign) {
        selectedDescription = sign
        notifyDataSetChanged()
    }

    inner class DescriptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val numberTextView: TextView = itemView.findViewById(R.id.numberText)
        private val descriptionTextView: TextView = itemView.findViewById(R.id.descriptionText)

        fun bind(sign: RoadSign, isFound: Boolean, isSelected: Boolean) {
            numberTextView.text = sign.id
            descriptionTextView.text = sign.description
            
            descriptionTextView.paint.isStrikeThruText = isFound
            descriptionTextView.alpha = if (isFound) 0.4f else 1.0f
            
            itemView.setBackgroundResource(
                when {
                    isFound -> android.R.color.transparent
                    isSelected -> R.drawable.selected_border
                    else -> R.drawable.description_background
                }
            )
        }
    }
}
