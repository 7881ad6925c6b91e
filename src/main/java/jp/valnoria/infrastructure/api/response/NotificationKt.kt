/*
 * Maps an API Notification to a database NotificationEntity. It converts the timestamp to epoch
 * milliseconds, stores payload as its string form or null, and records the caller's updated value.
 */
@file:JvmName("NotificationKt")

package jp.valnoria.infrastructure.api.response

import jp.valnoria.infrastructure.database.entity.notification.NotificationEntity

internal fun Notification.toNotificationEntity(updated: Long) = NotificationEntity(
    this.notificationId,
    this.category,
    this.clientUserId,
    this.isMarkedRead,
    this.isMarkedViewed,
    this.timestamp.toInstant().toEpochMilli(),
    updated,
    this.payload?.toString()
)
