/*
 * Drives the main screen end to end: first-launch tickets and the link colours dialog, the sound
 * and difficulty buttons, the rewarded-ad ticket flow, the about dialog links and the timing rules
 * of the rate dialog. Each test launches the main activity through shared helpers and then reads
 * stored state back through PreferencesHelper, TicketManager, StatsManager and AudioManager. The
 * assertions therefore check both the screen and what persists between launches.
 */
package com.example.pddgames

import android.content.Intent
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.example.pddgames.TestApp.alertMessage
import com.example.pddgames.TestApp.alertTitle
import com.example.pddgames.TestApp.idle
import com.example.pddgames.TestApp.latestAlert
import com.example.pddgames.TestApp.openCard
import com.example.pddgames.TestApp.rows
import com.example.pddgames.TestApp.startMain
import com.example.pddgames.TestApp.started
import com.example.pddgames.TestApp.text
import com.example.pddgames.ui.dialogs.LinkColorsDialog
import com.example.pddgames.ui.dialogs.RateAppDialog
import com.example.pddgames.ui.game.GameActivity
import com.example.pddgames.ui.game.RegulatorGameActivity
import com.example.pddgames.utils.AdManager
import com.example.pddgames.utils.AudioManager
import com.example.pddgames.utils.Constants
import com.example.pddgames.utils.PreferencesHelper
import com.example.pddgames.utils.TicketManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Counts every dialog of the given type shown so far in the test, not only the visible one, so
     * later launches that show nothing leave the count unchanged.
     */
    private fun shownCount(type: Class<*>) = ShadowDialog.getShownDialogs().count { type.isInstance(it) }

    @Test
    fun firstLaunchGivesThreeTicketsAndTheLinkColoursDialogUntilItsOk() {
        val main = startMain()
        assertEquals("🎫 3", main.findViewById<TextView>(R.id.ticketsButton).text.toString())
        val colours = ShadowDialog.getLatestDialog() as LinkColorsDialog
        colours.findViewById<TextView>(R.id.okButton).performClick()
        assertTrue(PreferencesHelper(main).isLinkColorsDialogShown())
        // A second launch after OK must neither show the dialog again nor grant the starting
        // tickets a second time.
        startMain()
        assertEquals(1, shownCount(LinkColorsDialog::class.java))
        assertEquals(3, TicketManager(main).getTickets())
    }

    @Test
    fun soundButtonTogglesSoundForTheWholeApp() {
        val main = startMain()
        val button = main.findViewById<ImageView>(R.id.audioButton)
        // createdFromResId tells which drawable resource the icon was last set from.
        assertEquals(R.drawable.ic_audio_on, shadowOf(button.drawable).createdFromResId)
        button.performClick()
        assertEquals("🔇 Звук отключен", ShadowToast.getTextOfLatestToast())
        assertEquals(R.drawable.ic_audio_off, shadowOf(button.drawable).createdFromResId)
        // The sound state is read from the AudioManager singleton, so the button changes it for
        // every screen.
        assertFalse(AudioManager.getInstance(main).isSoundEnabled)
        button.performClick()
        assertTrue(AudioManager.getInstance(main).isSoundEnabled)
    }

    @Test
    fun ticketsButtonGivesTenTicketsForARewardedAdAlsoAfterRotation() {
        // A fresh process holds no ad manager yet.
        AdManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Runs the same flow twice, each round adding 10 tickets: 3 becomes 13, then 13 becomes
        // 23, with a recreate between the rounds.
        for ((before, after) in listOf(3 to "🎫 13", 13 to "🎫 23")) {
            // After recreate the controller holds a new activity, so it is fetched again each
            // round.
            val main = controller.get()
            main.findViewById<TextView>(R.id.ticketsButton).performClick()
            assertTrue(alertMessage().startsWith("У вас $before билетов."))
            latestAlert().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            idle()
            assertEquals(after, main.findViewById<TextView>(R.id.ticketsButton).text.toString())
            assertEquals("🎉 Получено 10 билетов!", ShadowToast.getTextOfLatestToast())
            controller.recreate()
        }
    }

    @Test
    fun difficultyIsStoredAndTheGamesFollowIt() {
        val main = startMain()
        main.findViewById<TextView>(R.id.difficultyButton).performClick()
        val group = latestAlert().findViewById<RadioGroup>(R.id.difficultyRadioGroup)!!
        // Easy is checked by default.
        assertEquals(R.id.difficultyEasy, group.checkedRadioButtonId)
        group.check(R.id.difficultyHard)
        latestAlert().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("🔴", main.findViewById<TextView>(R.id.difficultyButton).text.toString())
        assertEquals(Constants.Difficulty.HARD, PreferencesHelper(main).getDifficultyObject())

        val game = openCard(main, "Найди пару", GameActivity::class.java)
        // Hard gives the match game 20 grid rows.
        assertEquals(20, rows(game.findViewById(R.id.signGrid)).size)
        val regulator = openCard(main, "Сигналы\nрегулировщика", RegulatorGameActivity::class.java)
        assertEquals("⏱ 00:29", regulator.findViewById<TextView>(R.id.timerText).text.toString())
        // Each opened game spent one ticket: 3 - 2 = 1.
        assertEquals(1, TicketManager(main).getTickets())
    }

    @Test
    fun versionButtonShowsTheAboutDialogWhoseLinksOpenTheirPages() {
        val main = startMain()
        main.findViewById<TextView>(R.id.versionButton).performClick()
        val about = latestAlert()
        assertEquals("Версия 1.0.0", about.findViewById<TextView>(R.id.aboutVersionText)!!.text.toString())
        for (link in listOf(R.id.aboutLinkApp, R.id.aboutLinkPrivacy, R.id.aboutLinkFeedback, R.id.aboutLinkSupport)) {
            about.findViewById<TextView>(link)!!.performClick()
            // nextStartedActivity removes the intent it returns, so each loop pass sees only the
            // intent from its own link.
            val page = shadowOf(main).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, page.action)
            assertTrue(page.data.toString().startsWith("https://"))
        }
    }

    @Test
    fun rateDialogComesOnTheFifthOpenAndRemembersTheChoice() {
        repeat(4) { startMain() }
        assertEquals(0, shownCount(RateAppDialog::class.java))
        startMain()
        val rate = ShadowDialog.getLatestDialog() as RateAppDialog
        rate.findViewById<TextView>(R.id.rateButton).performClick()
        // The intent from the rate button is started from the application rather than from the
        // activity.
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).nextStartedActivity.action)
        // A sixth launch after rating shows nothing, so the count stays 1.
        startMain()
        assertEquals(1, shownCount(RateAppDialog::class.java))
    }

    @Test
    fun rateDialogRulesFollowTimeLaterAndNever() {
        val prefs = PreferencesHelper(app)
        // Moving the first-open time five minutes back makes the dialog show on the very first
        // launch here, without five opens.
        prefs.setFirstOpenTime(System.currentTimeMillis() - 5 * 60 * 1000L)
        startMain()
        (ShadowDialog.getLatestDialog() as RateAppDialog).findViewById<TextView>(R.id.laterButton).performClick()
        assertTrue(prefs.isRateDialogRemindLater())
        startMain()
        // Remind-later shows the dialog once more on the next launch and clears the flag, so the
        // launch after that shows none.
        assertEquals(2, shownCount(RateAppDialog::class.java))
        assertFalse(prefs.isRateDialogRemindLater())
        startMain()
        assertEquals(2, shownCount(RateAppDialog::class.java))

        // With the shown flag cleared, only the never flag is left to keep the dialog hidden, and
        // the count stays 2.
        prefs.setRateDialogShown(false)
        prefs.setRateDialogNeverShow(true)
        startMain()
        assertEquals(2, shownCount(RateAppDialog::class.java))
    }

    @Test
    fun withoutTicketsATrainerCardOffersTheAdThenStartsItsGameForOneTicket() {
        val main = startMain()
        // resetTickets leaves zero tickets, so the card cannot start its game directly.
        TicketManager(main).resetTickets()
        main.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.gameGrid).let { grid ->
            rows(grid).first { text(it, R.id.gameTitle) == "Сигналы\nрегулировщика" }.performClick()
        }
        // Nothing starts before the ad is watched.
        assertNull(shadowOf(main).peekNextStartedActivity())
        assertEquals("🎫 Нет билетов!", alertTitle())
        latestAlert().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("Готовы войти в тренажёр?", alertMessage())
        latestAlert().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        started(main, RegulatorGameActivity::class.java)
        // Tickets go 0 + 10 from the ad - 1 for the game = 9.
        assertEquals(9, TicketManager(main).getTickets())
    }
}
