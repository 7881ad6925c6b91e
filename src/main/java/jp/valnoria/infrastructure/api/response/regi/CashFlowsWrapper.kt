/*
 * Holds one page of cash-flow records plus a string cursor, and Moshi's code generator builds its
 * JSON adapter from the annotation.
 */
package jp.valnoria.infrastructure.api.response.regi

import com.squareup.moshi.JsonClass
import java.time.LocalDate
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
data class CashFlowsWrapper(
    val cashFlows: List<CashFlow>,
    val nextCursor: String
) {

    data class CashFlow(
        val businessDate: LocalDate,
        val comment: String,
        val processedTime: String,
        val amount: Long,
        val registeredDatetime: LocalDateTime,
    )
}
