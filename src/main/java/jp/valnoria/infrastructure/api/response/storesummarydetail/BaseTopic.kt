/*
 * Models the topic entries of a store summary detail response as a sealed hierarchy in which every
 * variant carries the six shared properties declared abstract on the base plus one count of its
 * own. Each variant is a data class marked with @JsonClass, so Moshi reads and writes it through a
 * dedicated adapter. Which variant a given JSON object becomes is not decided here. TopicType
 * values travel in JSON as the codes in their @Json names, not as the constant names.
 */
package jp.valnoria.infrastructure.api.response.storesummarydetail

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDate
import java.time.LocalDateTime

/**
 * トピック
 *
 * @property akrCode 店舗コード
 * @property businessDate 営業日
 * @property created 作成日時
 * @property topicId トピックID
 * @property topicType トピック区分
 * @property isMarkedRead 既読か
 */
sealed class BaseTopic {
    abstract val akrCode: String
    abstract val businessDate: LocalDate
    abstract val created: LocalDateTime
    abstract val topicId: String
    /**
     * Read from each JSON object on its own, so the subclass does not fix which TopicType it
     * holds.
     */
    abstract val topicType: TopicType
    abstract val isMarkedRead: Boolean

    /**
     * @property telMissCount 着信数
     */
    @JsonClass(generateAdapter = true)
    data class TelTopic(
        override val akrCode: String,
        override val businessDate: LocalDate,
        override val created: LocalDateTime,
        override val topicType: TopicType,
        override val topicId: String,
        override val isMarkedRead: Boolean,
        val telMissCount: Int,
    ) : BaseTopic()

    /**
     * @property reviewNewCount 新着クチコミ数
     */
    @JsonClass(generateAdapter = true)
    data class ReviewTopic(
        override val akrCode: String,
        override val businessDate: LocalDate,
        override val created: LocalDateTime,
        override val topicType: TopicType,
        override val topicId: String,
        override val isMarkedRead: Boolean,
        val reviewNewCount: Int,
    ) : BaseTopic()

    /**
     * @property voucherVoidCount 未発券
     */
    @JsonClass(generateAdapter = true)
    data class VoucherVoidTopic(
        override val akrCode: String,
        override val businessDate: LocalDate,
        override val created: LocalDateTime,
        override val topicType: TopicType,
        override val topicId: String,
        override val isMarkedRead: Boolean,
        val voucherVoidCount: Int,
    ) : BaseTopic()

    /**
     * With Moshi's enum handling, a JSON string matching none of these three codes fails to decode
     * instead of becoming null.
     */
    enum class TopicType {
        /**
         * The JSON value is the string "008", not "TEL_MISS", when reading and when writing.
         */
        @Json(name = "008")
        TEL_MISS,

        @Json(name = "009")
        REVIEW_NEW,

        @Json(name = "013")
        VOUCHER_VOID,
    }
}
