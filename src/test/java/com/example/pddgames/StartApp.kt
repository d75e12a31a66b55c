/*
 * Builds MainActivity through Robolectric on a tall w411dp-h1400dp screen and lets the main looper
 * run for 100 ms. It then prints the visible text of the activity window and of every dialog still
 * showing. printTexts walks each view tree depth-first in child order, so the lines follow the
 * view hierarchy. The companion main runs the class through JUnitCore, prints any failure traces
 * and turns the outcome into the process exit code.
 */
package com.example.pddgames

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Starts the app as Android would (MainActivity created, started and resumed) and prints what the
 * main screen and its open dialogs show. Run by the README's start command, not by the test suite.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class StartApp {

    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs tasks posted during start-up that fall due within 100 ms, so the views and dialogs
        // they create are printed too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        println("=== Главный экран ===")
        printTexts(activity.window.decorView)
        // getShownDialogs lists every dialog shown in this run, dismissed ones included, hence the
        // isShowing filter.
        for (dialog in ShadowDialog.getShownDialogs().filter(Dialog::isShowing)) {
            println("=== Диалог ===")
            printTexts(dialog.window!!.decorView)
        }
    }

    private fun printTexts(view: View) {
        // A hidden view skips its whole subtree, because an invisible or gone parent hides its
        // children as well.
        if (view.visibility != View.VISIBLE) return
        // Newlines become spaces so that each text prints on one line.
        if (view is TextView && view.text.isNotBlank()) println(view.text.toString().replace('\n', ' '))
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            // Lets the class run as a plain program; the exit code is 0 only if the test passed.
            val result = JUnitCore.runClasses(StartApp::class.java)
            result.failures.forEach { println(it.trace) }
            System.exit(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
