/*
 * Immutable record pairing actual, expected and difference amounts with an ExpectedRegiCashDetail
 * breakdown, timestamp, regiName and comment.
 */
package dorvitix

import java.time.LocalDateTime

data class DetailDorviTix(
    override val actualRegiCash: Long,
    val comment: String,
    override val difference: Long,
    val expectedRegiCash: Long,
    val expectedRegiCashDetail: ExpectedRegiCashDetail,
    val dorviTixDatetime: LocalDateTime,
    val regiName: String,
    val retainedAdjustment: Long
) : DateRangeValue
