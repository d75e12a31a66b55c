/*
 * Asks the user to rate the app in a plain Dialog at 95% of the screen width. Each of the three
 * buttons sets the shown flag through PreferencesHelper and closes the dialog. The later and never
 * buttons each set one more flag of their own. The rate button first tries to open the app's store
 * page.
 */
package com.example.pddgames.ui.dialogs

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.app.Dialog
import android.view.Window
import android.widget.Button
import android.widget.TextView
import com.example.pddgames.R
import com.example.pddgames.utils.PreferencesHelper

class RateAppDialog(context: Context) : Dialog(context) {
    
    private lateinit var preferencesHelper: PreferencesHelper
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_rate_app)
        
        // The helper is created in onCreate, so it exists only once the dialog has been built, and
        // all three click handlers depend on it.
        preferencesHelper = PreferencesHelper(context)
        
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        
        // Устанавливаем ширину диалога на 95% экрана
        val width = (context.resources.displayMetrics.widthPixels * 0.95).toInt()
        window?.setLayout(width, android.view.WindowManager.LayoutParams.WRAP_CONTENT)
        
        val rateButton = findViewById<Button>(R.id.rateButton)
        val laterButton = findViewById<Button>(R.id.laterButton)
        val neverButton = findViewById<TextView>(R.id.neverButton)
        
        rateButton.setOnClickListener {
            // Store errors are swallowed inside openRuStore, so the flag below is set even when no
            // page opened.
            openRuStore()
            preferencesHelper.setRateDialogShown(true)
            dismiss()
        }
        
        laterButton.setOnClickListener {
            preferencesHelper.setRateDialogShown(true)
            preferencesHelper.setRateDialogRemindLater(true)
            dismiss()
        }
        
        neverButton.setOnClickListener {
            preferencesHelper.setRateDialogShown(true)
            preferencesHelper.setRateDialogNeverShow(true)
            dismiss()
        }
    }
    
    private fun openRuStore() {
        try {
            val packageName = context.packageName
            // Пытаемся открыть RuStore через deep link
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("rustore://ru.store.android/app/$packageName"))
            // The context may not be an Activity, and starting an activity from a non-Activity
            // context requires NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: Exception) {
            // Если не получилось через deep link, пытаемся открыть через веб-версию
            try {
                // This runs when the app scheme has no handler or the start throws, and it sends
                // the same package name to the web catalog page instead.
                val packageName = context.packageName
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.rustore.ru/catalog/app/$packageName"))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            } catch (e2: Exception) {
                // Если ничего не получилось, ошибку игнорируем
            }
        }
    }
}
