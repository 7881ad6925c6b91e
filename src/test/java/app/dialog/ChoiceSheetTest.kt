/*
 * Runs showChoiceSheet in a coroutine on Dispatchers.Main inside a bare themed host activity, then
 * idles the Robolectric main looper so the coroutine and the dialog can advance. One test taps the
 * second of two range rows and expects the suspended call to return that row's key paired with its
 * DateRange. The other gives an empty builder and expects the call to end with
 * CancellationException and no dialog shown. The Config puts the plain Application class in place,
 * so neither test runs the program's own application setup.
 */
package app.dialog

import android.os.Bundle
import android.os.Looper
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import app.datefilter.DateRange
import java.time.LocalDate
import jp.valnoria.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The choice sheet returns the tapped choice with its range; an empty list shows no sheet. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChoiceSheetTest {

    /**
     * setTheme has to come before super.onCreate so the activity, and the sheet built on it, use
     * AppTheme.
     */
    class HostActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

    /**
     * Runs the tasks queued on the paused main looper; both the launched coroutine and the row
     * click need this before their effects can be checked.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Two distinct ranges, so the returned pair identifies the tapped row by its range as well as
     * by its key.
     */
    private val lastWeek = DateRange(LocalDate.of(2024, 3, 1), LocalDate.of(2024, 3, 7))
    private val lastMonth = DateRange(LocalDate.of(2024, 2, 1), LocalDate.of(2024, 2, 29))

    @Test
    fun tappedRowReturnsItsValueAndRange() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        var picked: Any? = null
        // The launch body suspends inside showChoiceSheet until a row is tapped; picked stays null
        // until then.
        CoroutineScope(Dispatchers.Main).launch {
            picked = showChoiceSheet(activity, onTap = null, onCancel = null, onDismiss = null) {
                addRangeChoice("week", "Last 7 days", "3/1 - 3/7", lastWeek)
                // This row passes null for its third text; it is the row tapped below.
                addRangeChoice("month", "Last month", null, lastMonth)
            }
        }
        idle()
        // ll_choices holds one child per addRangeChoice in call order, so index 1 is the "month"
        // row.
        val rows = ShadowDialog.getLatestDialog().findViewById<LinearLayout>(R.id.ll_choices)!!
        assertEquals(2, rows.childCount)
        rows.getChildAt(1).performClick()
        idle()
        // The result must equal the Pair of the tapped row's key and its range.
        assertEquals("month" to lastMonth, picked)
    }

    @Test
    fun emptyListCancelsWithoutShowingASheet() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        var outcome = ""
        CoroutineScope(Dispatchers.Main).launch {
            try {
                // With an empty builder the call throws CancellationException instead of
                // returning, so the assignment after it is never reached.
                showChoiceSheet(activity, onTap = null, onCancel = null, onDismiss = null) { }
                outcome = "shown"
            } catch (e: CancellationException) {
                outcome = "cancelled"
            }
        }
        idle()
        assertEquals("cancelled", outcome)
        // No dialog was created in this test, so the latest dialog stays null.
        assertEquals(null, ShadowDialog.getLatestDialog())
    }
}
