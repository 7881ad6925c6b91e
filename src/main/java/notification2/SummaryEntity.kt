/*
 * Holds one summary's sales, target, food and labor cost rates, keyed by id.
 */
package notification2

import java.time.LocalDateTime

data class SummaryEntity(
    val id: String,
    val sales: Long,
    val salesTargetRate: Float,
    val foodCostRate: Float,
    val laborCostRate: Float,
    val updated: LocalDateTime
)
