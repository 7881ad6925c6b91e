package base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

/**
 * Common root of the app's View-based activities: an AppCompat (Fragment) activity, so
 * subclasses get supportFragmentManager, activity result APIs and the back dispatcher.
 */
abstract class BaseComponentActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Fills the @Inject fields from the app's Dagger graph before the views are made, as
        // AndroidInjection.inject does; activities the graph does not bind are left as they are.
        @Suppress("UNCHECKED_CAST")
        ((application as? HasAndroidInjector)?.androidInjector() as? DispatchingAndroidInjector<Any>)?.maybeInject(this)
        super.onCreate(savedInstanceState)
    }
}
