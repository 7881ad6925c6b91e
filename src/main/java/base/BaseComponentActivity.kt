package base

import androidx.appcompat.app.AppCompatActivity

/**
 * Common root of the app's View-based activities: an AppCompat (Fragment) activity, so
 * subclasses get supportFragmentManager, activity result APIs and the back dispatcher.
 */
abstract class BaseComponentActivity : AppCompatActivity()
