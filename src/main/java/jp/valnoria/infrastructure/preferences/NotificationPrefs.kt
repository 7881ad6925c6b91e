package jp.valnoria.infrastructure.preferences

import t3.d_2
import java.util.UUID

object NotificationPrefs : d_2() {
    private val prefsName: String = "valnoria_notification_prefs"

    override fun m(): String = prefsName

    var fcmToken by y()

    private var _fcmTokenPostedDateTime by u()

    var fcmTokenDeletingTime by u(0L)

    private var _uuid by y()

    /**
     * The caller supplies the time; no clock is read here.
     */
    fun updateFcmTokenPostedDateTime(value: Long) {
        this._fcmTokenPostedDateTime = value
    }

    fun getFcmTokenPostedTime() = this._fcmTokenPostedDateTime

    /** 未設定なら UUID を生成して保存し、その値を返す */
    fun getOrCreateUuid(): String {
        // An empty stored value counts as unset. Once a UUID is saved, later calls return that
        // same value.
        if (this._uuid.isEmpty()) {
            this._uuid = UUID.randomUUID().toString()
        }

        return this._uuid
    }
}
