/*
 * Holds one road marking; image, prohibition and penalty may be null.
 */
package com.example.pddgames.data.models

data class Marking(
    val id: String,
    val name: String,
    val description: String,
    val imageFileName: String?,
    val category: MarkingCategory,
    val prohibition: String?,
    val penalty: String?
)
