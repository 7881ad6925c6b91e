package jp.valnoria.infrastructure.api.response

/**
 * Result of GET daily_reports/get_unread_count.
 */
data class UnreadDailyReportCount(
    val unreadDailyReportCount: Int
)
