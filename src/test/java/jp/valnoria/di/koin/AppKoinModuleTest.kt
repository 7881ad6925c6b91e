package jp.valnoria.di.koin

import app.auth.saveAuthCookie
import app.domain.AuthCookieHolder
import app.domain.MemoryAuthStorage
import app.domain.koin
import app.network.ServerUrls
import dailysales.setting.data.DailyReportRepository
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.ValnoRiaStandIn
import java.net.HttpURLConnection
import java.net.URL

/** DATA-23: the real App's Koin graph hands out the daily sales settings over valnoria.db and the signed-in API. */
@RunWith(RobolectricTestRunner::class)
class AppKoinModuleTest {

    companion object {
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
            System.clearProperty(ServerUrls.PROPERTY)
            server.stop()
        }
    }

    @Before
    fun setUp() {
        // No Android key store under Robolectric: the cookie is kept in memory.
        MemoryAuthStorage().install()
    }

    private fun signInCookies(): String {
        val connection = URL(server.baseUrl + "/auth/app").openConnection() as HttpURLConnection
        connection.instanceFollowRedirects = false
        return try {
            connection.headerFields.filterKeys { it.equals("Set-Cookie", ignoreCase = true) }.values.flatten()
                .joinToString("; ") { it.substringBefore(';') }
        } finally {
            connection.disconnect()
        }
    }

    @Test
    fun dailySalesSettingsComeFromTheAppGraph() = runBlocking {
        saveAuthCookie(AuthCookieHolder.authCookie, signInCookies())
        val settings = koin.get<DailyReportRepository>()
        assertEquals("regi", settings.refreshEntries(useCache = false).first { it.akrCode == "S0001" }.dataImportType)
        // Read back from the table without the server.
        assertEquals("regi", settings.getDailySalesConfig("S0001", 0)?.dataImportType)
    }
}
