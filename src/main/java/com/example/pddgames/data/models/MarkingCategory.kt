/*
 * Splits road markings into two groups, used by Marking's category.
 */
package com.example.pddgames.data.models

enum class MarkingCategory {
    HORIZONTAL,
    VERTICAL
}
