/*
 * Keeps the state shared by all events of one logger: a session ID, the current event key pk and
 * previous key tk, the time of the last event, and user identifiers. A sender checks
 * isSessionExpired, calls changeSession if it returns true, reads the fields into the event, then
 * calls updatePk, which makes this event's pk the next event's tk.
 */
package jp.valnoria.logging

import java.time.Duration
import java.time.LocalDateTime
import java.util.UUID

/**
 * 同じセッション中イベントで不変なクラス（セッションID、ユーザaka_rid、各種Token等）
 */
class MateLogCommonData {
    var akrCode: String? = null
    var clientUserId: String? = null
    var fcmToken1: String? = null
    var fcmToken2: String? = null
    var fcmToken: String? = null
        set(value) {
            field = value
            // Assigning null leaves fcmToken1 and fcmToken2 as they were.
            if (value != null) {
                val separatedTokens = separateFcmToken(value)
                if (separatedTokens.size == 2) {
                    fcmToken1 = separatedTokens[0]
                    fcmToken2 = separatedTokens[1]
                } else if (separatedTokens.isEmpty()) {
                    fcmToken1 = null
                    fcmToken2 = null
                } else {
                    fcmToken1 = separatedTokens[0]
                    fcmToken2 = null
                }
            }
        }
    /**
     * A token of up to 100 characters stays whole; a 150-character token splits into its first 99
     * characters and the remaining 51.
     */
    private fun separateFcmToken(token: String): List<String> {
        if (token.isEmpty()) {
            return listOf()
        } else if (token.length <= MateLogConstants.PARAM_VALUE_MAX_LENGTH) {
            return listOf(token)
        } else {
            return listOf(
                token.substring(0, MateLogConstants.PARAM_VALUE_MAX_LENGTH - 1),
                token.substring(MateLogConstants.PARAM_VALUE_MAX_LENGTH - 1)
            )
        }
    }


    // セッションに紐づくユニークコード
    var sessionID: String

    var lastDateTime: LocalDateTime

    // イベントごとユニークキー
    var pk: String

    // 1つ前のPk
    var tk: String? = null

    init {
        // セッションIDの初期化
        sessionID = UUID.randomUUID().toString()
        lastDateTime = LocalDateTime.now()
        // イベントキーの初期化
        pk = UUID.randomUUID().toString()
    }

    fun changeSession() {
        sessionID  = UUID.randomUUID().toString()
        // tk is cleared so the new session's first event carries an empty previous key.
        tk = null
    }

    fun isSessionExpired(currentDateTime: LocalDateTime): Boolean {
        val retentionPeriodMinute =
            Duration.between(lastDateTime, currentDateTime).seconds
        // Strictly greater: exactly 3600 seconds after lastDateTime is still the same session,
        // 3601 seconds is not.
        if (retentionPeriodMinute > MateLogConstants.SESSION_RETENTION_SECONDS_SINCE_LAST_LOG) {
            return true
        }
        return false
    }

    fun updatePk(localDateTime: LocalDateTime) {
        tk = pk
        pk = UUID.randomUUID().toString()
        lastDateTime = localDateTime
    }
}
