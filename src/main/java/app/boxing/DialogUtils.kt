/*
 * Shows plain message AlertDialogs from string resources or strings, either without waiting or
 * suspending until the positive button is pressed, and opens URIs in a Custom Tab or a browser.
 * The resource-id variants only resolve strings and delegate to the string variants. When building
 * or showing a dialog throws, the message appears as a long toast instead, and the suspending form
 * then ends its caller with a CancellationException. Opening a URL first tries a Custom Tab tinted
 * with the accent colour, then a plain ACTION_VIEW intent, and logs and records each failure.
 */
@file:Suppress("unused")

package app.boxing

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import androidx.annotation.StringRes
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import app.android.ext.showToast
import app.collections.ColorResourceIds
import app.domain.ServiceLocator
import app.coroutines.resumeSafely
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine

fun Context.showDialog(
    @StringRes messageId: Int,
    @StringRes titleId: Int? = null,
    @StringRes positiveId: Int? = null,
    listener: DialogInterface.OnClickListener? = null,
) {
    // Optional ids are resolved only when given, so a null title or positive id passes null on and
    // lets showMessageDialog apply its own fallback.
    val message: String = getString(messageId)
    val title: String? = titleId?.let { getString(it) }
    val positiveText: String? = positiveId?.let { getString(it) }
    showMessageDialog(message, title, positiveText, listener)
}

fun Context.showMessageDialog(
    message: String,
    title: String? = null,
    positiveText: String? = null,
    listener: DialogInterface.OnClickListener? = null
) {
    try {
        val builder = AlertDialog.Builder(this)
            .setMessage(message)
        // The title is set only when nullIfBlank gives a non-null result for it, and the original
        // title string is what gets passed on.
        if (title?.nullIfBlank() != null) {
            builder.setTitle(title)
        }
        // Without positiveText the button shows the platform OK string, and with a null listener
        // the button only closes the dialog.
        builder.setPositiveButton(positiveText ?: getString(android.R.string.ok), listener)
        builder.show()
    } catch (_: Throwable) {
        showToast(isLong = true, message)
    }
}

suspend fun Context.showDialogAndAwait(
    @StringRes messageId: Int,
    @StringRes titleId: Int? = null,
    @StringRes positiveId: Int? = null,
    listener: DialogInterface.OnClickListener? = null,
) {
    val message: String = getString(messageId)
    val title: String? = titleId?.let { getString(it) }
    val positiveText: String? = positiveId?.let { getString(it) }
    showMessageDialogAndAwait(message, title, positiveText, listener)
}

suspend fun Context.showMessageDialogAndAwait(
    message: String,
    title: String? = null,
    positiveText: String? = null,
    listener: DialogInterface.OnClickListener? = null
): Unit = suspendCancellableCoroutine { cont ->
    try {
        val builder = AlertDialog.Builder(this).setMessage(message)
        if (title?.nullIfBlank() != null) {
            builder.setTitle(title)
        }
        val text: String = positiveText ?: getString(android.R.string.ok)
        // The caller's listener runs before resumeSafely, so its effects are in place by the time
        // showMessageDialogAndAwait returns.
        builder.setPositiveButton(text) { dialog, which ->
            listener?.onClick(dialog, which)
            if (cont.isActive) cont.resumeSafely(Unit)
        }
        // A dismissal before any positive click, such as back or an outside touch, cancels the
        // caller, and the isActive check skips this once the continuation is no longer active.
        builder.setOnDismissListener {
            if (cont.isActive) cont.cancel()
        }
        val dialog = builder.create()
        // Cancellation from outside closes the dialog, and dismissSafely swallows any failure to
        // dismiss.
        cont.invokeOnCancellation { dialog.dismissSafely() }
        dialog.show()
    } catch (e: Throwable) {
        // fallback: toast
        showToast(isLong = true, message)
        // After the toast the caller ends with a CancellationException that wraps the original
        // error rather than returning normally.
        throw CancellationException("fallback to toast", e)
    }
}

@Suppress("unused")
fun Uri.openUrl(
    context: Context,
    useCustomTabs: Boolean = true,
    showTitle: Boolean = true,
) {
    // Behaves like openUrlWithCustomTab with no builder hook.
    openUrlWithCustomTab(context, useCustomTabs, showTitle, null)
}

fun Uri.openUrlWithCustomTab(
    context: Context,
    useCustomTabs: Boolean = true,
    showTitle: Boolean = true,
    onBuilderAvailable: ((CustomTabsIntent.Builder) -> Unit)? = null,
) {
    // A successful launch returns early, while useCustomTabs being false or any throw while
    // building or launching the tab leads to the browser fallback below.
    if (useCustomTabs) {
        try {
            val builder = CustomTabsIntent.Builder()
            builder.setShowTitle(showTitle)
            builder.setDefaultColorSchemeParams(
                CustomTabColorSchemeParams.Builder()
                    .setToolbarColor(ContextCompat.getColor(context, ColorResourceIds.accentColor))
                    .build()
            )
            // The hook runs after the defaults are set, so it can override the title setting and
            // toolbar colour.
            onBuilderAvailable?.invoke(builder)
            // show
            val intent = builder.build()
            intent.launchUrl(context, this)
            return
        } catch (e: Throwable) {
            ServiceLocator.getLogcat().e(e)
            ServiceLocator.getCrashRecorder().recordException(e)
        }
    }
    // fallback to browser
    try {
        openInBrowser(context)
    } catch (e: Throwable) {
        ServiceLocator.getLogcat().e(e)
        ServiceLocator.getCrashRecorder().recordException(e)
        // Both attempts have failed, so the user gets a long toast with a fixed message.
        context.showToast(isLong = true, "URLを開けるアプリがありません")
    }
}

fun Uri.openInBrowser(context: Context, newTask: Boolean = true) {
    val intent = Intent(Intent.ACTION_VIEW, this)
    if (newTask) {
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a non-Activity Context, and when no
        // app handles the URI startActivity throws, which openUrlWithCustomTab catches.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    context.startActivity(intent)
}
