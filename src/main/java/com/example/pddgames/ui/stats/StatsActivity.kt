/*
 * Shows saved results for two games and for exams on one screen, switched by three tab icons, and
 * offers two reset actions. A tab click sets currentTab, recolors the tabs and calls
 * loadStatsForTab. That method hides every content area, then either shows the shared empty
 * message or builds a new RecyclerView in the tab's container with StatsAdapter or
 * ExamStatsAdapter. Tapping an exam row opens ExamTicketDetailActivity with the ticket number and
 * each question's selected answer. The reset icon clears the "game_stats" preferences after
 * confirmation, while a quick tap sequence on another button resets the hint-dialog flags kept by
 * PreferencesHelper.
 */
package com.example.pddgames.ui.stats

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.pddgames.R
import com.example.pddgames.data.models.ExamResult
import com.example.pddgames.data.models.GameStats
import com.example.pddgames.ui.exam.ExamTicketDetailActivity
import com.example.pddgames.utils.PreferencesHelper
import com.example.pddgames.utils.StatsManager
import java.io.Serializable

class StatsActivity : AppCompatActivity() {

    private lateinit var statsManager: StatsManager
    private lateinit var preferencesHelper: PreferencesHelper

    private lateinit var tabMatch: ImageView
    private lateinit var tabRegulator: ImageView
    private lateinit var tabExam: ImageView
    private lateinit var tabIndicator: View

    private lateinit var contentMatch: LinearLayout
    private lateinit var contentRegulator: LinearLayout
    private lateinit var contentExam: LinearLayout
    private lateinit var emptyText: TextView

    /**
     * Selected tab: 0 is the pair-matching game, 1 is the regulator-signals game and 2 is exams.
     * It starts at 0 to match the first load in onCreate.
     */
    private var currentTab = 0

