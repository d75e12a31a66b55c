/*
 * Lists ten vehicle fault categories, each with a numbered Russian title and an image number
 * stored as a string.
 */
package com.example.pddgames.data.models

/**
 * Each imageNumber is a String that matches its title's leading number, from "1" to "10".
 */
enum class FaultCategory(val displayName: String, val imageNumber: String) {
    BRAKE_SYSTEM("1. Тормозные системы", "1"),
    STEERING("2. Рулевое управление", "2"),
    LIGHTING("3. Устройства освещения и световой сигнализации", "3"),
    WIPERS_WASHERS("4. Обзорность транспортного средства", "4"),
    TIRES_WHEELS("5. Колеса и шины", "5"),
    COUPLING("6. Сцепные устройства", "6"),
    PASSIVE_SAFETY("7. Удерживающие системы пассивной безопасности", "7"),
    ENGINE("8. Двигатель", "8"),
    EXHAUST("9. Прочие элементы конструкции и оборудование", "9"),
    OTHER("10. Комплектность транспортных средств", "10")
}
