/*
 * Checks AuthInterceptor on an OkHttp client built by ApiServiceProvider, against a
 * ValnoRiaStandIn server started and stopped for each test. Cookies come from the server's
 * /auth/app response and are saved into AuthCookieHolder.authCookie. That holder sits over the
 * MemoryAuthStorage installed in setUp. get reduces each call to its status code: 200 is expected
 * when the cookie goes out, and 401 when no cookie is saved or the request carries
 * No-Authentication.
 */
package jp.valnoria.infrastructure.api.interceptor

import app.auth.saveAuthCookie
import app.domain.AuthCookieHolder
import app.domain.MemoryAuthStorage
import app.network.ApiServiceProvider
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.ValnoRiaStandIn
import java.net.HttpURLConnection
import java.net.URL

/** Requests to the API carry the saved session cookie and the app headers. */
@RunWith(RobolectricTestRunner::class)
class AuthInterceptorTest {

    private lateinit var server: ValnoRiaStandIn

    @Before
    fun setUp() {
        // A new MemoryAuthStorage is installed before each test, so cookies saved in one test are
        // not read in the next.
        MemoryAuthStorage().install()
        server = ValnoRiaStandIn.start(0)
    }

    @After
    fun tearDown() = server.stop()

    private fun signInCookies(): String {
        val connection = URL(server.baseUrl + "/auth/app").openConnection() as HttpURLConnection
        // Redirects are not followed, so the Set-Cookie headers read are those of the /auth/app
        // response itself.
        connection.instanceFollowRedirects = false
        return try {
            // Header names are matched ignoring case, and each cookie keeps only the part before
            // its first ';'. For example, "a=1; Path=/" and "b=2" become "a=1; b=2".
            connection.headerFields.filterKeys { it.equals("Set-Cookie", ignoreCase = true) }.values.flatten()
                .joinToString("; ") { it.substringBefore(';') }
        } finally {
            connection.disconnect()
        }
    }

    private fun get(path: String, noAuth: Boolean = false): Int {
        // A new client is built for every request, with an empty first set and AuthInterceptor as
        // the only member of the second.
        val client = ApiServiceProvider.getInstance().createOkHttpClient(emptySet(), setOf(AuthInterceptor()))
        val request = Request.Builder().url(server.baseUrl + path).apply { if (noAuth) header("No-Authentication", "1") }.build()
        // use closes the response once its code is read, so no connection is left open between
        // calls.
        return client.newCall(request).execute().use { it.code }
    }

    @Test
    fun savedCookieOpensTheSession() = runBlocking {
        saveAuthCookie(AuthCookieHolder.authCookie, signInCookies())
        assertEquals(200, get("/core/v1/common/batch_status"))
        // A request marked No-Authentication goes out without the cookie.
        assertEquals(401, get("/core/v1/common/batch_status", noAuth = true))
    }

    @Test
    fun missingCookieStillSendsTheRequest() = runBlocking {
        AuthCookieHolder.authCookie.clear()
        // Logged and reported, then sent without a cookie: the server refuses it.
        assertEquals(401, get("/core/v1/common/batch_status"))
    }
}
