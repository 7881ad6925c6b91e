/*
 * Runs showConfirmDialogAndAwait inside a main-dispatcher coroutine on a bare activity and records
 * how each call ends. Each ask starts a new coroutine, idles the main looper so the dialog is
 * built and shown, and returns that dialog for the test to click. Idling again lets the suspended
 * coroutine resume. The test answers positive on the first dialog and negative on the second, so
 * the list holds both outcomes in order. The plain Application in @Config keeps the app's own
 * application class out of this test.
 */
package app.boxing

import android.content.DialogInterface
import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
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

/** The suspending confirm dialog returns on the positive button; the negative one cancels. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ConfirmDialogUtilsTest {

    class HostActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            // The AppCompat theme must be set before super.onCreate, because AppCompatActivity
            // rejects a window without one.
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun ask(activity: HostActivity, outcome: MutableList<String>): AlertDialog {
        // Dispatchers.Main runs on the main looper, so nothing in this coroutine happens until
        // idle() runs it.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                activity.showConfirmDialogAndAwait("Delete?", "Confirm", "OK", "Cancel")
                outcome += "ok"
            } catch (e: CancellationException) {
                outcome += "cancelled"
            }
        }
        idle()
        // The latest dialog is the one just opened, since each ask shows a new one.
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    @Test
    fun positiveReturnsNegativeCancels() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val outcome = mutableListOf<String>()
        ask(activity, outcome).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        ask(activity, outcome).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertEquals(listOf("ok", "cancelled"), outcome)
    }
}
