/*
 * Pulls the URL list out of a blacklist response, for use as an RxJava map function.
 */
package app.repository

import io.reactivex.rxjava3.functions.Function
import jp.valnoria.infrastructure.api.response.UrlBlacklist

object UrlsExtractor : Function<UrlBlacklist, List<String>> {
    override fun apply(t: UrlBlacklist): List<String> {
        return t.urls
    }
}
