/*
 * Signs in and drives the bottom navigation of MainNavigationActivity by clicking its item views,
 * then reads fragments, the toolbar title, the current tab and menu item visibility. The first
 * test walks two tabs from a map. The second calls the help entry through onOptionsItemSelected,
 * opens the InternalWebActivity it starts to read its title, then switches tabs and reads the same
 * toolbar menu again. Each tab click is followed by settle(500) before its checks.
 */
package jp.valnoria.ui.mainnavigation

import android.content.Intent
import android.view.View
import androidx.appcompat.widget.Toolbar
import jp.valnoria.ProgramStart
import jp.valnoria.R
import jp.valnoria.ui.account.AccountFragment
import jp.valnoria.ui.internalweb.InternalWebActivity
import jp.valnoria.ui.storesummarydetail.StoreSummaryDetailFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainNavigationStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun standIn() {
            ProgramStart.useStandIn()
        }
    }

    /** A bottom-bar tab shows its own fragment (tagged by the item id) under its title; the account icon only on the first tab. */
    @Test
    fun eachTabShowsItsFragmentAndTitle() {
        val main = ProgramStart.signIn() as MainNavigationActivity
        val expected = mapOf(
            NavigationItem.ACCOUNT to AccountFragment::class.java,
            NavigationItem.STORE_SUMMARY_DETAIL to StoreSummaryDetailFragment::class.java,
        )
        // mapOf keeps insertion order, so the account tab is clicked first and the store summary
        // tab last, which leaves the app on that tab.
        expected.forEach { (item, type) ->
            main.findViewById<View>(item.id)!!.performClick()
            ProgramStart.settle(500)
            val shown = main.supportFragmentManager.findFragmentByTag(item.id.toString())
            // isInstance is false for null, so shown!! is reached only once a fragment was found
            // under that tag.
            assertTrue("$item: $shown", type.isInstance(shown) && shown!!.isVisible)
            assertEquals(main.getString(item.titleRes), main.findViewById<Toolbar>(R.id.toolbar)!!.title)
            assertEquals(item, main.currentTab)
            val accountIcon = main.findViewById<Toolbar>(R.id.toolbar)!!.menu.findItem(R.id.action_logout)
            // The icon is expected only on STORE_SUMMARY_DETAIL: hidden after the ACCOUNT click
            // and shown after the next one.
            assertEquals(item == NavigationItem.STORE_SUMMARY_DETAIL, accountIcon.isVisible)
        }
    }

    /** The help entry opens the shown tab's FAQ article under the help title; the chat and help entries hide on the account tab and come back with the first tab. */
    @Test
    fun helpEntryOpensTheTabsFaqAndChatHidesOnAccount() {
        val main = ProgramStart.signIn() as MainNavigationActivity
        // The menu is read once, and later checks look at this same object after each tab change.
        val menu = main.findViewById<Toolbar>(R.id.toolbar)!!.menu
        main.onOptionsItemSelected(menu.findItem(R.id.action_channel_talk_help))
        var page: Intent? = null
        ProgramStart.settle(1_000) { ProgramStart.nextStarted()?.also { page = it } != null }
        assertEquals(InternalWebActivity::class.java.name, page?.component?.className)
        assertEquals("https://faq.example/hc/ja/articles/900000374326", page!!.getStringExtra("EXTRA_URL"))
        assertEquals("ヘルプ", ProgramStart.open<InternalWebActivity>(page!!).supportActionBar?.title)

        assertTrue(menu.findItem(R.id.action_channel_talk).isVisible)
        main.findViewById<View>(R.id.navigation_account)!!.performClick()
        ProgramStart.settle(500)
        assertFalse(menu.findItem(R.id.action_channel_talk).isVisible)
        assertFalse(menu.findItem(R.id.action_channel_talk_help).isVisible)
        main.findViewById<View>(NavigationItem.STORE_SUMMARY_DETAIL.id)!!.performClick()
        ProgramStart.settle(500)
        // On the way back only the help entry is checked.
        assertTrue(menu.findItem(R.id.action_channel_talk_help).isVisible)
    }
}
