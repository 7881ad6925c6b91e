/*
 * Starts the whole program through ProgramStart against its own server and posts S0002 as regi. It
 * then signs in and taps the narrowest clickable Compose node found in any window, and waits for
 * the read request to be recorded. Compose nodes are found by walking each window's view tree down
 * to RootForTest roots and taking their merged semantics nodes.
 */
package app.dailysales.viewmodel

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import jp.valnoria.ProgramStart
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RegiChangeNoticeStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun useStandIn() {
            // Runs once before any test in the class, so the program uses its own server from the
            // first request.
            ProgramStart.useStandIn()
        }
    }

    /** The first tab tells of its store's daily sales switched to the register; closing the notice marks it read. */
    @Test
    fun firstTabTellsOfTheRegisterChange() {
        ProgramStart.call("POST", "/core/v2/stores/config/daily_sales", """{"configDailySalesList":[{"akrCode":"S0002","dataImportType":"regi"}]}""")
        ProgramStart.signIn()
        ProgramStart.settle(10_000) { tapTargets().isNotEmpty() }
        // Of all clickable nodes, the one with the smallest width is tapped by invoking its
        // OnClick action directly rather than by a touch. The !! fails if that action has no
        // handler.
        tapTargets().minBy { it.boundsInRoot.width }.config[SemanticsActions.OnClick].action!!.invoke()
        ProgramStart.settle(3_000) { "POST /core/v1/stores/config/read_daily_sales_auto_setting_change" in ProgramStart.server.requests }
        // The recorded request list is the failure message, so a miss shows what was sent instead.
        assertTrue(ProgramStart.server.requests.toString(), "POST /core/v1/stores/config/read_daily_sales_auto_setting_change" in ProgramStart.server.requests)
    }

    private fun tapTargets() = ProgramStart.windows().flatMap { nodes(it) }.filter { it.config.getOrNull(SemanticsActions.OnClick) != null }

    /**
     * ViewGroups are searched depth-first through every child. Any other plain view gives no
     * nodes.
     */
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is RootForTest -> view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }
}
