package com.example.pddgames.data.models

/**
 * Declaration order fixes each constant's ordinal, so inserting or reordering entries shifts
 * ordinals and entries order.
 */
enum class QuestionCategory {
    ROAD_SIGNS,      // Дорожные знаки
    TRAFFIC_LIGHTS,  // Светофоры и регулировщики
    TRAFFIC_RULES,   // Правила дорожного движения
    ROAD_MARKINGS,   // Разметка
    PRIORITY,        // Приоритет
    STOP_PARK,       // Остановка и стоянка
    OVERTAKING,      // Обгон
    SPEED_LIMITS,    // Ограничения скорости
    SPECIAL_SITUATIONS, // Особые ситуации
    TECHNICAL,       // Техническое состояние
    DRIVING_TECHNIQUE, // Техника вождения
    SAFETY,          // Безопасность
    FIRST_AID,       // Первая помощь
    LAW,             // Право
    TRANSPORT,       // Транспорт
    PEDESTRIAN,      // Пешеходы
    INTERSECTION     // Перекрестки
}
