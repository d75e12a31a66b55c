/*
 * Builds the main screen: a grid of cards that open trainer games, an exam, reference sections and
 * statistics, plus buttons for sound, difficulty, an about dialog and a ticket counter. onCreate
 * binds the views first, then the setup methods attach listeners, and PreferencesHelper flags
 * decide the first-launch ticket grant, the link-colors dialog and the rate prompt. Trainer cards
 * pass through a ticket check. With no tickets left, an offer dialog asks AdManager for a rewarded
 * ad, credits TicketManager on success and then offers to start the chosen screen. The
 * isGameStarting flag is shared by those dialogs so that only one offer is open at a time.
 */
package com.example.pddgames

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.pddgames.ui.categories.SignCategoryActivity
import com.example.pddgames.ui.dialogs.LinkColorsDialog
import com.example.pddgames.ui.dialogs.RateAppDialog
import com.example.pddgames.ui.exam.ExamActivity
import com.example.pddgames.ui.faults.FaultCategoriesActivity
import com.example.pddgames.ui.game.GameActivity
import com.example.pddgames.ui.game.RegulatorGameActivity
import com.example.pddgames.ui.markings.MarkingCategoriesActivity
import com.example.pddgames.ui.rules.RulesActivity
import com.example.pddgames.ui.stats.StatsActivity
import com.example.pddgames.ui.tickets.TicketsActivity
import com.example.pddgames.utils.AdManager
import com.example.pddgames.utils.AudioManager
import com.example.pddgames.utils.Constants
import com.example.pddgames.utils.PreferencesHelper
import com.example.pddgames.utils.TicketManager

/**
 * Owns every view and helper used by the screen. The helpers are created in onCreate before any
 * setup method runs, because the click listeners and update methods read them.
 */
class MainActivity : AppCompatActivity() {
    
    private lateinit var gameGrid: RecyclerView
    private lateinit var difficultyButton: TextView
    private lateinit var versionButton: TextView
    private lateinit var audioButton: ImageView
    private lateinit var ticketsButton: TextView
    
    private lateinit var audioManager: AudioManager
    private lateinit var adManager: AdManager
    private lateinit var ticketManager: TicketManager
    private lateinit var preferencesHelper: PreferencesHelper
    
    // Защита от множественных нажатий
    private var isGameStarting = false
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        
        audioManager = AudioManager.getInstance(this)
        adManager = AdManager.getInstance(this)
        ticketManager = TicketManager(this)
        preferencesHelper = PreferencesHelper(this)
        
        // setupViews has to run first, because the following setup methods use lateinit view
        // fields that would throw if they were not yet assigned.
        setupViews()
        setupAudioButton()
        setupTicketsButton()
        setupDifficultyButton()
        setupVersionButton()
        setupGameGrid()
        // The counter is drawn before initializeTickets, so on a first launch it first shows the
        // old count and is redrawn once the 3 starting tickets are added.
        updateTicketsButton()
        initializeTickets()
        showLinkColorsDialogIfNeeded()

        // Таймер для отображения рейтинга
        if (preferencesHelper.getFirstOpenTime() == 0L) {
            preferencesHelper.setFirstOpenTime(System.currentTimeMillis())
        }
        // The count is incremented before the rate check, so the first launch is seen as count 1
        // and the fifth launch reaches the threshold of 5.
        preferencesHelper.incrementAppOpenCount()

