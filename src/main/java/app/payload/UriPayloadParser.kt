package app.payload

import android.net.Uri
import jp.valnoria.infrastructure.push.PushPayload

/**
 * Reads a push payload carried by a VIEW intent's URI in its "payload" query parameter, as JSON
 * in the same form as the push extra.
 */
object UriPayloadParser {
    /** The payload of [uri], or null when it carries none or the JSON does not decode. */
    fun decodeFromUri(uri: Uri): PushPayload? {
        if (uri.isOpaque) return null
        val json = uri.getQueryParameter("payload") ?: return null
        return runCatching { PushPayload.decode(json) }.getOrNull()
    }
}
