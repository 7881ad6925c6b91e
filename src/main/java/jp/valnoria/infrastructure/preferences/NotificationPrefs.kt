/*
 * Holds the FCM token, its posted time and a deleting time, plus a UUID that getOrCreateUuid
 * generates once and returns unchanged on every later call.
 */
package jp.valnoria.infrastructure.preferences

import com.chibatching.kotpref.KotprefModel
import java.util.UUID

object NotificationPrefs : KotprefModel() {
    private val prefsName: String = "valnoria_notification_prefs"

    override val kotprefName: String = prefsName

    var fcmToken by stringPref()

    /**
     * Kept private so the posted time changes only through updateFcmTokenPostedDateTime; it reads
     * 0 until set.
     */
    private var _fcmTokenPostedDateTime by longPref()

    var fcmTokenDeletingTime by longPref(0L)

    private var _uuid by stringPref()

    fun updateFcmTokenPostedDateTime(value: Long) {
        this._fcmTokenPostedDateTime = value
    }

    fun getFcmTokenPostedTime() = this._fcmTokenPostedDateTime

    /** 未設定なら UUID を生成して保存し、その値を返す */
    fun getOrCreateUuid(): String {
        if (this._uuid.isEmpty()) {
            this._uuid = UUID.randomUUID().toString()
        }

        return this._uuid
    }
}
