/*
 * One rule entry: number, text, optional image file and section, defaulting to general provisions.
 */
package com.example.pddgames.data.models

data class RuleItem(
    val id: String,
    val number: String,
    val title: String,
    val content: String,
    val imageFileName: String?, // Имя файла изображения или null
    val category: RuleCategory = RuleCategory.GENERAL_PROVISIONS
)
