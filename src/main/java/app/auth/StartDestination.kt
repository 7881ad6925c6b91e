package app.auth

import android.app.Activity

/** The first screen after the splash (resolveStartScreen). */
enum class StartDestination {
    Login,
    AltaRo,
    NoStore,
    Main,
}

/** Opens the activity of a start destination (InitialScreenNavigator). */
interface ScreenNavigator {
    fun navigate(activity: Activity, initialScreen: StartDestination)
}
