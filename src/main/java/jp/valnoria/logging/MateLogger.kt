/*
 * Sends analytics events to Firebase Analytics and writes each one to the log writer. Events
 * arrive through mateLog, sendEventFromJson or sendEvent itself. sendEvent asks the shared
 * MateLogCommonData whether the session has lapsed, builds a Bundle of the event's fields with
 * session and user identifiers, sends it, then rotates the event key. The setters store
 * identifiers in that same state, so they affect only events sent after them.
 */
package jp.valnoria.logging

import android.content.Context
import android.os.Bundle
import app.moshi.adapter.MoshiProvider
import com.google.firebase.analytics.FirebaseAnalytics
import log.Logger
import androidx.lifecycle.LifecycleObserver
import java.time.LocalDateTime

class MateLogger(
    val context: Context
) : LifecycleObserver {
    private val fireBaseAnalytics: FirebaseAnalytics
    private val mateLogData: MateLogCommonData

    init {
        fireBaseAnalytics = FirebaseAnalytics.getInstance(context)
        mateLogData = MateLogCommonData()
    }

    /**
     * Every value is a string; absent identifiers and tk are sent as empty strings. A key from
     * bundleExtra replaces a core key of the same name, but is itself replaced by any fixed key
     * put after it, such as alab_pk.
     */
    private fun buildBundle(logEvent: MateLogEvent, isFirst: Boolean): Bundle {
        val bundle = Bundle()
        bundle.putString("alab_view_group", logEvent.viewGroup)
        bundle.putString("alab_view_name", logEvent.viewName)
        bundle.putString("alab_feature", logEvent.feature)
        bundle.putString("alab_function", logEvent.function)
        bundle.putString("alab_event", logEvent.event)

        logEvent.bundleExtra { k, v ->
            bundle.putString(k, v)
        }

        bundle.putString("alab_log_ver", "1.2")
        bundle.putString("alab_pk", mateLogData.pk)
        bundle.putString("alab_tk", mateLogData.tk ?: "")

        bundle.putString("alab_app_name", MateLogConstants.APP_NAME)
        bundle.putString("alab_client_user_id", mateLogData.clientUserId ?: "")
        bundle.putString("alab_akr_code", mateLogData.akrCode ?: "")
        bundle.putString("alab_fcm_token_1", mateLogData.fcmToken1 ?: "")
        bundle.putString("alab_fcm_token_2", mateLogData.fcmToken2 ?: "")

        bundle.putString("alab_session_first_event", isFirst.toString())
        bundle.putString("alab_session_id", mateLogData.sessionID)

        // Returns a copy of the built bundle.
        return Bundle(bundle)
    }

    /**
     * Makes a human-readable string of the event for debugging.
     */
    private fun encodeForLogcat(logEvent: MateLogEvent): String {
        // Event, view_name, feature and function each go on their own line, for example "event:
        // tap", followed by the event's own extras; viewGroup is not included.
        val text = buildString {
            append("*****EVENT*****")
            appendColonSeparated("event", logEvent.event)
            appendColonSeparated("view_name", logEvent.viewName)
            appendColonSeparated("feature", logEvent.feature)
            appendColonSeparated("function", logEvent.function)
            logEvent.logcatExtra { k, v ->
                appendColonSeparated(k, v)
            }
        }
        return text + "\n"
    }

    /**
     * Appends "key: value" to the StringBuilder, starting on a new line.
     */
    private fun StringBuilder.appendColonSeparated(key: String, value: Any?) {
        // Append newline if it's not the beginning of a line
        if (lastOrNull()?.let { it != '\n' } == true) {
            append("\n")
        }
        // A null value prints as (null).
        append("$key: ${value ?: "(null)"}")
    }

    /**
     * モバイルAPP共通ロガー 専用のログ出力用関数
     *
     * # パラメータ
     * @param viewGroup      画面カテゴリ（タイムライン等）
     * @param viewName        画面名（サンセットビデオtweet等）
     * @param feature         機能名（タイムラインにはユーザーコメントtweetが含まれる為）
     * @param function        機能説明文（作者リンクの有効化だとか）
     * @param event           イベント名 [LogEventNames]
     * @param description     詳しい状況文（"そのtweetは２回目写真挟」だとか）
     * @param parameters      注目属性
     */
    fun mateLog(
        viewGroup: String = "",
        viewName: String,
        feature: String = "",
        function: String = "",
        event: LogEventNames,
        description: Map<String, String>? = null,
        parameters: Map<String, Any>? = null,
    ) {
        // Passes event.code as the event string; the maps are turned into JSON by the
        // MateNativeLogEvent constructor.
        sendEvent(
            MateNativeLogEvent(
                viewGroup = viewGroup,
                viewName = viewName,
                feature = feature,
                function = function,
                event = event.code,
                description = description,
                parameters = parameters,
            )
        )
    }

    fun sendEvent(event: MateLogEvent) {
        val currentTime = LocalDateTime.now()
        // Expiry is checked before the bundle is built, so a new session's ID, its cleared tk and
        // alab_session_first_event=true all land in this event.
        val isFirst = mateLogData.isSessionExpired(currentTime)
        if (isFirst) {
            mateLogData.changeSession()
        }
        val bundle = buildBundle(event, isFirst)

        val bundleToLog = bundle.toString()
        fireBaseAnalytics.logEvent(event.event, bundle)
        // Runs after the bundle was built, so this event's pk becomes the next event's tk, and the
        // idle hour is counted from now.
        mateLogData.updatePk(currentTime)
        Logger.LogWriter.run {
            tag("ACTION LOG : EVENT NAME").log(event.event)
            tag("ACTION LOG : \uD83C\uDF63").log(encodeForLogcat(event))
            tag("ACTION LOG : CONTENT").log(bundleToLog)
        }
    }

    fun sendEventFromJson(jsonString: String) {
        // Any failure, in parsing or in sending, is logged with the full JSON and not rethrown;
        // JSON that decodes to null sends nothing.
        runCatching {
            val event = MoshiProvider.moshi.adapter(MatePlaneEvent::class.java).fromJson(jsonString)
            if (event != null) {
                sendEvent(event)
            }
        }.onFailure {
            Logger.LogWriter.logError(it, "sendEventFromJson failed. json=$jsonString")
        }
    }

    fun setAkrCode(akrCode: String) {
        mateLogData.akrCode = akrCode
    }

    fun setClientUserId(clientUserId: String) {
        mateLogData.clientUserId = clientUserId
    }

    /**
     * The fcmToken setter splits the value into the parts sent as alab_fcm_token_1 and
     * alab_fcm_token_2.
     */
    fun setFcmToken(fcmToken: String) {
        mateLogData.fcmToken = fcmToken
    }
}
