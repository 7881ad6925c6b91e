package app.dailyreport.input

/**
 * Where an automatically collected cost row of the daily report comes from (card payments).
 */
enum class CostSourceType {
    Card,
}
