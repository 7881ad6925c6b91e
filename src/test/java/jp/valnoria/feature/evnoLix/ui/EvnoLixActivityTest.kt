/*
 * Opens EvnoLixActivity through its start extension from a plain Robolectric activity, then builds
 * the screen from the Intent that call queued. The open helper reads the EvnoLixViewModel held for
 * that screen. It polls the view model's uiState until the value is non-null or five seconds pass,
 * so each test reads a settled Result2. One test expects a Success whose libraries are in name
 * order. A second expects a Failure and an error event for resource id 0. A third checks
 * Libs.LibsBuilder directly, without any screen.
 */
package jp.valnoria.feature.evnoLix.ui

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import app.about.libs.Libs
import app.collections.Result2
import app.evnoLix.EvnoLixViewModel
import jp.valnoria.R
import jp.valnoria.feature.evnoLix.ui.EvnoLixActivity.Companion.start
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.ValnoRiaStandIn

/**
 * The OSS licence list, opened the way the app-information screen opens it (the licence
 * JSON resource id as "jsonResId"), on the real App.
 */
@RunWith(RobolectricTestRunner::class)
class EvnoLixActivityTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startStandIn() {
            // Runs once before any test: the valnoria.server system property is set to the baseUrl
            // of a ValnoRiaStandIn started with argument 0.
            System.setProperty("valnoria.server", ValnoRiaStandIn.start(0).baseUrl)
        }
    }

    private fun open(jsonResId: Int): Pair<EvnoLixActivity, EvnoLixViewModel> {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        caller.start(jsonResId)
        // start must have launched an activity; nextStartedActivity takes that Intent from the
        // caller's shadow, so the screen gets exactly the extras start put in.
        val intent: Intent = shadowOf(caller).nextStartedActivity
        assertEquals(EvnoLixActivity::class.java.name, intent.component?.className)
        val screen = Robolectric.buildActivity(EvnoLixActivity::class.java, intent).setup().get()
        // ViewModelProvider on the screen returns the instance already held for that owner, so
        // uiState here is the state the screen itself shows.
        val viewModel = ViewModelProvider(screen)[EvnoLixViewModel::class.java]
        // The loop sleeps 20 ms and drains the main looper until uiState leaves null. It gives up
        // after 5000 ms, so a hung load fails in the assertions instead of blocking forever.
        val deadline = System.currentTimeMillis() + 5_000
        while (viewModel.uiState.value == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        // One more drain after the loop lets anything posted by the last state change run, such as
        // the error event read in the failure test.
        ShadowLooper.idleMainLooper()
        return screen to viewModel
    }

    @Test
    fun licenceListLoadsLibrariesSortedByName() {
        val (_, viewModel) = open(R.string.license_data_path)
        // The cast throws ClassCastException if loading ended in Failure, which fails the test.
        val libraries = (viewModel.uiState.value as Result2.Success).data
        assertEquals(listOf("Moshi", "OkHttp"), libraries.map { it.name })
        assertEquals("Apache License 2.0", libraries.first().licenses.single().name)
    }

    @Test
    fun missingResourceEndsInFailureAndAnErrorEvent() {
        // Resource id 0 names no resource, so loading must end in Failure. An error event must
        // also be posted, and the screen must stay open rather than finish.
        val (screen, viewModel) = open(0)
        assertTrue(viewModel.uiState.value is Result2.Failure)
        val event = viewModel.errors.value
        assertNotNull(event)
        assertNotNull(event!!.peek())
        assertTrue(!screen.isFinishing)
    }

    @Test
    fun builderSortsIgnoringCaseAndNeedsData() {
        // Three libraries with names in mixed case. A case-sensitive sort would give Alpha, Zeta,
        // beta, so the expected Alpha, beta, Zeta shows that the sort ignores case.
        val json = """{"libraries":[{"uniqueId":"b","name":"beta","licenses":[]},""" +
            """{"uniqueId":"a","name":"Alpha","licenses":[]},{"uniqueId":"z","name":"Zeta","licenses":[]}],"licenses":{}}"""
        val libs = Libs.LibsBuilder().json(json).build()
        assertEquals(listOf("Alpha", "beta", "Zeta"), libs.libraries.map { it.name })
        // build with no json set must throw IllegalStateException; runCatching keeps the exception
        // so its type can be checked.
        val missing = runCatching { Libs.LibsBuilder().build() }.exceptionOrNull()
        assertTrue(missing is IllegalStateException)
    }
}
