package base

import android.content.Context
import androidx.fragment.app.Fragment
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

/**
 * Common root of the app's fragments.
 */
abstract class BaseComponentFragment : Fragment() {

    override fun onAttach(context: Context) {
        // Fills the @Inject fields from the app's Dagger graph before the fragment is created, as
        // BaseComponentActivity does for activities; fragments the graph does not bind are left as they are.
        @Suppress("UNCHECKED_CAST")
        ((context.applicationContext as? HasAndroidInjector)?.androidInjector() as? DispatchingAndroidInjector<Any>)?.maybeInject(this)
        super.onAttach(context)
    }
}
