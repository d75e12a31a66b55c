/*
 * Maps the twenty-six numbered sections of the traffic rules to categories, each with a display
 * label and an emoji icon, and turns a rule number string such as "10.2" back into its section.
 */
package com.example.pddgames.data.models

/**
 * Entries are declared in section order, so ordinal plus one equals the number at the start of
 * displayName; for example, SPEED has ordinal 9 and the label "10. ...".
 */
enum class RuleCategory(val displayName: String, val icon: String) {
    GENERAL_PROVISIONS("1. Общие положения", "📋"),
    DRIVER_DUTIES("2. Обязанности водителей", "👨‍✈️"),
    SPECIAL_SIGNALS("3. Применение специальных сигналов", "🚨"),
    PEDESTRIAN_DUTIES("4. Обязанности пешеходов", "🚶"),
    PASSENGER_DUTIES("5. Обязанности пассажиров", "🧑"),
    TRAFFIC_LIGHTS("6. Сигналы светофора и регулировщика", "🚦"),
    EMERGENCY_SIGNALS("7. Применение аварийной сигнализации", "⚠️"),
    MANEUVERING("8. Начало движения, маневрирование", "🔄"),
    VEHICLE_POSITION("9. Расположение ТС на проезжей части", "🛣️"),
    SPEED("10. Скорость движения", "🏎️"),
    OVERTAKING("11. Обгон, опережение, встречный разъезд", "⬆️"),
    STOP_PARK("12. Остановка и стоянка", "🅿️"),
    INTERSECTION("13. Проезд перекрестков", "🚥"),
    PEDESTRIAN_CROSSING("14. Пешеходные переходы", "🚶‍♂️"),
    RAILWAY("15. Движение через ж/д пути", "🚂"),
    HIGHWAY("16. Движение по автомагистралям", "🛤️"),
    RESIDENTIAL("17. Движение в жилых зонах", "🏘️"),
    PUBLIC_TRANSPORT("18. Приоритет маршрутных ТС", "🚌"),
    LIGHTING("19. Внешние световые приборы", "💡"),
    TOWING("20. Буксировка", "🔗"),
    DRIVING_SCHOOL("21. Учебная езда", "📚"),
    PASSENGER_TRANSPORT("22. Перевозка людей", "👥"),
    CARGO_TRANSPORT("23. Перевозка грузов", "📦"),
    CYCLISTS("24. Велосипедисты и СИМ", "🚲"),
    ANIMALS("25. Гужевые повозки и животные", "🐴"),
    REST_TIME("26. Время управления и отдыха", "⏰");
    
    companion object {
        /**
         * Matches only on the section number followed by a dot, so "10.2" fails the "1." test (its
         * second character is '0') and gives SPEED. Strings without such a prefix, like "27.1",
         * "5", an empty string or one with leading spaces, give null.
         */
        fun fromRuleNumber(ruleNumber: String): RuleCategory? {
            return when {
                // The trailing dot in each prefix keeps single-digit sections from matching
                // two-digit ones, so the order of these branches does not change the result.
                ruleNumber.startsWith("1.") -> GENERAL_PROVISIONS
                ruleNumber.startsWith("2.") -> DRIVER_DUTIES
                ruleNumber.startsWith("3.") -> SPECIAL_SIGNALS
                ruleNumber.startsWith("4.") -> PEDESTRIAN_DUTIES
                ruleNumber.startsWith("5.") -> PASSENGER_DUTIES
                ruleNumber.startsWith("6.") -> TRAFFIC_LIGHTS
                ruleNumber.startsWith("7.") -> EMERGENCY_SIGNALS
                ruleNumber.startsWith("8.") -> MANEUVERING
                ruleNumber.startsWith("9.") -> VEHICLE_POSITION
                ruleNumber.startsWith("10.") -> SPEED
                ruleNumber.startsWith("11.") -> OVERTAKING
                ruleNumber.startsWith("12.") -> STOP_PARK
                ruleNumber.startsWith("13.") -> INTERSECTION
                ruleNumber.startsWith("14.") -> PEDESTRIAN_CROSSING
                ruleNumber.startsWith("15.") -> RAILWAY
                ruleNumber.startsWith("16.") -> HIGHWAY
                ruleNumber.startsWith("17.") -> RESIDENTIAL
                ruleNumber.startsWith("18.") -> PUBLIC_TRANSPORT
                ruleNumber.startsWith("19.") -> LIGHTING
                ruleNumber.startsWith("20.") -> TOWING
                ruleNumber.startsWith("21.") -> DRIVING_SCHOOL
                ruleNumber.startsWith("22.") -> PASSENGER_TRANSPORT
                ruleNumber.startsWith("23.") -> CARGO_TRANSPORT
                ruleNumber.startsWith("24.") -> CYCLISTS
                ruleNumber.startsWith("25.") -> ANIMALS
                // Section 26 is the highest prefix checked, so numbers from any later section fall
                // through to null.
                ruleNumber.startsWith("26.") -> REST_TIME
                else -> null
            }
        }
    }
}
