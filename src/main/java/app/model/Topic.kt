/*
 * Models notification topics as a sealed, parcelable hierarchy whose three data-class variants
 * differ only in their count field. The base class records a timestamp when each instance is
 * constructed and measures age from created up to that timestamp. timeLabel sorts that age into a
 * RelativeTime bucket, and TopicType pairs each kind of topic with a code.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime

/**
 * 通知トピックを表します。通知の種類ごとにサブクラスがあります。
 */
sealed class Topic : Parcelable {

    /**
     * このトピックが作成されてからの経過時間を取得します。
     */
    val age: Duration
        get() = Duration.between(created, createdAt)

    /**
     * Not a constructor parameter, so data-class equality ignores it and a topic restored from a
     * Parcel gets a new value.
     */
    private val createdAt: LocalDateTime = LocalDateTime.now()

    abstract val created: LocalDateTime
    abstract val topicId: String
    abstract val topicType: TopicType
    abstract val isMarkedRead: Boolean

    val timeLabel: RelativeTime
        get() = age.let {
            when {
                // The first match wins: an age of 90 seconds fails this test, but toMinutes gives
                // 1, so the label is MINUTE; a negative age yields NOW.
                it.seconds < 60 ->
                    RelativeTime.NOW
                it.toMinutes() < 60 ->
                    RelativeTime.MINUTE
                it.toHours() < 24 ->
                    RelativeTime.HOUR
                // Compares calendar years only, so a 30-hour-old topic created late on a year's
                // last day gets YEAR_MONTH_SLASH_DAY.
                createdAt.year == created.year ->
                    RelativeTime.MONTH_SLASH_DAY
                else ->
                    RelativeTime.YEAR_MONTH_SLASH_DAY
            }
        }

    abstract val akrCode: String

    /**
     * isMarkedRead is a var here, so the read flag can be flipped in place.
     */
    @Parcelize
    data class TelTopic(
        override val akrCode: String,
        val businessDate: LocalDate,
        override val created: LocalDateTime,
        override val topicType: TopicType,
        override val topicId: String,
        override var isMarkedRead: Boolean,
        val telMissCount: Int
    ) : Topic()

    @Parcelize
    data class ReviewTopic(
        override val akrCode: String,
        val businessDate: LocalDate,
        override val created: LocalDateTime,
        override val topicType: TopicType,
        override val topicId: String,
        override var isMarkedRead: Boolean,
        val reviewNewCount: Int
    ) : Topic()

    @Parcelize
    data class VoucherVoidTopic(
        override val akrCode: String,
        val businessDate: LocalDate,
        override val created: LocalDateTime,
        override val topicType: TopicType,
        override val topicId: String,
        override var isMarkedRead: Boolean,
        val voucherVoidCount: Int
    ) : Topic()

    enum class RelativeTime {
        NOW, MINUTE, HOUR,
        MONTH_SLASH_DAY,
        YEAR_MONTH_SLASH_DAY
    }

    /**
     * トピックの種類とその種別コード。
     */
    enum class TopicType(val code: String) {
        TEL_MISS("008"),
        REVIEW_NEW("009"),
        VOUCHER_VOID("013")
    }
}
