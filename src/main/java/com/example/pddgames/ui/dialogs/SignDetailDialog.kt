/*
 * Shows one road sign's details in a borderless dialog, chosen by a sign id passed through the
 * fragment arguments. newInstance stores the id; onCreate looks it up in
 * SignDataGenerator.allSigns and dismisses when the id is absent or unmatched. onViewCreated then
 * fills the number, name, linked description, the optional prohibition and penalty rows, and
 * decodes the sign picture from assets. The sign field is set only in onCreate, so onViewCreated
 * checks it before any use.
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
import com.example.pddgames.data.models.RoadSign
import com.example.pddgames.utils.SignDataGenerator

class SignDetailDialog : DialogFragment() {

    private lateinit var sign: RoadSign

    companion object {
        private const val ARG_SIGN_ID = "sign_id"

        /**
         * Keeping the id in the arguments bundle rather than a constructor parameter lets the
         * framework recreate the fragment with the same id.
         */
        fun newInstance(signId: String): SignDetailDialog {
            val dialog = SignDetailDialog()
            val args = Bundle().apply {
                putString(ARG_SIGN_ID, signId)
            }
            dialog.arguments = args
            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument and an unknown id both dismiss and return early, leaving sign
        // uninitialized.
        arguments?.getString(ARG_SIGN_ID)?.let { signId ->
            sign = SignDataGenerator.allSigns.find { it.id == signId }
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
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.dialog_sign_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onCreate dismissed the dialog when nothing matched; the removal is queued, so the view stays empty.
        if (!::sign.isInitialized) return

        val signImage: ImageView = view.findViewById(R.id.signImage)
        val signNumber: TextView = view.findViewById(R.id.signNumber)
        val signName: TextView = view.findViewById(R.id.signName)
        val signDescription: TextView = view.findViewById(R.id.signDescription)
        val signProhibition: TextView = view.findViewById(R.id.signProhibition)
        val signPenalty: TextView = view.findViewById(R.id.signPenalty)
        val closeButton: TextView = view.findViewById(R.id.closeButton)

        signNumber.text = sign.id
        signName.text = sign.name

        // Only a null fullDescription falls back to description; an empty one is still shown as
        // is.
        val descText = sign.fullDescription ?: sign.description
        showLinkedText(signDescription, descText)

        // isNullOrEmpty hides the row for both null and "", so no bare icon prefix appears.
        if (!sign.prohibitions.isNullOrEmpty()) {
            signProhibition.visibility = View.VISIBLE
            signProhibition.text = "🚫 ${sign.prohibitions}"
        } else {
            signProhibition.visibility = View.GONE
        }

        if (!sign.penalty.isNullOrEmpty()) {
            signPenalty.visibility = View.VISIBLE
            signPenalty.text = "⚖️ ${sign.penalty}"
        } else {
            signPenalty.visibility = View.GONE
        }

        // Without an explicit fileName the asset name comes from the id, so id "1.1" resolves to
        // "signs/1.1.webp".
        val signFileName = sign.fileName ?: "${sign.id}.webp"
        try {
            val assetPath = "signs/$signFileName"
            // A detached fragment has no context, giving null and the error image.
            val inputStream = context?.assets?.open(assetPath)
            if (inputStream != null) {
                // Upscale the asset image from mdpi to xhdpi density
                val options = BitmapFactory.Options().apply {
                    // Scaling from density 160 to 320 doubles each side, so a 100×100 asset
                    // decodes to 200×200.
                    inScaled = true
                    inDensity = DisplayMetrics.DENSITY_DEFAULT
                    inTargetDensity = DisplayMetrics.DENSITY_XHIGH
                }
                val bitmap = BitmapFactory.decodeStream(inputStream, null, options)
                signImage.setImageBitmap(bitmap)
                inputStream.close()
            } else {
                signImage.setImageResource(R.drawable.error_image)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            signImage.setImageResource(R.drawable.error_image)
        }

        closeButton.setOnClickListener {
            dismiss()
        }
    }
}
