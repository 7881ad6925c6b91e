/*
 * Checks the application's real Koin graph against a local server from ValnoRiaStandIn, whose
 * address is published through the ServerUrls system property for the whole class. Before each
 * test the auth cookie store is swapped for an in-memory one. The settings test fetches sign-in
 * cookies straight from the server, saves them as the auth cookie, then has DailyReportRepository
 * refresh from the server and read the same row back from the database. The other test only
 * resolves a fixed list of types and checks each instance's class.
 */
package jp.valnoria.di.koin

import android.app.Application
import api.client.UrlProvider
import app.auth.saveAuthCookie
import app.cache.TimedCache
import app.callback.Callback
import app.collections.ProviderPair
import app.domain.AuthRepository
import app.domain.Repository
import app.domain.RetrofitWithAuth
import app.logging.activity.ActivityLogger
import app.repository.CommonRepository
import app.repository.PaymentRepository
import app.repository.StoreRepository
import app.repository.StoreSummaryRepository
import app.repository.UserInfoRepository2
import jp.valnoria.base.data.error.Logcat
import jp.valnoria.feature.dailySalesSetting.api.DailySalesSettingApi
import jp.valnoria.infrastructure.api.ValnoRiaApi
import jp.valnoria.infrastructure.database.entity.DailySalesConfigEntity
import jp.valnoria.logging.MateLogger
import remoteconfig.RemoteConfig
import app.domain.AuthCookieHolder
import app.domain.MemoryAuthStorage
import app.domain.koin
import app.network.ServerUrls
import dailysales.setting.data.DailyReportRepository
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.ValnoRiaStandIn
import java.net.HttpURLConnection
import java.net.URL

/** The real App's Koin graph hands out the daily sales settings over valnoria.db and the signed-in API. */
@RunWith(RobolectricTestRunner::class)
class AppKoinModuleTest {

    companion object {
        /**
         * Shared by every test in the class; set once in startServer and read by signInCookies.
         */
        private lateinit var server: ValnoRiaStandIn

        // The App builds its Retrofit on start, so the stand-in address is set before the App is made.
        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = ValnoRiaStandIn.start(0)
            System.setProperty(ServerUrls.PROPERTY, server.baseUrl)
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            // The property is cleared before stopping, so later test classes in the same JVM do
            // not pick up the address of a server that is gone.
            System.clearProperty(ServerUrls.PROPERTY)
            server.stop()
        }
    }

    /**
     * Runs before each test, so the in-memory storage is in place before saveAuthCookie writes to
     * it.
     */
    @Before
    fun setUp() {
        // No Android key store under Robolectric: the cookie is kept in memory.
        MemoryAuthStorage().install()
    }

    /**
     * Redirects are not followed, so the Set-Cookie headers of the first response are the ones
     * read. Each header keeps only its part before the first ';' and the parts are joined as a
     * Cookie header: "a=1; Path=/" and "b=2; HttpOnly" give "a=1; b=2". The null key of the status
     * line fails the ignore-case match, and with no Set-Cookie the result is "".
     */
    private fun signInCookies(): String {
        val connection = URL(server.baseUrl + "/auth/app").openConnection() as HttpURLConnection
        connection.instanceFollowRedirects = false
        return try {
            connection.headerFields.filterKeys { it.equals("Set-Cookie", ignoreCase = true) }.values.flatten()
                .joinToString("; ") { it.substringBefore(';') }
        } finally {
            // Runs whether or not reading the headers throws.
            connection.disconnect()
        }
    }

    @Test
    fun dailySalesSettingsComeFromTheAppGraph() = runBlocking {
        // The cookie is saved before the repository is resolved and calls the server.
        saveAuthCookie(AuthCookieHolder.authCookie, signInCookies())
        val settings = koin.get<DailyReportRepository>()
        // first throws if S0001 is missing from the refreshed list, which fails the test before
        // the value is compared.
        assertEquals("regi", settings.refreshEntries(useCache = false).first { it.akrCode == "S0001" }.dataImportType)
        // Read back from the table without the server.
        assertEquals("regi", settings.getDailySalesConfig("S0001", 0)?.dataImportType)
    }

    /** Every type the code (view model defaults, ServiceLocator, repositories) looks up through Koin. */
    @Test
    fun everyLookedUpTypeResolves() {
        // Each assertion carries the type's simple name as its message, so a failure names the
        // type.
        val types = listOf(
            Application::class, Repository::class, Callback::class, Logcat::class, RetrofitWithAuth::class,
            MateLogger::class, RemoteConfig::class, UrlProvider::class, ActivityLogger::class, ValnoRiaApi::class,
            DailySalesConfigEntity.DailySalesConfigDao::class, DailySalesSettingApi::class, TimedCache::class,
            DailyReportRepository::class, ProviderPair::class, StoreRepository::class, PaymentRepository::class,
            CommonRepository::class, UserInfoRepository2::class, StoreSummaryRepository::class, AuthRepository::class
        )
        for (type in types) {
            // No qualifier and no parameters; a type without a definition throws here and fails
            // the test.
            val instance: Any = koin.get(type, null, null)
            assertTrue(type.simpleName, type.java.isInstance(instance))
        }
    }
}
