/*
 * Turns a failure into a user-facing error dialog and suspends the caller until that dialog is
 * closed. showConnectionError resolves the throwable into a message, a title and a reporting flag.
 * It tries the HTTP response first, then the exception type, then a default text. A module-level
 * weak reference to the last dialog shown lets later calls skip while one is still on screen. The
 * wait ends when a button is tapped, the dialog is dismissed or showing it fails, and cancelling
 * the coroutine dismisses the dialog.
 */
package error.dialog

import retrofit2.Response
import timber.log.Timber
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import app.android.ext.showToast
import app.boxing.nullIfBlank
import app.boxing.dismissSafely
import app.collections.AppCoroutineScope
import jp.valnoria.R
import app.domain.ServiceLocator
import app.moshi.adapter.MoshiProvider.moshi
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException
import jp.valnoria.domain.model.EnvelopeWithoutResult
import jp.valnoria.feature.misc.getHttpResponse
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

/**
 * Held weakly so a dialog of a closed screen can still be collected; it is shared by every call
 * and replaced by setupDialog each time a dialog is set up.
 */
private var currentDialog: WeakReference<Dialog>? = null

fun setCurrentDialog(dialog: WeakReference<Dialog>?) {
    currentDialog = dialog
}

/**
 * An HTTP response takes priority, so a 500 wrapped in an exception whose name mentions JSON still
 * shows the status message rather than the JSON one.
 */
private fun resolveError(context: Context, e: Throwable): ErrorToShow {
    return errorFromHttpResponse(context, e)
        ?: errorFromException(context, e)
        ?: ErrorToShow(
            message = context.getString(R.string.error_default_message),
            title = context.getString(R.string.error_default_title),
            sendToFirebase = false
        )
}

/** HTTP レスポンスを含むエラーのメッセージを生成 */
private fun errorFromHttpResponse(context: Context, e: Throwable): ErrorToShow? {
    val response = e.getHttpResponse() ?: return null
    val statusCode = response.code()
    return ErrorToShow(
        message = when (statusCode) {
            401 -> context.getString(R.string.unauthorized_error_message)
            403 -> context.getString(R.string.error_forbidden_message)
            404 -> context.getString(R.string.error_not_found_message)
            else -> {
                // For any other status, a non-empty return code from the error body is shown
                // together with the status; otherwise only the status appears.
                val envelope = response.getEnvelopeReturnCode()
                if (!envelope.isNullOrEmpty()) {
                    context.getString(R.string.error_http_status_with_code_message, statusCode, envelope)
                } else {
                    context.getString(R.string.error_http_status_message, statusCode)
                }
            }
        },
        sendToFirebase = statusCode == 404
    )
}

/** 例外型からエラーメッセージを生成 */
private fun errorFromException(context: Context, e: Throwable): ErrorToShow? = when (e) {
    // メッセージが空なのでダイアログは表示しない
    is CancellationException -> ErrorToShow("", sendToFirebase = false)
    is IllegalStateException -> {
        ServiceLocator.crashRecorder.recordException(e)
        ErrorToShow(context.getString(R.string.error_illegal_state_message))
    }

    else -> {
        // A class name or message containing "json" in any case, such as Moshi's
        // JsonDataException, maps to the JSON message; anything else returns null, so resolveError
        // falls back to the default text.
        val cls = e::class.java
        val name = cls.name
        if (name.contains("json", ignoreCase = true) ||
            e.message?.contains("json", ignoreCase = true) == true
        ) {
            ErrorToShow(context.getString(R.string.error_json_message))
        } else {
            null // 未対応の例外 (レスポンスなし)
        }
    }
}

fun Response<*>.getEnvelopeReturnCode(): String? = try {
    // Only a body that starts with "{" after trimming is parsed, so an HTML or plain-text body
    // yields null; any read or parse failure is logged and also yields null.
    errorBody()?.bytes()?.let { bytes ->
        bytes.decodeToString().trim()
            .takeIf { it.startsWith("{") }
            ?.let { str ->
                // ---- 文字列をモデルに変換 → return code を返す ----
                moshi.adapter(EnvelopeWithoutResult::class.java)
                    .fromJson(str)
                    ?.returnCode
            }
    }
} catch (t: Throwable) {
    Timber.i(t, "getEnvelopeReturnCode failed.")
    null
}

