/*
 * Checks the month range that createRange builds for payment transfers from the store masters, the
 * selected store codes and the batch month.
 */
package app.payment.calendar

import app.picker.date.MonthRange
import jp.valnoria.domain.model.payment.PaymentMasterStore
import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.YearMonth

class PaymentBatchRangeTest {

    private val march = YearMonth.of(2026, 3)

    @Test
    fun transferMonthsStartAtTheFirstSelectableStoresFirstTransferAndEndAMonthAfterTheBatch() {
        val masters = listOf(
            PaymentMasterStore("A", "2025-06", null),
            PaymentMasterStore("B", "2025-01", null),
            PaymentMasterStore("C", "2024-01", null),
        )
        // C is not selected, so its earlier 2024-01 is ignored; the range ends at 2026-04, one
        // month after the March 2026 batch.
        val range = createRange(masters, setOf("B", "A"), march)
        assertEquals(MonthRange(YearMonth.of(2025, 6), YearMonth.of(2026, 4)), range)
    }

    @Test
    fun batchMonthIsTheStartWhenNoSelectableStoreHasAReadableMonth() {
        val masters = listOf(
            PaymentMasterStore("A", null, "2025-01"),
            PaymentMasterStore("B", "not a month", null),
            PaymentMasterStore("C", "2024-01", null),
        )
        // A has no month in its second field and B's cannot be parsed, so the range starts at the
        // batch month, March 2026.
        assertEquals(MonthRange(march, YearMonth.of(2026, 4)), createRange(masters, setOf("A", "B"), march))
    }
}
