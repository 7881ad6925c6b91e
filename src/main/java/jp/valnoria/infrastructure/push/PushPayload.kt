/*
 * Holds a decoded push payload in which only category is required and every other field defaults
 * to null, and resolves the matching PushCategory once when the object is built.
 */
package jp.valnoria.infrastructure.push

import com.squareup.moshi.JsonClass
import app.moshi.adapter.MoshiProvider
import java.io.IOException

/**
 * プッシュ通知時に送信される値のデコード用データクラス
 */
@JsonClass(generateAdapter = true)
data class PushPayload(
    val category: String,
    val pushNotificationId: String? = null,
    val noteId: String? = null,
    val notificationId: String? = null,
    val scheduledDate: String? = null,
    val targetYearMonth: String? = null,
    val text: String? = null,
    val transferYearMonth: String? = null,
    val url: String? = null,
    val weekEndDate: String? = null,
    val weekStartDate: String? = null,
    val targetYear: String? = null,
) {

    /**
     * Resolved from category on every construction path; an unrecognised category leaves it null
     * instead of making decoding fail, and the adapter neither reads nor writes it.
     */
    @Transient
    val pushCategory: PushCategory? = PushCategory.byValue[category]

    companion object {
        /**
         * If fromJson returns null, checkNotNull throws IllegalStateException with the raw JSON in
         * its message, so callers get an exception and never a null.
         */
        @Throws(IOException::class)
        fun decode(json: String): PushPayload =
            checkNotNull(MoshiProvider.moshi.adapter(PushPayload::class.java).fromJson(json)) {
                "decodeMoshi returns null. payloadJson=$json"
            }
    }
}
