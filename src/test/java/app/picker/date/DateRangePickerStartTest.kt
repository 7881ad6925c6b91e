package app.picker.date

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import java.time.LocalDate
import java.time.ZoneOffset
import jp.valnoria.ProgramStart
import jp.valnoria.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DateRangePickerStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun useStandIn() {
            ProgramStart.useStandIn()
        }
    }

    /** The all-stores tab's custom period opens the range picker; days after the latest aggregated day are disabled. */
    @Test
    fun customPeriodPickerEndsAtTheLatestAggregatedDay() {
        val main = ProgramStart.signIn() as FragmentActivity
        main.findViewById<View>(R.id.navigation_store_summary_list)!!.performClick()
        ProgramStart.settle(8_000) { main.findViewById<View>(R.id.tabCustomPeriod) != null }
        // The walk starts at the tab itself and climbs its parents to the first view with a click
        // listener, since the tab view may not take the click.
        generateSequence(main.findViewById<View>(R.id.tabCustomPeriod)!!) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        // The picker may sit in a nested child manager and appears only after the click is
        // handled, so it is awaited.
        ProgramStart.settle(8_000) { picker(main.supportFragmentManager) != null }
        val arguments = picker(main.supportFragmentManager)!!.requireArguments()
        val validator = arguments.keySet().map { arguments.get(it) }.filterIsInstance<CalendarConstraints>().single().dateValidator
        fun day(date: String) = LocalDate.parse(date).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
        // 2026-12-15 is the last selectable day, so the next day must be refused.
        assertTrue(validator.isValid(day("2026-12-15")))
        assertFalse(validator.isValid(day("2026-12-16")))
    }

    private fun picker(manager: FragmentManager): MaterialDatePicker<*>? =
        fragments(manager).filterIsInstance<MaterialDatePicker<*>>().firstOrNull()

    /**
     * Depth-first: each fragment comes before the fragments in its child manager, so firstOrNull
     * takes the first picker in that order.
     */
    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }
}
