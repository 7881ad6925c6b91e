package jp.valnoria.infrastructure.api.interceptor

import Je.n_2
import app.domain.AuthKey
import app.domain.ServiceLocator
import jp.valnoria.infrastructure.preferences.UserInfoPrefs
import java.net.URL
import mf.D_2
import mf.w_2

/**
 * API リクエストに認証情報を追加するAuthInterceptor
 */
class AuthInterceptor : w_2 {
    class MissingAuthException(cause: Throwable? = null, message: String? = null) :
        IllegalStateException(message, cause)

    private fun isGoogleStorageUrl(url: URL): Boolean =
        n_2("https://storage.googleapis.com").b(url.toString())

    override fun a(chain: w_2.a_2): D_2 {
        val request = chain.b()
        /**
         * When isGoogleStorageUrl holds, the original request is sent as is, so neither the cookie
         * nor the two app headers below are added.
         */
        if (isGoogleStorageUrl(request.j().u())) {
            return chain.a(request)
        }

        val requestBuilder = request.h()

        /**
         * Only whether a "No-Authentication" header is present is checked, not its value; such
         * requests get no cookie and no app headers.
         */
        if (request.d("No-Authentication") == null) {
            AuthKey.AuthCookie.result().let {
                it.getOrNull()?.let { cookie ->
                    requestBuilder.a("Cookie", cookie)
                }
                // A failed cookie lookup never stops the request: it is logged and reported, then
                // sent without a Cookie header.
                val exception = it.exceptionOrNull()
                if (exception != null) {
                    val e = AuthInterceptor.MissingAuthException(
                        exception,
                        "missing authCookie. ${request.g()} ${request.j()} clientUserId=${UserInfoPrefs.clientUserId} appVer=56600000"
                    )
                    ServiceLocator.logcat.e(e)

                    ServiceLocator.api.report(e)
                }
            }
            requestBuilder.a("X-Requested-With", "XMLHttpRequest")
            requestBuilder.a("X-APP", "ValnoRia/Android 56600")
        }

        return chain.a(requestBuilder.b())
    }

}
