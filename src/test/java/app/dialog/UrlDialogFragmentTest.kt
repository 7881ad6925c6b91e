/*
 * Hosts UrlDialogFragment in an activity that implements its Listener and records each callback.
 * The test shows the fragment for one URL, clicks the positive button and checks that exactly that
 * URL came back. The main looper is idled after showing and after clicking, so the fragment commit
 * and the click's dispatch run before anything is read.
 */
package app.dialog

import android.content.DialogInterface
import android.net.Uri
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
class UrlDialogFragmentTest {

    /**
     * Answers are kept in call order. A positive click adds the Uri and a negative one adds
     * "negative", so a single list shows which callbacks ran and how often.
     */
    class HostActivity : AppCompatActivity(), UrlDialogFragment.Listener {
        val answers = mutableListOf<Any>()
        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate because AppCompat dialogs need an AppCompat
            // theme, and the plain Application chosen in @Config supplies none.
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
        override fun onPositive(url: Uri) { answers += url }
        override fun onNegative() { answers += "negative" }
    }

    @Test
    fun positiveHandsBackTheUrlItWasShownWith() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val url = Uri.parse("https://example.com/cross-sell")

        UrlDialogFragment.show(url, activity.supportFragmentManager)
        // Runs the pending fragment transaction so that findFragmentByTag and fragment.dialog
        // return non-null values.
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.findFragmentByTag(UrlDialogFragment.getTag()) as UrlDialogFragment
        val dialog = fragment.dialog as AlertDialog
        // The buttons use the string ids the code names by number.
        assertEquals(activity.getString(2131952085), dialog.getButton(DialogInterface.BUTTON_POSITIVE).text)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // A single entry means the positive click reached onPositive with the same Uri and never
        // called onNegative.
        assertEquals(listOf<Any>(url), activity.answers)
    }
}
