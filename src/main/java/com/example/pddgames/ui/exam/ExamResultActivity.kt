/*
 * Shows the outcome of a finished exam, built from an ExamResult passed under "exam_result". The
 * title and error summary depend on isPassed, each question gets a green or red row, and a win or
 * failure sound plays. loadSounds creates the players before playResultSound uses them, and
 * onDestroy releases them. Both buttons navigate only inside the callback given to
 * AdManager.loadInterstitialAd. One opens ExamTicketDetailActivity with the user's answers keyed
 * by question id; the other returns to MainActivity.
 */
package com.example.pddgames.ui.exam

import android.content.Intent
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.pddgames.MainActivity
import com.example.pddgames.R
import com.example.pddgames.data.models.ExamQuestionResult
import com.example.pddgames.data.models.ExamResult
import com.example.pddgames.utils.AdManager
import com.example.pddgames.utils.AudioManager
import java.io.Serializable

class ExamResultActivity : AppCompatActivity() {

    private val TAG = "ExamResultActivity"

    private var examFailedSound: MediaPlayer? = null
    private var winSound: MediaPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_exam_result)

        Log.d(TAG, "========== ExamResultActivity ==========")

        // The safe cast gives null both when the extra is missing and when it is some other type.
        // Either way the screen closes before any UI or sound is set up.
        val result = intent.getSerializableExtra("exam_result") as? ExamResult
        if (result == null) {
            Log.e(TAG, "❌ Результат не передан!")
            finish()
            return
        }

        Log.d(TAG, "Получен результат: билет ${result.ticketNumber}, сдан=${result.isPassed}")

        // This order matters: playResultSound reads the fields that loadSounds fills, so calling
        // it first would leave both players null and log the "not loaded" error.
        loadSounds()
        setupUI(result)
        playResultSound(result.isPassed)
    }

    private fun loadSounds() {
        try {
            val audioManager = AudioManager.getInstance(this)
            // When sound is off globally, neither player is created. playResultSound checks the
            // same flag first, so the null players are not reported as a loading error.
            if (!audioManager.isSoundEnabled) {
                Log.d(TAG, "Звук отключен глобально, звуки не загружаются")
                return
            }

            // MediaPlayer.create returns null when it cannot prepare the resource. The safe-call
            // apply then leaves the field null, and playback logs an error instead of crashing.
            winSound = MediaPlayer.create(this, R.raw.win)?.apply {
                setOnCompletionListener { Log.d(TAG, "✅ win.mp3 доигран до конца") }
            }

            examFailedSound = MediaPlayer.create(this, R.raw.exam_failed)?.apply {
                setOnCompletionListener { Log.d(TAG, "✅ exam_failed.mp3 доигран до конца") }
            }

            Log.d(TAG, "✅ Звуки загружены")
        } catch (e: Exception) {
            Log.e(TAG, "Ошибка загрузки звуков", e)
        }
    }

    private fun playResultSound(isPassed: Boolean) {
        try {
            val audioManager = AudioManager.getInstance(this)
            if (!audioManager.isSoundEnabled) {
                Log.d(TAG, "Звук отключен глобально, пропускаем")
                return
            }

            // Only one of the two loaded players is ever started. The other stays idle until
            // onDestroy releases it.
            val sound = if (isPassed) winSound else examFailedSound
            if (sound != null) {
                Log.d(TAG, "Воспроизведение звука: ${if (isPassed) "win" else "exam_failed"}")
                // Rewinding to zero makes the clip play from its start.
                sound.seekTo(0)
                sound.start()
                Log.d(TAG, "✅ Звук запущен")
            } else {
                Log.e(TAG, "❌ Звук не загружен")
            }
        } catch (e: Exception) {
            Log.e(TAG, "Ошибка воспроизведения звука", e)
        }
    }

    private fun setupUI(result: ExamResult) {
        val titleText = findViewById<TextView>(R.id.examResultTitle)
        val summaryText = findViewById<TextView>(R.id.examResultSummary)
        val ticketButton = findViewById<TextView>(R.id.examResultGoToTicket)
        val exitButton = findViewById<TextView>(R.id.examResultExitButton)

        if (result.isPassed) {
            titleText.text = "🎉 Поздравляю! Вы справились с заданием!"
            summaryText.text = "Допущено ошибок: ${result.totalWrong}"
        } else {
            titleText.text = "😔 К сожалению, Вы не прошли экзамен."
            summaryText.text = "У Вас ${result.totalWrong} ошибок.\nНо не отчаивайтесь! \nВы можете перейти к билету и изучить сложные для Вас вопросы."
        }

        ticketButton.visibility = View.VISIBLE
        ticketButton.text = "📖 Перейти к билету №${result.ticketNumber}"
        ticketButton.setOnClickListener {
            AdManager.getInstance(this).loadInterstitialAd {
                val intent = Intent(this, ExamTicketDetailActivity::class.java)
                intent.putExtra("ticket_id", result.ticketNumber)

                // Builds a map from question id to selected answer, which ExamTicketDetailActivity
                // reads back as Map<Int, Int> under "user_answers". If two entries share a
                // questionId, the later one wins.
                val answers = result.questions.associate { it.questionId to it.selectedAnswer }
                intent.putExtra("user_answers", answers as Serializable)
                startActivity(intent)
                // Finishing removes the result screen, so back from the ticket view does not
                // return here.
                finish()
            }
        }

        exitButton.setOnClickListener {
            AdManager.getInstance(this).loadInterstitialAd {
                val intent = Intent(this, MainActivity::class.java)
                // CLEAR_TOP removes any activities stacked above an existing MainActivity, so the
                // exam screens are not left behind it.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
                finish()
            }
        }

        val recyclerView = findViewById<RecyclerView>(R.id.examResultList)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = ExamResultAdapter(result.questions)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Safe calls are needed because either player can still be null, for example when sound
        // was disabled or creation failed.
        winSound?.release()
        examFailedSound?.release()
        Log.d(TAG, "Звуки освобождены")
    }

    class ExamResultAdapter(
        private val questions: List<ExamQuestionResult>
    ) : RecyclerView.Adapter<ExamResultAdapter.ResultViewHolder>() {

        /**
         * Each row shows the question text and a correct or incorrect mark, with a green or red
         * background to match.
         */
        inner class ResultViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val questionNumber: TextView = itemView.findViewById(R.id.resultQuestionNumber)
            private val questionText: TextView = itemView.findViewById(R.id.resultQuestionText)
            private val answerText: TextView = itemView.findViewById(R.id.resultAnswerText)

            fun bind(question: ExamQuestionResult) {
                // The label comes from the row position plus one, so the first row reads "Вопрос
                // 1" whatever the question's id is.
                questionNumber.text = "Вопрос ${adapterPosition + 1}"
                questionText.text = question.questionText
                // Light green marks a correct answer and light red an incorrect one. The
                // background is set on every bind, so recycled rows never keep a previous row's
                // colour.
                val bgColor = if (question.isCorrect)
                    Color.parseColor("#E8F5E9")
                else
                    Color.parseColor("#FFEBEE")
                itemView.setBackgroundColor(bgColor)
                answerText.text = if (question.isCorrect) "✅ Правильно" else "❌ Неправильно"
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResultViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_exam_result, parent, false)
            return ResultViewHolder(view)
        }

        override fun onBindViewHolder(holder: ResultViewHolder, position: Int) {
            holder.bind(questions[position])
        }

        override fun getItemCount() = questions.size
    }
}
