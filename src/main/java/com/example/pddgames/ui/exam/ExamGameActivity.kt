/*
 * Runs a timed exam over one ticket's multiple-choice questions. onCreate loads the ticket by the
 * id from the intent, builds the views and shows the first question, while a countdown runs
 * alongside. Tapping an option records it in selectedAnswers, and confirming turns it into a
 * CORRECT or WRONG entry in questionStates and locks it; a horizontal number strip, driven by the
 * nested adapter, mirrors both maps. When every question is graded or the countdown ends,
 * finishExam grades the ticket, plays a result sound, stores an ExamResult through StatsManager
 * and opens ExamResultActivity. Position, answers, states and remaining time survive a recreation
 * through the saved-instance bundle.
 */
package com.example.pddgames.ui.exam

import android.content.Intent
import android.graphics.Color
import android.graphics.BitmapFactory
import android.media.MediaPlayer
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.pddgames.R
import com.example.pddgames.data.models.ExamQuestionResult
import com.example.pddgames.data.models.ExamResult
import com.example.pddgames.data.models.TicketQuestion
import com.example.pddgames.utils.AudioManager
import com.example.pddgames.utils.StatsManager
import com.example.pddgames.utils.TicketDataGenerator

class ExamGameActivity : AppCompatActivity() {

    private val TAG = "ExamGameActivity"

    /**
     * Index into questions of the question on screen; every read of
     * questions[currentQuestionIndex] assumes it is in range.
     */
    private var currentQuestionIndex = 0
    private lateinit var questions: List<TicketQuestion>

    /**
     * Maps a question index to the chosen option index (0-based). An entry appears as soon as an
     * option is tapped, before confirmation, so a key here does not mean the question is graded;
     * questionStates records that.
     */
    private val selectedAnswers = mutableMapOf<Int, Int>()
    /**
     * Buttons of the question now on screen, in option order. showQuestion rebuilds them, and
     * selectOption and confirmAnswer reach them by position.
     */
    private val optionButtons = mutableListOf<Button>()
    /**
     * Grading status per question index, seeded with UNANSWERED for every index in onCreate; a
     * question is locked once it leaves UNANSWERED.
     */
    private val questionStates = mutableMapOf<Int, QuestionState>()

    private lateinit var timerText: TextView
    /**
     * Assigned only in startTimer, so finishExam's cancel relies on startTimer having run first;
     * onDestroy checks isInitialized instead.
     */
    private lateinit var timer: CountDownTimer
    /**
     * Remaining seconds, starting at 20 minutes (1200). It is updated on every tick and used both
     * to restart the countdown after recreation and to compute time spent as 1200 minus this
     * value.
     */
    private var timeLeft = 20 * 60L

    private lateinit var ticketNumberText: TextView
    private lateinit var questionNumbersContainer: RecyclerView
    private lateinit var questionImage: ImageView
    private lateinit var questionText: TextView
    private lateinit var optionsContainer: LinearLayout
    private lateinit var confirmButton: Button

    private lateinit var questionNumbersAdapter: QuestionNumbersAdapter

    /**
     * These players stay null when the global sound flag was off at load time or a player could
     * not be created; playSound logs a null and skips it.
     */
    private var winSound: MediaPlayer? = null
    private var tickSound: MediaPlayer? = null
    private var examFailedSound: MediaPlayer? = null

    /**
     * Set by finishExam so that the all-graded path and the timer's onFinish grade and navigate
     * only once between them.
     */
    private var isExamFinished = false

    // ==================== ЗАГРУЗКА ЗВУКОВ В КОНКРЕТНОЙ АКТИВНОСТИ ====================

