/*
 * Adds authentication headers to outgoing OkHttp requests. Requests whose URL matches the storage
 * pattern are forwarded untouched. A request carrying a No-Authentication header is rebuilt but
 * gets no extra headers. Every other request gets the auth cookie when one is available, plus two
 * fixed app headers, and a failed cookie lookup is logged and reported while the request still
 * goes out without a Cookie header.
 */
package jp.valnoria.infrastructure.api.interceptor

import app.domain.AuthKey
import app.domain.ServiceLocator
import jp.valnoria.infrastructure.preferences.UserInfoPrefs
import java.net.URL
import app.network.ServerUrls
import okhttp3.Interceptor
import okhttp3.Response

/**
 * API リクエストに認証情報を追加するAuthInterceptor
 */
class AuthInterceptor : Interceptor {
    class MissingAuthException(cause: Throwable? = null, message: String? = null) :
        IllegalStateException(message, cause)

    /**
     * The storage URL string is used as a regular expression that may match anywhere in the full
     * URL, so a character such as a dot matches any character.
     */
    private fun isGoogleStorageUrl(url: URL): Boolean =
        Regex(ServerUrls.storage).containsMatchIn(url.toString())

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (isGoogleStorageUrl(request.url.toUrl())) {
            return chain.proceed(request)
        }

        val requestBuilder = request.newBuilder()

        if (request.header("No-Authentication") == null) {
            AuthKey.AuthCookie.result().let {
                it.getOrNull()?.let { cookie ->
                    requestBuilder.addHeader("Cookie", cookie.toString())
                }
                val exception = it.exceptionOrNull()
                if (exception != null) {
                    val e = AuthInterceptor.MissingAuthException(
                        exception,
                        "missing authCookie. ${request.method} ${request.url} clientUserId=${UserInfoPrefs.clientUserId} appVer=56600000"
                    )
                    ServiceLocator.logcat.e(e)

                    ServiceLocator.crashRecorder.report(e)
                }
            }
            requestBuilder.addHeader("X-Requested-With", "XMLHttpRequest")
            requestBuilder.addHeader("X-APP", "ValnoRia/Android 56600")
        }

        return chain.proceed(requestBuilder.build())
    }

}
