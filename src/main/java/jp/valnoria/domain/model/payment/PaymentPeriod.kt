/*
 * A period given by its first date and its length in days.
 */
package jp.valnoria.domain.model.payment

import java.time.LocalDate

interface PaymentPeriod {
    val beginDate: LocalDate

    val durationDays: Long
}