    /**
     * Tap counter and last tap time used only by handleDialogResetClick. Because the time starts
     * at 0, the first tap always begins a new sequence.
     */
    private var resetDialogClickCount = 0
    private var lastDialogResetClickTime = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_stats)

        statsManager = StatsManager(this)
        preferencesHelper = PreferencesHelper(this)

        // Views must be bound before setupTabs and loadStatsForTab, since both touch the lateinit
        // fields and would throw if they were unset.
        initViews()
        setupTabs()
        loadStatsForTab(0)
    }

    private fun initViews() {
        tabMatch = findViewById(R.id.tabMatch)
        tabRegulator = findViewById(R.id.tabRegulator)
        tabExam = findViewById(R.id.tabExam)
        tabIndicator = findViewById(R.id.tabIndicator)

        contentMatch = findViewById(R.id.contentMatch)
        contentRegulator = findViewById(R.id.contentRegulator)
        contentExam = findViewById(R.id.contentExam)
        emptyText = findViewById(R.id.emptyStatsText)

        findViewById<TextView>(R.id.statsExitButton).setOnClickListener { finish() }
        findViewById<ImageView>(R.id.statsResetButton).setOnClickListener {
            showResetConfirmationDialog()
        }
        findViewById<TextView>(R.id.resetDialogsButton).setOnClickListener {
            handleDialogResetClick()
        }
    }

    private fun setupTabs() {
        tabMatch.setOnClickListener {
            // A click on the tab already shown does nothing, so the list is not rebuilt for no
            // reason.
            if (currentTab != 0) {
                currentTab = 0
                updateTabIndicator()
                loadStatsForTab(0)
            }
        }

        tabRegulator.setOnClickListener {
            if (currentTab != 1) {
                currentTab = 1
                updateTabIndicator()
                loadStatsForTab(1)
            }
        }

        tabExam.setOnClickListener {
            if (currentTab != 2) {
                currentTab = 2
                updateTabIndicator()
                loadStatsForTab(2)
            }
        }

        // Colors the initial tab, since currentTab is 0 before any click.
        updateTabIndicator()
    }

    /**
     * Clears all three backgrounds first and then highlights only the current tab, so exactly one
     * tab is marked. A value outside 0..2 would leave none highlighted.
     */
    private fun updateTabIndicator() {
        tabMatch.setBackgroundColor(Color.TRANSPARENT)
        tabRegulator.setBackgroundColor(Color.TRANSPARENT)
        tabExam.setBackgroundColor(Color.TRANSPARENT)

        when (currentTab) {
            0 -> tabMatch.setBackgroundColor(Color.parseColor("#E3F2FD"))
            1 -> tabRegulator.setBackgroundColor(Color.parseColor("#E3F2FD"))
            2 -> tabExam.setBackgroundColor(Color.parseColor("#E3F2FD"))
        }
    }

    /**
     * Hiding every area first guarantees that only one area is visible afterwards. Each branch
     * shows either its container or emptyText, with emptyText's message set per tab.
     */
    private fun loadStatsForTab(tab: Int) {
        contentMatch.visibility = View.GONE
        contentRegulator.visibility = View.GONE
        contentExam.visibility = View.GONE
        emptyText.visibility = View.GONE

        when (tab) {
            0 -> {
                // Stats are looked up by the game's display name, so this string must match the
                // name used when the stats were saved.
                val stats = statsManager.getGameStats("Найди пару")
                if (stats.isEmpty()) {
                    emptyText.text = "😕 Нет данных по игре «Найди пару»"
                    emptyText.visibility = View.VISIBLE
                } else {
                    contentMatch.visibility = View.VISIBLE
                    setupRecyclerView(contentMatch, stats)
                }
            }

            1 -> {
                val stats = statsManager.getGameStats("Сигналы регулировщика")
                if (stats.isEmpty()) {
                    emptyText.text = "😕 Нет данных по игре «Сигналы регулировщика»"
                    emptyText.visibility = View.VISIBLE
                } else {
                    contentRegulator.visibility = View.VISIBLE
                    setupRecyclerView(contentRegulator, stats)
                }
            }

            2 -> {
                val results = statsManager.getExamResults()
                if (results.isEmpty()) {
                    emptyText.text = "😕 Нет данных по экзаменам"
                    emptyText.visibility = View.VISIBLE
                } else {
                    contentExam.visibility = View.VISIBLE
                    setupExamRecyclerView(contentExam, results)
                }
            }
        }
    }

    /**
     * Each call creates a new RecyclerView and adapter from the list just loaded. Switching tabs
     * therefore always shows fresh data, with no adapter notifications needed.
     */
    private fun setupRecyclerView(container: LinearLayout, stats: List<GameStats>) {
        val recyclerView = RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(this@StatsActivity)
            adapter = StatsAdapter(stats)
        }
        // Removes the list added on an earlier visit to this tab, so lists replace each other
        // instead of stacking in the container.
        container.removeAllViews()
        container.addView(recyclerView)
    }

    private fun setupExamRecyclerView(container: LinearLayout, results: List<ExamResult>) {
        val recyclerView = RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(this@StatsActivity)
            adapter = ExamStatsAdapter(results) { examResult ->
                openExamTicketDetail(examResult)
            }
        }
        container.removeAllViews()
        container.addView(recyclerView)
    }

    private fun openExamTicketDetail(examResult: ExamResult) {
        val intent = Intent(this, ExamTicketDetailActivity::class.java)
        intent.putExtra("ticket_id", examResult.ticketNumber)

        // Builds a map from question id to the selected answer. If two questions share an id, the
        // later one's answer wins.
        val userAnswers = examResult.questions.associate { q -> q.questionId to q.selectedAnswer }
        // The cast picks the Serializable overload of putExtra, so the map travels in the Intent
        // as one extra.
        intent.putExtra("user_answers", userAnswers as Serializable)

        startActivity(intent)
    }

    private fun showResetConfirmationDialog() {
        AlertDialog.Builder(this)
            .setTitle("Сбросить статистику?")
            .setMessage("Все сохранённые результаты будут удалены без возможности восстановления. Продолжить?")
            .setIcon(android.R.drawable.ic_dialog_alert)
            .setPositiveButton("Сбросить") { _, _ -> resetStats() }
            .setNegativeButton("Отмена", null)
            .show()
    }

    /**
     * Clears the whole "game_stats" preferences file, not one game. It then reloads the tab on
     * screen so it reflects what StatsManager now returns, usually the empty message.
     */
    private fun resetStats() {
        val sharedPref = getSharedPreferences("game_stats", MODE_PRIVATE)
        sharedPref.edit().clear().apply()
        loadStatsForTab(currentTab)
        Toast.makeText(this, "Статистика сброшена", Toast.LENGTH_SHORT).show()
    }

    // Five taps, each within 2 seconds of the previous one, open the hint reset dialog
    private fun handleDialogResetClick() {
        // Example: taps at 0, 1.5, 3.0, 4.2 and 5.9 seconds are each 2000 ms or less apart, so the
        // count reaches 5. A sixth tap at 8.5 seconds would first reset the count to 0.
        val now = System.currentTimeMillis()
        if (now - lastDialogResetClickTime > 2000) {
            resetDialogClickCount = 0
        }
        lastDialogResetClickTime = now
        resetDialogClickCount++

        if (resetDialogClickCount >= 5) {
            showResetDialogsConfirmation()
            // Starting over after the dialog opens means the next dialog needs five more quick
            // taps.
            resetDialogClickCount = 0
        }
    }

    private fun showResetDialogsConfirmation() {
        AlertDialog.Builder(this)
            .setTitle("🔄 Сброс подсказок")
            .setMessage("Сбросить все показанные подсказки?\n\nБудут сброшены:\n• Окно с цветами ссылок\n• Окно запроса отзыва\n• Счетчик открытий приложения")
            .setPositiveButton("Сбросить") { _, _ -> resetAllDialogs() }
            .setNegativeButton("Отмена", null)
            .show()
    }

    /**
     * Clears every hint and rate-dialog flag, resets the open counter to 0 and restarts the
     * first-open time from now. Anything that depends on these values then behaves as on a new
     * install.
     */
    private fun resetAllDialogs() {
        preferencesHelper.setLinkColorsDialogShown(false)
        preferencesHelper.setRateDialogShown(false)
        preferencesHelper.setRateDialogNeverShow(false)
        preferencesHelper.setRateDialogRemindLater(false)
        preferencesHelper.setFirstOpenTime(System.currentTimeMillis())
        preferencesHelper.setAppOpenCount(0)
        Toast.makeText(this, "✅ Все подсказки сброшены!", Toast.LENGTH_LONG).show()
    }

    /**
     * Adapter over a fixed list of GameStats. It is rebuilt on every tab load, so it never changes
     * its list.
     */
    class StatsAdapter(
        private val stats: List<GameStats>
    ) : RecyclerView.Adapter<StatsAdapter.StatsViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatsViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_stats, parent, false)
            return StatsViewHolder(view)
        }

        override fun onBindViewHolder(holder: StatsViewHolder, position: Int) {
            holder.bind(stats[position])
        }

        override fun getItemCount(): Int = stats.size

        /**
         * Looks up the row's views once when the holder is created, and bind reuses them each time
         * the holder is recycled.
         */
        class StatsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val gameNameText: TextView = itemView.findViewById(R.id.statsGameName)
            private val difficultyText: TextView = itemView.findViewById(R.id.statsDifficulty)
            private val winsText: TextView = itemView.findViewById(R.id.statsWins)
            private val lossesText: TextView = itemView.findViewById(R.id.statsLosses)
            private val totalGamesText: TextView = itemView.findViewById(R.id.statsTotalGames)
            private val bestTimeText: TextView = itemView.findViewById(R.id.statsBestTime)
            private val accuracyText: TextView = itemView.findViewById(R.id.statsAccuracy)

            fun bind(stat: GameStats) {
                gameNameText.text = stat.gameName
                difficultyText.text = "⭐ ${stat.difficulty}"
                winsText.text = "🏆 Побед: ${stat.wins}"
                lossesText.text = "💔 Поражений: ${stat.losses}"
                totalGamesText.text = "📊 Всего игр: ${stat.totalGames}"

                // A best time of 0 or less is treated as "not recorded" and shown as a dash.
                val bestTimeDisplay = if (stat.bestTime > 0) "${stat.bestTime} сек" else "—"
                bestTimeText.text = "⏱ Лучшее время: $bestTimeDisplay"

                val totalPairs = stat.totalPairsFound + stat.totalPairsMissed
                // Accuracy is found pairs divided by found plus missed, as a whole percent cut
                // down, not rounded. For example, 2 found and 1 missed gives 66.67, which shows as
                // 66. With no pairs at all it shows 0 and avoids dividing by zero.
                val accuracy = if (totalPairs > 0) (stat.totalPairsFound.toDouble() / totalPairs * 100).toInt() else 0
                accuracyText.text = "🎯 Точность: $accuracy%"
            }
        }
    }

    /**
     * Adapter over exam results. onItemClick receives the result of the tapped row.
     */
    class ExamStatsAdapter(
        private val results: List<ExamResult>,
        private val onItemClick: (ExamResult) -> Unit
    ) : RecyclerView.Adapter<ExamStatsAdapter.ExamViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExamViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_exam_stats, parent, false)
            return ExamViewHolder(view)
        }

        override fun onBindViewHolder(holder: ExamViewHolder, position: Int) {
            val result = results[position]
            holder.bind(result)
            // The listener is set on every bind because holders are recycled. Capturing result
            // here makes a tap report the row now shown, not the one the holder showed before.
            holder.itemView.setOnClickListener { onItemClick(result) }
        }

        override fun getItemCount(): Int = results.size

        class ExamViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val examTicketText: TextView = itemView.findViewById(R.id.examStatsTicket)
            private val examResultText: TextView = itemView.findViewById(R.id.examStatsResult)
            private val examCorrectText: TextView = itemView.findViewById(R.id.examStatsCorrect)
            private val examTimeText: TextView = itemView.findViewById(R.id.examStatsTime)
            private val examQuestionsContainer: LinearLayout = itemView.findViewById(R.id.examStatsQuestionsContainer)

            /**
             * Fills the header lines and then builds one small row per question inside the item.
             * Pass/fail color and text come from isPassed, not from the counts.
             */
            fun bind(result: ExamResult) {
                examTicketText.text = "Билет №${result.ticketNumber}"

                if (result.isPassed) {
                    examResultText.text = "✅ Сдан"
                    examResultText.setTextColor(Color.parseColor("#2E7D32"))
                } else {
                    examResultText.text = "❌ Не сдан"
                    examResultText.setTextColor(Color.parseColor("#D32F2F"))
                }

                // The total is correct plus wrong answers, so the total shown depends only on
                // these two counts.
                examCorrectText.text = "✅ ${result.totalCorrect} / ${result.totalCorrect + result.totalWrong}"

                // Splits seconds into minutes and seconds. For example, 125 gives 2 and 5, shown
                // as "02:05". Minutes are not capped, so 3725 seconds shows as "62:05".
                val minutes = result.timeSpent / 60
                val seconds = result.timeSpent % 60
                examTimeText.text = String.format("⏱ %02d:%02d", minutes, seconds)

                // Removes rows left over from the result this holder showed before recycling.
                // Without it, question rows would pile up across binds.
                examQuestionsContainer.removeAllViews()
                for ((index, question) in result.questions.withIndex()) {
                    val questionView = LayoutInflater.from(itemView.context)
                        .inflate(R.layout.item_exam_stats_question, examQuestionsContainer, false)

                    val questionNumber = questionView.findViewById<TextView>(R.id.examStatsQuestionNumber)
                    val questionAnswer = questionView.findViewById<TextView>(R.id.examStatsQuestionAnswer)

                    // Numbers rows from 1 in list order, not by questionId.
                    questionNumber.text = "${index + 1}."

                    if (question.isCorrect) {
                        questionAnswer.text = "✅ Верно"
                        questionAnswer.setTextColor(Color.parseColor("#2E7D32"))
                    } else {
                        questionAnswer.text = "❌ Неверно"
                        questionAnswer.setTextColor(Color.parseColor("#D32F2F"))
                    }

                    examQuestionsContainer.addView(questionView)
                }
            }
        }
    }
}
