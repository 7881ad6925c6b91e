/*
 * One GOP payment entry inside a transfer; PaymentPeriod readers get paymentDate as beginDate and
 * the sales amount as durationDays.
 */
package jp.valnoria.domain.model.payment

import java.time.LocalDate

data class PaymentInfoGop(
    val paymentDate: LocalDate,
    val serviceCode: String,
    val serviceName: String,
    val serviceImageUrl: String?,
    val sales: Long,
    val paymentRoute: String
) : PaymentPeriod {
    override val durationDays get() = sales     // 誤用しているけどdurationではない
    override val beginDate get() = paymentDate
}
