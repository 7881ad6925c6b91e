package jp.valnoria.ui.mainnavigation

import jp.valnoria.ProgramStart
import jp.valnoria.infrastructure.preferences.UserInfoPrefs
import jp.valnoria.ui.storesummarydetail.StoreSummaryDetailFragment2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainTabsStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun standIn() {
            ProgramStart.useStandIn()
        }
    }

    /** NAV-18: at launch the main state picks the assigned store with the smallest name (none saved), saves it and the first tab shows it. */
    @Test
    fun launchPicksAndSavesTheStoreTheFirstTabShows() {
        val main = ProgramStart.signIn() as MainNavigationActivity
        ProgramStart.settle(10_000) { shownStore(main) != null }

        assertEquals("S0002", UserInfoPrefs.storeCode)
        assertEquals("S0002", shownStore(main)?.requireArguments()?.getString("akrCode"))
        assertTrue(ProgramStart.server.requests.any { it.startsWith("GET /core/v1/stores/assigned_stores") })
    }

    private fun shownStore(main: MainNavigationActivity) = main.supportFragmentManager.fragments
        .flatMap { it.childFragmentManager.fragments }.filterIsInstance<StoreSummaryDetailFragment2>().firstOrNull()
}
