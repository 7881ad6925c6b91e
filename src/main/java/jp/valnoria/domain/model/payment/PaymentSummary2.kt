/*
 * A sealed set of summaries, each with amounts, start, end and due dates and its PaymentPeriod
 * entries.
 */
package jp.valnoria.domain.model.payment

import java.time.LocalDate

sealed interface PaymentSummary2 {
    val balance: Long

    val dueDate: LocalDate

    val endDate: LocalDate

    val entries: List<PaymentPeriod>

    val interest: Long

    val principal: Long

    val startDate: LocalDate
}
