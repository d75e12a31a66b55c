package com.example.pddgames.utils

/**
 * Модель вопроса для игры-регулировщика
 * Содержит полную информацию о задании
 */
data class RegulatorQuestion(
    val id: String,                    // Идентификатор вопроса
    val signalFileName: String,        // Имя файла сигнала
    val signalName: String,            // Имя сигнала
    val task: String,                  // Текст задания
    val correctAnswer: String,         // Правильный ответ
    val description: String,           // Описание
    val correctSignals: List<String> = emptyList(),  // Верные сигналы для задания
    val currentSignal: String = ""     // Текущий сигнал
)
