package com.example.pddgames.data.models

/**
 * Declaration order fixes ordinal and compareTo; reordering changes both.
 */
enum class SignCategory {
    WARNING,        // Предупреждающие знаки
    PRIORITY,       // Знаки приоритета
    PROHIBITORY,    // Запрещающие знаки
    MANDATORY,      // Предписывающие знаки
    SPECIAL,        // Знаки особых предписаний
    INFORMATIONAL,  // Информационные знаки
    SERVICE,        // Знаки сервиса
    ADDITIONAL      // Знаки дополнительной информации
}
