package jp.valnoria.infrastructure.api.response.mapper

import java.time.LocalDateTime

import jp.valnoria.infrastructure.api.response.BaseNotification

import notification2.NotificationEntity2

/**
 * Each of these mappers turns an empty list into an empty list. Read/viewed flags and the server
 * timestamp are copied as given.
 */
fun List<BaseNotification.TransferNotification>.toTransferNotificationEntities()
        : List<NotificationEntity2.TransferNotification> =
    map { model ->
        NotificationEntity2.TransferNotification(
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
 * Same shape as the transfer mapper. Only the payload field differs, and updated is again taken
 * per element.
 */
fun List<BaseNotification.WeeklyReportNotification>.toWeeklyReportNotificationEntities()
        : List<NotificationEntity2.WeeklyReportNotification> =
    map { model ->
        NotificationEntity2.WeeklyReportNotification(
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
 * The payload supplies only text here. updated is stamped per element at mapping time.
 */
fun List<BaseNotification.FeedbackPromptNotification>.toFeedbackPromptNotificationEntities()
        : List<NotificationEntity2.FeedbackPromptNotification> =
    map { model ->
        NotificationEntity2.FeedbackPromptNotification(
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
 * Both week bounds are copied from the payload unchanged. The mapper does not check their order.
 */
fun List<BaseNotification.TalraDorReportNotification>.toTalraDorReportNotificationEntities()
        : List<NotificationEntity2.TalraDorReportNotification> =
    map { model ->
        NotificationEntity2.TalraDorReportNotification(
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
 * url is passed through from the payload without validation.
 */
fun List<BaseNotification.AnnounceNotification>.toAnnounceNotificationEntities()
        : List<NotificationEntity2.AnnounceNotification> =
    map { model ->
        NotificationEntity2.AnnounceNotification(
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
 * noteId from the payload links this notification to a daily report note.
 */
fun List<BaseNotification.DailyReportReactionNotification>.toDailyReportReactionNotificationEntities()
        : List<NotificationEntity2.DailyReportReactionNotification> =
    map { model ->
        NotificationEntity2.DailyReportReactionNotification(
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
 * Unlike the other mappers, updated is a parameter. Its default is evaluated once per call, so
 * every entity in the list shares one value, and tests can pass a fixed time.
 */
fun List<BaseNotification.MonthlyReportNotification>.toMonthlyReportNotificationEntities(
    updated: LocalDateTime = LocalDateTime.now(),
): List<NotificationEntity2.MonthlyReportNotification> =
    map { model ->
        NotificationEntity2.MonthlyReportNotification(
            notificationId = model.notificationId,
            clientUserId = model.clientUserId,
            isMarkedRead = model.isMarkedRead,
            isMarkedViewed = model.isMarkedViewed,
            timestamp = model.timestamp,
            updated = updated,
            targetYearMonth = model.payload.targetYearMonth
        )
    }
