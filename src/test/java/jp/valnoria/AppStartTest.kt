/*
 * Checks what the App sets up when it is created, and how the start screen is chosen from the
 * user's prefs.
 */
package jp.valnoria

import app.auth.StartDestination
import app.auth.resolveStartScreen
import app.callback.Callback
import app.domain.Repository
import app.domain.ServiceLocator
import jp.valnoria.di.koin.CrashlyticsRecorder
import jp.valnoria.di.koin.LogcatImpl
import jp.valnoria.infrastructure.preferences.UserInfoPrefs
import jp.valnoria.logging.MateLogger
import jp.valnoria.logging.mateLogger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    /** App.onCreate builds the Dagger graph and starts Koin; the locator reads Koin. */
    @Test
    fun appStartBuildsGraphAndKoin() {
        // Robolectric creates the App from the manifest before the test runs; the cast fails if
        // another Application class is in use.
        val app = RuntimeEnvironment.getApplication() as App
        assertSame(app.mateLogger, mateLogger)
        assertSame(LogcatImpl, ServiceLocator.logcat)
        assertSame(CrashlyticsRecorder, ServiceLocator.crashRecorder as Callback)
        // A null qualifier and null parameters ask Koin for the plain Repository binding.
        assertTrue(ServiceLocator.getKoin().get<Repository>(Repository::class, null, null) is app.auth.AuthStorageImpl)
        assertSame(app, ServiceLocator.application)
    }

    /** Blank client user id means logged out; then AltaRo, registration, main in order. */
    @Test
    fun startScreenFollowsPrefs() {
        RuntimeEnvironment.getApplication()
        // Each step changes one pref from the step before, and Main is reached only with an id
        // set, AltaRo setup not required and registration completed.
        UserInfoPrefs.clientUserId = ""
        assertEquals(StartDestination.Login, resolveStartScreen())
        UserInfoPrefs.clientUserId = "u1"
        UserInfoPrefs.altaRoSetupRequired = true
        assertEquals(StartDestination.AltaRo, resolveStartScreen())
        UserInfoPrefs.altaRoSetupRequired = false
        UserInfoPrefs.setRegistrationCompleted(false)
        assertEquals(StartDestination.NoStore, resolveStartScreen())
        UserInfoPrefs.setRegistrationCompleted(true)
        assertEquals(StartDestination.Main, resolveStartScreen())
    }
}