    private fun loadSounds() {
        try {
            val audioManager = AudioManager.getInstance(this)
            
            // Проверяем глобальный флаг звука ДО загрузки
            if (!audioManager.isSoundEnabled) {
                Log.d(TAG, "Звук отключен глобально")
                return
            }

            // MediaPlayer.create returns null when the resource cannot be prepared, and the safe
            // call then leaves the field null.
            winSound = MediaPlayer.create(this, R.raw.win)?.apply {
                setOnCompletionListener {
                    Log.d(TAG, "✅ win.mp3 доигран до конца")
                }
            }

            tickSound = MediaPlayer.create(this, R.raw.tick)?.apply {
                setOnCompletionListener {
                    Log.d(TAG, "✅ tick.mp3 доигран до конца")
                }
            }

            examFailedSound = MediaPlayer.create(this, R.raw.exam_failed)?.apply {
                setOnCompletionListener {
                    Log.d(TAG, "✅ exam_failed.mp3 доигран до конца")
                }
            }

            Log.d(TAG, "✅ Все звуки загружены")
        } catch (e: Exception) {
            Log.e(TAG, "❌ Ошибка загрузки звуков", e)
        }
    }

    /**
     * Rechecks the global flag at play time, so turning sound off after loading also silences
     * players that are already loaded.
     */
    private fun playSound(sound: MediaPlayer?) {
        try {
            val audioManager = AudioManager.getInstance(this)
            
            // Проверяем глобальный флаг звука
            if (!audioManager.isSoundEnabled) {
                Log.d(TAG, "Звук отключен глобально, пропускаем")
                return
            }
            
            if (sound != null) {
                // A stopped MediaPlayer must be prepared again before it can start, so a player
                // that is still playing is stopped and re-prepared; seekTo(0) then rewinds it, and
                // each call plays from the beginning.
                if (sound.isPlaying) {
                    sound.stop()
                    sound.prepare()
                }
                sound.seekTo(0)
                sound.start()
                Log.d(TAG, "✅ Звук запущен")
            } else {
                Log.e(TAG, "❌ Звук = null")
            }
        } catch (e: Exception) {
            Log.e(TAG, "❌ Ошибка воспроизведения звука", e)
        }
    }
    // ==================== ЖИЗНЕННЫЙ ЦИКЛ ====================

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_exam_game)

        Log.d(TAG, "========== onCreate ==========")

        loadSounds()

        // A missing extra falls back to ticket 1.
        val ticketId = intent.getIntExtra("ticket_id", 1)
        Log.d(TAG, "Загружен билет №$ticketId")

        // Linear search over all generated tickets; when no id matches, questions becomes empty.
        val ticket = TicketDataGenerator.getAllTickets().find { it.id == ticketId }
        questions = ticket?.questions ?: emptyList()

        Log.d(TAG, "Загружено вопросов: ${questions.size}")

        // Seeding every index matters because showQuestion treats any state other than UNANSWERED,
        // including a missing one, as answered.
        for (i in questions.indices) {
            questionStates[i] = QuestionState.UNANSWERED
        }

        // initUI must run before showQuestion, since showQuestion writes to the lateinit views and
        // to the adapter.
        initUI()
        showQuestion()
        // After a recreation onRestoreInstanceState starts the one timer, with the time restored.
        if (savedInstanceState == null) startTimer()
    }

    /**
     * Maps cannot go into a Bundle directly, so both maps are flattened into IntArrays indexed by
     * question.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putInt("currentQuestionIndex", currentQuestionIndex)
        outState.putLong("timeLeft", timeLeft)

        // -1 marks "no option chosen", and onRestoreInstanceState skips it. For example, with 20
        // questions and answers {0→2, 3→1} the array is [2, -1, -1, 1, -1, ...].
        val selectedAnswersArray = IntArray(questions.size) { -1 }
        selectedAnswers.forEach { (index, answer) ->
            if (index < questions.size) {
                selectedAnswersArray[index] = answer
            }
        }
        outState.putIntArray("selectedAnswers", selectedAnswersArray)

        // States are encoded as 0 UNANSWERED, 1 CORRECT and 2 WRONG; the decoding in
        // onRestoreInstanceState must use the same numbers.
        val questionStatesArray = IntArray(questions.size) { 0 }
        questionStates.forEach { (index, state) ->
            if (index < questions.size) {
                questionStatesArray[index] = when (state) {
                    QuestionState.UNANSWERED -> 0
                    QuestionState.CORRECT -> 1
                    QuestionState.WRONG -> 2
                }
            }
        }
        outState.putIntArray("questionStates", questionStatesArray)
    }

    /**
     * Runs after onCreate has already shown question 0 and seeded the states, so it overwrites
     * both and shows the saved question again.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)

        currentQuestionIndex = savedInstanceState.getInt("currentQuestionIndex", 0)
        timeLeft = savedInstanceState.getLong("timeLeft", 20 * 60L)

        val selectedAnswersArray = savedInstanceState.getIntArray("selectedAnswers")
        selectedAnswersArray?.forEachIndexed { index, answer ->
            if (answer != -1) {
                selectedAnswers[index] = answer
            }
        }

        val questionStatesArray = savedInstanceState.getIntArray("questionStates")
        // Any code other than 1 or 2 decodes to UNANSWERED.
        questionStatesArray?.forEachIndexed { index, state ->
            questionStates[index] = when (state) {
                1 -> QuestionState.CORRECT
                2 -> QuestionState.WRONG
                else -> QuestionState.UNANSWERED
            }
        }

        showQuestion()
        // Continues the countdown from the restored timeLeft instead of the full 20 minutes.
        startTimer()
    }

    private fun initUI() {
        ticketNumberText = findViewById(R.id.examTicketNumber)
        timerText = findViewById(R.id.examTimer)
        questionNumbersContainer = findViewById(R.id.examQuestionNumbers)
        questionImage = findViewById(R.id.examQuestionImage)
        questionText = findViewById(R.id.examQuestionText)
        optionsContainer = findViewById(R.id.examOptionsContainer)
        confirmButton = findViewById(R.id.examConfirmButton)

        // The ticket number is read from the first question, so an empty ticket shows 0.
        val ticket = questions.firstOrNull()
        ticketNumberText.text = "Билет №${ticket?.ticketNumber ?: 0}"

        // Создаём адаптер с callback
        questionNumbersAdapter = QuestionNumbersAdapter(
            total = questions.size,
            onItemClick = { position ->
                currentQuestionIndex = position
                showQuestion()
            }
        )
        questionNumbersContainer.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        questionNumbersContainer.adapter = questionNumbersAdapter
        questionNumbersContainer.setHasFixedSize(true)

        confirmButton.setOnClickListener { confirmAnswer() }
        findViewById<TextView>(R.id.exitButton).setOnClickListener { showExitDialog() }
    }

    // ==================== ОТОБРАЖЕНИЕ ВОПРОСА ====================

    private fun showQuestion() {
        // The option buttons are rebuilt from scratch on every call, so what they show must come
        // from selectedAnswers and questionStates, not from the old buttons.
        val question = questions[currentQuestionIndex]

        questionText.text = question.text
        loadQuestionImage(question)

        optionsContainer.removeAllViews()
        optionButtons.clear()

        // Labels are taken by option index from this array, so a question can have at most five
        // options.
        val numbers = arrayOf("1", "2", "3", "4", "5")
        val isAnswered = questionStates[currentQuestionIndex] != QuestionState.UNANSWERED

        for (i in question.options.indices) {
            val button = Button(this)
            val spannableString = SpannableString("${numbers[i]}. ${question.options[i]}")
            // The span covers the label and its dot, for example characters 0 to 2 of "3. text",
            // which makes "3." bold and dark blue.
            spannableString.setSpan(
                StyleSpan(android.graphics.Typeface.BOLD), 0, numbers[i].length + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor("#1A237E")), 0, numbers[i].length + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            button.text = spannableString
            button.textSize = 14f
            button.setPadding(16, 12, 16, 12)
            button.setBackgroundColor(Color.parseColor("#F5F5F5"))
            button.setTextColor(Color.parseColor("#333333"))
            button.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            button.gravity = Gravity.START

            // A grey background marks the tapped option, both before and after confirmation.
            if (selectedAnswers[currentQuestionIndex] == i) {
                button.setBackgroundColor(Color.parseColor("#BDBDBD"))
            }

            // On a graded question the options are disabled and dimmed, and they get no click
            // listeners.
            if (isAnswered) {
                button.isEnabled = false
                button.alpha = 0.6f
            } else {
                button.isEnabled = true
                button.alpha = 1f
                button.setOnClickListener { selectOption(i) }
            }

            optionsContainer.addView(button)
            optionButtons.add(button)
        }

        // Confirm is enabled only for an ungraded question that already has a tapped option.
        confirmButton.isEnabled = !isAnswered && selectedAnswers.containsKey(currentQuestionIndex)

        if (isAnswered) {
            Toast.makeText(this, "Этот вопрос уже отвечен", Toast.LENGTH_SHORT).show()
        }

        updateQuestionNumbers()
        scrollToQuestion(currentQuestionIndex)
    }

    /**
     * smoothScrollToPosition first brings the item into the layout. The posted block runs after
     * the next layout pass, when findViewByPosition can return the view, and then centres that
     * view in the strip.
     */
    private fun scrollToQuestion(position: Int) {
        try {
            val layoutManager = questionNumbersContainer.layoutManager as? LinearLayoutManager
            layoutManager?.let { lm ->
                questionNumbersContainer.smoothScrollToPosition(position)
                questionNumbersContainer.post {
                    val targetView = lm.findViewByPosition(position)
                    targetView?.let { view ->
                        val containerWidth = questionNumbersContainer.width
                        val viewWidth = view.width
                        // Example: a container 1000 px wide and an item 100 px wide at left 700
                        // give 700 − 500 + 50 = 250 px to the right, which puts the item's centre
                        // at 500. If the view is not laid out yet, only the first scroll happens.
                        val scrollAmount = view.left - (containerWidth / 2) + (viewWidth / 2)
                        questionNumbersContainer.smoothScrollBy(scrollAmount, 0)
                    }
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "Ошибка прокрутки к вопросу $position", e)
        }
    }

    /**
     * Records the choice without grading it, so the choice can change freely until confirmAnswer
     * runs.
     */
    private fun selectOption(index: Int) {
        val state = questionStates[currentQuestionIndex]
        if (state != QuestionState.UNANSWERED) {
            Toast.makeText(this, "Этот вопрос уже отвечен, изменить ответ нельзя", Toast.LENGTH_SHORT).show()
            return
        }

        selectedAnswers[currentQuestionIndex] = index
        confirmButton.isEnabled = true

        // Only the existing buttons are repainted, without calling showQuestion, so there is no
        // rebuild and no toast.
        for (i in questions[currentQuestionIndex].options.indices) {
            val btn = optionButtons.getOrNull(i) ?: continue
            if (i == index) {
                btn.setBackgroundColor(Color.parseColor("#BDBDBD"))
            } else {
                btn.setBackgroundColor(Color.parseColor("#F5F5F5"))
            }
        }

        updateQuestionNumbers()
    }

    // ==================== ПОДТВЕРЖДЕНИЕ ОТВЕТА ====================

    private fun confirmAnswer() {
        // A question can be graded only once; after that the state stays CORRECT or WRONG.
        val currentState = questionStates[currentQuestionIndex]
        if (currentState != QuestionState.UNANSWERED) {
            Toast.makeText(this, "Этот вопрос уже отвечен", Toast.LENGTH_SHORT).show()
            return
        }

        // Nothing happens when no option was tapped; the confirm button is disabled in that case
        // anyway.
        if (selectedAnswers.containsKey(currentQuestionIndex)) {
            val question = questions[currentQuestionIndex]
            val selectedAnswer = selectedAnswers[currentQuestionIndex] ?: -1
            val isCorrect = selectedAnswer == question.correctAnswerIndex

            val state = if (isCorrect) QuestionState.CORRECT else QuestionState.WRONG
            questionStates[currentQuestionIndex] = state

            // The on-screen buttons are locked directly, because showQuestion does not run when
            // the exam finishes on this path.
            for (btn in optionButtons) {
                btn.isEnabled = false
                btn.alpha = 0.6f
            }
            confirmButton.isEnabled = false

            updateQuestionNumbers()

            // A question is pending if it has no choice or is still ungraded, so a tapped but
            // unconfirmed question also counts as pending.
            val unansweredQuestions = (0 until questions.size).filter {
                !selectedAnswers.containsKey(it) || questionStates[it] == QuestionState.UNANSWERED
            }

            // The exam ends as soon as every question is answered, whichever index was last.
            if (unansweredQuestions.isEmpty()) {
                finishExam()
            } else {
                // Переход к первому неотвеченному вопросу
                currentQuestionIndex = unansweredQuestions.first()
                showQuestion()
                if (unansweredQuestions.size < questions.size) {
                    Toast.makeText(this, "Переход к пропущенному вопросу ${currentQuestionIndex + 1}", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    // ==================== ЗАГРУЗКА ИЗОБРАЖЕНИЙ ====================

    private fun loadQuestionImage(question: TicketQuestion) {
        // Tries the question's own asset under tickets/ first, then a shared placeholder, and
        // hides the image only when both fail to open or decode.
        val imageFileName = question.imageFileName
        if (!imageFileName.isNullOrEmpty()) {
            try {
                val assetsPath = "tickets/$imageFileName"
                val inputStream = assets.open(assetsPath)
                val bitmap = BitmapFactory.decodeStream(inputStream)
                inputStream.close()
                // decodeStream returns null for data it cannot decode, which falls through to the
                // placeholder in the same way an exception does.
                if (bitmap != null) {
                    questionImage.setImageBitmap(bitmap)
                    questionImage.visibility = View.VISIBLE
                    return
                }
            } catch (e: Exception) {
            }
        }

        try {
            val inputStream = assets.open("tickets/no_image.webp")
            val bitmap = BitmapFactory.decodeStream(inputStream)
            inputStream.close()
            if (bitmap != null) {
                questionImage.setImageBitmap(bitmap)
                questionImage.visibility = View.VISIBLE
                return
            }
        } catch (e: Exception) {
        }

        questionImage.visibility = View.GONE
    }

    // ==================== ТАЙМЕР ====================

    private fun startTimer() {
        Log.d(TAG, "Запуск таймера на $timeLeft с")

        // Counts down from the current timeLeft in one-second steps, so a restarted timer
        // continues from the restored value.
        timer = object : CountDownTimer(timeLeft * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates; for example, 65 500 ms left gives 65 s, shown as
                // 01:05.
                timeLeft = millisUntilFinished / 1000
                val minutes = timeLeft / 60
                val seconds = timeLeft % 60
                timerText.text = String.format("⏱ %02d:%02d", minutes, seconds)

                // The tick sound plays on ticks whose truncated remaining time is 1 to 5 seconds.
                if (timeLeft <= 5 && timeLeft > 0) {
                    Log.d(TAG, "⏱ Осталось $timeLeft секунд, тиканье")
                    playSound(tickSound)
                }
            }

            override fun onFinish() {
                Log.d(TAG, "⏰ Время вышло!")
                finishExam()
            }
        }
        timer.start()
    }

    // ==================== ЗАВЕРШЕНИЕ ЭКЗАМЕНА ====================

    private fun finishExam() {
        // Защита от повторного завершения
        if (isExamFinished) {
            Log.d(TAG, "Экзамен уже завершён, пропускаем")
            return
        }
        isExamFinished = true
        
        Log.d(TAG, "========== Завершение экзамена ==========")

        // Cancelling stops onFinish from calling finishExam again after an all-graded finish.
        timer.cancel()
        Log.d(TAG, "Таймер остановлен")

        // Grading reads selectedAnswers rather than questionStates, so an option that was tapped
        // but not confirmed before time ran out still counts when it matches. A missing choice is
        // stored as -1 and counts as wrong.
        val results = questions.mapIndexed { index, question ->
            val answer = selectedAnswers[index]
            ExamQuestionResult(
                questionId = question.id,
                questionText = question.text,
                selectedAnswer = answer ?: -1,
                correctAnswer = question.correctAnswerIndex,
                isCorrect = answer != null && answer == question.correctAnswerIndex
            )
        }

        val correctCount = results.count { it.isCorrect }
        val wrongCount = results.size - correctCount
        // Up to two wrong or unanswered questions still pass; for example, 18 of 20 correct passes
        // and 17 fails.
        val isPassed = wrongCount <= 2

        Log.d(TAG, "Результат: правильных=$correctCount, ошибок=$wrongCount, сдан=$isPassed")

        if (isPassed) {
            playSound(winSound)
        } else {
            playSound(examFailedSound)
        }

        // Saving comes first because showResults calls finish.
        saveExamResult(isPassed, results)
        showResults(results, isPassed)
    }

    /**
     * Builds an ExamResult and hands it to StatsManager. Any exception is logged and swallowed, so
     * the result screen still opens.
     */
    private fun saveExamResult(isPassed: Boolean, results: List<ExamQuestionResult>) {
        try {
            Log.d(TAG, "========== СОХРАНЕНИЕ РЕЗУЛЬТАТА ==========")

            val correctCount = results.count { it.isCorrect }
            val wrongCount = results.size - correctCount
            val ticketNumber = questions.firstOrNull()?.ticketNumber ?: 0

            // Example: finishing with 430 s left records 770 s spent.
            val timeSpent = 20 * 60 - timeLeft

            val examResult = ExamResult(
                ticketNumber = ticketNumber,
                questions = results,
                totalCorrect = correctCount,
                totalWrong = wrongCount,
                isPassed = isPassed,
                timeSpent = timeSpent
            )

            val statsManager = StatsManager(this)
            statsManager.saveExamResult(examResult)
            Log.d(TAG, "✅ Статистика сохранена")

        } catch (e: Exception) {
            Log.e(TAG, "❌ Ошибка сохранения результата", e)
        }
    }

    /**
     * Builds the same ExamResult that saveExamResult builds from the same inputs, and passes it as
     * the "exam_result" extra; putExtra accepts it only as a Parcelable or Serializable type.
     */
    private fun showResults(results: List<ExamQuestionResult>, isPassed: Boolean) {
        Log.d(TAG, "Показ результатов")

        val correctCount = results.count { it.isCorrect }
        val wrongCount = results.size - correctCount
        val ticketNumber = questions.firstOrNull()?.ticketNumber ?: 0

        val timeSpent = 20 * 60 - timeLeft

        val examResult = ExamResult(
            ticketNumber = ticketNumber,
            questions = results,
            totalCorrect = correctCount,
            totalWrong = wrongCount,
            isPassed = isPassed,
            timeSpent = timeSpent
        )

        val intent = Intent(this, ExamResultActivity::class.java)
        intent.putExtra("exam_result", examResult)
        startActivity(intent)
        // finish removes this screen, so going back from the results does not return to a finished
        // exam.
        finish()
    }

    // ==================== ОБНОВЛЕНИЕ СЕТКИ ВОПРОСОВ ====================

    private fun updateQuestionNumbers() {
        // The adapter keeps references to the activity's own maps rather than copies, so every
        // refresh redraws from their current contents.
        questionNumbersAdapter.updateSelection(currentQuestionIndex, selectedAnswers, questionStates)
    }

    private fun showExitDialog() {
        AlertDialog.Builder(this)
            .setTitle("Выйти из экзамена?")
            .setMessage("Ваш прогресс будет сохранён.")
            .setPositiveButton("Выйти") { _, _ ->
                val results = questions.mapIndexed { index, question ->
                    val answer = selectedAnswers[index]
                    ExamQuestionResult(
                        questionId = question.id,
                        questionText = question.text,
                        selectedAnswer = answer ?: -1,
                        correctAnswer = question.correctAnswerIndex,
                        isCorrect = answer != null && answer == question.correctAnswerIndex
                    )
                }
                val correctCount = results.count { it.isCorrect }
                val wrongCount = results.size - correctCount
                val isPassed = wrongCount <= 2 && results.size == questions.size

                // Saves a result graded the same way as finishExam, with unanswered questions
                // counted as wrong, but plays no sound and opens no results screen; onDestroy
                // cancels the timer after finish.
                saveExamResult(isPassed, results)
                finish()
            }
            .setNegativeButton("Продолжить", null)
            .show()
    }

    // ==================== АДАПТЕР ДЛЯ СЕТКИ ВОПРОСОВ ====================

    class QuestionNumbersAdapter(
        private val total: Int,
        private val onItemClick: (Int) -> Unit
    ) : RecyclerView.Adapter<QuestionNumbersAdapter.ViewHolder>() {

        /**
         * Position shown in blue while its question is ungraded.
         */
        private var selectedIndex: Int = 0
        private var answeredMap: Map<Int, Int> = emptyMap()
        private var questionStates: Map<Int, QuestionState> = emptyMap()

        /**
         * notifyDataSetChanged rebinds every item, which is why each call passes the full current
         * state.
         */
        fun updateSelection(
            index: Int,
            answers: Map<Int, Int>,
            states: Map<Int, QuestionState>
        ) {
            selectedIndex = index
            answeredMap = answers
            questionStates = states
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_exam_question_number, parent, false)
            return ViewHolder(view)
        }

        /**
         * Positions are 0-based and the labels are 1-based, so position 0 shows "1".
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val isAnswered = answeredMap.containsKey(position)
            val isSelected = position == selectedIndex
            val state = questionStates[position] ?: QuestionState.UNANSWERED
            holder.bind(position + 1, isAnswered, isSelected, state, onItemClick)
        }

        /**
         * The count is fixed at construction to the number of questions.
         */
        override fun getItemCount(): Int = total

        class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val numberText: TextView = itemView.findViewById(R.id.questionNumberItem)

            fun bind(
                number: Int,
                isAnswered: Boolean,
                isSelected: Boolean,
                state: QuestionState,
                onClick: (Int) -> Unit
            ) {
                numberText.text = number.toString()

                // Graded colours take priority over selection, so the current question shows green
                // or red once confirmed and blue only while it is ungraded.
                val bgColor = when {
                    state == QuestionState.CORRECT -> Color.parseColor("#4CAF50")
                    state == QuestionState.WRONG -> Color.parseColor("#F44336")
                    isSelected -> Color.parseColor("#2196F3")
                    else -> Color.parseColor("#E0E0E0")
                }

                numberText.setBackgroundColor(bgColor)
                numberText.setTextColor(Color.WHITE)

                // adapterPosition is read at click time rather than captured at bind time, so a
                // recycled holder reports the position it currently shows.
                itemView.setOnClickListener { onClick(adapterPosition) }
            }
        }
    }

    // ==================== ОЧИСТКА РЕСУРСОВ ====================

    override fun onDestroy() {
        super.onDestroy()
        // The timer exists only if startTimer ran.
        if (::timer.isInitialized) {
            timer.cancel()
        }
        // Releasing frees the native players. These fields are null when sound was off or loading
        // failed. A result sound still playing is released when it ends, so it is not cut off.
        tickSound?.release()
        listOf(winSound, examFailedSound).forEach { sound ->
            if (sound?.isPlaying == true) sound.setOnCompletionListener { it.release() } else sound?.release()
        }
    }

    /**
     * Saved state uses explicit codes rather than ordinals, so reordering these constants does not
     * change the bundle format.
     */
    enum class QuestionState {
        UNANSWERED,
        CORRECT,
        WRONG
    }
}
