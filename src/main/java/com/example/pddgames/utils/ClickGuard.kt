/*
 * Throttles clicks with one timestamp shared by every guarded view, so a click on any of them
 * within 500 ms of the last accepted one is dropped.
 */
package com.example.pddgames.utils

import android.os.SystemClock
import android.view.View

object ClickGuard {
    private var lastClickTime: Long = 0L
    private const val MIN_CLICK_INTERVAL = 500L

    fun guardClick(view: View?, onClick: () -> Unit) {
        view?.setOnClickListener {
            val currentTime = SystemClock.elapsedRealtime()
            // Example: an accepted click at 1000 ms means a click at 1300 ms on any view is
            // ignored, and one at 1500 ms passes.
            if (currentTime - lastClickTime >= MIN_CLICK_INTERVAL) {
                lastClickTime = currentTime
                onClick()
            }
        }
    }
}
