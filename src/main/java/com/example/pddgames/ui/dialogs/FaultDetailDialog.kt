/*
 * Displays one FaultItem, chosen by a string key, in a borderless dialog. newInstance puts the key
 * into the arguments. onCreate resolves it against FaultDataGenerator.allFaults and dismisses when
 * the key is missing or matches nothing. onViewCreated then fills the views from the item it
 * found. The lateinit fault is the only state these steps share.
 */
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
import com.example.pddgames.data.models.FaultItem
import com.example.pddgames.utils.FaultDataGenerator

class FaultDetailDialog : DialogFragment() {
    
    companion object {
        private const val ARG_FAULT_ID = "fault_id"
        
        /**
         * Build the dialog here rather than with the constructor, because the key travels in the
         * arguments and a recreated fragment gets them back.
         */
        fun newInstance(faultId: String): FaultDetailDialog {
            val args = Bundle().apply {
                putString(ARG_FAULT_ID, faultId)
            }
            return FaultDetailDialog().apply {
                arguments = args
            }
        }
    }
    
    private lateinit var fault: FaultItem
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument and a null string both end here, and the early return leaves fault
        // unset for onViewCreated to check.
        val faultId = arguments?.getString(ARG_FAULT_ID) ?: run {
            dismiss()
            return
        }
        
        // Ищем ошибку по точному совпадению ID или номера
        fault = FaultDataGenerator.allFaults.find { 
            // Either field may match, so a key that equals one item's id and another item's number
            // resolves to whichever comes first in the list.
            it.id == faultId || it.number == faultId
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
        // The transparent window background lets the layout's own shape show, and the title
        // feature is requested before any content is inflated and attached.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.dialog_fault_detail, container, false)
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onCreate dismissed the dialog when nothing matched; the removal is queued, so the view stays empty.
        if (!::fault.isInitialized) return
        
        val faultNumber = view.findViewById<TextView>(R.id.faultNumber)
        val faultTitle = view.findViewById<TextView>(R.id.faultTitle)
        val faultDescription = view.findViewById<TextView>(R.id.faultDescription)
        val faultPenalty = view.findViewById<TextView>(R.id.faultPenalty)
        val closeButton = view.findViewById<TextView>(R.id.closeButton)
        
        faultNumber.text = fault.number
        faultTitle.text = fault.title
        
        // Links in the description open nested dialogs, another fault included.
        showLinkedText(faultDescription, fault.description)
        
        // A null penalty hides the row with GONE so it takes no space; otherwise the row shows the
        // penalty after a scales prefix.
        if (fault.penalty != null) {
            faultPenalty.visibility = View.VISIBLE
            faultPenalty.text = "⚖️ ${fault.penalty}"
        } else {
            faultPenalty.visibility = View.GONE
        }
        
        closeButton.setOnClickListener {
            dismiss()
        }
    }
}
