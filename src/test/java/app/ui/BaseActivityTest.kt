/*
 * Checks helpers of BaseActivity and BaseFragment under Robolectric. One test checks a bundle that
 * keeps its entries across activity recreation, and a back callback registered through
 * addBackCallback. The other checks a parent-fragment-manager lookup that gives null or throws
 * until the fragment is attached. ScreenActivity applies the app theme before super.onCreate and
 * counts back presses, while ScreenFragment adds nothing to BaseFragment.
 */
package app.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import jp.valnoria.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BaseActivityTest {

    class ScreenActivity : BaseActivity() {
        var backPresses = 0
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
            addBackCallback { backPresses++ }
        }
    }

    class ScreenFragment : BaseFragment()

    @Test
    fun delegateStateSurvivesRecreationAndBackGoesToTheCallback() {
        val controller = Robolectric.buildActivity(ScreenActivity::class.java).setup()
        controller.get().bundle.putString("pikkel:storeId", "S1")

        /**
         * recreate replaces the activity with a new instance, so the value read back below must
         * have come through saved state rather than the old object.
         */
        controller.recreate()
        val activity = controller.get()
        assertEquals("S1", activity.bundle.getString("pikkel:storeId"))

        /**
         * A back press dispatched once must reach the callback added in onCreate exactly once,
         * leaving the count at one.
         */
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(1, activity.backPresses)
    }

    @Test
    fun parentFragmentManagerIsOnlyGivenWhileAttached() {
        val fragment = ScreenFragment()
        assertNull(fragment.getParentFragmentManagerOrNull())
        val error = runCatching { fragment.requireParentFragmentManager() }.exceptionOrNull()
        assertTrue(error is IllegalStateException)

        val activity = Robolectric.buildActivity(ScreenActivity::class.java).setup().get()
        // commitNow attaches the fragment synchronously, so its parent manager is available on the
        // next line.
        activity.supportFragmentManager.beginTransaction().add(fragment, "screen").commitNow()
        assertSame(activity.supportFragmentManager, fragment.requireParentFragmentManager())
    }
}
