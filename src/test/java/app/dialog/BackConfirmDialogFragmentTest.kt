/*
 * Shows BackConfirmDialogFragment in its EDIT variant inside a host that implements its Listener
 * and records each callback in order. Checks the negative button's label, and checks that pressing
 * it reports onDismissed and nothing else.
 */
package app.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import jp.valnoria.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BackConfirmDialogFragmentTest {

    /**
     * Each callback appends a word to answers, so the assertion can tell which callbacks fired,
     * how often, and in what order.
     */
    class HostActivity : AppCompatActivity(), BackConfirmDialogFragment.Listener {
        val answers = mutableListOf<String>()
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
        override fun onConfirmed() { answers += "confirmed" }
        override fun onDismissed() { answers += "dismissed" }
    }

    @Test
    fun theVariantPassedInPicksTheButtonsAndStayIsReportedAsDismissed() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val fragment = BackConfirmDialogFragment.newInstance(BackConfirmDialogFragment.InputType.EDIT)
        fragment.show(activity.supportFragmentManager, BackConfirmDialogFragment.tag)
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = fragment.dialog as AlertDialog
        val stay = dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
        assertEquals(activity.getString(R.string.dialog_negative_continuous_edit), stay.text)
        stay.performClick()
        // Idling after the click lets any work the click queued on the main looper finish before
        // answers is read.
        shadowOf(Looper.getMainLooper()).idle()

        // A single "dismissed" entry means staying did not also report onConfirmed.
        assertEquals(listOf("dismissed"), activity.answers)
    }
}
