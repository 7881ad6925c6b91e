/*
 * Checks the amount formatters. Values are shown in ten-thousands truncated to one decimal, with a
 * minus sign or an optional plus. A null amount shows the bare symbol, and formatGrouped uses
 * comma grouping.
 */
package app.format

import org.junit.Assert.assertEquals
import org.junit.Test

class MoneyFormatterTest {

    @Test
    fun yenIsShownInTenThousandsTruncatedWithItsSign() {
        assertEquals("¥1.2", formatYen(12_345))
        // -19_999 is -1.9999 ten-thousands, and truncation gives -1.9 rather than -2.0.
        assertEquals("-1.9", formatWithSign(-19_999))
        assertEquals("+0.5", formatWithSign(5_000, includePlusForPositive = true))
        assertEquals("0.0", formatWithSign(0, includePlusForPositive = true))
        assertEquals("¥", formatYen(null))
        assertEquals("1,234,567", formatGrouped(1_234_567))
    }
}
