/*
 * Holds one transfer record with six required properties and three optional amounts that default
 * to null. Moshi generates its JSON adapter.
 */
package jp.valnoria.infrastructure.api.response.payment

import com.squareup.moshi.JsonClass
import java.time.LocalDate

@JsonClass(generateAdapter = true)
data class TransferInfoGop(
        val akrCode: String,
        val productManagementId: String,
        val transferDate: LocalDate,
        val termStartDate: LocalDate,
        val termEndDate: LocalDate,
        val transferStatus: Int,
        val transferPrice: Long? = null,
        val sales: Long? = null,
        val commission: Long? = null,
)
