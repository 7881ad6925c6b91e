/*
 * Fetches the URL blacklist file as a Single, from a path rooted at the host, so any path segment
 * of the base URL is ignored.
 */
package jp.valnoria.infrastructure.api

import io.reactivex.rxjava3.core.Single

import retrofit2.http.GET

import jp.valnoria.infrastructure.api.response.UrlBlacklist

interface SettingApi {

    @GET("/smd-settings-for-prd/common/urlBlacklist.json")
    fun getBlacklistUrls(): Single<UrlBlacklist>
}
