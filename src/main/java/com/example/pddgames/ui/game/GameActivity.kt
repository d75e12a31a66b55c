/*
 * Runs a timed matching game in which the player pairs road-sign images in a three-column grid
 * with a shuffled list of the same signs' descriptions. onCreate reads the difficulty, draws that
 * many random signs, spends one ticket and only then builds both lists and starts the countdown.
 * Taps on either side go through the two selection handlers, which hold at most one pending pick
 * and hand a complete pair to checkPair, which compares ids. Matching every pair calls winGame and
 * the timer running out calls loseGame. Both record the result through StatsManager and show a
 * dialog that cannot be dismissed without choosing a button.
 */
package com.example.pddgames.ui.game

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaPlayer
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.example.pddgames.R
import com.example.pddgames.data.models.RoadSign
import com.example.pddgames.data.repository.SignRepository
import com.example.pddgames.utils.AudioManager
import com.example.pddgames.utils.PreferencesHelper
import com.example.pddgames.utils.SignDataGenerator
import com.example.pddgames.utils.StatsManager
import com.example.pddgames.utils.TicketManager

import java.util.Locale

class GameActivity : AppCompatActivity() {

    private val TAG = "GameActivity"

    private lateinit var repository: SignRepository
    private lateinit var preferencesHelper: PreferencesHelper
    private lateinit var signs: List<RoadSign>
    private lateinit var signAdapter: SignGridAdapter
    private lateinit var descriptionAdapter: DescriptionAdapter

    /**
     * Pending picks from each side. The handlers set one only while the other is null, and
     * checkPair clears both, so at most one is non-null between taps.
     */
    private var selectedSign: RoadSign? = null
    private var selectedDescription: RoadSign? = null
    private var foundPairs = 0
    /**
     * Defaults only. onCreate overwrites these from the difficulty before any signs are generated.
     */
    private var totalPairs = 10
    private var gameDuration = 60L

    private lateinit var timer: CountDownTimer
    /**
     * Whole seconds left as of the last timer tick. winGame reads it to compute time spent.
     */
    private var timeLeft = 60L
    /**
     * Set once by winGame or loseGame. It blocks further clicks, pair checks and a second
     * end-of-game dialog.
     */
    private var isGameFinished = false

    private var correctSound: MediaPlayer? = null
    private var wrongSound: MediaPlayer? = null
    private var timeoutSound: MediaPlayer? = null
    private var tickSound: MediaPlayer? = null
    private var startSound: MediaPlayer? = null
    private var winSound: MediaPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If the layout cannot be inflated there are no views to bind, so the activity closes
        // before touching any of them.
        try {
            setContentView(R.layout.activity_game)
        } catch (e: Exception) {
            Log.e(TAG, "Ошибка установки layout", e)
            finish()
            return
        }

