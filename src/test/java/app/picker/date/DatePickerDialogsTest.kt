/*
 * Drives two date-picker helpers under Robolectric. awaitDatePicker is a suspending Activity call
 * that shows a platform DatePickerDialog and resumes with the picked LocalDate.
 * createDateRangePicker builds a MaterialDatePicker. The first test launches the suspending call
 * on Dispatchers.Main, idles the main looper so the dialog appears, then sets a date and presses
 * OK. The second test takes the CalendarConstraints out of the picker's arguments and probes its
 * validator at both edges of the range.
 */
package app.picker.date

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.datepicker.CalendarConstraints
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.TimeZone
import jp.valnoria.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Date pickers return the picked date and keep days outside the allowed range disabled. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DatePickerDialogsTest {

    /**
     * setTheme runs before super.onCreate so that the AppCompat activity and its dialogs are built
     * with the app theme.
     */
    class HostActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

    /**
     * Queued main-thread work, including the launched coroutine and the dialog's result, runs only
     * when the looper is idled here.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun datePickerReturnsThePickedDateWithinItsBounds() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        var picked: LocalDate? = null
        CoroutineScope(Dispatchers.Main).launch {
            picked = activity.awaitDatePicker(
                initialDate = LocalDate.of(2024, 3, 10),
                minDate = LocalDate.of(2024, 1, 1),
                maxDate = LocalDate.of(2024, 12, 31),
            )
        }
        idle()
        // The latest dialog is the one opened by the coroutine launched above.
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        val zone = TimeZone.getDefault().toZoneId()
        // The platform picker's minDate is midnight in the default time zone, while the range
        // picker below is checked at UTC midnights.
        assertEquals(LocalDate.of(2024, 1, 1).atStartOfDay(zone).toInstant().toEpochMilli(), dialog.datePicker.minDate)
        // DatePickerDialog months are zero-based: 2 is March.
        dialog.updateDate(2024, 2, 15)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling again lets the coroutine resume with the chosen date and assign picked.
        idle()
        assertEquals(LocalDate.of(2024, 3, 15), picked)
    }

    @Test
    fun rangePickerDisablesDaysOutsideMinMaxInUtc() {
        val picker = createDateRangePicker(
            initialStart = LocalDate.of(2024, 3, 1),
            initialEnd = LocalDate.of(2024, 3, 7),
            min = LocalDate.of(2024, 2, 1),
            max = LocalDate.of(2024, 3, 31),
            onClickPositive = { _, _ -> },
        )
        // The constraints are found by type among all argument values, so no argument key is
        // relied on; single() fails if there are none or several.
        val constraints = picker.requireArguments().keySet()
            .map { picker.requireArguments().get(it) }
            .filterIsInstance<CalendarConstraints>().single()
        fun utc(d: LocalDate) = d.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
        val validator = constraints.dateValidator
        // Both bounds are inclusive: 1 February and 31 March pass, and 31 January and 1 April are
        // refused.
        assertTrue(validator.isValid(utc(LocalDate.of(2024, 2, 1))))
        assertTrue(validator.isValid(utc(LocalDate.of(2024, 3, 31))))
        assertFalse(validator.isValid(utc(LocalDate.of(2024, 1, 31))))
        assertFalse(validator.isValid(utc(LocalDate.of(2024, 4, 1))))
    }
}
