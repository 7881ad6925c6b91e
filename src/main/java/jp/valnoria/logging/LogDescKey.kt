/*
 * Internal description-map key names; its only key is pushId.
 */
package jp.valnoria.logging

internal enum class LogDescKey(val code: String) {
    /**
     * プッシュペイロードのID
     */
    PushId("pushId"),
}
