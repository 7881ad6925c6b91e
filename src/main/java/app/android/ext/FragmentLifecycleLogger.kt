/*
 * Logs each overridden fragment lifecycle callback at info level through the logcat returned by
 * ServiceLocator, naming the fragment by its simple class name. The object keeps no state, so one
 * instance can be registered with several FragmentManagers.
 */
package app.android.ext

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.domain.ServiceLocator

/**
 * The callbacks only log; none changes the fragment, the manager or the arguments it receives.
 */
object FragmentLifecycleLogger : FragmentManager.FragmentLifecycleCallbacks() {
    override fun onFragmentAttached(
        fragmentManager: FragmentManager,
        fragment: Fragment,
        context: Context,
    ) {
        // The logcat is fetched from ServiceLocator on each call and not cached, so it reflects
        // whatever the locator returns at that moment.
        ServiceLocator.getLogcat().i("onFragmentAttached ${fragment::class.java.simpleName}")
    }
    override fun onFragmentCreated(
        fragmentManager: FragmentManager,
        fragment: Fragment,
        savedInstanceState: Bundle?,
    ) {
        // The bundle is printed through its toString; it is null on a first creation and non-null
        // when the fragment is recreated from saved state.
        ServiceLocator.getLogcat().i("onFragmentCreated ${fragment::class.java.simpleName} savedInstanceState=$savedInstanceState")
    }
    override fun onFragmentDestroyed(
        fragmentManager: FragmentManager,
        fragment: Fragment,
    ) {
        ServiceLocator.getLogcat().i("onFragmentDestroyed ${fragment::class.java.simpleName}")
    }
    override fun onFragmentDetached(
        fragmentManager: FragmentManager,
        fragment: Fragment,
    ) {
        ServiceLocator.getLogcat().i("onFragmentDetached ${fragment::class.java.simpleName}")
    }
    override fun onFragmentPaused(
        fragmentManager: FragmentManager,
        fragment: Fragment,
    ) {
        ServiceLocator.getLogcat().i("onFragmentPaused ${fragment::class.java.simpleName}")
    }
    /**
     * This fires before onFragmentAttached, so the two lines bracket the fragment's own attach.
     */
    override fun onFragmentPreAttached(
        fragmentManager: FragmentManager,
        fragment: Fragment,
        context: Context,
    ) {
        ServiceLocator.getLogcat().i("onFragmentPreAttached ${fragment::class.java.simpleName}")
    }
    override fun onFragmentPreCreated(
        fragmentManager: FragmentManager,
        fragment: Fragment,
        savedInstanceState: Bundle?,
    ) {
        // Logged before the fragment's own onCreate, paired with onFragmentCreated after it.
        ServiceLocator.getLogcat().i("onFragmentPreCreated ${fragment::class.java.simpleName} savedInstanceState=$savedInstanceState")
    }
    override fun onFragmentResumed(
        fragmentManager: FragmentManager,
        fragment: Fragment,
    ) {
        ServiceLocator.getLogcat().i("onFragmentResumed ${fragment::class.java.simpleName}")
    }
    override fun onFragmentSaveInstanceState(
        fragmentManager: FragmentManager,
        fragment: Fragment,
        outState: Bundle,
    ) {
        // Only the fragment name is logged here; the contents of outState are not printed.
        ServiceLocator.getLogcat().i("onFragmentSaveInstanceState ${fragment::class.java.simpleName}")
    }
    override fun onFragmentStarted(
        fragmentManager: FragmentManager,
        fragment: Fragment,
    ) {
        ServiceLocator.getLogcat().i("onFragmentStarted ${fragment::class.java.simpleName}")
    }
    override fun onFragmentStopped(
        fragmentManager: FragmentManager,
        fragment: Fragment,
    ) {
        ServiceLocator.getLogcat().i("onFragmentStopped ${fragment::class.java.simpleName}")
    }
    /**
     * The view itself is not logged, only the fragment name and the saved state it was given.
     */
    override fun onFragmentViewCreated(
        fragmentManager: FragmentManager,
        fragment: Fragment,
        view: View,
        savedInstanceState: Bundle?,
    ) {
        ServiceLocator.getLogcat().i("onFragmentViewCreated ${fragment::class.java.simpleName} savedInstanceState=$savedInstanceState")
    }
    /**
     * This comes before onFragmentDestroyed, matching the view being torn down ahead of the
     * fragment.
     */
    override fun onFragmentViewDestroyed(
        fragmentManager: FragmentManager,
        fragment: Fragment,
    ) {
        ServiceLocator.getLogcat().i("onFragmentViewDestroyed ${fragment::class.java.simpleName}")
    }
}
