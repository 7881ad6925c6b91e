/*
 * Opens the account tab, finds the logout row, taps it and answers the confirm dialog with its
 * positive button. The row is found by scrolling each position into view and keeping the last one
 * whose item view is a TextView reading setting_logout. Server requests are counted before the tap
 * so that only later requests are searched for the logout call. The intent started afterwards must
 * name LoginActivity.
 */
package app.dialog

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import jp.valnoria.ProgramStart
import jp.valnoria.R
import jp.valnoria.ui.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ConfirmDialogFragmentStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun useStandIn() {
            ProgramStart.useStandIn()
        }
    }

    /** The account tab's logout row asks first; "yes" logs out at the server and the program opens the login screen. */
    @Test
    fun logoutRowAsksAndYesOpensTheLoginScreen() {
        val activity = ProgramStart.signIn()
        activity.findViewById<View>(R.id.navigation_account)!!.performClick()
        ProgramStart.settle(3_000) { activity.findViewById<RecyclerView>(R.id.epoxyRecyclerView)?.childCount ?: 0 > 0 }
        val list = activity.findViewById<RecyclerView>(R.id.epoxyRecyclerView)!!
        // last visits every position before returning, so the list ends scrolled to its final row;
        // it throws if no row matches.
        val logoutRow = (0 until list.adapter!!.itemCount).last { position ->
            list.scrollToPosition(position)
            ProgramStart.settle(200) { list.findViewHolderForAdapterPosition(position) != null }
            (list.findViewHolderForAdapterPosition(position)!!.itemView as? android.widget.TextView)?.text ==
                activity.getString(R.string.setting_logout)
        }
        list.findViewHolderForAdapterPosition(logoutRow)!!.itemView.performClick()
        ProgramStart.settle(1_000) { ShadowDialog.getLatestDialog()?.isShowing == true }

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(activity.getString(R.string.yes), dialog.getButton(DialogInterface.BUTTON_POSITIVE).text)
        val seen = ProgramStart.server.requests.size
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        var next: android.content.Intent? = null
        // also copies the intent out of the condition lambda so it can be checked once settle
        // returns.
        ProgramStart.settle(5_000) { ProgramStart.nextStarted()?.also { next = it } != null }
        // The intent's string is the failure message, showing what was started instead.
        assertTrue(next.toString(), next?.component?.className == LoginActivity::class.java.name)
        assertTrue(ProgramStart.server.requests.drop(seen).any { it.startsWith("GET /auth/logoutapp") })
    }
}
