/*
 * Models a payment response of three month slots, each pairing a year-month with its dated
 * transfers and their status flags; each class is bound to a generated Moshi adapter.
 */
package jp.valnoria.infrastructure.api.response.payment

import com.squareup.moshi.JsonClass
import java.time.LocalDate
import java.time.YearMonth

@JsonClass(generateAdapter = true)
data class MonthlyTransferInfo(
    val targetMonthInfo: MonthTransfers,
    val nextMonthInfo: MonthTransfers,
    val monthAfterNextInfo: MonthTransfers,
) {
    @JsonClass(generateAdapter = true)
    data class MonthTransfers(
        val yearMonth: YearMonth,
        val transferList: List<Transfer>,
    )

    /**
     * totalTransferPrice is the only property with a default, so a transfer whose JSON lacks that
     * key gets null.
     */
    @JsonClass(generateAdapter = true)
    data class Transfer(
        val transferDate: LocalDate,
        val totalTransferPrice: Long? = null,
        val isPending: Boolean,
        val isWaiting: Boolean,
        val isPartiallySuspended: Boolean,
        val isStopped: Boolean,
    )
}
