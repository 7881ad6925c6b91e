/*
 * Runs the assigned-store setting screen from the account menu and checks both what it saves and
 * how the first tab reacts. Both tests change the server's assigned stores, so each wraps its
 * steps in try/finally and posts S0001 and S0002 back at the end. This keeps every test starting
 * from the same two stores. The check helper finds a row's checkbox by searching its views
 * depth-first.
 */
package jp.valnoria.ui.setting

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListScreenBinding
import jp.valnoria.ProgramStart
import jp.valnoria.R
import jp.valnoria.infrastructure.preferences.UserInfoPrefs
import jp.valnoria.ui.mainnavigation.MainNavigationActivity
import jp.valnoria.ui.mainnavigation.NavigationItem
import jp.valnoria.ui.storesummarydetail.StoreSummaryDetailFragment2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AssignedStoreSettingStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun standIn() {
            ProgramStart.useStandIn()
        }
    }

    /** The account menu's assigned-store row lists the stores checked as assigned; adding one and submitting posts the set. */
    @Test
    fun checkingAStoreAndSubmittingPostsTheAssignedStores() {
        val main = ProgramStart.signIn()
        main.findViewById<View>(R.id.navigation_account)!!.performClick()
        ProgramStart.settle(3_000) { main.findViewById<RecyclerView>(R.id.epoxyRecyclerView)?.childCount ?: 0 > 0 }
        ProgramStart.row(main.findViewById(R.id.epoxyRecyclerView)!!, main.getString(R.string.setting_role_assigned_store)).performClick()
        var next: Intent? = null
        ProgramStart.settle(1_000) { ProgramStart.nextStarted()?.also { next = it } != null }
        val screen = ProgramStart.open<AssignedStoreSettingActivity>(next!!)
        val binding = DataBindingUtil.getBinding<ListScreenBinding>(screen.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
        // Waits until the list holds four items, so every store is bound before any row is read.
        ProgramStart.settle(5_000) { binding.mList.adapter!!.itemCount == 4 }
        assertEquals(4, binding.mList.adapter!!.itemCount)
        assertTrue(check(ProgramStart.row(binding.mList, "Kitchen Minato")).isChecked)
        val salon = check(ProgramStart.row(binding.mList, "Salon Aoi"))
        assertTrue(!salon.isChecked)

        try {
            // Checking one more store changes the selection, after which the action button must
            // show the submit label.
            salon.performClick()
            ProgramStart.settle(500)
            assertEquals(screen.getString(R.string.store_setting_submit), binding.mActionButton.text.toString())
            binding.mActionButton.performClick()
            ProgramStart.settle(5_000) { screen.isFinishing }
            assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
            // The saved set is read back from the server by a direct call, and its body must now
            // contain S0003.
            assertTrue(ProgramStart.call("GET", "/core/v1/stores/assigned_stores").contains("\"S0003\""))
        } finally {
            // Runs even when an assertion fails, restoring S0001 and S0002 as the assigned stores
            // for later tests.
            ProgramStart.call("POST", "/core/v1/stores/assigned_stores", """{"akrCodes":["S0001","S0002"]}""")
        }
    }

    /** Saving assigned stores that leave out the shown store: the first tab shows an assigned store again. */
    @Test
    fun theFirstTabShowsAnAssignedStoreAfterSaving() {
        val main = ProgramStart.signIn() as MainNavigationActivity
        // The first tab starts on S0002, the store whose checkbox is clicked below to take it out
        // of the set.
        assertEquals("S0002", UserInfoPrefs.storeCode)
        ProgramStart.row(ProgramStart.accountList(main), main.getString(R.string.setting_role_assigned_store)).performClick()
        var next: Intent? = null
        ProgramStart.settle(1_000) { ProgramStart.nextStarted()?.also { next = it } != null }
        val screen = ProgramStart.open<AssignedStoreSettingActivity>(next!!)
        val binding = DataBindingUtil.getBinding<ListScreenBinding>(screen.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
        try {
            // Cafe Sakura starts checked, so this click unchecks it, and the saved set leaves out
            // the store the first tab shows.
            check(ProgramStart.row(binding.mList, "Cafe Sakura")).performClick()
            ProgramStart.settle(500)
            binding.mActionButton.performClick()
            ProgramStart.settle(5_000) { screen.isFinishing }
            // The screen's own result code is passed back to the main screen by hand, because
            // Robolectric does not deliver it.
            shadowOf(main).receiveResult(next!!, shadowOf(screen).resultCode, null)
            main.findViewById<View>(NavigationItem.STORE_SUMMARY_DETAIL.id)!!.performClick()
            // Reads the akrCode argument of the single store detail fragment inside the first tab,
            // found by a tag built from the navigation item's id; the value is null while no such
            // fragment exists.
            fun shown() = main.supportFragmentManager.findFragmentByTag(NavigationItem.STORE_SUMMARY_DETAIL.id.toString())!!
                .childFragmentManager.fragments.filterIsInstance<StoreSummaryDetailFragment2>().singleOrNull()?.arguments?.getString("akrCode")
            // With S0002 dropped, the first tab must move to S0001, the store still assigned.
            ProgramStart.settle(10_000) { shown() == "S0001" }
            assertEquals("S0001", shown())
        } finally {
            ProgramStart.call("POST", "/core/v1/stores/assigned_stores", """{"akrCodes":["S0001","S0002"]}""")
        }
    }

    /**
     * Returns the row itself if it is a CheckBox, or else the first CheckBox found depth-first
     * among its children. firstNotNullOf throws if none is found, and a row that is neither a
     * CheckBox nor a ViewGroup fails the cast.
     */
    private fun check(row: View): CheckBox = row as? CheckBox ?: (row as ViewGroup).let { group ->
        (0 until group.childCount).firstNotNullOf { group.getChildAt(it) as? CheckBox ?: (group.getChildAt(it) as? ViewGroup)?.let(::check) }
    }
}
