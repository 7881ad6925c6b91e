package error.dialog

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import jp.valnoria.ProgramStart
import jp.valnoria.R
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ConnectionErrorDialogStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun useStandIn() {
            ProgramStart.useStandIn()
        }
    }

    /** A server error while a setting screen loads shows the status and the envelope's return code, in the app's words. */
    @Test
    fun aServerErrorShowsItsStatusAndReturnCode() {
        val main = ProgramStart.signIn()
        main.findViewById<View>(R.id.navigation_account)!!.performClick()
        ProgramStart.settle(3_000) { main.findViewById<RecyclerView>(R.id.epoxyRecyclerView)?.childCount ?: 0 > 0 }
        // Set before the tap, so the request the new screen makes on opening is the one that
        // fails.
        ProgramStart.server.failNext("/core/v2/stores/config/daily_sales", 503)
        ProgramStart.tapRow(main.findViewById(R.id.epoxyRecyclerView)!!, main.getString(R.string.setting_daily_sales))
        val screen = ProgramStart.open<android.app.Activity>(ProgramStart.nextStarted()!!)
        ProgramStart.settle(5_000) { ShadowDialog.getLatestDialog()?.isShowing == true }

        val message = ShadowDialog.getLatestDialog()!!.findViewById<TextView>(android.R.id.message)!!
        // Both numbers read 503 here: the HTTP status and the return code the envelope carries.
        assertEquals("通信エラーが発生しました（503 / 503）", message.text.toString())
    }
}
