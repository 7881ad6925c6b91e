/*
 * Holds a response whose one field groups notification lists by kind. Each list defaults to empty,
 * so a GroupedNotifications built without a kind has an empty list rather than null. Most lists
 * hold a specific BaseNotification subtype, while yearlyReport holds plain Notification objects.
 */
package jp.valnoria.infrastructure.api.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Notifications(val groupedNotifications: GroupedNotifications)
{
    data class GroupedNotifications(
        val monthlyReport: List<BaseNotification.MonthlyReportNotification> = listOf(),
        val weeklyReport: List<BaseNotification.WeeklyReportNotification> = listOf(),
        val announce: List<BaseNotification.AnnounceNotification> = listOf(),
        val dailyNoteReportAction: List<BaseNotification.DailyReportReactionNotification> = listOf(),
        val feedbackPrompt: List<BaseNotification.FeedbackPromptNotification> = listOf(),
        val talraDorReport: List<BaseNotification.TalraDorReportNotification> = listOf(),
        val transfer: List<BaseNotification.TransferNotification> = listOf(),
        val yearlyReport: List<Notification> = listOf()
    )
}
