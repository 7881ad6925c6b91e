package jp.valnoria

import android.view.View
import jp.valnoria.ui.mainnavigation.MainNavigationActivity
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The main screen's tabs rendered at phone size: readable, nothing under the bars, every control reachable. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainTabsRenderStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun useStandIn() {
            ProgramStart.useStandIn()
        }
    }

    @Test
    fun everyTabShowsReadably() {
        val main = ProgramStart.signIn() as MainNavigationActivity
        // Each tab id is paired with the name its screenshots are saved under in target/screens.
        val tabs = listOf(
            R.id.navigation_store_summary_detail to "tab-store-summary", R.id.navigation_store_summary_list to "tab-all-stores",
            R.id.navigation_realtime to "tab-realtime", R.id.navigation_report to "tab-report", R.id.navigation_account to "tab-account"
        )
        // Failures become messages and passing tabs give null, so one tab's problems do not stop
        // the rest from being checked.
        val problems = tabs.mapNotNull { (tab, name) ->
            main.findViewById<View>(tab)!!.performClick()
            // There is no condition, so the full 3 seconds run before the tab is checked.
            ProgramStart.settle(3_000)
            runCatching { ScreenCheck.assertReadable(main, name) }.exceptionOrNull()?.message
        }
        if (problems.isNotEmpty()) throw AssertionError(problems.joinToString("\n\n"))
    }
}
