/*
 * Models notification records as a closed family of immutable data classes, one per category. Each
 * variant's category parameter defaults to its own matching enum constant, but a caller may still
 * pass a different value. All variants repeat the client user ID, read and viewed flags,
 * notification ID and timestamp. They differ only in their payload fields.
 */
package notification2

import java.time.LocalDate
import jp.valnoria.infrastructure.api.response.BaseNotification.Category as NotificationCategory
import java.time.LocalDateTime

/**
 * Being sealed, a `when` over this type is exhaustive without an `else` branch, so adding a
 * variant forces every such `when` to handle it.
 */
sealed class NotificationEntity2 {

    /**
     * This is the only member readable through the base type. The other shared fields are
     * redeclared in each subclass, so reaching them needs a cast or a `when`.
     */
    abstract val updated: LocalDateTime

    data class FeedbackPromptNotificationEntity(
        val category: NotificationCategory = NotificationCategory.FEEDBACK_PROMPT,
        val clientUserId: String,
        val isMarkedRead: Boolean,
        val isMarkedViewed: Boolean,
        val notificationId: String,
        val timestamp: LocalDateTime,
        override val updated: LocalDateTime,
        val text: String,
    ) : NotificationEntity2()

    data class AnnounceNotificationEntity(
        val category: NotificationCategory = NotificationCategory.ANNOUNCE,
        val clientUserId: String,
        val isMarkedRead: Boolean,
        val isMarkedViewed: Boolean,
        val notificationId: String,
        val timestamp: LocalDateTime,
        override val updated: LocalDateTime,
        val text: String,
        val url: String,
    ) : NotificationEntity2()

    /**
     * The week bounds are plain strings; nothing here checks their format or that the start
     * precedes the end.
     */
    data class TalraDorReportNotificationEntity(
        val category: NotificationCategory = NotificationCategory.FOCUS_MENU_REPORT,
        val clientUserId: String,
        val isMarkedRead: Boolean,
        val isMarkedViewed: Boolean,
        val notificationId: String,
        val timestamp: LocalDateTime,
        override val updated: LocalDateTime,
        val text: String,
        val weekStartDate: String,
        val weekEndDate: String,
    ) : NotificationEntity2()

    data class DailyReportReactionNotificationEntity(
        val category: NotificationCategory = NotificationCategory.DAILY_REPORT_REACTION,
        val clientUserId: String,
        val isMarkedRead: Boolean,
        val isMarkedViewed: Boolean,
        val notificationId: String,
        val timestamp: LocalDateTime,
        override val updated: LocalDateTime,
        val text: String,
        val noteId: String,
    ) : NotificationEntity2()

    /**
     * Unlike most variants, this one carries no text, and its schedule uses a LocalDate rather
     * than a string.
     */
    data class WeeklyReportNotificationEntity(
        val category: NotificationCategory = NotificationCategory.WEEKLY_REPORT,
        val clientUserId: String,
        val isMarkedRead: Boolean,
        val isMarkedViewed: Boolean,
        val notificationId: String,
        val timestamp: LocalDateTime,
        override val updated: LocalDateTime,
        val scheduledDate: LocalDate,
    ) : NotificationEntity2()

    /**
     * The year and month are stored as an unvalidated string.
     */
    data class MonthlyReportNotificationEntity(
        val category: NotificationCategory = NotificationCategory.MONTHLY_REPORT,
        val clientUserId: String,
        val isMarkedRead: Boolean,
        val isMarkedViewed: Boolean,
        val notificationId: String,
        val timestamp: LocalDateTime,
        override val updated: LocalDateTime,
        val targetYearMonth: String,
    ) : NotificationEntity2()

    /**
     * The transfer year and month are likewise unvalidated.
     */
    data class TransferNotificationEntity(
        val category: NotificationCategory = NotificationCategory.TRANSFER,
        val clientUserId: String,
        val isMarkedRead: Boolean,
        val isMarkedViewed: Boolean,
        val notificationId: String,
        val timestamp: LocalDateTime,
        override val updated: LocalDateTime,
        val transferYearMonth: String,
        val text: String,
    ) : NotificationEntity2()
}
