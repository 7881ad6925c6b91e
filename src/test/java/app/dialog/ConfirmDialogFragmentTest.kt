/*
 * Shows ConfirmDialogFragment twice in a host that implements its Listener, answering yes the
 * first time and cancelling the second. The recorded answers must be exactly confirm then dismiss,
 * so cancelling counts as no.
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
class ConfirmDialogFragmentTest {

    class HostActivity : AppCompatActivity(), ConfirmDialogFragment.Listener {
        val answers = mutableListOf<String>()
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
        override fun onConfirm() { answers += "confirm" }
        override fun onDismiss() { answers += "dismiss" }
    }

    /**
     * Creates a new fragment on each call under the same tag and idles the looper so its dialog
     * exists before it is returned.
     */
    private fun show(activity: HostActivity): AlertDialog {
        val fragment = ConfirmDialogFragment.newInstance()
        fragment.show(activity.supportFragmentManager, ConfirmDialogFragment.getTag())
        shadowOf(Looper.getMainLooper()).idle()
        return fragment.dialog as AlertDialog
    }

    @Test
    fun yesConfirmsAndCancellingCountsAsNo() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()

        show(activity).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // cancel acts like back or a tap outside rather than a button press, and it must still
        // call onDismiss.
        show(activity).cancel()
        shadowOf(Looper.getMainLooper()).idle()

        // Each listener call fired exactly once, in the order the dialogs were answered.
        assertEquals(listOf("confirm", "dismiss"), activity.answers)
    }
}
