/*
 * Wraps a Retrofit HTTP failure in an exception whose message adds the status code, request method
 * and URL. The original throwable is kept as the cause, and the raw okhttp response is exposed.
 */
package jp.valnoria.feature.misc

import android.util.Log
import androidx.annotation.Keep
import app.boxing.nullIfBlank
import okhttp3.Response

@Keep
class HttpExceptionWithRequestInfo(
    val response: Response,
    message: String,
    cause: Throwable? = null,
) : IllegalStateException(message, cause) {
    companion object {
        /**
         * Returns null if the throwable has no HTTP response or extraction fails. Example: message
         * "Not Found" on a 404 GET of URL u gives "Not Found (HTTP 404)GET u". A blank message is
         * dropped, leaving only the bracketed part.
         */
        fun Throwable.create(): Throwable? {
            try {
                val retrofitResponse = getHttpResponse()
                val okHttpResponse = retrofitResponse?.getOkHttpResponse()
                return if (okHttpResponse != null)
                    HttpExceptionWithRequestInfo(
                        response = okHttpResponse,
                        message = listOfNotNull(
                            message?.trim()?.nullIfBlank(),
                            "(HTTP ${okHttpResponse.code})${okHttpResponse.request.method} ${okHttpResponse.request.url}",
                        ).joinToString(" "),
                        cause = this,
                    )
                else
                    null
            } catch (err: Throwable) {
                // Reflection or other errors during extraction yield null rather than propagating.
                Log.e("HttpExceptionWithRequestInfo", "can't create HttpExceptionWithRequestInfo", err)
                return null
            }
        }
    }
}
