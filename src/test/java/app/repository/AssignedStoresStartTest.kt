package app.repository

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import jp.valnoria.ProgramStart
import jp.valnoria.R
import jp.valnoria.ui.setting.AssignedStoreSettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AssignedStoresStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun standIn() {
            ProgramStart.useStandIn()
        }
    }

    /** DATA-05: the assigned-store screen (account tab) lists the stored stores; saving posts the assigned ones and closes with OK. */
    @Test
    fun savingAssignedStoresPostsThemToTheServer() {
        val server = ProgramStart.server
        val main = ProgramStart.signIn()
        main.findViewById<View>(R.id.navigation_account)!!.performClick()
        ProgramStart.settle(3_000) { main.findViewById<RecyclerView>(R.id.epoxyRecyclerView)?.childCount ?: 0 > 0 }
        val list = main.findViewById<RecyclerView>(R.id.epoxyRecyclerView)!!
        val row = (0 until list.adapter!!.itemCount).first { position ->
            list.scrollToPosition(position)
            ProgramStart.settle(200) { list.findViewHolderForAdapterPosition(position) != null }
            (list.findViewHolderForAdapterPosition(position)!!.itemView as? TextView)?.text == main.getString(R.string.setting_role_assigned_store)
        }
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        val screen = ProgramStart.open<AssignedStoreSettingActivity>(ProgramStart.nextStarted()!!)
        ProgramStart.settle(2_000)

        val before = server.requests.size
        buttonIn(screen.findViewById<View>(android.R.id.content)!!)!!.performClick()
        ProgramStart.settle(5_000) { screen.isFinishing }
        assertTrue(server.requests.drop(before).toString(), "POST /core/v1/stores/assigned_stores" in server.requests.drop(before))
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals(listOf("S0001", "S0002"), localRows("SELECT akrCode FROM stores WHERE isAssignedStore = 1 ORDER BY akrCode"))
    }

    private fun buttonIn(view: View): Button? = view as? Button
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { buttonIn(group.getChildAt(it)) } }
}
