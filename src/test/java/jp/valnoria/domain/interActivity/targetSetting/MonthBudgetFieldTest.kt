/*
 * Pins MonthBudgetField's automatic fill of a budget from its baseline, the totals from
 * summarizeFields and the one-percent steps of calcBudgetRange, each with worked amounts.
 */
package jp.valnoria.domain.interActivity.targetSetting

import app.analytics.event.calcBudgetRange
import app.analytics.event.summarizeFields
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class MonthBudgetFieldTest {

    @Test
    fun emptyBudgetIsFilledFromBaselinePlusFivePercentRoundedUp() {
        val field = MonthBudgetField(SalesCategory.Lunch, 0L, Baseline(BaselineType.PrevYear, 1_234L))
        // 1,234 x 1.05 = 1,295.7, which rounds up to 1,296. A budget of 0 counts as empty, and so
        // does the balloon flag.
        assertEquals(1_296L, field.budget)
        assertTrue(field.willShowAutoInputBalloon)
    }

    @Test
    fun setBudgetIsKeptAndNoBaselineMeansZero() {
        val kept = MonthBudgetField(SalesCategory.Dinner, 500_000L, Baseline(BaselineType.PrevMonth, 1_000_000L))
        assertEquals(500_000L, kept.budget)
        assertFalse(kept.willShowAutoInputBalloon)

        // A budget of -1 with no baseline gives 0 and no balloon.
        val none = MonthBudgetField(SalesCategory.Outside, -1L, null)
        assertEquals(0L, none.budget)
        assertFalse(none.willShowAutoInputBalloon)
    }

    @Test
    fun summaryTakesTheFirstBaselineTypeAndCountsNegativesAsZero() {
        val fields = listOf(
            MonthBudgetField(SalesCategory.Lunch, 300L, null),
            MonthBudgetField(SalesCategory.Dinner, 700L, Baseline(BaselineType.PrevMonth, 1_000L)),
            MonthBudgetField(SalesCategory.Outside, 100L, Baseline(BaselineType.PrevYear, 500L)),
        )
        // The budget is changed after construction. The -50 counts as 0 in the amount: 0 + 700 +
        // 100 = 800.
        fields[0].budget = -50L
        val sum = fields.summarizeFields()
        assertEquals(BaselineType.PrevMonth, sum.baselineType)
        // 1,000 + 500 are the baseline values of the two fields that have one. The first field has
        // no baseline, so PrevMonth comes from the second field.
        assertEquals(1_500L, sum.baselineId)
        assertEquals(800L, sum.amount)
    }

    @Test
    fun budgetRangeStepsOnePercentOfTheBaselineAroundTheCurrentBudget() {
        // 1234 of 1000 is 123.4%: the range is 123% to 124% of the baseline.
        assertEquals(1_230L to 1_240L, calcBudgetRange(1_000L, 1_234.toBigDecimal()))
        // Exactly 123% steps down to 122%.
        assertEquals(1_220L to 1_240L, calcBudgetRange(1_000L, 1_230.toBigDecimal()))
        // A baseline of 0 yields no range at all.
        assertNull(calcBudgetRange(0L, 1_000.toBigDecimal()))
    }
}
