/*
 * Internal feature codes; the only entry marks opening a push notification.
 */
package jp.valnoria.logging

internal enum class LogFeature(val code: String) {
    /**
     * プッシュ通知を開く
     */
    OpenPushNotification("open_push_notification"),
}
