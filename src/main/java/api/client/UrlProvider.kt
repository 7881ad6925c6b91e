package api.client

import android.content.Context

/**
 * 接続先を解決するプロバイダー
 */
class UrlProvider(context: Context) {

    /**
     * API用URL取得.
     */
    fun resolveApiUrl(method: String, path: String): String {
        return "https://api.service.example"
    }

    /**
     * WEB用URL取得.
     */
    fun resolveWebUrl(path: String): String {
        // The path is appended unchanged with no separator, so it must bring its own leading
        // slash.
        return "https://web.service.example" + path
    }

}
