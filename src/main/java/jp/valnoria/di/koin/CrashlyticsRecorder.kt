/*
 * Decides which throwables go to Firebase Crashlytics and attaches a merged stack trace to those
 * that do. recordException runs filterException first: cancellations are dropped, IO errors are
 * kept only when they trace back to Firebase classes, and HTTP errors are kept only for reportable
 * status codes or a Firebase origin. Each kept throwable is reported with its own frames merged
 * with the frames of the recording call, skipping frames of this object and the CrashRecorder
 * interface. setup tags the session with test-harness and monkey flags, and sends its own failure
 * back through recordException.
 */
package jp.valnoria.di.koin

import android.app.ActivityManager
import android.util.Log

import com.google.firebase.crashlytics.FirebaseCrashlytics

import crash.CrashRecorder

import java.io.IOException
import java.util.concurrent.CancellationException

import jp.valnoria.feature.misc.getHttpResponse
import jp.valnoria.feature.misc.mergeStackTraces
import jp.valnoria.feature.misc.withStackTrace
import jp.valnoria.feature.misc.HttpExceptionWithRequestInfo

import app.domain.ServiceLocator

import retrofit2.HttpException

internal object CrashlyticsRecorder : CrashRecorder {

    /**
     * Matches names that begin with the literal com.google.firebase, unless .perf follows; the \A
     * anchor keeps containsMatchIn to a prefix test.
     */
    private val firebaseClassPattern = """\A\Qcom.google.firebase\E(?!\.perf)""".toRegex()

    private val ignoreClassNames = setOf(
        CrashRecorder::class.java.name,
        CrashlyticsRecorder::class.java.name,
    )

    override fun setup() {
        try {
            FirebaseCrashlytics.getInstance().apply {
                setCustomKey("firebase_test_lab", System.getProperty("firebase.test.lab") == "true")
                setCustomKey("ro_test_harness", System.getProperty("ro.test_harness") == "1")
                setCustomKey("user_test_harness", ActivityManager.isRunningInUserTestHarness())
                setCustomKey("monkey", ActivityManager.isUserAMonkey())
            }
        } catch (throwable: Throwable) {
            ServiceLocator.logcat.e(throwable)
            recordException(throwable)
        }
    }

    override fun recordException(ex: Throwable) {
        // Frames come from the original ex even when filtering returned a wrapping throwable.
        ex.filterException()?.let { e ->
            val stackTrace = ex.stackTrace
            // A fresh exception captures the current stack, so the report shows where
            // recordException was called from.
            val stackTrace2 = RuntimeException("recordException's call stack.").stackTrace

            e.withStackTrace(
                mergeStackTraces(
                    stackTrace,
                    stackTrace2,
                    ignoreClassNames,
                ),
            )?.let {
                FirebaseCrashlytics.getInstance().recordException(it)
            }
        }
    }

    /**
     * Walks the cause chain recursively, collecting visited throwables in dupCheck by identity; a
     * cause seen again throws IllegalStateException, which filterException catches.
     */
    fun Throwable.isFromFirebase(
        dupCheck: MutableList<Throwable> = mutableListOf(),
    ): Boolean {
        // class name は firebase じゃダメ
        if (firebaseClassPattern in this::class.java.name) {
            return true
        }

        // stack trace に firebase があっても該当
        for (i in stackTrace) {
            if (i.className?.let(firebaseClassPattern::containsMatchIn) == true) {
                return true
            }
        }
        return cause?.let {
            dupCheck += this
            if (dupCheck.any { t -> t === it }) {
                error("cameFromFirebase: cause loop detected.")
            }
            it.isFromFirebase(dupCheck)
        } ?: false
    }

    fun Throwable.filterException(): Throwable? {
        return try {
            val fromFirebase = isFromFirebase()
            val response = getHttpResponse()

            // Example: an HttpException with a 404 response is wrapped by create(), or kept as-is
            // if that yields null; a 403 or 503 not from Firebase is dropped; one with no response
            // is kept.
            when (this) {
                is CancellationException -> null

                is HttpException -> {
                    if (response == null) this
                    else {
                        if (fromFirebase || isReportableStatusCode(response.code())) {
                            with(HttpExceptionWithRequestInfo) { create() } ?: this
                        } else null
                    }
                }

                is IOException -> if (fromFirebase) this else null

                else -> this
            }
        } catch (fatal: Throwable) {
            // Any failure while filtering, including a cause loop, keeps the throwable so it is
            // still reported.
            Log.e("CrashlyticsImpl", "filterException failed.", fatal)
            this
        }
    }

    /**
     * HTTP ステータスコードをみて、Crashlytics に投げるべきか判断する
     *
     * - 401: Unauthorized, 403: Forbidden は除外
     * - 500 番台のエラー(Server Error)も除外
     *
     * @param code HTTP Status Code
     * @return true: 投げるべきもの false: 投げるべきでないもの
     */
    private fun isReportableStatusCode(code: Int): Boolean =
        code != 401 && code != 403 && code !in 500..599
}
