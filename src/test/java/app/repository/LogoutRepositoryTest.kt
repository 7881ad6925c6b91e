package app.repository

import android.app.Application
import app.collections.ProviderPair
import app.network.ApiServiceProvider
import app.network.signedInRetrofit
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import standin.ValnoRiaStandIn

/** DATA-04: signing out ends the session on the server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LogoutRepositoryTest {

    private lateinit var server: ValnoRiaStandIn

    private object Immediate : ProviderPair {
        override fun getFirstProvider() = Schedulers.trampoline()
        override fun getSecondProvider() = Schedulers.trampoline()
    }

    @Before
    fun setUp() {
        server = ValnoRiaStandIn.start(0)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun afterLogoutTheSessionIsRefused() {
        val api = ApiServiceProvider.getInstance().createValnoRiaApi(signedInRetrofit(server))
        api.getBatchStatus().blockingGet()

        LogoutRepository(api, Immediate).logout().blockingAwait()

        val failure = runCatching { api.getBatchStatus().blockingGet() }.exceptionOrNull()
        assertTrue(failure is HttpException)
        assertEquals(401, (failure as HttpException).code())
    }
}
