/*
 * Holds one record per businessDate with akrCode, storeName, cursor and an ExpectedRegiCashDetail
 * breakdown. isSelectAllStore defaults to false.
 */
package dorvitix

import java.time.LocalDate

data class VeltaTix(
    val id: String,
    override val actualRegiCash: Long,
    val akrCode: String,
    val businessDate: LocalDate,
    val comments: List<*>,
    override val difference: Long,
    val expectedRegiCash: Long,
    val expectedRegiCashDetail: ExpectedRegiCashDetail,
    val isMultiple: Boolean,
    val nextDayRetainedAdjustment: Long,
    val cursor: String,
    val storeName: String,
    val isSelectAllStore: Boolean = false
) : DateRangeValue
