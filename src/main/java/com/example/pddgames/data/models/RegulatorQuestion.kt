/*
 * One regulator quiz task with its signal, expected answer and explanation; correctSignals and
 * currentSignal default to empty.
 */
package com.example.pddgames.data.models

data class RegulatorQuestion(
    val id: String,
    val signalFileName: String,
    val signalName: String,
    val task: String,
    val correctAnswer: String,
    val description: String,
    val correctSignals: List<String> = emptyList(),
    val currentSignal: String = "" // Поле для хранения текущего сигнала
)
