/*
 * Models the notification records returned by an API as one sealed hierarchy that Moshi can
 * decode. Every subclass carries the same six header fields plus its own Payload, and its category
 * defaults to the matching Category constant. Category ties each constant to its wire string
 * twice: once through @Json for Moshi, and once through value for code that needs the raw string.
 */
package jp.valnoria.infrastructure.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDate
import java.time.LocalDateTime

/**
 * Because the class is sealed, a when expression over BaseNotification is exhaustive only if it
 * covers all seven subclasses declared here, so adding a subclass makes such matches stop
 * compiling until they handle it.
 */
sealed class BaseNotification {
    abstract val category: Category
    abstract val clientUserId: String
    abstract val isMarkedRead: Boolean
    abstract val isMarkedViewed: Boolean
    abstract val notificationId: String
    /**
     * Moshi has no built-in java.time adapter, so decoding timestamp, and the LocalDate in the
     * weekly payload, needs one registered on the Moshi instance.
     */
    abstract val timestamp: LocalDateTime

    /**
     * The generated adapter falls back to the default category only when the JSON omits the key; a
     * category present in the JSON replaces the default as given, even if it names another
     * constant.
     */
    @JsonClass(generateAdapter = true)
    data class AnnounceNotification(
        override val category: Category = Category.ANNOUNCE,
        override val clientUserId: String,
        override val isMarkedRead: Boolean,
        override val isMarkedViewed: Boolean,
        override val notificationId: String,
        override val timestamp: LocalDateTime,
        val payload: Payload
    ) : BaseNotification() {

        data class Payload(
            val text: String,
            val url: String
        )
    }

    enum class Category(val value: String) {
        @Json(name = "monthly_report")
        MONTHLY_REPORT("monthly_report"),
        @Json(name = "weekly_report")
        WEEKLY_REPORT("weekly_report"),
        @Json(name = "announce")
        ANNOUNCE("announce"),
        @Json(name = "daily_note_report_action")
        DAILY_REPORT_REACTION("daily_note_report_action"),
        @Json(name = "feedback_prompt")
        FEEDBACK_PROMPT("feedback_prompt"),
        @Json(name = "focus_menu_report")
        FOCUS_MENU_REPORT("focus_menu_report"),
        @Json(name = "transfer")
        TRANSFER("transfer"),
        @Json(name = "yearly_report")
        YEARLY_REPORT("yearly_report");

        companion object {
            /**
             * Holds the wire strings in declaration order, so categories[0] is "monthly_report"
             * and categories[7] is "yearly_report"; the array is built once, when the companion
             * initializes.
             */
            val categories = entries.map { it.value }.toTypedArray()
        }
    }

    @JsonClass(generateAdapter = true)
    data class DailyReportReactionNotification(
        override val category: Category = Category.DAILY_REPORT_REACTION,
        override val clientUserId: String,
        override val isMarkedRead: Boolean,
        override val isMarkedViewed: Boolean,
        override val notificationId: String,
        override val timestamp: LocalDateTime,
        val payload: Payload
    ) : BaseNotification() {

        data class Payload(
            val text: String,
            val noteId: String
        )
    }

    @JsonClass(generateAdapter = true)
    data class FeedbackPromptNotification(
        override val category: Category = Category.FEEDBACK_PROMPT,
        override val clientUserId: String,
        override val isMarkedRead: Boolean,
        override val isMarkedViewed: Boolean,
        override val notificationId: String,
        override val timestamp: LocalDateTime,
        val payload: Payload
    ) : BaseNotification() {

        data class Payload(
            val text: String
        )
    }

    /**
     * The default category here is FOCUS_MENU_REPORT, whose wire string is "focus_menu_report".
     */
    @JsonClass(generateAdapter = true)
    data class TalraDorReportNotification(
        override val category: Category = Category.FOCUS_MENU_REPORT,
        override val clientUserId: String,
        override val isMarkedRead: Boolean,
        override val isMarkedViewed: Boolean,
        override val notificationId: String,
        override val timestamp: LocalDateTime,
        val payload: Payload
    ) : BaseNotification() {

        /**
         * The week bounds are plain strings rather than LocalDate, so decoding neither parses nor
         * checks them as dates.
         */
        data class Payload(
            val text: String,
            val weekStartDate: String,
            val weekEndDate: String
        )
    }

    @JsonClass(generateAdapter = true)
    data class MonthlyReportNotification(
        override val category: Category = Category.MONTHLY_REPORT,
        override val clientUserId: String,
        override val isMarkedRead: Boolean,
        override val isMarkedViewed: Boolean,
        override val notificationId: String,
        override val timestamp: LocalDateTime,
        val payload: Payload
    ) : BaseNotification() {

        /**
         * targetYearMonth likewise stays a raw string, so any check of its format is left to the
         * code that reads it.
         */
        data class Payload(
            val targetYearMonth: String
        )
    }

    @JsonClass(generateAdapter = true)
    data class TransferNotification(
        override val category: Category = Category.TRANSFER,
        override val clientUserId: String,
        override val isMarkedRead: Boolean,
        override val isMarkedViewed: Boolean,
        override val notificationId: String,
        override val timestamp: LocalDateTime,
        val payload: Payload
    ) : BaseNotification() {

        data class Payload(
            val transferYearMonth: String,
            val text: String
        )
    }

    @JsonClass(generateAdapter = true)
    data class WeeklyReportNotification(
        override val category: Category = Category.WEEKLY_REPORT,
        override val clientUserId: String,
        override val isMarkedRead: Boolean,
        override val isMarkedViewed: Boolean,
        override val notificationId: String,
        override val timestamp: LocalDateTime,
        val payload: Payload
    ) : BaseNotification() {

        /**
         * This is the only payload field typed as a date, so decoding it depends on the LocalDate
         * adapter noted above.
         */
        data class Payload(
            val scheduledDate: LocalDate
        )
    }

}
