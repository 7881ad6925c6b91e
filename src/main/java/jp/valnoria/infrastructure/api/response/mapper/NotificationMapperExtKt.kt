/*
 * Turns lists of typed notification responses into storage entities, with one function per
 * notification kind. Each function copies the shared fields (id, user, read and viewed flags,
 * timestamp) and then the fields of that kind's payload. All but the monthly report mapper set
 * updated with LocalDateTime.now() inside map, so the clock is read once per element. The monthly
 * mapper takes one updated value per call, which defaults to the current time. An empty input list
 * yields an empty list.
 */
package jp.valnoria.infrastructure.api.response.mapper

import java.time.LocalDateTime

import jp.valnoria.infrastructure.api.response.BaseNotification

import notification2.NotificationEntity2

/**
 * Adds the payload's transferYearMonth and text. Because updated is read per element, entities in
 * one list may differ slightly.
 */
fun List<BaseNotification.TransferNotification>.toTransferNotificationEntities()
        : List<NotificationEntity2.TransferNotificationEntity> =
    map { model ->
        NotificationEntity2.TransferNotificationEntity(
            notificationId = model.notificationId,
            clientUserId = model.clientUserId,
            isMarkedRead = model.isMarkedRead,
            isMarkedViewed = model.isMarkedViewed,
            timestamp = model.timestamp,
            updated = LocalDateTime.now(),
            transferYearMonth = model.payload.transferYearMonth,
            text = model.payload.text
        )
    }

/**
 * Weekly report entries carry only the payload's scheduledDate beyond the shared fields.
 */
fun List<BaseNotification.WeeklyReportNotification>.toWeeklyReportNotificationEntities()
        : List<NotificationEntity2.WeeklyReportNotificationEntity> =
    map { model ->
        NotificationEntity2.WeeklyReportNotificationEntity(
            notificationId = model.notificationId,
            clientUserId = model.clientUserId,
            isMarkedRead = model.isMarkedRead,
            isMarkedViewed = model.isMarkedViewed,
            timestamp = model.timestamp,
            updated = LocalDateTime.now(),
            scheduledDate = model.payload.scheduledDate
        )
    }

/**
 * Feedback prompts keep just the payload text.
 */
fun List<BaseNotification.FeedbackPromptNotification>.toFeedbackPromptNotificationEntities()
        : List<NotificationEntity2.FeedbackPromptNotificationEntity> =
    map { model ->
        NotificationEntity2.FeedbackPromptNotificationEntity(
            notificationId = model.notificationId,
            clientUserId = model.clientUserId,
            isMarkedRead = model.isMarkedRead,
            isMarkedViewed = model.isMarkedViewed,
            timestamp = model.timestamp,
            updated = LocalDateTime.now(),
            text = model.payload.text
        )
    }

/**
 * Copies the payload text and the week range, as weekStartDate and weekEndDate, unchanged.
 */
fun List<BaseNotification.TalraDorReportNotification>.toTalraDorReportNotificationEntities()
        : List<NotificationEntity2.TalraDorReportNotificationEntity> =
    map { model ->
        NotificationEntity2.TalraDorReportNotificationEntity(
            notificationId = model.notificationId,
            clientUserId = model.clientUserId,
            isMarkedRead = model.isMarkedRead,
            isMarkedViewed = model.isMarkedViewed,
            timestamp = model.timestamp,
            updated = LocalDateTime.now(),
            text = model.payload.text,
            weekStartDate = model.payload.weekStartDate,
            weekEndDate = model.payload.weekEndDate
        )
    }

/**
 * Announcements keep the payload text and url.
 */
fun List<BaseNotification.AnnounceNotification>.toAnnounceNotificationEntities()
        : List<NotificationEntity2.AnnounceNotificationEntity> =
    map { model ->
        NotificationEntity2.AnnounceNotificationEntity(
            notificationId = model.notificationId,
            clientUserId = model.clientUserId,
            isMarkedRead = model.isMarkedRead,
            isMarkedViewed = model.isMarkedViewed,
            timestamp = model.timestamp,
            updated = LocalDateTime.now(),
            text = model.payload.text,
            url = model.payload.url
        )
    }

/**
 * Reactions keep the payload text and the noteId it points to.
 */
fun List<BaseNotification.DailyReportReactionNotification>.toDailyReportReactionNotificationEntities()
        : List<NotificationEntity2.DailyReportReactionNotificationEntity> =
    map { model ->
        NotificationEntity2.DailyReportReactionNotificationEntity(
            notificationId = model.notificationId,
            clientUserId = model.clientUserId,
            isMarkedRead = model.isMarkedRead,
            isMarkedViewed = model.isMarkedViewed,
            timestamp = model.timestamp,
            updated = LocalDateTime.now(),
            text = model.payload.text,
            noteId = model.payload.noteId
        )
    }

/**
 * The updated default is evaluated once per call, so every entity from one call shares the same
 * value. Pass a fixed time to make the output repeatable.
 */
fun List<BaseNotification.MonthlyReportNotification>.toMonthlyReportNotificationEntities(
    updated: LocalDateTime = LocalDateTime.now(),
): List<NotificationEntity2.MonthlyReportNotificationEntity> =
    map { model ->
        NotificationEntity2.MonthlyReportNotificationEntity(
            notificationId = model.notificationId,
            clientUserId = model.clientUserId,
            isMarkedRead = model.isMarkedRead,
            isMarkedViewed = model.isMarkedViewed,
            timestamp = model.timestamp,
            updated = updated,
            targetYearMonth = model.payload.targetYearMonth
        )
    }
