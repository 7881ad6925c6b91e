/*
 * One RenreRen payment entry, mapped onto PaymentPeriod like the GOP entry, but carrying optional
 * Apple Pay and NFC image URLs instead of a payment route.
 */
package jp.valnoria.domain.model.payment

import java.time.LocalDate

data class PaymentInfoRenreRen(
    val paymentDate: LocalDate,
    val serviceCode: String,
    val serviceName: String,
    val serviceImageUrl: String?,
    val sales: Long,
    val applePayImageUrl: String?,
    val nfcImageUrl: String?
) : PaymentPeriod {
    override val durationDays get() = sales     // 誤用しているけどdurationではない
    override val beginDate get() = paymentDate
}
