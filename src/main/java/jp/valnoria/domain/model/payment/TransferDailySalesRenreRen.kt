/*
 * Holds one day's transfer record with a nullable price, product code and status, and exposes that
 * price as the interface's code value.
 */
package jp.valnoria.domain.model.payment

import com.squareup.moshi.JsonClass
import java.time.LocalDate

@JsonClass(generateAdapter = true)
data class TransferDailySalesRenreRen(
    override val transferDate: LocalDate,
    val transferPrice: Long?,
    override val productCode: TransferProductCode,
    val transferStatus: TransferStatusRenreRen
): TransferInfo {
    override val code: Long?
        get() = transferPrice
}