suspend fun Context.showConnectionError(
    e: Throwable?,
    skipIfShowing: Boolean = true,
    retryAction: (suspend () -> Unit)? = null,
) {
    e ?: return
    // A failing lookup gives null, which counts as not showing, because only true triggers the
    // skip below.
    val isAlreadyShowing = try { currentDialog?.get()?.isShowing } catch (_: Throwable) { null }
    ServiceLocator.logcat.e(e, "showConnectionError. context=${this::class.java.simpleName}")

    val errorToShow = resolveError(this, e)

    // The skip comes after the error is resolved but before it is reported, so a skipped error is
    // logged but not recorded.
    if (skipIfShowing && isAlreadyShowing == true) {
        ServiceLocator.logcat.e(e, "showConnectionError: skip due to already dialog showing.")
        return
    }

    if (errorToShow.sendToFirebase) ServiceLocator.crashRecorder.recordException(e)

    // An empty message, as produced for CancellationException, shows nothing and returns at once.
    if (errorToShow.message.isNotEmpty()) {
        val response = e.getHttpResponse()
        // The retry dialog is used only for a 401 in a ComponentActivity, since the click handler
        // later casts this context to Activity.
        val isRetry = response?.code() == 401 && this is ComponentActivity
        withContext(Dispatchers.Main.immediate) {
            // ダイアログが閉じられるまで待機する
            suspendCancellableCoroutine { cont ->
                try {
                    if (isRetry) {
                        val dialog = AlertDialog.Builder(this@showConnectionError).run {
                            setTitle(R.string.unauthorized_error_title)
                            setMessage(errorToShow.message)
                            // A null listener here, replaced after show(), means a tap does not
                            // dismiss the dialog automatically; the handler decides what happens
                            // to it.
                            setPositiveButton(R.string.common_retry, null)
                            create()
                        }.apply {
                            showDialog(this, cont)
                            // Back presses and outside taps cannot close this dialog, so only the
                            // button ends the wait.
                            setCancelable(false)
                            setCanceledOnTouchOutside(false)
                            show()
                        }

                        // 401の場合、retryAction を実行してから UnauthorizedErrorHandler に処理させる
                        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                            // Runs on an app-wide scope so the retry and the handler can suspend
                            // after the click returns; a failure in either is logged and recorded
                            // instead of propagating.
                            AppCoroutineScope.launch {
                                try {
                                    retryAction?.invoke()
                                    ServiceLocator.koin
                                        .get<UnauthorizedErrorHandler>()
                                        .handle(this@showConnectionError as Activity, dialog)
                                } catch (e: Throwable) {
                                    ServiceLocator.logcat.e(e)
                                    ServiceLocator.crashRecorder.recordException(e)
                                } finally {
                                    // The finally block makes sure the caller resumes even if the
                                    // handler throws; the isActive check guards against the
                                    // dismiss listener having resumed first.
                                    if (cont.isActive) cont.resume(Unit)
                                }
                            }
                        }
                    } else {
                        val builder = AlertDialog.Builder(this@showConnectionError).apply {
                            // A blank title leaves the dialog without a title instead of showing
                            // an empty one.
                            when (val title = errorToShow.title.nullIfBlank()) {
                                null -> Unit
                                else -> setTitle(title)
                            }
                            setMessage(errorToShow.message)
                            setPositiveButton(R.string.common_ok) { _, _ ->
                                if (cont.isActive) cont.resume(Unit)
                            }
                        }

                        showDialog(builder.create(), cont).show()
                    }
                } catch (ex: Throwable) {
                    // If the dialog cannot be built or shown, a toast carries the message and the
                    // caller is resumed so it does not wait forever.
                    Log.e("APP", "can't show dialog.", ex)
                    this@showConnectionError.showToast(isLong = false, message = errorToShow.message)
                    cont.resume(Unit)
                }
            }
        }
    }
}

/**
 * Fragment から取得した Context でエラーダイアログを表示する
 */
suspend fun Fragment.showConnectionErrorForFragment(
    e: Throwable?,
    skipIfShowing: Boolean = true,
    retryAction: (suspend () -> Unit)? = null,
) {
    e ?: return
    // The fragment's own context is preferred, then its activity; with neither, the error is only
    // logged.
    val context = context ?: activity
    if (context != null) {
        context.showConnectionError(e, skipIfShowing, retryAction)
    } else {
        ServiceLocator.logcat.e(e, "showConnectionError: fragment has no context.")
    }
}

/**
 * Returns the same dialog so that callers can chain show() onto it.
 */
private fun showDialog(
    dialog: AlertDialog,
    cont: CancellableContinuation<Unit>,
) = dialog.apply { setupDialog(this, cont) }

/**
 * The isActive check on dismissal makes a dismiss that follows a button's resume harmless.
 */
private fun setupDialog(dialog: AlertDialog, cont: CancellableContinuation<Unit>) {
    setCurrentDialog(WeakReference(dialog))

    cont.invokeOnCancellation {
        dialog.dismissSafely()
    }
    dialog.setOnDismissListener {
        if (cont.isActive) cont.resume(Unit)
    }
}
