/*
 * Shows AlertTypeDialogFragment for a list of two alert types inside a bare AppCompat host and
 * checks the dialog's message text. The plain Application from @Config keeps the app's own startup
 * out of the test.
 */
package app.dialog

import android.os.Bundle
import android.os.Looper
import android.widget.TextView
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
class AlertTypeDialogFragmentTest {

    /**
     * Applies AppTheme before super.onCreate, so the activity and the dialogs it hosts inflate
     * with the app theme.
     */
    class HostActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

    @Test
    fun listsTheLabelOfEachAlertTypeItWasGiven() {
        // The list travels as an ArrayList argument, which is not itself Parcelable (API 35 here).
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val types = listOf(AlertTypeDialogFragment.AlertType.ORDER_RATE_BUDGET, AlertTypeDialogFragment.AlertType.FOCUS_MENU)
        val fragment = AlertTypeDialogFragment.newInstance(types)
        fragment.show(activity.supportFragmentManager, AlertTypeDialogFragment.getTag())
        // show only commits a fragment transaction; idling the main looper runs it and creates the
        // dialog.
        shadowOf(Looper.getMainLooper()).idle()

        val message = (fragment.dialog as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text
        // The expected message is two string resources, looked up by id, joined by one newline
        // with no trailing separator.
        assertEquals(activity.getString(2131952386) + "\n" + activity.getString(2131952385), message.toString())
    }
}
