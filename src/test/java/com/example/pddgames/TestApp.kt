/*
 * Shared helpers that the Robolectric tests import one by one. Every helper that acts, by starting
 * an activity or tapping a row or link, then advances the paused main looper, so the next
 * assertion sees the result. A row tap goes through rows and open. The activity it started is
 * taken from the shadow's record of started intents and built with that same intent, which keeps
 * its extras. The dialog helpers read either the newest DialogFragment, descending into child
 * fragment managers, or the latest AlertDialog shown.
 */
package com.example.pddgames

import android.app.Activity
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Helpers that drive the app the way a person would: start it, tap cards, rows and links. */
object TestApp {

    /**
     * Advances the main looper clock by millis and runs every task due by then, timers included;
     * the default is 100 ms.
     */
    fun idle(millis: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * setup creates, starts and resumes the activity, and the idle then runs what it posted.
     */
    fun startMain(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

    /** Binds every row of a list through its adapter, as scrolling through it would; the list must be on screen with its first rows laid out. */
    fun rows(list: RecyclerView): List<View> {
        // Idles first so that pending layout and adapter updates are done before the check below.
        idle()
        val adapter = list.adapter!!
        // An empty adapter passes with no children. A non-empty one needs at least one laid-out
        // child, which shows the list is attached and measured.
        assertTrue("list not shown", list.isShown && (adapter.itemCount == 0 || list.childCount > 0))
        // Creates a fresh holder per position instead of reading the list's children, so rows
        // beyond the screen are returned too. These views are not attached to the list, and a
        // click on one reaches only the listeners set while binding.
        return (0 until adapter.itemCount).map { position ->
            adapter.createViewHolder(list, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }.itemView
        }
    }

    fun text(row: View, id: Int): String = row.findViewById<TextView>(id).text.toString()

    /** Taps the row whose view [id] shows [label], then starts the activity that the tap asked for. */
    fun <T : Activity> open(from: Activity, list: RecyclerView, id: Int, label: String, expected: Class<T>): T {
        // first throws when no row shows label; if two rows show it, the first one is tapped.
        rows(list).first { text(it, id) == label }.performClick()
        return started(from, expected)
    }

    fun <T : Activity> started(from: Activity, expected: Class<T>): T {
        // Takes the next recorded start and removes it from the queue. If nothing was started,
        // intent is null and the next line throws.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(expected.name, intent.component!!.className)
        // Building with the same intent passes its extras on to the new activity.
        return Robolectric.buildActivity(expected, intent).setup().get().also { idle() }
    }

    fun <T : Activity> openCard(main: MainActivity, title: String, expected: Class<T>): T =
        open(main, main.findViewById(R.id.gameGrid), R.id.gameTitle, title, expected)

    /** Taps the coloured link that reads [label] in [view]. */
    fun tapLink(view: TextView, label: String) {
        // The cast fails when the view shows plain text that is not Spanned.
        val text = view.text as Spanned
        val span = text.getSpans(0, text.length, ClickableSpan::class.java)
            .first { text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString() == label }
        span.onClick(view)
        idle()
    }

    /** The dialog opened last, also when a dialog opened it on its own child manager. */
    fun topDialog(activity: FragmentActivity): DialogFragment {
        // last throws when the activity holds no dialog fragment.
        var top = activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
        // For example, a rule dialog that opened a marking dialog on its own child manager yields
        // the marking dialog. When no child dialog exists, the current one is returned.
        while (true) top = top.childFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull() ?: return top
    }

    fun dialogText(activity: FragmentActivity, id: Int): String =
        topDialog(activity).requireView().findViewById<TextView>(id).text.toString()

    /**
     * The cast fails if the latest dialog is not an appcompat AlertDialog.
     */
    fun latestAlert() = ShadowDialog.getLatestDialog() as AlertDialog

    /**
     * The title sits under appcompat's id, while the message uses the platform id.
     */
    fun alertTitle() = latestAlert().findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString()

    fun alertMessage() = latestAlert().findViewById<TextView>(android.R.id.message)!!.text.toString()
}
