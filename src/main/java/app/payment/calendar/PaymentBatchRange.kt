/*
 * Builds the month range for payment batch calculation, running from a start month taken from the
 * store payment masters to one month past the batch month.
 */
package app.payment.calendar

import app.boxing.parseYearMonthOrNull
import app.picker.date.MonthRange
import jp.valnoria.domain.model.payment.PaymentMasterStore
import java.time.YearMonth

/**
 * 計算範囲作成
 *
 */
internal fun createRange(
    // 口座
    paymentMasters: List<PaymentMasterStore>,
    // 選択中の店舗ID
    selectableStores: Set<String>,
    // 送金月
    batchMonth: YearMonth
): MonthRange {

    // Uses the first parseable month in list order, not the earliest one; if no selectable store
    // has one, the range starts at batchMonth.
    val fromMonth: YearMonth = paymentMasters
        .asSequence()
        .filter { selectableStores.contains(it.akrCode) }
        .mapNotNull { it.minTransferMonth?.let { month -> month.parseYearMonthOrNull() } }
        .firstOrNull()
        ?: batchMonth

    val toMonth = batchMonth.plusMonths(1)

    return MonthRange(
        fromMonth = fromMonth,
        toMonth = toMonth
    )
}
