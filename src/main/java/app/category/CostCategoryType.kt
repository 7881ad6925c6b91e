package app.category

/**
 * Cost sources that other services feed into the daily report, offered in the cost-item settings
 * list when the group or one of its stores uses them.
 */
enum class CostCategoryType {
    SHIFT,
    CARD,
    INFOMART_FOOD_COST,
    INFOMART_SUPPLIES,
}
