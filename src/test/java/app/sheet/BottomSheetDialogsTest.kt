/*
 * Hosts showBottomSheet in a minimal AppCompat activity and records how each call ends in one
 * shared list. open launches the call on the main dispatcher and builds a layout of two buttons
 * bound with bindClick to daily and weekly. It then idles the main looper so the sheet is shown
 * and the buttons exist before they are returned. The test first clicks the second button, then
 * opens a new sheet and dismisses it, so the list gathers both outcomes in order.
 */
package app.sheet

import android.os.Bundle
import android.os.Looper
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import jp.valnoria.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** A bottom sheet returns the value bound to the clicked view; closing it cancels the call. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BottomSheetDialogsTest {

    class HostActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate so the activity, and any sheet it shows, is
            // created with the AppCompat theme rather than the default one.
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun open(activity: HostActivity, outcome: MutableList<Any?>): List<Button> {
        val buttons = mutableListOf<Button>()
        CoroutineScope(Dispatchers.Main).launch {
            try {
                outcome += activity.showBottomSheet {
                    LinearLayout(activity).apply {
                        listOf("daily", "weekly").forEach { choice ->
                            addView(Button(activity).also { b ->
                                bindClick(b, choice)
                                buttons += b
                            })
                        }
                    }
                }
            } catch (e: CancellationException) {
                outcome += "cancelled"
            }
        }
        idle()
        return buttons
    }

    @Test
    fun clickReturnsItsValueAndDismissCancels() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val outcome = mutableListOf<Any?>()

        // Index 1 is the button bound to weekly, so weekly is the value the call should return.
        open(activity, outcome)[1].performClick()
        idle()
        assertEquals(listOf<Any?>("weekly"), outcome)
        assertTrue(!ShadowDialog.getLatestDialog().isShowing)

        open(activity, outcome)
        ShadowDialog.getLatestDialog().dismiss()
        idle()
        assertEquals(listOf<Any?>("weekly", "cancelled"), outcome)
    }
}
