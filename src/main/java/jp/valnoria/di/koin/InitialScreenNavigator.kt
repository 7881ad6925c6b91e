/*
 * Opens the activity for the start destination chosen at launch, starting it from the given
 * activity.
 */
package jp.valnoria.di.koin

import android.app.Activity

import app.auth.ScreenNavigator
import app.auth.StartDestination

import jp.valnoria.feature.altaRo.ui.AltaRoActivity
import jp.valnoria.ui.login.LoginActivity
import jp.valnoria.ui.mainnavigation.MainNavigationActivity
import jp.valnoria.ui.nostore.NoStoreActivity

public class InitialScreenNavigator : ScreenNavigator {
    override fun navigate(activity: Activity, initialScreen: StartDestination) {
        when (initialScreen) {
            StartDestination.Login -> LoginActivity.start(activity)
            // AltaRoActivity is launched through an extension function in its companion scope
            // rather than a plain start call.
            StartDestination.AltaRo -> with(AltaRoActivity) { activity.start() }
            StartDestination.NoStore -> NoStoreActivity.start(activity)
            StartDestination.Main -> MainNavigationActivity.launch(activity)
        }
    }
}
