/*
 * Signs in to the server with one GET to /auth/app and builds the API Retrofit, whose OkHttp
 * client adds the returned cookies to every request. The cookie string is fixed when the Retrofit
 * is built, so a later sign-in needs a new Retrofit.
 */
package app.network

import okhttp3.Interceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import standin.ValnoRiaStandIn
import java.net.HttpURLConnection
import java.net.URL

/** Test setup: signs in to the server stand-in and builds the app's API Retrofit that sends the session cookies. */
fun signedInRetrofit(server: ValnoRiaStandIn): Retrofit {
    val connection = URL(server.baseUrl + "/auth/app").openConnection() as HttpURLConnection
    // Redirects stay off so that the Set-Cookie headers are read from the sign-in response itself,
    // not from a page it redirects to.
    connection.instanceFollowRedirects = false
    val cookie = try {
        connection.headerFields.filterKeys { it.equals("Set-Cookie", ignoreCase = true) }.values.flatten()
            .joinToString("; ") { it.substringBefore(';') }
    } finally {
        connection.disconnect()
    }
    val provider = ApiServiceProvider.getInstance()
    val addCookie = Interceptor { chain -> chain.proceed(chain.request().newBuilder().header("Cookie", cookie).build()) }
    return provider.createApiRetrofit(
        provider.createOkHttpClient(emptySet(), setOf(addCookie)),
        server.baseUrl + "/",
        RxJava3CallAdapterFactory.create(),
    )
}
