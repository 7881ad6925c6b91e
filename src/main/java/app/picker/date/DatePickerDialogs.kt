/*
 * Shows date pickers and converts between LocalDate and the millisecond values the pickers use.
 * awaitDatePicker suspends until the platform dialog reports a date, cancels the coroutine if the
 * dialog is dismissed without one, and dismisses the dialog if the coroutine is cancelled.
 * createDateRangePicker builds, but does not show, a Material range picker. Its bounds and
 * selection are set as UTC day starts and converted back to dates when the user confirms.
 */
package app.picker.date

import android.app.DatePickerDialog
import android.content.Context
import androidx.core.util.Pair
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import java.time.LocalDate
import java.util.TimeZone
import kotlinx.coroutines.suspendCancellableCoroutine
import app.launch.resumeValue
import app.domain.logcat
import app.boxing.dismissSafely
import app.boxing.fromEpochMillis
import app.boxing.utcZone
import app.boxing.ofEpochMillis
import app.boxing.toStartOfDayMillis

suspend fun Context.awaitDatePicker(
    initialDate: LocalDate,
    minDate: LocalDate,
    maxDate: LocalDate,
    configure: ((DatePickerDialog) -> Unit)? = null,
) = suspendCancellableCoroutine<LocalDate> { cont ->
    val ctx = this@awaitDatePicker
    val dialog = DatePickerDialog(
        ctx,
        { _, year, month, dayOfMonth ->
            val newDate = LocalDate.of(year, month + 1, dayOfMonth)
            // Once resumed, the continuation is no longer active, so the dismiss listener below
            // leaves it alone.
            if (cont.isActive) {
                cont.resumeValue(newDate)
            }
        },
        initialDate.year,
        initialDate.monthValue - 1,
        initialDate.dayOfMonth,
    )
    // These bounds are day starts in the device's default zone, unlike the UTC values used by the
    // range picker below.
    val zoneId = TimeZone.getDefault().toZoneId()
    dialog.datePicker.minDate = minDate.toStartOfDayMillis(zoneId)
    dialog.datePicker.maxDate = maxDate.toStartOfDayMillis(zoneId)
    dialog.setOnDismissListener {
        if (cont.isActive) cont.cancel()
    }
    configure?.invoke(dialog)
    // Registered before show, so cancelling the waiting coroutine closes the dialog rather than
    // leaving it on screen.
    cont.invokeOnCancellation {
        dialog.dismissSafely()
    }
    dialog.show()
}

fun createDateRangePicker(
    initialStart: LocalDate,
    initialEnd: LocalDate,
    min: LocalDate,
    max: LocalDate,
    configure: ((MaterialDatePicker.Builder<Pair<Long, Long>>) -> Unit)? = null,
    onClickPositive: (LocalDate, LocalDate) -> Unit,
): MaterialDatePicker<Pair<Long, Long>> {
    // Material picker selections are UTC-midnight millis, so every bound, the initial selection
    // and the result are converted in UTC.
    val zoneId = utcZone
    val initialStartMillis = initialStart.toStartOfDayMillis(zoneId)
    val initialEndMillis = initialEnd.toStartOfDayMillis(zoneId)
    val minMillis = min.toStartOfDayMillis(zoneId)
    val maxMillis = max.toStartOfDayMillis(zoneId)
    logcat.i(
        "dateRangePicker: initial=${
            ofEpochMillis(initialStartMillis, zoneId)
        }〜${
            ofEpochMillis(initialEndMillis, zoneId)
        }, minMax=${
            ofEpochMillis(minMillis, zoneId)
        }〜${
            ofEpochMillis(maxMillis, zoneId)
        }"
    )
    val picker = MaterialDatePicker.Builder.dateRangePicker().apply {
        setTheme(com.google.android.material.R.style.ThemeOverlay_MaterialComponents_MaterialCalendar)
        setCalendarConstraints(
            CalendarConstraints.Builder().apply {
                setStart(minMillis)
                setEnd(maxMillis)
                setOpenAt(initialStartMillis)
                setValidator(DateRangeValidator(LongRange(minMillis, maxMillis)))
            }.build(),
        )
        setSelection(Pair(initialStartMillis, initialEndMillis))
        configure?.invoke(this)
    }.build()
    // Only the positive button delivers a result; the caller must show the returned picker itself.
    picker.addOnPositiveButtonClickListener { selection ->
        logcat.i(
            "dateRangePicker: selected=${ofEpochMillis(selection.first, zoneId)}〜${
                ofEpochMillis(
                    selection.second, zoneId)
            }"
        )
        onClickPositive(
            fromEpochMillis(selection.first, zoneId),
            fromEpochMillis(selection.second, zoneId),
        )
    }
    return picker
}
