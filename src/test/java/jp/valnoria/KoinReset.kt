package jp.valnoria

import org.koin.core.context.stopKoin
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Robolectric creates a new App for every test in one process, and each App.onCreate starts Koin;
 * this stops the previous test's Koin before the next App is created.
 * Each App also wraps the default uncaught-exception handler in Crashlytics' handler, which ends the process
 * when there is none to hand on to; the host's handler is put back first, so a background crash is printed
 * (the host runs no bound services: Firebase Sessions' lifecycle service connects with no binder).
 * The device's AndroidKeyStore, which the host lacks, is put in place by its stand-in (stubs/), empty for each App.
 */
class KoinReset : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        stopKoin()
        standin.AndroidKeyStoreStandIn.install()
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            println("[host] uncaught on ${thread.name}: $e")
            e.printStackTrace()
        }
    }
}
