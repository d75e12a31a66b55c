/*
 * Shows a fixed info layout in a plain Dialog sized to most of the screen width, with a single OK
 * button that closes it and then runs an optional callback.
 */
package com.example.pddgames.ui.dialogs

import android.content.Context
import android.os.Bundle
import android.app.Dialog
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import com.example.pddgames.R

class LinkColorsDialog(context: Context) : Dialog(context) {
    
    private var onOkClickListener: (() -> Unit)? = null
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_link_colors)
        
        // Устанавливаем размеры диалога
        val width = (context.resources.displayMetrics.widthPixels * 0.9).toInt()
        window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        
        val okButton = findViewById<Button>(R.id.okButton)
        
        okButton.setOnClickListener {
            dismiss()
            // The listener runs after dismiss and is read at click time, so one set after show
            // still fires; with none set, OK only closes the dialog.
            onOkClickListener?.invoke()
        }
    }
    
    fun setOnOkClickListener(listener: () -> Unit) {
        onOkClickListener = listener
    }
}
