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
 * The app keeps the dialogs it shows in process-wide fields (one connection-error dialog at a time; no register-change
 * check while a dialog shows); a dialog that the previous test's screens left open is forgotten, as a new process would.
 */
class KoinReset : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        stopKoin()
        standin.AndroidKeyStoreStandIn.install()
        field("error.dialog.ConnectionErrorDialogKt", "currentDialog").set(null, null)
        (field("app.dailysales.viewmodel.RegiChangeDialogManager", "openDialogs").get(null) as MutableList<*>).clear()
        // A check the previous test's screens started waits for a main looper that no longer runs, holding the lock.
        (field("app.dailysales.viewmodel.RegiChangeDialogManager", "fetchMutex").get(null) as kotlinx.coroutines.sync.Mutex)
            .let { if (it.isLocked) it.unlock() }
        // realtime part: so are the sales-predict intro's dialogs and its check's lock (SalesPredictDialogManager).
        (field("app.pellenix.SalesPredictDialogManager", "dialogs").get(null) as MutableList<*>).clear()
        (field("app.pellenix.SalesPredictDialogManager", "mutex").get(null) as kotlinx.coroutines.sync.Mutex)
            .let { if (it.isLocked) it.unlock() }
        // Compose's main-thread dispatcher and its snapshot-apply loop are made once per process; the host drops the
        // message and frame callback they wait for when it resets the looper and choreographer after a test, so they
        // would wait for ever and nothing composed would update. They are made anew, as in a new process.
        (field("androidx.compose.ui.platform.AndroidUiDispatcher", "Main\$delegate").get(null) as Lazy<*>).takeIf { it.isInitialized() }?.let {
            field("kotlin.SynchronizedLazyImpl", "_value").set(it, (field("androidx.compose.ui.platform.AndroidUiDispatcher\$Companion\$Main\$2", "INSTANCE").get(null) as () -> Any).invoke())
            field("androidx.compose.runtime.snapshots.SnapshotKt", "globalWriteObservers").set(null, emptyList<Any>())
            listOf("started", "sent").forEach { name -> (field("androidx.compose.ui.platform.GlobalSnapshotManager", name).get(null) as java.util.concurrent.atomic.AtomicBoolean).set(false) }
        }
        // So is the launch guard's last job (a screen's dialog left waiting would block the next test's first launch:
        // the host's clock starts again for each test, so that job's time never lies 2 s back).
        field("app.launch.LaunchGuardKt", "lastJob").set(null, null)
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            println("[host] uncaught on ${thread.name}: $e")
            e.printStackTrace()
        }
    }

    private fun field(className: String, name: String) =
        Class.forName(className).getDeclaredField(name).apply { isAccessible = true }
}
