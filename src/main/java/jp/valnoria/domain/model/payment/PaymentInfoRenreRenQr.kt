package jp.valnoria.domain.model.payment

import java.time.LocalDate

/**
 * Same PaymentPeriod mapping as PaymentInfoRenreRen, without the Apple Pay and NFC image URLs.
 */
data class PaymentInfoRenreRenQr(
    val paymentDate: LocalDate,
    val serviceCode: String,
    val serviceName: String,
    val serviceImageUrl: String?,
    val sales: Long,
) : PaymentPeriod {
    override val durationDays get() = sales     // 誤用しているけどdurationではない
    override val beginDate get() = paymentDate
}
