/*
 * Holds one road sign's text; image file name and category are optional.
 */
package com.example.pddgames.data.models

data class SignItem(
    val id: String,
    val number: String,
    val name: String,
    val description: String,
    val imageFileName: String? = null,
    val category: String = ""
)
