package altaro.ui

import android.app.Application
import app.domain.RetrofitWithAuth
import app.network.ApiServiceProvider
import app.network.RxAdapterFactoryProvider
import app.network.ServerUrls
import com.chibatching.kotpref.Kotpref
import jp.valnoria.feature.altaRo.api.AltaRoApi
import jp.valnoria.infrastructure.preferences.UserInfoPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import standin.ValnoRiaStandIn

/**
 * NAV-06: the mail-permission screen's submit posts the checkbox choice to the stand-in and clears
 * the setup flag.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AltaRoViewModelTest {
    private lateinit var server: ValnoRiaStandIn
    private lateinit var altaRo: AltaRoApi

    @Before
    fun setUp() {
        server = ValnoRiaStandIn.start(0)
        System.setProperty(ServerUrls.PROPERTY, server.baseUrl)
        val provider = ApiServiceProvider.getInstance()
        val signIn = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(provider.getBaseUrl() + "/auth/app").build()).execute()
        val cookie = signIn.headers("Set-Cookie").joinToString("; ") { it.substringBefore(';') }
        val client = provider.createOkHttpClient(emptySet(), setOf(Interceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Cookie", cookie).build())
        }))
        val retrofit = provider.createApiRetrofit(client, provider.getBaseUrl(), RxAdapterFactoryProvider().createCallAdapterFactory())
        altaRo = retrofit.create(AltaRoApi::class.java)
        startKoin { modules(module { single { RetrofitWithAuth(retrofit) } }) }
        Kotpref.init(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
        System.clearProperty(ServerUrls.PROPERTY)
    }

    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
    }

    @Test
    fun submitPostsTheUncheckedChoiceAndClearsTheSetupFlag() = runBlocking {
        UserInfoPrefs.altaRoSetupRequired = true
        // The stand-in starts subscribed from an earlier post of true.
        altaRo.postAltaRoSetting(jp.valnoria.feature.altaRo.api.AltaRoSettingForm(true))
        val viewModel = AltaRoViewModel(Dispatchers.IO)
        viewModel.altaRoEnabled.value = false

        viewModel.submit()
        assertTrue(viewModel.loading.value)
        waitUntil { viewModel.postSucceeded.value }

        assertFalse(viewModel.loading.value)
        assertFalse(UserInfoPrefs.altaRoSetupRequired)
        // Unchecked means not subscribed, so the server still asks for the setting.
        assertTrue(altaRo.getAltaRoSetting().result.altaRoStatus.altaRoSettingRequired)
    }
}
