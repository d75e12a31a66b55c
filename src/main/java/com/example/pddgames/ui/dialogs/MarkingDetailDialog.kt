/*
 * Displays one Marking, picked by id, in a borderless dialog with an image, number, name, linked
 * description and optional prohibition and penalty lines. newInstance stores the id in the
 * arguments, and onCreate resolves it against MarkingDataGenerator.allMarkings and dismisses on a
 * miss. onViewCreated fills the views from the resolved marking. The image is read from the assets
 * folder, with an error drawable as the fallback.
 */
package com.example.pddgames.ui.dialogs

import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.example.pddgames.R
import com.example.pddgames.data.models.Marking
import com.example.pddgames.utils.MarkingDataGenerator

class MarkingDetailDialog : DialogFragment() {
    
    companion object {
        private const val ARG_MARKING_ID = "marking_id"
        
        /**
         * The id is kept in the arguments, so a fragment recreated by the system resolves the same
         * marking again in onCreate.
         */
        fun newInstance(markingId: String): MarkingDetailDialog {
            val args = Bundle().apply {
                putString(ARG_MARKING_ID, markingId)
            }
            return MarkingDetailDialog().apply {
                arguments = args
            }
        }
    }
    
    private lateinit var marking: Marking
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val markingId = arguments?.getString(ARG_MARKING_ID) ?: run {
            dismiss()
            return
        }
        
        // Unlike the fault dialog, only the id is compared here, and the first equal item in list
        // order wins.
        marking = MarkingDataGenerator.allMarkings.find { it.id == markingId } ?: run {
            dismiss()
            return
        }
    }
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.dialog_marking_detail, container, false)
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onCreate dismissed the dialog when nothing matched; the removal is queued, so the view stays empty.
        if (!::marking.isInitialized) return
        
        val markingImage = view.findViewById<ImageView>(R.id.markingImage)
        val markingNumber = view.findViewById<TextView>(R.id.markingNumber)
        val markingName = view.findViewById<TextView>(R.id.markingName)
        val markingDescription = view.findViewById<TextView>(R.id.markingDescription)
        val markingProhibition = view.findViewById<TextView>(R.id.markingProhibition)
        val markingPenalty = view.findViewById<TextView>(R.id.markingPenalty)
        val closeButton = view.findViewById<TextView>(R.id.closeButton)
        
        markingNumber.text = marking.id
        markingName.text = marking.name
        showLinkedText(markingDescription, marking.description)
        
        // Показываем prohibition, если оно есть
        if (marking.prohibition != null) {
            markingProhibition.visibility = View.VISIBLE
            markingProhibition.text = "🚫 ${marking.prohibition}"
        } else {
            markingProhibition.visibility = View.GONE
        }
        
        if (marking.penalty != null) {
            markingPenalty.visibility = View.VISIBLE
            markingPenalty.text = "⚖️ ${marking.penalty}"
        } else {
            markingPenalty.visibility = View.GONE
        }
        
        // Загружаем изображение разметки
        val imageFileName = marking.imageFileName ?: "${marking.id}.webp"
        try {
            val inputStream = context?.assets?.open("markings/$imageFileName")
            // The stream is null only when there is no context, as when the fragment is detached;
            // a missing file throws instead and lands in the catch.
            if (inputStream != null) {
                // Настраиваем BitmapFactory для поддержки высокой плотности
                val options = BitmapFactory.Options().apply {
                    // Включаем масштабирование для плотности
                    inScaled = true
                    // With a source density of 160 and a target of 320, the bitmap is scaled by
                    // 320/160 = 2, so a 100×40 asset decodes to 200×80 pixels.
                    inDensity = DisplayMetrics.DENSITY_DEFAULT // 160dpi по умолчанию
                    inTargetDensity = DisplayMetrics.DENSITY_XHIGH // 320dpi
                }
                // decodeStream returns null for data it cannot read, and setImageBitmap(null) then
                // leaves the image empty rather than showing the error drawable.
                val bitmap = BitmapFactory.decodeStream(inputStream, null, options)
                inputStream.close()
                markingImage.setImageBitmap(bitmap)
            } else {
                markingImage.setImageResource(R.drawable.error_image)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            markingImage.setImageResource(R.drawable.error_image)
        }
        
        closeButton.setOnClickListener {
            dismiss()
        }
    }
}
