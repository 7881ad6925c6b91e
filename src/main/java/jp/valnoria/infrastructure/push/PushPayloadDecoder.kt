/*
 * Turns an Android Intent into a PushPayload. It first tries a JSON string stored under a given
 * extra, then falls back to converting all extras to JSON, but only when a "category" key is
 * present. Decode failures are logged, reported to the crash recorder and turned into null rather
 * than thrown. The remaining extensions map a payload's category to a deep-link target, filter
 * payloads by category and text, and build DeepLinkParams, calling the suspend listener only for
 * weekly and monthly report targets.
 */
package jp.valnoria.infrastructure.push

import android.content.Intent
import android.os.Bundle
import app.deeplink3.DeepLinkParams
import logging.Logger
import app.domain.ServiceLocator
import app.moshi.adapter.MoshiProvider

// プッシュ通知の内容をデコードするユーティリティ関数群です。

internal fun Intent.decodePushPayload(extraKey: String): PushPayload? =
    decodeFromExtra(this@decodePushPayload, extraKey)
        ?: decodeFromDataMessage(this@decodePushPayload)
        ?: run {
            // Reached only when both decoders return null, so the whole call yields null.
            Logger.d("decodePushPayload: this intent does not contains push data.")
            null
        }

/**
 * 指定したキーの extra を JSON 文字列として取り出し、PushPayload にデコードします。
 */
private fun decodeFromExtra(intent: Intent, key: String): PushPayload? =
    try {
        // A missing extra gives null here, which lets the data-message fallback run.
        intent.getStringExtra(key)?.let { payloadJson ->
            PushPayload.decode(json = payloadJson)?.also {
                Logger.d("decodePushPayload: decode from EXTRA_PUSH_PAYLOAD")
            }
        }
    } catch (e: Throwable) {
        Logger.e(e)
        // Errors are reported and then swallowed, so a bad extra also falls through to the
        // data-message fallback.
        ServiceLocator.crashRecorder.reportError(e)
        null
    }

/**
 * intent の extras を JSON に変換し、PushPayload としてデコードします。
 *
 * category キーが存在しない場合は null を返します。
 */
private fun decodeFromDataMessage(intent: Intent): PushPayload? {
    val extras = intent.extras
    if (extras == null || extras.isEmpty) {
        return null
    }
    // Nested Bundles become nested maps and every other value becomes a string, so an extra
    // category=5 serializes as {"category":"5"}.
    val message: Map<*, *> = extras.toMap()
    if (message.isEmpty()) {
        Logger.d("decodePushPayloadDataMessage: extras is empty.")
        return null
    }

    val json = MoshiProvider.moshi.adapter(Map::class.java).toJson(message)
    Logger.d("decodePushPayloadDataMessage: extrasJson=${json}")
    // toMap drops keys whose value is null, so a null category counts as missing here.
    val hasKey = message.containsKey("category")
    if (!hasKey) {
        Logger.d("decodePushPayloadDataMessage: missing category. extrasJson=${json}")
        return null
    }

    return try {
        PushPayload.decode(json)
    } catch (e: Throwable) {
        Logger.e(
            ex = e,
            message = "decodePushPayloadDataMessage: decode failed. extrasJson=${json}",
        )
        ServiceLocator.crashRecorder.reportError(e)
        null
    }
}

// region PushPayload Extensions

/**
 * category に対応する DeepLink の遷移先を返します。未知の category の場合は警告ログを出して null を返します。
 */
internal fun PushPayload.toNotificationType(): DeepLinkParams.DeepLinkTarget? =
    pushCategory
        .also {
            if (it == null) {
                Logger.w("ignore unknown PushCategory: $category")
            }
        }
        ?.notificationType

// region Text Pattern Matching

private val textPatterns = listOf(
    "さんから日報にスタンプがありました",
)

/**
 * category と本文から、このペイロードを処理対象とするかどうかを返します。
 * DailyReportAction は本文が textPatterns のいずれかを含む場合に対象外となります。
 */
internal fun PushPayload.matchesTextPattern(): Boolean =
    when (this.pushCategory) {
        // A payload whose category is unknown is never handled.
        null -> false

        PushCategory.BatchUpdated -> false
        PushCategory.DailyReportCreated -> false
        PushCategory.ChannelTalk -> false

        // The payload is kept only when its text contains none of the patterns; a null text
        // matches nothing, so it is kept.
        PushCategory.DailyReportAction -> textPatterns.none { pattern ->
            this.text?.contains(pattern) ?: false
        }

        else -> true
    }

// endregion

// endregion

internal suspend fun buildNotificationInfo(payload: PushPayload, listener: suspend () -> String?): DeepLinkParams? {
    val target = payload.toNotificationType() ?: return null

    return DeepLinkParams(
        target = target,
        akrCode = when (target) {
            // The listener runs only for these two targets; every other target gets a null akrCode
            // without calling it.
            DeepLinkParams.DeepLinkTarget.WeeklyReport,
            DeepLinkParams.DeepLinkTarget.MonthlyReport,
                -> listener()

            else -> null
        },
        pushPayload = payload,
    )
}

// region Bundle Extensions

private fun Bundle.toMap(): Map<String, Any?> =
    buildMap {
        for (key in this@toMap.keySet()) {
            key ?: continue
            Logger.d("Bundle.toMap key=$key")
            // Keys with null values are skipped entirely.
            val value = this@toMap.get(key) ?: continue
            Logger.d("Bundle.toMap key=$key value=$value")
            put(key, when (value) {
                is Bundle -> value.toMap()
                else -> try {
                    // A failing toString is caught and replaced by a descriptive string, so one
                    // bad value does not abort the whole conversion.
                    value.toString()
                } catch (e: Throwable) {
                    "class=${value::class.java.simpleName}, error=${e::class.java.simpleName} ${e.message}"
                }
            })
        }
    }

// endregion
