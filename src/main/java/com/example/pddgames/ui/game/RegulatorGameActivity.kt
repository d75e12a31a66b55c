/*
 * Runs a timed quiz of ten rounds in which the player sees a traffic regulator's signal with a
 * task and answers go or stop. onCreate sets the total time from the difficulty and spends a
 * ticket, then builds the rounds, shows the first one and starts a single countdown shared by the
 * whole game; without a ticket the screen closes. Each tap goes through checkAnswer, which shows
 * the result overlay, pauses the countdown and, after a delay, shows the next round or calls
 * winGame. When the countdown runs out, loseGame is called. Three flags decide which taps are
 * taken and stop the game from ending twice, and both endings record a result through
 * StatsManager.
 */
package com.example.pddgames.ui.game

import android.graphics.BitmapFactory
import android.media.MediaPlayer
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.example.pddgames.R
import com.example.pddgames.data.models.RegulatorQuestion
import com.example.pddgames.utils.AudioManager
import com.example.pddgames.utils.Constants
import com.example.pddgames.utils.PreferencesHelper
import com.example.pddgames.utils.RegulatorQuestionGenerator
import com.example.pddgames.utils.StatsManager
import com.example.pddgames.utils.TicketManager

class RegulatorGameActivity : AppCompatActivity() {

    private val TAG = "RegulatorGame"
    /**
     * Number of rounds generated per game; the progress label and the win check read
     * questions.size, which equals this value after generateQuestions.
     */
    private val TOTAL_QUESTIONS = 10

    private lateinit var taskText: TextView
    private lateinit var signalImage: ImageView
    private lateinit var overlayContainer: LinearLayout
    private lateinit var resultMessageText: TextView
    private lateinit var signalNameText: TextView
    private lateinit var signalDescriptionText: TextView
    private lateinit var progressText: TextView
    private lateinit var timerText: TextView
    private lateinit var correctCountText: TextView
    private lateinit var goButton: Button
    private lateinit var stopButton: Button
    private lateinit var exitButton: TextView

    private var currentQuestion: RegulatorQuestion? = null
    private val questions = mutableListOf<RegulatorQuestion>()
    private var currentQuestionIndex = 0
    private var correctAnswers = 0
    /**
     * Seconds left for the whole game, not for one round; onTick rewrites it and startTimer
     * restarts from it after each answer pause.
     */
    private var timeLeft: Long = 60
    private var timer: CountDownTimer? = null
    /**
     * Main-thread handler holding the delayed advance posted by checkAnswer; loseGame and
     * onDestroy clear it.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * True only while a round is shown and no answer has been taken yet; showNextQuestion sets it
     * as its last step.
     */
    private var isWaitingForAnswer = false
    /**
     * True from a tap until the next round is shown, so a second tap during the result pause is
     * ignored.
     */
    private var isProcessingAnswer = false
    /**
     * Set once by winGame or loseGame; the early return in both makes a second end call do
     * nothing.
     */
    private var isGameFinished = false
    /**
     * Total seconds for the game, taken from the difficulty; winGame subtracts timeLeft from it to
     * get the time used.
     */
    private var gameDuration: Long = 60

