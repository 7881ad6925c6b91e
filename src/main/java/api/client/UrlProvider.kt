/*
 * Resolves server URLs: API requests always get the fixed ServerUrls.api value.
 */
package api.client

import android.content.Context
import app.network.ServerUrls

/**
 * 接続先を解決するプロバイダー
 */
class UrlProvider(context: Context) {

    /**
     * API用URL取得.
     */
    fun resolveApiUrl(method: String, path: String): String {
        return ServerUrls.api
    }

    /**
     * WEB用URL取得.
     */
    fun resolveWebUrl(path: String): String {
        // The path is appended as given, so "/help" gives ServerUrls.web followed by "/help".
        return ServerUrls.web + path
    }

}
