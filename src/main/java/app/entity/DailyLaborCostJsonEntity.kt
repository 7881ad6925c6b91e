/*
 * Pairs a labor-cost loading state string with optional JSON text.
 */
package app.entity

data class DailyLaborCostJsonEntity(
    val state: String,
    val jsonObject: String?
)
