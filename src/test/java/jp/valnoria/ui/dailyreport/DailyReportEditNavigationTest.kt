package jp.valnoria.ui.dailyreport

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import jp.valnoria.R
import jp.valnoria.ui.dailyreport.cost.NoteFragmentDirections
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Stands for the fragment navigator: it only records the destination, no fragment is shown. */
@Navigator.Name("fragment")
class RecordingNavigator : Navigator<NavDestination>() {
    override fun createDestination() = NavDestination(this)
    override fun navigate(destination: NavDestination, args: Bundle?, navOptions: NavOptions?, navigatorExtras: Extras?) = destination
    override fun popBackStack() = true
}

fun navController(graph: Int) = NavController(RuntimeEnvironment.getApplication()).apply {
    navigatorProvider.addNavigator(RecordingNavigator())
    setGraph(graph)
}

/**
 * The create/edit host's graph, walked with the Directions the screens use.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DailyReportEditNavigationTest {

    @Test
    fun createFlowReachesCostEditAndStoreChangeComesBack() {
        val nav = navController(R.xml.nav_daily_report_edit)
        assertEquals(R.id.noteFragment, nav.currentDestination?.id)
        // The activity sets the start from the intent and then opens it (create intent).
        nav.graph.setStartDestination(R.id.dailyReportCreateFragment)
        nav.navigate(nav.graph.startDestinationId, Bundle().apply { putString("date", "2026-12-15") })

        // No saved store: the create screen opens the store list, which opens cost input.
        nav.navigate(DailyReportNavDirections.toStoreList("2026-12-15", true))
        assertEquals(R.id.dailyReportStartSelectStoreListFragment, nav.currentDestination?.id)
        nav.navigate(TransitionToCostDirections.createTransitionToCost("S1", "2026-12-15", true))
        assertEquals(R.id.DailyReportCostEditFragment, nav.currentDestination?.id)
        assertEquals("S1", nav.currentBackStackEntry?.arguments?.getString("akrCode"))

        // Change store from cost input, then back (toDefault) returns to cost input.
        nav.navigate(NoteFragmentDirections.toStoreList("S1", "2026-12-15", true))
        assertEquals(R.id.dailyReportStoreSelectFragment, nav.currentDestination?.id)
        nav.navigate(TransitionDirections.toDefault())
        assertEquals(R.id.DailyReportCostEditFragment, nav.currentDestination?.id)
    }

    @Test
    fun savedStoreGoesStraightToCostInputAndHomeLeavesIt() {
        val nav = navController(R.xml.nav_daily_report_edit)
        nav.navigate(R.id.dailyReportCreateFragment)
        nav.navigate(DailyReportNavDirections.toCost("S2", "2026-12-14", false))
        assertEquals(R.id.DailyReportCostEditFragment, nav.currentDestination?.id)
        assertEquals(false, nav.currentBackStackEntry?.arguments?.getBoolean("isEditableNote", true))
        // The create screen is popped, so back from cost input does not land on it again.
        nav.navigate(NoteFragmentDirections.toHome())
        assertEquals(R.id.noteFragment, nav.currentDestination?.id)
    }
}
