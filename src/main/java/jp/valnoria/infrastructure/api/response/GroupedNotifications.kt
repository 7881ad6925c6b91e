/*
 * Holds notifications sorted into seven kinds, each a list of Notification that defaults to empty
 * when its JSON key is absent.
 */
package jp.valnoria.infrastructure.api.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupedNotifications(
    val monthlyReport: List<Notification> = emptyList(),
    val weeklyReport: List<Notification> = emptyList(),
    val announce: List<Notification> = emptyList(),
    val dailyNoteReportAction: List<Notification> = emptyList(),
    val feedbackPrompt: List<Notification> = emptyList(),
    val talraDorReport: List<Notification> = emptyList(),
    val transfer: List<Notification> = emptyList()
)
