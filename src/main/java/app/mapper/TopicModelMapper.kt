/*
 * Converts a list of stored notification entities into Notification2 models, one for one and in
 * the same order. For each entity, a when on its runtime subtype picks the matching model subtype.
 * Every branch first copies the five shared fields: notification id, client user, read and viewed
 * flags, and timestamp. It then copies that kind's own fields. Five kinds carry text, while the
 * monthly and weekly reports carry only a year-month or a scheduled date. The TalraDor report also
 * carries a week start and end date, and the daily reaction carries a note id.
 */
package app.mapper

import app.batch.Notification2
import notification2.NotificationEntity2

/**
 * The when is the lambda's result and has no else branch, so it compiles only while these seven
 * checks cover every subtype of NotificationEntity2. A new entity subtype therefore needs a branch
 * here before the code builds.
 */
fun List<NotificationEntity2>.toTopicModels(): List<Notification2> =
  map { entity ->
    when (entity) {
      is NotificationEntity2.AnnounceNotificationEntity -> Notification2.AnnounceNotification(
        notificationId = entity.notificationId,
        clientUserId = entity.clientUserId,
        isMarkedRead = entity.isMarkedRead,
        isMarkedViewed = entity.isMarkedViewed,
        timestamp = entity.timestamp,
        text = entity.text,
        url = entity.url
      )

      is NotificationEntity2.MonthlyReportNotificationEntity -> Notification2.MonthlyReportNotification(
        notificationId = entity.notificationId,
        clientUserId = entity.clientUserId,
        isMarkedRead = entity.isMarkedRead,
        isMarkedViewed = entity.isMarkedViewed,
        timestamp = entity.timestamp,
        targetYearMonth = entity.targetYearMonth
      )

      is NotificationEntity2.DailyReportReactionNotificationEntity -> Notification2.DailyReportReactionNotification(
        notificationId = entity.notificationId,
        clientUserId = entity.clientUserId,
        isMarkedRead = entity.isMarkedRead,
        isMarkedViewed = entity.isMarkedViewed,
        timestamp = entity.timestamp,
        text = entity.text,
        noteId = entity.noteId
      )

      is NotificationEntity2.FeedbackPromptNotificationEntity -> Notification2.FeedbackPromptNotification(
        notificationId = entity.notificationId,
        clientUserId = entity.clientUserId,
        isMarkedRead = entity.isMarkedRead,
        isMarkedViewed = entity.isMarkedViewed,
        timestamp = entity.timestamp,
        text = entity.text
      )

      is NotificationEntity2.TalraDorReportNotificationEntity -> Notification2.TalraDorReportNotification(
        notificationId = entity.notificationId,
        clientUserId = entity.clientUserId,
        isMarkedRead = entity.isMarkedRead,
        isMarkedViewed = entity.isMarkedViewed,
        timestamp = entity.timestamp,
        text = entity.text,
        weekStartDate = entity.weekStartDate,
        weekEndDate = entity.weekEndDate
      )

      is NotificationEntity2.TransferNotificationEntity -> Notification2.TransferNotification(
        notificationId = entity.notificationId,
        clientUserId = entity.clientUserId,
        isMarkedRead = entity.isMarkedRead,
        isMarkedViewed = entity.isMarkedViewed,
        timestamp = entity.timestamp,
        transferYearMonth = entity.transferYearMonth,
        text = entity.text
      )

      is NotificationEntity2.WeeklyReportNotificationEntity -> Notification2.WeeklyReportNotification(
        notificationId = entity.notificationId,
        clientUserId = entity.clientUserId,
        isMarkedRead = entity.isMarkedRead,
        isMarkedViewed = entity.isMarkedViewed,
        timestamp = entity.timestamp,
        scheduledDate = entity.scheduledDate
      )
    }
  }
