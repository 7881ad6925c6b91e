/*
 * Expires login-related WebView cookies by domain. It reads each listed domain's cookie header,
 * picks the names matching that domain's patterns, overwrites each one with several expired
 * variants and flushes. It then reads again and warns about any cookie that is still there, and
 * finally logs every cookie name on the login API host. Any exception inside the try is logged and
 * recorded in the crash logger instead of propagating.
 */
package app.session

import android.net.Uri
import android.webkit.CookieManager
import app.android.ext.assertMainThread
import app.domain.ServiceLocator

object CookieCleaner {

    // ログイン関連の Cookie をドメインごとに失効させる
    fun clearLoginCookies(loginApiEndpoint: String) {
        // The check sits outside the try, so anything it throws is not caught by the handler
        // below.
        assertMainThread()

        try {
            val cookieRegexOfConnectDomain =
                listOf(
                    Regex(".*COR_PLF_SESSIONID"),
                    Regex("PLF_STORE_SWITCH"),
                )
            val cookieRegexOfAppDomain =
                listOf(
                    Regex("JSESSIONID"),
                    Regex("VALNORIA_SECRET"),
                )

            // Names are tested with containsMatchIn, so a pattern without anchors also matches any
            // longer name that contains it.
            val domainCookieRegexList =
                listOf(
                    "connect.shop-register.example" to cookieRegexOfConnectDomain,
                    "auth.x.company.example" to cookieRegexOfConnectDomain,
                    "storeapp.example" to cookieRegexOfAppDomain,
                    "dev.storeapp.example" to cookieRegexOfAppDomain,
                    "stg.storeapp.example" to cookieRegexOfAppDomain,
                )
            val cookieManager = CookieManager.getInstance()
            // The non-null prefix makes this first pass log every cookie name on each domain
            // before deletion.
            findMatchingCookies(
                cookieManager,
                domainCookieRegexList,
                "clearLoginCookies: "
            )
                .forEach { cookie ->
                    ServiceLocator.logger.i("clearLoginCookies: deleting ${cookie.name} on ${cookie.domain}")
                    expireCookie(cookieManager, cookie.url, cookie.domain, cookie.name)
                }
            // The flush runs before the second read. That pass gets a null prefix, so it logs only
            // leftover cookies, as warnings.
            cookieManager.flush()
            findMatchingCookies(cookieManager, domainCookieRegexList, null)
                .forEach { cookie ->
                    ServiceLocator.logger.w("clearLoginCookies: still exists. ${cookie.name} on ${cookie.domain}")
                }
            // host!! throws when the endpoint has no host. The catch below then handles it, and
            // the final log is skipped.
            val domain = Uri.parse("$loginApiEndpoint/").host!!
            // ログイン API のホストに残っている Cookie をログに出す
            findMatchingCookies(
                cookieManager,
                listOf(domain to listOf(Regex(".+"))),
                "clearLoginCookies: "
            )
        } catch (throwable: Throwable) {
            ServiceLocator.logger.e(throwable, "clearLoginCookies failed.")
            ServiceLocator.crashLogger.recordException(throwable)
        }
    }

    /**
     * @param domainCookieRegexList domain名とクッキー名の正規表現の組み合わせ
     * @param logPrefix 指定された場合、log を出す
     */
    private fun findMatchingCookies(
        cookieManager: CookieManager,
        domainCookieRegexList: List<Pair<String, List<Regex>>>,
        logPrefix: String?,
    ): List<CookieInfo> =
        domainCookieRegexList.flatMap { (domain, cookieRegexList) ->
            val url = "https://$domain"
            // getCookie gives the header as name=value pairs separated by semicolons, or null when
            // there are none, and null becomes an empty list.
            val cookieText: String? = cookieManager.getCookie(url)
            val cookieList = cookieText
                ?.split(Regex(";\\s*"))
                ?.map { item ->
                    item
                        .split("=", limit = 2)
                        .let { keyValueList ->
                            val key = keyValueList.getOrNull(0) ?: ""
                            // With limit 2, any later '=' stays in the value: "a=b=c" gives key
                            // "a" and value "b=c", while "flag" gives value null.
                            val value = keyValueList.getOrNull(1)
                            key to value
                        }
                }
                ?.sortedBy { (key, _) -> key }
                ?: listOf()
            // The names are logged after sorting, so the output order does not depend on the
            // header order.
            if (logPrefix != null) {
                ServiceLocator.logger.i(
                    "$logPrefix$url have ${cookieList.joinToString(",") { (key, _) -> key }}"
                )
            }
            cookieList
                .filter { (key, _) ->
                    cookieRegexList.any { cookieRegex ->
                        cookieRegex.containsMatchIn(key)
                    }
                }
                .map { (name, value) ->
                    CookieInfo(
                        domain = domain,
                        url = url,
                        name = name,
                        value = value,
                    )
                }
        }.toList()

    private fun expireCookie(
        cookieManager: CookieManager,
        url: String,
        domain: String,
        name: String,
        path: String = "/",
    ) {
        // Sets an empty value with an expiry in the past and Max-Age=0, always at the given path.
        val prefix = "$name=; Expires=Thu, 01 Jan 1970 00:00:00 GMT; Max-Age=0; Path=$path"
        // A stored cookie is replaced only by one with matching domain and path attributes. The
        // variants cover a leading-dot domain, the plain domain and a host-only cookie, each with
        // and without Secure and SameSite.
        val values = arrayOf(
            "$prefix; Domain=.$domain; Secure; SameSite=None",
            "$prefix; Domain=$domain; Secure; SameSite=None",
            "$prefix; Domain=.$domain",
            "$prefix; Domain=$domain",
            "$prefix; Secure; SameSite=None",
            prefix,
        )
        // All variants are set against the same https URL, one after another.
        values.forEach { cookieManager.setCookie(url, it) }
    }
}
