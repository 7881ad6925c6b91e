/*
 * Signs in, takes the first tab by its navigation tag, and checks three things: the toolbar title,
 * that the content root carries a MainActivityBinding, and that the tab's root view carries a
 * FabProgressBindingBase.
 */
package app.ui

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.FabProgressBindingBase
import app.databinding.MainActivityBinding
import jp.valnoria.ProgramStart
import jp.valnoria.R
import jp.valnoria.ui.mainnavigation.MainNavigationActivity
import jp.valnoria.ui.mainnavigation.NavigationItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainScreenFoundationStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun useStandIn() {
            ProgramStart.useStandIn()
        }
    }

    /**
     * The screen opened after sign-in is a [BaseActivity] whose data-bound
     * layout (inflated through the mapper) carries the toolbar title; its first tab, a [BaseFragment],
     * is bound through the mapper too.
     */
    @Test
    fun afterSignInTheBoundToolbarShowsTheTabTitleAndTheFirstTabIsBound() {
        // The cast throws ClassCastException if sign-in lands on any other activity, failing the
        // test before any assertion.
        val activity = ProgramStart.signIn() as MainNavigationActivity
        // The tag is the navigation item's id as text; a missing fragment leaves tab null, which
        // the last assertion then rejects.
        val tab = activity.supportFragmentManager
            .findFragmentByTag(NavigationItem.STORE_SUMMARY_DETAIL.id.toString())

        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)!!
        assertEquals(activity.getString(R.string.navigation_store_summary_detail), toolbar.title)
        // android.R.id.content holds the view set as content, so its first child is the inflated
        // layout root.
        val screenRoot = activity.findViewById<android.view.ViewGroup>(android.R.id.content)!!
        assertTrue(DataBindingUtil.getBinding<ViewDataBinding>(screenRoot.getChildAt(0)) is MainActivityBinding)
        // The is-check smart-casts tab, so requireView is reached only for a BaseFragment;
        // requireView throws if the fragment has no view yet.
        assertTrue(tab is BaseFragment && DataBindingUtil.getBinding<ViewDataBinding>(tab.requireView()) is FabProgressBindingBase)
    }
}
