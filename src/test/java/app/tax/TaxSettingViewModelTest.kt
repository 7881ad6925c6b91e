/*
 * Runs TaxSettingViewModel against a signed-in API to a ValnoRiaStandIn server. restoreState(null,
 * null) starts the load, and settle polls the main looper until taxIncluded is set and loadingFlow
 * is false. The first test flips the loaded value, posts it with startPost and waits for
 * completedFlow. It then loads a fresh view model to read the saved value back from the server.
 * The second test posts before anything is loaded.
 */
package app.tax

import android.app.Application
import android.os.Looper
import app.network.ApiServiceProvider
import app.network.signedInRetrofit
import jp.valnoria.infrastructure.api.ValnoRiaApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.ValnoRiaStandIn

/** The tax display setting is loaded from and saved to the server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TaxSettingViewModelTest {

    private lateinit var server: ValnoRiaStandIn
    private lateinit var api: ValnoRiaApi

    @Before
    fun setUp() {
        server = ValnoRiaStandIn.start(0)
        api = ApiServiceProvider.getInstance().createValnoRiaApi(signedInRetrofit(server))
    }

    @After
    fun tearDown() = server.stop()

    private fun settle(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!until() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun loadedSettingIsChangedAndSaved() {
        val vm = TaxSettingViewModel(api)
        vm.restoreState(null, null)
        settle { vm.taxIncluded.value != null && !vm.loadingFlow.value }
        val loaded = vm.taxIncluded.value
        assertNotNull(loaded)

        // Flipping the value lets the second load tell the saved setting apart from the first one
        // read, whatever value the server started with.
        vm.taxIncluded.value = !loaded!!
        vm.startPost()
        settle { vm.completedFlow.value }
        assertTrue(vm.completedFlow.value)

        // A new view model carries no state over, so its taxIncluded can only come from the
        // server.
        val again = TaxSettingViewModel(api)
        again.restoreState(null, null)
        settle { again.taxIncluded.value != null && !again.loadingFlow.value }
        assertEquals(!loaded, again.taxIncluded.value)
    }

    @Test
    fun postWithoutAValueSendsNothingAndReportsAnError() {
        val vm = TaxSettingViewModel(api)
        // restoreState is never called here, so taxIncluded holds no value when startPost runs.
        vm.startPost()
        settle { vm.errorFlow.value != null }
        assertNotNull(vm.errorFlow.value)
        assertFalse(vm.completedFlow.value)
    }
}
