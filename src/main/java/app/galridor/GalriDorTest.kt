/*
 * Runs opt-in self-checks and an optional custom event, each switched on by values read from the
 * preferences provider. start launches one coroutine on AppCoroutineScope that builds
 * GalriDorPrefs on the IO dispatcher, runs runAllChecks, and then runs sendIamLive with the same
 * snapshot. A module-level flag stops later start calls from launching again. Any exception in
 * that sequence is logged, so a failing check also skips sendIamLive.
 */
package app.galridor

import android.content.Context
import android.util.Log
import app.collections.AppCoroutineScope
import jp.valnoria.logging.MatePlaneEvent
import jp.valnoria.logging.mateLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import app.android.ext.showToast
import util.takeIfNotBlank

/* androidInstrumentedTest の代替となる実装. */

private const val TAG = "galriDorTest"

/**
 * Set before the coroutine launches and never reset, so only the first start call does anything,
 * even when that run fails.
 */
private var started = false

/** start galriDorTest. */
fun start(context: Context) {
    if (started) return
    started = true
    AppCoroutineScope.launch {
        try {
            // The provider query runs inside the GalriDorPrefs constructor, so it is built on the
            // IO dispatcher.
            val galriDorPrefs = withContext(Dispatchers.IO) {
                GalriDorPrefs(context).also { prefs ->
                    Log.i(TAG, "galriDorPref keys=" + prefs.values.keys.joinToString(", "))
                }
            }
            runAllChecks(context, galriDorPrefs)
            sendIamLive(context, galriDorPrefs)
        } catch (ex: Throwable) {
            Log.e(TAG, "galriDor failed.", ex)
        }
    }
}

/** カスタムiam liveイベントがあれば送信する. */
private suspend fun sendIamLive(context: Context, prefs: GalriDorPrefs) {
    val content = withContext(Dispatchers.IO) {
        // Both keys must be present: an event is sent only when the enabled flag reads as true and
        // the trimmed name is not blank.
        if (prefs.getBoolean("customIamLiveEnabled") == true) {
            prefs.getString("customIamLiveName")?.trim()?.takeIfNotBlank()
        } else null
    } ?: return // 個別設定がなければ処理しない
    yield() // 他のコルーチンに一旦処理を譲る
    mateLogger.sendEvent(MatePlaneEvent(event = content))
    Log.i(TAG, "galriDorIamLive: sent '$content'")
    context.showToast(true, "galriDorIamLive: $content") // toast no-translate
}

/** 有効になっている galriDorTest テスト項目を実施する. */
private suspend fun runAllChecks(context: Context, prefs: GalriDorPrefs) = withContext(Dispatchers.IO) {
    // Each entry pairs a preference key with its check. A check reports failure by throwing, which
    // ends the loop and skips the OK log and toast.
    val checks = listOf<Pair<String, suspend () -> Unit>>(
        "testR8Moshi" to { runMoshiRoundTrip() },
    )
    val exePlaces = mutableListOf<String>()
    for ((exeName, check) in checks) {
        val enabled = prefs.getBoolean(exeName) == true
        if (!enabled) continue
        check()
        Log.i(TAG, "$exeName OK.")
        exePlaces += exeName
    }
    // ひとつも実施しなかった時は何もしない
    exePlaces.joinToString(", ").takeIfNotBlank()?.let { exeNames ->
        Log.i(TAG, "galriDorTest OK. $exeNames")
        context.showToast(true, "galriDorTest OK. $exeNames") // toast no-translate
    }
}
