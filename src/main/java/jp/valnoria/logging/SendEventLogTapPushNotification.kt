/*
 * Logs a tap on a push notification as a MateTapEvent whose function embeds category and whose
 * description maps the push id key to pushNotificationId.
 */
package jp.valnoria.logging

fun MateLogger.sendEventLogTapPushNotification(category: String, pushNotificationId: String) {
    sendEvent(
        MateTapEvent(
            viewName = "",
            feature = LogFeature.OpenPushNotification.code,
            function = "open_push_$category",
            description = buildMap {
                put(LogDescKey.PushId.code, pushNotificationId)
            },
        )
    )
}
