package app.repository

import app.auth.saveAuthCookie
import app.collections.ProviderPair
import app.domain.AuthCookieHolder
import app.domain.MemoryAuthStorage
import app.network.ServerUrls
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.runBlocking
import standin.ValnoRiaStandIn
import java.net.HttpURLConnection
import java.net.URL

/**
 * Test setup: the real App's graph against the stand-in server. [start] before the App is made (the
 * App builds its Retrofit on start), [signIn] stores the stand-in's sign-in cookies as the login does.
 */
object AppStandIn {
    lateinit var server: ValnoRiaStandIn

    fun start() {
        server = ValnoRiaStandIn.start(0)
        System.setProperty(ServerUrls.PROPERTY, server.baseUrl)
    }

    fun stop() {
        System.clearProperty(ServerUrls.PROPERTY)
        server.stop()
    }

    fun signIn() = runBlocking {
        // No Android key store under Robolectric: the cookie is kept in memory.
        MemoryAuthStorage().install()
        val connection = URL(server.baseUrl + "/auth/app").openConnection() as HttpURLConnection
        connection.instanceFollowRedirects = false
        val cookies = try {
            connection.headerFields.filterKeys { it.equals("Set-Cookie", ignoreCase = true) }.values.flatten()
                .joinToString("; ") { it.substringBefore(';') }
        } finally {
            connection.disconnect()
        }
        saveAuthCookie(AuthCookieHolder.authCookie, cookies)
    }

    /** Rx work on the io scheduler (Room refuses the main thread), results delivered in place. */
    object IoSchedulers : ProviderPair {
        override fun getUiScheduler() = Schedulers.trampoline()
        override fun getIoScheduler() = Schedulers.io()
    }
}
