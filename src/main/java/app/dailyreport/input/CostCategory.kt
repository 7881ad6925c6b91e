package app.dailyreport.input

/**
 * Category of an automatically collected cost row: food, labor or other.
 */
enum class CostCategory {
    Food,
    Labor,
    Other,
}