        // Отображение диалога рейтинга при условии
        showRateDialogIfNeeded()

    }

    /**
     * Rebuilds only the layout manager, with a column count from the new screen width. The adapter
     * and its items stay attached.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val recyclerView = findViewById<RecyclerView>(R.id.gameGrid)
        setupGridLayout(recyclerView)
    }

    private fun initializeTickets() {
        // Grants the starting tickets once. The first-launch flag is cleared in the same step, so
        // later launches add nothing.
        if (preferencesHelper.isFirstLaunch()) {
            ticketManager.addTickets(3)
            preferencesHelper.setFirstLaunchDone()
            updateTicketsButton()
        }
    }
    
    private fun showLinkColorsDialogIfNeeded() {
        // The shown flag is stored only from the dialog's OK listener. Until OK is pressed, the
        // dialog is created again on each launch.
        if (!preferencesHelper.isLinkColorsDialogShown()) {
            val dialog = LinkColorsDialog(this)
            dialog.setOnOkClickListener {
                preferencesHelper.setLinkColorsDialogShown(true)
            }
            dialog.show()
        }
    }
    
    private fun setupViews() {
        gameGrid = findViewById(R.id.gameGrid)
        difficultyButton = findViewById(R.id.difficultyButton)
        versionButton = findViewById(R.id.versionButton)
        audioButton = findViewById(R.id.audioButton)
        ticketsButton = findViewById(R.id.ticketsButton)
    }
    
    private fun setupAudioButton() {
        updateAudioButton()
        
        // toggleSound returns the new state. The icon is then reread from isSoundEnabled, so the
        // image and the toast both follow that state.
        audioButton.setOnClickListener {
            val isEnabled = audioManager.toggleSound()
            updateAudioButton()
            val message = if (isEnabled) "🔊 Звук включен" else "🔇 Звук отключен"
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        }
    }
    
    private fun updateAudioButton() {
        val isEnabled = audioManager.isSoundEnabled
        audioButton.setImageResource(
            if (isEnabled) R.drawable.ic_audio_on else R.drawable.ic_audio_off
        )
    }
    
    private fun setupTicketsButton() {
        ticketsButton.visibility = View.VISIBLE
        ticketsButton.setOnClickListener {
            showTicketsDialog()
        }
    }
    
    private fun updateTicketsButton() {
        val ticketCount = ticketManager.getTickets()
        ticketsButton.text = "🎫 $ticketCount"
        // With zero tickets the button is dimmed to half opacity, but it stays clickable so the
        // user can still open the ticket dialog.
        ticketsButton.alpha = if (ticketCount > 0) 1.0f else 0.5f
    }
    
    private fun showTicketsDialog() {
        val ticketCount = ticketManager.getTickets()
        
        AlertDialog.Builder(this)
            .setTitle("🎫 Ваши билеты")
            .setMessage("У вас $ticketCount билетов.\n\n" +
                       "1 билет = 1 игра на тренажёре.\n\n" +
                       "Хотите получить больше билетов?\n\n" +
                       "Один просмотр рекламы = 10 билетов.")
            .setPositiveButton("Получить билеты") { _, _ ->
                showRewardedAdForTickets()
            }
            .setNegativeButton("Закрыть", null)
            .show()
    }
    
    private fun showRewardedAdForTickets() {
        // The callback receives true only when the ad reports success. Only then are 10 tickets
        // added and the counter redrawn. A failure leaves the count unchanged.
        adManager.loadRewardedAd { success ->
            if (success) {
                ticketManager.addTickets(10)
                updateTicketsButton()
                Toast.makeText(this, "🎉 Получено 10 билетов!", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(this, "Не удалось загрузить рекламу. Попробуйте позже.", Toast.LENGTH_SHORT).show()
            }
        }
    }
    
    /**
     * Takes the screen to open after tickets are granted. A null intent still lets the user earn
     * tickets, but the ready dialog then starts nothing.
     */
    fun showOfferDialog(targetIntent: Intent?) {
        // Защита от множественных нажатий
        if (isGameStarting) return
        isGameStarting = true
        
        AlertDialog.Builder(this)
            .setTitle("🎫 Нет билетов!")
            .setMessage("Ой, кажется у вас нет билетов на тренажёры.\n\n" +
                       "Вы можете посмотреть рекламу и получить 10 билетов.\n" +
                       "1 билет = 1 игра.\n\n" +
                       "За просмотр 1 рекламы вы получите 10 игр!")
            .setPositiveButton("Получить 10 билетов") { _, _ ->
                adManager.loadRewardedAd { success ->
                    if (success) {
                        ticketManager.addTickets(10)
                        updateTicketsButton()
                        showReadyDialog(targetIntent)
                    } else {
                        Toast.makeText(this, "Не удалось загрузить рекламу. Попробуйте позже.", Toast.LENGTH_SHORT).show()
                        isGameStarting = false
                    }
                }
            }
            .setNegativeButton("Не сейчас") { _, _ ->
                isGameStarting = false
            }
            .setCancelable(false)
            .show()
    }
    
    /**
     * Shown only after a successful ad. Both buttons clear isGameStarting, and the positive one
     * starts the trainer the user first tapped.
     */
    private fun showReadyDialog(targetIntent: Intent?) {
        AlertDialog.Builder(this)
            .setTitle("🎫 У вас 10 билетов!")
            .setMessage("Готовы войти в тренажёр?")
            .setPositiveButton("Вперёд!") { _, _ ->
                isGameStarting = false
                targetIntent?.let {
                    startActivity(it)
                }
            }
            .setNegativeButton("Не сейчас") { _, _ ->
                isGameStarting = false
            }
            .setCancelable(false)
            .show()
    }
    
    private fun setupDifficultyButton() {
        difficultyButton = findViewById(R.id.difficultyButton)
        updateDifficultyButton()
        difficultyButton.setOnClickListener { showDifficultyDialog() }
    }
    
    private fun updateDifficultyButton() {
        // Guards against being called before the button is bound, since reading an unassigned
        // lateinit field throws.
        if (!::difficultyButton.isInitialized) return
        val difficultyObject = preferencesHelper.getDifficultyObject()
        // Всегда показываем только иконку
        difficultyButton.text = difficultyObject.icon
    }
    
    private fun showDifficultyDialog() {
        val difficulties = Constants.Difficulty.entries.toTypedArray()
        val currentDifficulty = preferencesHelper.getDifficultyObject()
        // indexOf gives the position in the enum's declaration order, or -1 if the stored value is
        // not among the entries. In that case no radio button is checked.
        val currentIndex = difficulties.indexOf(currentDifficulty)

        val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_difficulty, null)
        val radioGroup = dialogView.findViewById<RadioGroup>(R.id.difficultyRadioGroup)

        // Отмечаем текущий выбор
        when (currentIndex) {
            0 -> radioGroup.check(R.id.difficultyEasy)
            1 -> radioGroup.check(R.id.difficultyMedium)
            2 -> radioGroup.check(R.id.difficultyHard)
            3 -> radioGroup.check(R.id.difficultyExtreme)
        }

        // Добавляем примечание
        val noteText = dialogView.findViewById<TextView>(R.id.difficultyNote)
        noteText.text = "Только для тренажёров «Найди пару» и «Сигналы регулировщика»"

        AlertDialog.Builder(this)
            .setTitle(R.string.difficulty_selection)
            .setView(dialogView)
            .setPositiveButton("Применить") { _, _ ->
                val selectedIndex = when (radioGroup.checkedRadioButtonId) {
                    R.id.difficultyEasy -> 0
                    R.id.difficultyMedium -> 1
                    R.id.difficultyHard -> 2
                    R.id.difficultyExtreme -> 3
                    else -> 0
                }
                val newDifficulty = difficulties[selectedIndex]
                // The enum name is stored. getDifficultyObject reads it back, and
                // updateDifficultyButton refreshes the icon right after.
                preferencesHelper.setSelectedDifficulty(newDifficulty.name)
                updateDifficultyButton()
                Toast.makeText(this, "✅ ${newDifficulty.icon} ${newDifficulty.displayName}", Toast.LENGTH_SHORT).show()
            }
            .setNegativeButton("Отмена", null)
            .show()
    }

    private fun setupVersionButton() {
        versionButton = findViewById(R.id.versionButton)

        versionButton.setOnClickListener {
            // A fresh about view is inflated on each click, because a view that is already
            // attached to a dialog cannot be given to a second one.
            val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_about, null)

            // Устанавливаем версию
            val versionName = getVersionName()
            dialogView.findViewById<TextView>(R.id.aboutVersionText).text = "Версия $versionName"

            // Устанавливаем кликабельные ссылки
            dialogView.findViewById<TextView>(R.id.aboutLinkApp).setOnClickListener {
                openUrl("https://pddapp.example/learn-pdd/")
            }
            dialogView.findViewById<TextView>(R.id.aboutLinkPrivacy).setOnClickListener {
                openUrl("https://pddapp.example/privacy-policy-learn-pdd/")
            }
            dialogView.findViewById<TextView>(R.id.aboutLinkFeedback).setOnClickListener {
                openUrl("https://pddapp.example/feedback/contact/")
            }
            dialogView.findViewById<TextView>(R.id.aboutLinkSupport).setOnClickListener {
                openUrl("https://pddapp.example/support-developer/")
            }

            AlertDialog.Builder(this)
                .setView(dialogView)
                .setPositiveButton("Закрыть", null)
                .show()
        }
    }

    /**
     * Opens the link in whatever app handles ACTION_VIEW. If startActivity throws, for example
     * when no app can handle the intent, a toast is shown instead of crashing.
     */
    private fun openUrl(url: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
        } catch (e: Exception) {
            Toast.makeText(this, "Не удалось открыть ссылку", Toast.LENGTH_SHORT).show()
        }
    }

    private fun getVersionName(): String {
        return try {
            // Falls back to DEFAULT_VERSION both when the package info has no version name and
            // when the lookup throws.
            packageManager.getPackageInfo(packageName, 0).versionName ?: DEFAULT_VERSION
        } catch (e: Exception) {
            DEFAULT_VERSION
        }
    }

    /**
     * Checked once per launch from onCreate. The never flag stops everything, and the shown flag
     * switches to the remind-later path.
     */
    private fun showRateDialogIfNeeded() {
        // Не показываем диалог, если пользователь нажал [Никогда]
        if (preferencesHelper.isRateDialogNeverShow()) return

        // Если пользователь нажал [Напомнить]
        if (preferencesHelper.isRateDialogShown()) {
            if (preferencesHelper.isRateDialogRemindLater()) {
                // The remind timer is measured from the first-open time, not from the moment
                // remind was chosen. For example, with a first open at 0 and remind chosen at
                // minute 7, the next launch already exceeds 300000 ms and shows the dialog.
                val timeSinceInstall = System.currentTimeMillis() - preferencesHelper.getFirstOpenTime()
                if (timeSinceInstall >= RATE_REMIND_TIMEOUT_MS) {
                    // The remind flag is cleared before showing, so a launch that passes this
                    // check shows the reminder once per remind request.
                    preferencesHelper.setRateDialogRemindLater(false)
                    showRateDialog()
                }
            }
            return
        }

        // Проверяем условия для отображения: прошло 5 минут или открыто 5+ раз
        val timeSinceInstall = System.currentTimeMillis() - preferencesHelper.getFirstOpenTime()
        val openCount = preferencesHelper.getAppOpenCount()

        // Either condition is enough. A user who opens the app 5 times within 2 minutes sees the
        // dialog on the fifth launch, and so does one who relaunches after 5 minutes.
        if (timeSinceInstall >= RATE_TIMEOUT_MS || openCount >= RATE_OPEN_COUNT_THRESHOLD) {
            showRateDialog()
        }
    }

    private fun showRateDialog() {
        val dialog = RateAppDialog(this)
        dialog.show()
    }

    private fun setupGameGrid() {
        val recyclerView = findViewById<RecyclerView>(R.id.gameGrid)
        
        val displayMetrics = resources.displayMetrics
        val screenWidthDp = displayMetrics.widthPixels / displayMetrics.density
        val optimalColumns = maxOf(1, (screenWidthDp / 280f).toInt())
        recyclerView.layoutManager = GridLayoutManager(this, optimalColumns)
        
        // Cards appear in list order, not in id order, so the exam card with id 4 comes before the
        // tickets card with id 3.
        val games = listOf(
            GameItem(1, "Найди пару", "Соедините знак с его названием", R.drawable.ic_game_match, GameType.TRAINER) {
                // Only the two trainer cards go through the ticket check. All other cards start
                // their screens directly.
                startGameWithTickets(Intent(this, GameActivity::class.java))
            },
            GameItem(2, "Сигналы\nрегулировщика", "Изучите сигналы регулировщика", R.drawable.ic_game_regulator, GameType.TRAINER) {
                startGameWithTickets(Intent(this, RegulatorGameActivity::class.java))
            },
            GameItem(4, "Экзамен ПДД", "Сдайте экзамен ПДД", R.drawable.ic_game_exam, GameType.EXAM) {
                startActivity(Intent(this, ExamActivity::class.java))
            },
            GameItem(3, "Билеты ПДД", "Изучите билеты ПДД", R.drawable.ic_game_tickets, GameType.REFERENCE) {
                startActivity(Intent(this, TicketsActivity::class.java))
            },
            GameItem(5, "Разметка", "Дорожная разметка", R.drawable.ic_game_markings, GameType.REFERENCE) {
                startActivity(Intent(this, MarkingCategoriesActivity::class.java))
            },
            GameItem(6, "Все знаки", "Полный справочник ПДД", R.drawable.ic_game_signs, GameType.REFERENCE) {
                startActivity(Intent(this, SignCategoryActivity::class.java))
            },
            GameItem(8, "Правила ДД", "Полный текст ПДД РФ", R.drawable.ic_game_rules, GameType.REFERENCE) {
                startActivity(Intent(this, RulesActivity::class.java))
            },
            GameItem(9, "Перечень\nнеисправностей", "Неисправности и условия запрета эксплуатации", R.drawable.ic_game_faults, GameType.REFERENCE) {
                startActivity(Intent(this, FaultCategoriesActivity::class.java))
            },
            GameItem(7, "Статистика", "Ваши достижения", R.drawable.ic_game_stats, GameType.STATS) {
                startActivity(Intent(this, StatsActivity::class.java))
            }
        )
        
        // Replaces the layout manager assigned above with the padded column calculation. This is
        // the same method onConfigurationChanged uses.
        setupGridLayout(recyclerView)
        
        val adapter = MainAdapter(games)
        recyclerView.adapter = adapter
    }
    
    private fun setupGridLayout(recyclerView: RecyclerView) {
        val displayMetrics = resources.displayMetrics
        val screenWidthDp = displayMetrics.widthPixels / displayMetrics.density
        
        // 32 dp is taken off the width before dividing by the 280 dp card target. A 600 dp screen
        // gives 568 / 280, truncated to 2 columns, while 590 dp gives 558 / 280, truncated to 1.
        // maxOf keeps at least one column.
        val effectiveWidth = screenWidthDp - 32f
        val targetCardWidthDp = 280f
        val optimalColumns = maxOf(1, (effectiveWidth / targetCardWidthDp).toInt())
        
        recyclerView.layoutManager = GridLayoutManager(this, optimalColumns)
    }
    
    private fun startGameWithTickets(targetIntent: Intent) {
        // The game itself spends the ticket when it starts; with zero tickets the offer dialog is
        // shown instead, and its ready dialog starts this same game.
        if (ticketManager.getTickets() > 0) {
            startActivity(targetIntent)
        } else {
            showOfferDialog(targetIntent)
        }
    }
    
    override fun onResume() {
        super.onResume()
        // Ads go on the screen that asked last, so this screen takes them back when it returns.
        adManager = AdManager.getInstance(this)
        updateTicketsButton()
    }
    
    override fun onDestroy() {
        super.onDestroy()
        // Releases the shared AdManager instance that onResume last fetched for this screen.
        adManager.destroy()
    }
    
    /**
     * Adapts a fixed list of GameItem entries. The list is never changed after construction, so no
     * change notifications are needed.
     */
    class MainAdapter(
        private val items: List<GameItem>
    ) : RecyclerView.Adapter<MainAdapter.GameViewHolder>() {
        
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_game_card, parent, false)
            return GameViewHolder(view)
        }
        
        override fun onBindViewHolder(holder: GameViewHolder, position: Int) {
            holder.bind(items[position])
        }
        
        override fun getItemCount(): Int = items.size
        
        class GameViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val card: CardView = itemView.findViewById(R.id.gameCard)
            private val icon: ImageView = itemView.findViewById(R.id.gameIcon)
            private val title: TextView = itemView.findViewById(R.id.gameTitle)
            private val description: TextView = itemView.findViewById(R.id.gameDescription)
            
            /**
             * Each bind sets a new click listener, which replaces the one left on a recycled view,
             * so a tap always runs the action of the item now shown.
             */
            fun bind(item: GameItem) {
                icon.setImageResource(item.iconRes)
                title.text = item.title
                description.text = item.description
                
                // The card background is picked from the item type alone. The when is exhaustive
                // over GameType, so a new type needs its own branch here.
                when (item.type) {
                    GameType.TRAINER -> {
                        card.setCardBackgroundColor(Color.parseColor("#FFF3E0"))
                    }
                    GameType.REFERENCE -> {
                        card.setCardBackgroundColor(Color.parseColor("#E8F5E9"))
                    }
                    GameType.EXAM -> {
                        card.setCardBackgroundColor(Color.parseColor("#E3F2FD"))
                    }
                    GameType.STATS -> {
                        card.setCardBackgroundColor(Color.parseColor("#F5D4BA"))
                    }
                }
                
                itemView.setOnClickListener {
                    item.onClick()
                }
            }
        }
    }
    
    /**
     * Describes one card. onClick holds the action, and the id field is not used for ordering or
     * lookup by the adapter shown here.
     */
    data class GameItem(
        val id: Int,
        val title: String,
        val description: String,
        val iconRes: Int,
        val type: GameType,
        val onClick: () -> Unit
    )
    
    enum class GameType {
        TRAINER, REFERENCE, EXAM, STATS
    }

    companion object {
        /**
         * 5 × 60 × 1000 = 300000 ms, the time from the first open after which the rate dialog is
         * first offered.
         */
        private const val RATE_TIMEOUT_MS = 5 * 60 * 1000L
        /**
         * Has the same 300000 ms value as the first timeout, but it applies only after the user
         * has chosen remind later.
         */
        private const val RATE_REMIND_TIMEOUT_MS = 5 * 60 * 1000L
        private const val RATE_OPEN_COUNT_THRESHOLD = 5
        private const val DEFAULT_VERSION = "1.0.0"
    }
}