        try {
            preferencesHelper = PreferencesHelper(this)
            repository = SignRepository(this)

            val difficulty = preferencesHelper.getDifficultyObject()
            // Copied before getRandomSigns so the number of generated signs equals the win target
            // that checkPair compares foundPairs against.
            totalPairs = difficulty.pairs
            gameDuration = difficulty.time

            signs = SignDataGenerator.getRandomSigns(totalPairs)

            setupExitButton()
            loadSounds()

            // The ticket is spent after signs and sounds are prepared but before the board or
            // timer exist. When useTicket returns false, no round starts, and onDestroy still
            // releases any loaded players.
            val ticketManager = TicketManager(this)
            if (!ticketManager.useTicket()) {
                Toast.makeText(this, "Нет билетов!", Toast.LENGTH_SHORT).show()
                finish()
                return
            }

            setupGame()
            startTimer()

            playSound(startSound)

        } catch (e: Exception) {
            Log.e(TAG, "Ошибка в onCreate", e)
            Toast.makeText(this, "Ошибка запуска игры: ${e.message}", Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    private fun setupExitButton() {
        try {
            findViewById<TextView>(R.id.exitButton).setOnClickListener {
                // The exit button is wired before startTimer runs, so the timer may not exist yet.
                // Cancelling it stops onFinish from calling loseGame after the screen closes.
                if (::timer.isInitialized) {
                    timer.cancel()
                }
                finish()
            }
        } catch (e: Exception) {
            Log.e(TAG, "Ошибка настройки кнопки выхода", e)
        }
    }

    private fun loadSounds() {
        try {
            // With sound disabled globally, every player stays null and playSound silently does
            // nothing for the rest of the round.
            if (!AudioManager.getInstance(this).isSoundEnabled) {
                Log.d(TAG, "Звук отключен глобально, пропускаем")
                return
            }

            correctSound = MediaPlayer.create(this, R.raw.correct)
            wrongSound = MediaPlayer.create(this, R.raw.wrong)
            timeoutSound = MediaPlayer.create(this, R.raw.timeout)
            tickSound = MediaPlayer.create(this, R.raw.tick)
            startSound = MediaPlayer.create(this, R.raw.start)
            winSound = MediaPlayer.create(this, R.raw.win)
            Log.d(TAG, "✅ Звуки загружены")
        } catch (e: Exception) {
            Log.e(TAG, "Ошибка загрузки звуков", e)
        }
    }

    private fun playSound(sound: MediaPlayer?) {
        try {
            // A sound that is still playing is not restarted. A finished one is rewound so it can
            // play again.
            if (sound != null && !sound.isPlaying) {
                sound.seekTo(0)
                sound.start()
            }
        } catch (e: Exception) {
            Log.e(TAG, "Ошибка воспроизведения звука", e)
        }
    }

    private fun setupGame() {
        try {
            // Both sides hold the same sign objects, with only the order of descriptions
            // differing. A correct pair therefore means equal ids.
            val shuffledDescriptions = signs.shuffled()

            signAdapter = SignGridAdapter(
                context = this,
                signs = signs,
                onSignClick = { sign ->
                    if (!isGameFinished) handleSignSelection(sign)
                }
            )

            findViewById<RecyclerView>(R.id.signGrid).apply {
                layoutManager = GridLayoutManager(this@GameActivity, 3)
                adapter = signAdapter
                setHasFixedSize(true)
                // Clearing the item animator redraws selection and found-state changes without
                // animation.
                itemAnimator = null
            }

            descriptionAdapter = DescriptionAdapter(
                descriptions = shuffledDescriptions,
                onDescriptionClick = { sign ->
                    if (!isGameFinished) handleDescriptionSelection(sign)
                }
            )

            findViewById<RecyclerView>(R.id.descriptionList).apply {
                layoutManager = LinearLayoutManager(this@GameActivity)
                adapter = descriptionAdapter
                setHasFixedSize(true)
            }

            updateProgress()
        } catch (e: Exception) {
            Log.e(TAG, "Ошибка в setupGame", e)
            finish()
        }
    }

    private fun handleSignSelection(sign: RoadSign) {
        if (isGameFinished) return
        // With a description already chosen, tapping a sign completes the pair at once. Otherwise
        // a second tap on the same sign deselects it, and tapping a different one moves the
        // highlight to that sign's position.
        if (selectedDescription != null) {
            checkPair(sign, selectedDescription!!)
        } else {
            if (selectedSign == sign) {
                selectedSign = null
                signAdapter.clearSelection()
            } else {
                selectedSign = sign
                signAdapter.clearSelection()
                val position = signs.indexOf(sign)
                if (position != -1) signAdapter.selectPosition(position)
            }
        }
    }

    private fun handleDescriptionSelection(sign: RoadSign) {
        if (isGameFinished) return
        // Mirrors handleSignSelection with the sides swapped. The highlight is set by sign object
        // rather than by position, because this list is shuffled.
        if (selectedSign != null) {
            checkPair(selectedSign!!, sign)
        } else {
            if (selectedDescription == sign) {
                selectedDescription = null
                descriptionAdapter.clearSelection()
            } else {
                selectedDescription = sign
                descriptionAdapter.clearSelection()
                descriptionAdapter.selectDescription(sign)
            }
        }
    }

    private fun checkPair(sign: RoadSign, description: RoadSign) {
        if (isGameFinished) return
        // Both sides carry RoadSign objects, so a match is just equal ids. Either way, both
        // pending selections and highlights are cleared so the next pair starts fresh.
        if (sign.id == description.id) {
            foundPairs++
            signAdapter.markAsFound(sign.id)
            descriptionAdapter.markAsFound(description.id)
            playSound(correctSound)
            addFoundSignToSidebar(sign)
            selectedSign = null
            selectedDescription = null
            signAdapter.clearSelection()
            descriptionAdapter.clearSelection()
            updateProgress()
            // With 6 pairs, the sixth correct match makes foundPairs 6 and ends the round as a
            // win.
            if (foundPairs == totalPairs) winGame()
        } else {
            playSound(wrongSound)
            Toast.makeText(this, "❌ Неверная пара!", Toast.LENGTH_SHORT).show()
            selectedSign = null
            selectedDescription = null
            signAdapter.clearSelection()
            descriptionAdapter.clearSelection()
        }
    }

    private fun addFoundSignToSidebar(sign: RoadSign) {
        try {
            val container = findViewById<LinearLayout>(R.id.foundSignsContainer)
            val imageView = ImageView(this)
            // If no stream or bitmap comes back, an empty ImageView of the same size is still
            // added, so the sidebar count still matches found pairs.
            val inputStream = repository.loadSignImage(sign.fileName)
            inputStream?.let {
                val bitmap = BitmapFactory.decodeStream(it)
                it.close()
                bitmap?.let { bmp ->
                    val size = (40 * resources.displayMetrics.density).toInt()
                    imageView.setImageBitmap(Bitmap.createScaledBitmap(bmp, size, size, true))
                }
            }
            val size = (40 * resources.displayMetrics.density).toInt()
            val params = LinearLayout.LayoutParams(size, size).apply {
                // These margins are raw pixels, not dp.
                setMargins(4, 4, 4, 4)
            }
            imageView.layoutParams = params
            imageView.scaleType = ImageView.ScaleType.FIT_CENTER
            imageView.alpha = 1.0f
            container.addView(imageView)
        } catch (e: Exception) {
            Log.e(TAG, "Ошибка добавления знака в сайдбар", e)
        }
    }

    private fun updateProgress() {
        try {
            findViewById<TextView>(R.id.progressText).text =
                String.format(Locale.getDefault(), "👍 %d/%d", foundPairs, totalPairs)
        } catch (e: Exception) {
            Log.e(TAG, "Ошибка обновления прогресса", e)
        }
    }

    private fun startTimer() {
        try {
            // The duration is in seconds and the timer works in milliseconds. For 60 seconds it
            // counts 60000 ms with one-second ticks.
            timer = object : CountDownTimer(gameDuration * 1000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Integer division truncates. For example, 59400 ms gives 59, shown as 00:59,
                    // and 75 seconds would show as 01:15.
                    timeLeft = millisUntilFinished / 1000
                    findViewById<TextView>(R.id.timerText).text =
                        String.format(Locale.getDefault(), "⏱ %02d:%02d", timeLeft / 60, timeLeft % 60)
                    // The tick sound plays only for the last five whole seconds, 5 down to 1.
                    if (timeLeft <= 5 && timeLeft > 0) playSound(tickSound)
                }
                // onFinish plays the timeout sound and reports a loss. loseGame ignores the call
                // if the round already ended.
                override fun onFinish() {
                    playSound(timeoutSound)
                    loseGame()
                }
            }.start()
        } catch (e: Exception) {
            Log.e(TAG, "Ошибка запуска таймера", e)
            finish()
        }
    }

    private fun winGame() {
        if (isGameFinished) return
        isGameFinished = true
        // Cancelling first stops onFinish from later calling loseGame for a round that was already
        // won.
        timer.cancel()
        winSound?.start()
        val prefs = PreferencesHelper(this)
        val difficulty = prefs.getDifficultyObject()
        val statsManager = StatsManager(this)
        // Time spent comes from the last tick. With 60 seconds total and 42 left it is saved as
        // 18, and a win always records every pair as found.
        statsManager.saveGameResult(
            gameName = "Найди пару",
            difficulty = difficulty.displayName,
            isWin = true,
            timeSpent = gameDuration - timeLeft,
            pairsFound = totalPairs,
            pairsTotal = totalPairs
        )
        val message = getString(R.string.game_win_message, timeLeft)
        AlertDialog.Builder(this)
            .setTitle(R.string.game_win_title)
            .setMessage(message)
            .setIcon(android.R.drawable.ic_dialog_info)
            .setPositiveButton(R.string.game_win_button) { _, _ -> finish() }
            .setCancelable(false)
            .show()
    }

    /**
     * On a loss the timer has already finished, so no cancel is needed. The full duration is
     * recorded as time spent, along with how many pairs were actually matched.
     */
    private fun loseGame() {
        if (isGameFinished) return
        isGameFinished = true
        val prefs = PreferencesHelper(this)
        val difficulty = prefs.getDifficultyObject()
        val statsManager = StatsManager(this)
        statsManager.saveGameResult(
            gameName = "Найди пару",
            difficulty = difficulty.displayName,
            isWin = false,
            timeSpent = gameDuration,
            pairsFound = foundPairs,
            pairsTotal = totalPairs
        )
        val message = getString(R.string.game_lose_message, foundPairs, totalPairs)
        AlertDialog.Builder(this)
            .setTitle(R.string.game_lose_title)
            .setMessage(message)
            .setIcon(android.R.drawable.ic_dialog_alert)
            .setPositiveButton(R.string.game_lose_retry) { _, _ -> recreate() }
            .setNegativeButton(R.string.game_lose_exit) { _, _ -> finish() }
            .setCancelable(false)
            .show()
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // The timer is cancelled so it cannot fire into a destroyed activity. Each non-null
            // player is released, whether sounds were loaded or skipped.
            if (::timer.isInitialized) {
                timer.cancel()
            }
            correctSound?.release()
            wrongSound?.release()
            timeoutSound?.release()
            tickSound?.release()
            startSound?.release()
            winSound?.release()
        } catch (e: Exception) {
            Log.e(TAG, "Ошибка в onDestroy", e)
        }
    }
}
