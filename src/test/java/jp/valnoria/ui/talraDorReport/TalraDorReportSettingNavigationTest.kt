package jp.valnoria.ui.talraDorReport

import jp.valnoria.R
import jp.valnoria.ui.dailyreport.navController
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The focus-menu settings graph walked with the Directions the setting screens use.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TalraDorReportSettingNavigationTest {

    @Test
    fun storeTopCategoryMenuAndBack() {
        val nav = navController(R.xml.nav_focus_menu_report_setting)
        assertEquals(R.id.focus_menu_report_setting_store_list_fragment, nav.currentDestination?.id)

        nav.navigate(TalraDorReportStoreListDirections.storeListToTopAction("S1", "Shibuya"))
        assertEquals(R.id.talraDorReportSettingTopFragment, nav.currentDestination?.id)
        assertEquals("Shibuya", nav.currentBackStackEntry?.arguments?.getString("storeName"))

        nav.navigate(TalraDorReportMenuDirections.firstOptionAction())
        assertEquals(R.id.category, nav.currentDestination?.id)
        nav.navigate(CategoryToMenuDirections.categoryToMenu("c9", "Drinks"))
        assertEquals(R.id.menu, nav.currentDestination?.id)
        assertEquals("c9", nav.currentBackStackEntry?.arguments?.getString("categoryId"))

        // Back from the menu list goes to the categories, back from there to the top page.
        nav.navigate(TalraDorReportDirections.storeListAction())
        assertEquals(R.id.category, nav.currentDestination?.id)
        nav.navigate(CategoryToMenuDirections.defaultMenuAction())
        assertEquals(R.id.talraDorReportSettingTopFragment, nav.currentDestination?.id)

        // Never saved: leaving the top page returns to the store list.
        nav.navigate(TalraDorReportMenuDirections.secondOptionAction())
        assertEquals(R.id.focus_menu_report_setting_store_list_fragment, nav.currentDestination?.id)
    }
}
