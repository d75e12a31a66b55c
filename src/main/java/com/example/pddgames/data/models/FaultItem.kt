/*
 * Describes one vehicle fault within a FaultCategory; penalty and imageFileName default to null
 * when absent.
 */
package com.example.pddgames.data.models

data class FaultItem(
    val id: String,
    val number: String,
    val title: String,
    val description: String,
    val category: FaultCategory,
    val penalty: String? = null,
    val imageFileName: String? = null
)