    // Звуки
    private var startSound: MediaPlayer? = null
    private var correctSound: MediaPlayer? = null
    private var whistleSound: MediaPlayer? = null
    private var timeoutSound: MediaPlayer? = null
    private var tickSound: MediaPlayer? = null
    private var winSound: MediaPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_regulator_game)

        val difficulty = PreferencesHelper(this).getDifficultyObject()
        // EASY gives 60 seconds, MEDIUM 45, HARD 30 and EXTREME 20; the when has no else branch,
        // so a new difficulty value needs its own case here.
        gameDuration = when (difficulty) {
            Constants.Difficulty.EASY -> 60
            Constants.Difficulty.MEDIUM -> 45
            Constants.Difficulty.HARD -> 30
            Constants.Difficulty.EXTREME -> 20
        }
        timeLeft = gameDuration

        // Sounds and views are set up before the ticket check, so the start calls below can use
        // them; if no ticket is left, onDestroy still releases the players.
        loadSounds()
        initUI()

        val ticketManager = TicketManager(this)
        // The ticket is spent before any round is built; if useTicket returns false, no round is
        // shown and the activity finishes.
        if (ticketManager.useTicket()) {
            generateQuestions()
            startSound?.start()
            showNextQuestion()
            startTimer()
        } else {
            Toast.makeText(this, "Нет билетов!", Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    /**
     * Clears the list, then fills it with TOTAL_QUESTIONS new random rounds with ids round_0 to
     * round_9. The generator's isCorrect flag becomes the expected answer: true gives "go", false
     * gives "stop".
     */
    private fun generateQuestions() {
        questions.clear()
        repeat(TOTAL_QUESTIONS) { index ->
            val generated = RegulatorQuestionGenerator.generateRandomRound()
            questions.add(RegulatorQuestion(
                id = "round_$index",
                signalFileName = RegulatorQuestionGenerator.getSignalFileName(generated.currentSignal),
                signalName = generated.signalName,
                task = generated.task,
                correctAnswer = if (generated.isCorrect) "go" else "stop",
                description = generated.signalDescription,
                correctSignals = generated.correctSignals,
                currentSignal = generated.currentSignal
            ))
        }
    }

    /**
     * Both answer buttons pass through the same three-flag check, so taps after the end, before a
     * round is ready, or during the result pause are dropped.
     */
    private fun initUI() {
        taskText = findViewById(R.id.taskText)
        signalImage = findViewById(R.id.signalImage)
        overlayContainer = findViewById(R.id.overlayMessagesContainer)
        resultMessageText = findViewById(R.id.resultMessageText)
        signalNameText = findViewById(R.id.signalNameText)
        signalDescriptionText = findViewById(R.id.signalDescriptionText)
        progressText = findViewById(R.id.progressText)
        timerText = findViewById(R.id.timerText)
        correctCountText = findViewById(R.id.correctCountText)
        goButton = findViewById(R.id.goButton)
        stopButton = findViewById(R.id.stopButton)
        exitButton = findViewById(R.id.exitButton)

        exitButton.setOnClickListener { finish() }

        goButton.setOnClickListener {
            if (!isGameFinished && isWaitingForAnswer && !isProcessingAnswer) {
                checkAnswer("go")
            }
        }

        stopButton.setOnClickListener {
            if (!isGameFinished && isWaitingForAnswer && !isProcessingAnswer) {
                checkAnswer("stop")
            }
        }
    }

    /**
     * Does nothing past the end of the list or after the game ends. isWaitingForAnswer is cleared
     * first and set again only at the end, so no answer is taken while the task, image and buttons
     * are being updated.
     */
    private fun showNextQuestion() {
        if (currentQuestionIndex >= questions.size || isGameFinished) return

        currentQuestion = questions[currentQuestionIndex]
        isWaitingForAnswer = false
        isProcessingAnswer = false

        // The index starts at zero, so the first round shows as "Вопрос 1/10".
        progressText.text = "Вопрос ${currentQuestionIndex + 1}/${questions.size}"
        taskText.text = currentQuestion?.task
        currentQuestion?.let { loadImage("regulators/${it.signalFileName}") }

        overlayContainer.visibility = View.GONE
        goButton.isEnabled = true
        stopButton.isEnabled = true
        isWaitingForAnswer = true
    }

    /**
     * Compares the tapped string with the round's expected answer and locks both buttons. The
     * overlay shows the verdict, the signal name and its description. A correct answer raises the
     * counter and plays the correct sound; a wrong one plays the whistle and also shows a toast.
     */
    private fun checkAnswer(selectedAnswer: String) {
        if (isGameFinished || !isWaitingForAnswer) return
        val question = currentQuestion ?: return

        isWaitingForAnswer = false
        isProcessingAnswer = true
        goButton.isEnabled = false
        stopButton.isEnabled = false

        val isCorrect = selectedAnswer == question.correctAnswer

        overlayContainer.visibility = View.VISIBLE
        // Any expected answer other than "go" gets the stop wording.
        val correctActionText = if (question.correctAnswer == "go") "ехать" else "стоять"
        resultMessageText.text = if (isCorrect) {
            "✅ Верно! Вам нужно $correctActionText."
        } else {
            "❌ Неверно! Нужно было $correctActionText."
        }
        signalNameText.text = question.signalName
        signalDescriptionText.text = question.description

        if (isCorrect) {
            correctAnswers++
            correctSound?.start()
        } else {
            whistleSound?.start()
            Toast.makeText(this, "❌ Неправильно! Нужно было $correctActionText", Toast.LENGTH_SHORT).show()
        }

        updateProgress()

        // The answer overlay stays up for 2 seconds before advancing. The countdown stops during
        // this pause and goes on from the time left with the next question. loseGame and onDestroy
        // remove this pending callback, so it cannot advance after the game ends or the activity
        // is gone.
        timer?.cancel()
        // The index moves on only inside this callback. After the last round it goes from 9 to 10
        // and winGame runs instead of another round.
        handler.postDelayed({
            currentQuestionIndex++
            if (currentQuestionIndex < questions.size) {
                startTimer()
                showNextQuestion()
            } else {
                winGame()
            }
        }, 2000)
    }

    /**
     * If decoding returns null, the previous image stays on screen; if opening or reading the
     * asset throws, a built-in placeholder icon is shown instead.
     */
    private fun loadImage(fileName: String) {
        try {
            val inputStream = assets.open(fileName)
            val bitmap = BitmapFactory.decodeStream(inputStream)
            inputStream.close()
            if (bitmap != null) {
                signalImage.setImageBitmap(bitmap)
            }
        } catch (e: Exception) {
            signalImage.setImageResource(android.R.drawable.ic_menu_report_image)
        }
    }

    /**
     * Only the correct-answer counter is refreshed here; the round number is set in
     * showNextQuestion.
     */
    private fun updateProgress() {
        correctCountText.text = "✅ $correctAnswers"
    }

    /**
     * Starts a new countdown from timeLeft with a tick every second. onTick stores whole seconds
     * and shows them as mm:ss, so 60 shows as 01:00 and 45 as 00:45. The tick sound plays from 5
     * down to 1. When the time runs out, the timeout sound plays and loseGame ends the game.
     */
    private fun startTimer() {
        timer = object : CountDownTimer(timeLeft * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                timeLeft = millisUntilFinished / 1000
                timerText.text = String.format("⏱ %02d:%02d", timeLeft / 60, timeLeft % 60)
                if (timeLeft <= 5 && timeLeft > 0) {
                    tickSound?.start()
                }
            }
            override fun onFinish() {
                timeoutSound?.start()
                loseGame()
            }
        }.start()
    }

    /**
     * Stops the countdown and records a win, with time used equal to gameDuration minus timeLeft
     * (45 − 12 = 33 seconds on MEDIUM). The dialog cannot be cancelled, and its only button
     * finishes the activity.
     */
    private fun winGame() {
        if (isGameFinished) return
        isGameFinished = true
        timer?.cancel()
        winSound?.start()

        val difficulty = PreferencesHelper(this).getDifficultyObject()
        val statsManager = StatsManager(this)
        statsManager.saveRegulatorGameResult(
            difficulty.displayName, true, gameDuration - timeLeft, correctAnswers, questions.size
        )

        AlertDialog.Builder(this)
            .setTitle("🏆 Победа!")
            .setMessage("🎉 Поздравляем!\nПравильных ответов: $correctAnswers из ${questions.size}\nОсталось $timeLeft секунд")
            .setPositiveButton("Отлично!") { _, _ -> finish() }
            .setCancelable(false)
            .show()
    }

    /**
     * Drops the pending advance so no further round appears, and records a loss with the full
     * gameDuration as time used. Retry calls recreate(), which runs onCreate again and so spends
     * another ticket.
     */
    private fun loseGame() {
        if (isGameFinished) return
        isGameFinished = true
        handler.removeCallbacksAndMessages(null)

        val difficulty = PreferencesHelper(this).getDifficultyObject()
        val statsManager = StatsManager(this)
        statsManager.saveRegulatorGameResult(
            difficulty.displayName, false, gameDuration, correctAnswers, questions.size
        )

        AlertDialog.Builder(this)
            .setTitle("⏰ Время вышло!")
            .setMessage("Правильных ответов: $correctAnswers из ${questions.size}")
            .setPositiveButton("Попробовать снова") { _, _ -> recreate() }
            .setNegativeButton("Выйти") { _, _ -> finish() }
            .setCancelable(false)
            .show()
    }

    /**
     * Stops the countdown and any pending advance so neither touches views after destruction.
     * Players left null, because sound is off or a resource is missing, are skipped by the safe
     * calls.
     */
    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
        handler.removeCallbacksAndMessages(null)
        startSound?.release()
        correctSound?.release()
        whistleSound?.release()
        timeoutSound?.release()
        tickSound?.release()
        winSound?.release()
    }

    /**
     * Creates one MediaPlayer per sound only while sound is enabled globally. getIdentifier
     * returns 0 for a missing raw resource, so that sound stays null and every later start call on
     * it does nothing. If an exception is thrown, players already created are kept.
     */
    private fun loadSounds() {
        try {
            // Проверяем глобальную настройку звука через AudioManager
            if (!AudioManager.getInstance(this).isSoundEnabled) {
                Log.d(TAG, "Звук отключен глобально, пропускаем")
                return
            }
            
            val startId = resources.getIdentifier("start", "raw", packageName)
            val correctId = resources.getIdentifier("correct", "raw", packageName)
            val whistleId = resources.getIdentifier("whistle", "raw", packageName)
            val timeoutId = resources.getIdentifier("timeout", "raw", packageName)
            val tickId = resources.getIdentifier("tick", "raw", packageName)
            val winId = resources.getIdentifier("win", "raw", packageName)

            if (startId != 0) startSound = MediaPlayer.create(this, startId)
            if (correctId != 0) correctSound = MediaPlayer.create(this, correctId)
            if (whistleId != 0) whistleSound = MediaPlayer.create(this, whistleId)
            if (timeoutId != 0) timeoutSound = MediaPlayer.create(this, timeoutId)
            if (tickId != 0) tickSound = MediaPlayer.create(this, tickId)
            if (winId != 0) winSound = MediaPlayer.create(this, winId)
        } catch (e: Exception) {
            // Игнорируем ошибки загрузки звуков
        }
    }
}
