/*
 * Builds rounds for a quiz about a traffic regulator's gestures. Each round pairs a random driver
 * task with a random regulator gesture and decides whether that gesture lets the driver do the
 * task. generateRandomRound draws the task and the gesture independently, then looks up the task's
 * allowed gesture ids and the gesture's description. getQuestionsForRound repeats this count
 * times, turning each round into a RegulatorQuestion with an image file name from
 * getSignalFileName. The object holds only fixed lookup tables, so no state carries over between
 * calls.
 */
package com.example.pddgames.utils

import com.example.pddgames.data.models.RegulatorQuestion
import kotlin.random.Random

object RegulatorQuestionGenerator {

    // Задачи ДЛЯ ВОДИТЕЛЯ
    private val tasks = listOf(
        "Вам нужно проехать прямо. Ваши действия?",
        "Вам нужно повернуть налево. Ваши действия?",
        "Вам нужно повернуть направо. Ваши действия?",
        "Вам нужно развернуться. Ваши действия?"
    )

    // Правильные сигналы регулировщика для каждой задачи
    // Для поворота направо: разрешены сигналы 2, 4 и 5
    private val taskToCorrectSignal = mapOf(
        "Вам нужно проехать прямо. Ваши действия?" to listOf("reg_2", "reg_4"),
        "Вам нужно повернуть налево. Ваши действия?" to listOf("reg_4"),
        "Вам нужно повернуть направо. Ваши действия?" to listOf("reg_2", "reg_4", "reg_5"),
        "Вам нужно развернуться. Ваши действия?" to listOf("reg_4")
    )

    // ИГРОВЫЕ ЖЕСТЫ РЕГУЛИРОВЩИКА
    private val allSignals = listOf(
        "reg_1" to "Рука поднята вверх",
        "reg_2" to "Руки в стороны (вид сбоку)",
        "reg_3_1" to "Руки в стороны (вид спереди)",
        "reg_3_2" to "Руки в стороны (вид сзади)",
        "reg_3_3" to "Руки опущены (вид спереди)",
        "reg_3_4" to "Руки опущены (вид сзади)",
        "reg_3_5" to "Правая рука вперед (вид сзади)",
        "reg_4" to "Правая рука вперед (вид слева)",
        "reg_5" to "Правая рука вперед (вид спереди)",
        "reg_6" to "Правая рука вперед (вид справа)"
    )

    // ОПИСАНИЯ ИГРОВЫХ СИГНАЛОВ
    private val signalDescriptions = mapOf(
        "reg_1" to "Рука поднята вверх — движение запрещено всем!",
        "reg_2" to "Регулировщик стоит к вам боком, руки в стороны — можно ехать прямо и направо!",
        "reg_3_1" to "Регулировщик стоит к вам лицом, руки в стороны — движение запрещено!",
        "reg_3_2" to "Регулировщик стоит к вам спиной, руки в стороны — движение запрещено!",
        "reg_3_3" to "Регулировщик стоит к вам лицом, руки опущены — движение запрещено!",
        "reg_3_4" to "Регулировщик стоит к вам спиной, руки опущены — движение запрещено!",
        "reg_3_5" to "Регулировщик стоит к вам спиной, правая рука вперёд — движение запрещено!",
        "reg_4" to "Регулировщик стоит к вам левым боком, правая рука вперёд — можно ехать во всех направлениях!",
        "reg_5" to "Регулировщик стоит к вам лицом, правая рука вперёд — только поворот направо!",
        "reg_6" to "Регулировщик стоит к вам правым боком — движение запрещено!"
    )

    fun generateRandomRound(): GameRound {
        val task = tasks.random(Random)
        // The full task text is the map key, so any edit to a string in tasks must be made
        // identically in taskToCorrectSignal for the task to keep its allowed gestures.
        val correctSignals = taskToCorrectSignal[task] ?: listOf("reg_2")
        
        // Выбираем случайный сигнал
        val (currentSignalId, currentSignalName) = allSignals.random(Random)
        
        // Gesture ids must stay the same across allSignals, signalDescriptions and
        // getSignalFileName, because each table is looked up by the id drawn here.
        val currentSignalDescription = signalDescriptions[currentSignalId] ?: ""
        // For example, the left-turn task allows only reg_4, so drawing reg_2 gives false. Every
        // gesture is equally likely, so a left-turn round is correct in about one draw out of ten.
        val isCorrect = correctSignals.contains(currentSignalId)
        
        return GameRound(
            task = task,
            correctSignals = correctSignals,
            currentSignal = currentSignalId,
            signalName = currentSignalName,
            signalDescription = currentSignalDescription,
            isCorrect = isCorrect
        )
    }
    
    /**
     * Turns a gesture id into the name of its webp image. Any id not listed falls back to
     * regulator_1.webp.
     */
    fun getSignalFileName(signalId: String): String {
        return when (signalId) {
            "reg_2" -> "regulator_2.webp"
            "reg_4" -> "regulator_4.webp"
            "reg_5" -> "regulator_5.webp"
            "reg_6" -> "regulator_6.webp"
            "reg_1" -> "regulator_1.webp"
            "reg_3_1" -> "regulator_3_1.webp"
            "reg_3_2" -> "regulator_3_2.webp"
            "reg_3_3" -> "regulator_3_3.webp"
            "reg_3_4" -> "regulator_3_4.webp"
            "reg_3_5" -> "regulator_3_5.webp"
            else -> "regulator_1.webp"
        }
    }
    
    /**
     * Every question comes from its own fresh generateRandomRound call, so tasks and gestures can
     * repeat within one list. Ids run from round_0 to round_(count-1). A count of zero or less
     * gives an empty list, because 0 until count is then an empty range.
     */
    fun getQuestionsForRound(round: GameRound, count: Int = 10): List<RegulatorQuestion> {
        val questions = mutableListOf<RegulatorQuestion>()
        
        for (i in 0 until count) {
            val nextRound = generateRandomRound()
            
            questions.add(RegulatorQuestion(
                id = "round_$i",
                signalFileName = getSignalFileName(nextRound.currentSignal),
                signalName = nextRound.signalName,
                task = nextRound.task,
                correctAnswer = if (nextRound.isCorrect) "go" else "stop",
                description = nextRound.signalDescription,
                correctSignals = nextRound.correctSignals,
                currentSignal = nextRound.currentSignal
            ))
        }
        
        return questions
    }
    
    /**
     * Holds the result of one draw. correctSignals is the task's full allowed list, which stays
     * the same whichever gesture was drawn.
     */
    data class GameRound(
        val task: String,
        val correctSignals: List<String>,
        val currentSignal: String,
        val signalName: String,
        val signalDescription: String,
        val isCorrect: Boolean
    )
}
