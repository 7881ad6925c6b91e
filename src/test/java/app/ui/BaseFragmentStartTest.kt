/*
 * Checks that the fragment shown after tapping the account tab is a visible BaseFragment attached
 * to the activity's own fragment manager, and that a fresh copy of the same class, never added
 * anywhere, fails when asked for that manager.
 */
package app.ui

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import jp.valnoria.ProgramStart
import jp.valnoria.R
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseFragmentStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun useStandIn() {
            ProgramStart.useStandIn()
        }
    }

    /** The account tab is a [BaseFragment] with its logger injected and its parent manager; a detached one errors. */
    @Test
    fun theAccountTabIsAnAttachedBaseFragment() {
        val main = ProgramStart.signIn() as FragmentActivity
        main.findViewById<View>(R.id.navigation_account)!!.performClick()
        // Elvis binds tighter than the comparison, so a missing list counts as zero children and
        // the wait lasts until at least one row is laid out.
        ProgramStart.settle(3_000) { main.findViewById<RecyclerView>(R.id.epoxyRecyclerView)?.childCount ?: 0 > 0 }
        // single throws unless exactly one BaseFragment among the manager's fragments is visible.
        val tab = main.supportFragmentManager.fragments.filterIsInstance<BaseFragment>().single { it.isVisible }

        assertTrue(tab.mateLogger.toString().isNotEmpty())
        assertSame(main.supportFragmentManager, tab.requireParentFragmentManager())
        // Built by reflection through the no-argument constructor and never added to a manager, so
        // AndroidX's requireParentFragmentManager throws IllegalStateException for it.
        val detached = tab.javaClass.getDeclaredConstructor().newInstance()
        assertThrows(IllegalStateException::class.java) { detached.requireParentFragmentManager() }
    }
}
