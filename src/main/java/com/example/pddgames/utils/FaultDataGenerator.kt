/*
 * Holds a fixed, ordered list of vehicle faults and answers lookups over it; each entry has a
 * number, a title, a description, a category and an optional penalty. Descriptions may embed tags
 * such as [rule 2.3], [fault 5.1], [marking 1.5] or [sign 7.1], which become taps that open the
 * matching detail dialogs when the text is shown through the link parser. The list is built once,
 * when the object is first used, and both accessors read that same list.
 */
package com.example.pddgames.utils

import com.example.pddgames.data.models.FaultCategory
import com.example.pddgames.data.models.FaultItem

/**
 * Перечень неисправностей, при которых запрещена эксплуатация транспортных средств.
 */
object FaultDataGenerator {

    /**
     * Passes number into both of the first two FaultItem arguments, so they are always equal for
     * every entry; penalty defaults to null, as for 5.3 and 8.1.
     */
    private fun fault(number: String, title: String, description: String, category: FaultCategory, penalty: String? = null) =
        FaultItem(number, number, title, description, category, penalty)

    @JvmField
    val allFaults: List<FaultItem> = listOf(
        fault("1.1", "Рабочая тормозная система",
            "Нарушена герметичность гидравлического тормозного привода или тормозной путь больше нормы. С такой неисправностью двигаться запрещено, см. [rule 2.3].",
            FaultCategory.BRAKE_SYSTEM, "Штраф 500 рублей."),
        fault("2.1", "Суммарный люфт в рулевом управлении",
            "Люфт превышает значения, установленные изготовителем. Перед выездом проверьте его, см. [rule 2.3].",
            FaultCategory.STEERING, "Штраф 500 рублей."),
        fault("3.1", "Внешние световые приборы",
            "Количество, тип, цвет и режим работы приборов не соответствуют конструкции ТС. Без исправных фар нельзя ехать в тёмное время, см. [rule 19.1].",
            FaultCategory.LIGHTING, "Штраф 500 рублей."),
        fault("4.1", "Стеклоочистители",
            "Стеклоочистители не работают в установленном режиме. Со стороны водителя движение в дождь или снег запрещено.",
            FaultCategory.WIPERS_WASHERS, "Штраф 500 рублей."),
        fault("5.1", "Остаточная глубина протектора",
            "Для легковых автомобилей остаточная глубина рисунка протектора летних шин не менее 1,6 мм.",
            FaultCategory.TIRES_WHEELS, "Штраф 500 рублей."),
        fault("5.3", "Разные шины на одной оси",
            "На одну ось установлены шины разных размеров, конструкций или моделей. См. также [fault 5.1].",
            FaultCategory.TIRES_WHEELS),
        fault("6.1", "Сцепное устройство",
            "Тягово-сцепное устройство имеет повреждения или не зафиксировано. Буксировка с ним запрещена, см. [rule 20.1].",
            FaultCategory.COUPLING, "Штраф 500 рублей."),
        fault("7.1", "Ремни безопасности",
            "Ремни безопасности отсутствуют или имеют видимые надрывы на лямке. Пассажиры обязаны пристёгиваться, см. [rule 5.1].",
            FaultCategory.PASSIVE_SAFETY, "Штраф 1000 рублей."),
        fault("8.1", "Содержание вредных веществ в выхлопе",
            "Содержание вредных веществ в отработавших газах превышает установленные нормы.",
            FaultCategory.ENGINE),
        fault("9.1", "Зеркала заднего вида",
            "Количество и расположение зеркал не соответствует конструкции, а без них нельзя безопасно перестроиться, см. [rule 8.1] и [marking 1.5].",
            FaultCategory.EXHAUST, "Штраф 500 рублей."),
        fault("10.1", "Комплектность",
            "Нет аптечки, огнетушителя или знака аварийной остановки. Пункт помощи обозначает знак [sign 7.1].",
            FaultCategory.OTHER, "Предупреждение или штраф 500 рублей.")
    )

    /**
     * Returns the same list instance, not a copy.
     */
    fun getAllFaults(): List<FaultItem> = allFaults

    /**
     * Keeps list order and returns an empty list for a category with no entries; for TIRES_WHEELS
     * it yields 5.1 then 5.3.
     */
    fun getFaultsByCategory(category: FaultCategory): List<FaultItem> = allFaults.filter { it.category == category }
}
