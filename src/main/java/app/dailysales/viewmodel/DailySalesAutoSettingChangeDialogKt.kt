/*
 * Shows a full-screen Compose dialog from a suspending call and returns only after the dialog
 * closes or the caller is cancelled. showDailySalesAutoSettingChangeDialog logs a page view,
 * builds a Dialog hosting a ComposeView, and suspends on a cancellable continuation. Taps on the
 * close button or outside the card go through finishDialog with markAsRead true, which logs the
 * close tap and marks the params' akrCodes as read before resuming. The dismiss listener calls
 * finishDialog with markAsRead false, and the isActive check keeps the continuation from being
 * resumed twice. LabelAndTextRow lays out a bordered label chip beside a value text.
 */
package app.dailysales.viewmodel

import android.app.Dialog
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import app.android.ext.pxToDp
import app.boxing.dismissSafely
import app.coroutines.resumeSafely
import app.deeplink3.DeepLinkParams
import app.ui.common.AppColors
import app.ui.common.AppTheme
import app.ui.resources.R
import valnoria.widget.BlueCircleImageButton
import androidx.compose.material3.Text
import valnoria.widget.CustomViewConfiguration
import jp.valnoria.logging.CommonLogFeature
import jp.valnoria.logging.CommonLogFunction
import jp.valnoria.logging.LogEventNames
import jp.valnoria.logging.mateLog
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

private fun logPageView(logViewName: String) {
    mateLog(
        viewName = logViewName,
        event = LogEventNames.PageView,
    )
}

/**
 * ダイアログを閉じた際のタップログを送信する。
 */
private fun logCloseTap(logViewName: String) {
    mateLog(
        viewName = logViewName,
        feature = CommonLogFeature.Header.code,
        function = CommonLogFunction.Close.code,
        event = LogEventNames.Tap,
    )
}

/**
 * ダイアログ共通の終了処理。既読化とContinuation resume を行う。
 */
private fun finishDialog(
    logViewName: String,
    manager: RegiChangeDialogManager,
    params: DeepLinkParams,
    continuation: CancellableContinuation<Unit>,
    markAsRead: Boolean,
) {
    // Only the two tap callbacks pass true; a dismissal seen only by the dismiss listener resumes
    // the caller without logging or marking anything read.
    if (markAsRead) {
        logCloseTap(logViewName)
        manager.markAsRead(params.akrCodes)
    }
    // After a tap, finishDialog runs first and dismissSafely then fires the dismiss listener,
    // which calls finishDialog again; this check makes that second call skip the resume, as it
    // does after cancellation.
    if (continuation.isActive) {
        continuation.resumeSafely(Unit)
    }
}

/**
 * ダイアログを表示し、閉じられるまで待つ。
 */
suspend fun showDailySalesAutoSettingChangeDialog(
    activity: ComponentActivity,
    params: DeepLinkParams,
    manager: RegiChangeDialogManager,
    onRegister: (Dialog) -> Unit,
) {
    // A null logViewName throws here, before any logging or dialog creation.
    val logViewName = params.logViewName!!
    logPageView(logViewName)
    suspendCancellableCoroutine<Unit> { continuation ->
        val dialogWidthDp = minOf(400f, activity.pxToDp(activity.resources.displayMetrics.widthPixels.toFloat()) - 20f)
        val dialog = Dialog(activity)
        manager.registerDialog(dialog)
        val composeView = ComposeView(activity).apply {
            // The ComposeView sits in the dialog's own window, outside the activity's view tree,
            // so composition needs the activity set as its lifecycle and saved-state owner.
            setViewTreeSavedStateRegistryOwner(activity)
            setViewTreeLifecycleOwner(activity)
            setContent {
                AppTheme {
                    // Both callbacks resume the continuation before dismissing, so the caller is
                    // released even if the later dismiss does nothing.
                    DialogContent(
                        dialogWidthDp = dialogWidthDp,
                        onClickCross = {
                            finishDialog(logViewName, manager, params, continuation, markAsRead = true)
                            dialog.dismissSafely()
                        },
                        onClickOutside = {
                            finishDialog(logViewName, manager, params, continuation, markAsRead = true)
                            dialog.dismissSafely()
                        },
                    )
                }
            }
        }
        dialog.setContentView(composeView)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setOnDismissListener {
            finishDialog(logViewName, manager, params, continuation, markAsRead = false)
        }
        // A transparent, MATCH_PARENT window lets DialogContent's full-size Box cover the whole
        // screen, so touches around the card reach onClickOutside.
        dialog.window?.let { w ->
            w.setBackgroundDrawableResource(android.R.color.transparent)
            w.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }
        dialog.show()
        // On cancellation the dismiss still fires the listener, but the continuation is no longer
        // active, so nothing is resumed.
        continuation.invokeOnCancellation {
            dialog.dismissSafely()
        }
        // Runs inside the suspend block after show, so the caller receives a dialog that is
        // already visible and registered with the manager.
        onRegister(dialog)
    }
}

/**
 * The outer Box and the Surface both use clickable without indication, so neither tap area shows a
 * ripple.
 */
@Composable
private fun DialogContent(
    dialogWidthDp: Float,
    onClickCross: () -> Unit,
    onClickOutside: () -> Unit,
) {
    // ダイアログ外側のタップ
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = { onClickOutside() },
            ),
        contentAlignment = Alignment.Center,
    ) {
        // The close button is aligned top end in this Box and overlaps the corner of the 24dp
        // padding around the Surface.
        Box(
            modifier = Modifier
                .width(dialogWidthDp.dp)
                .wrapContentHeight(),
            contentAlignment = Alignment.TopEnd,
        ) {
            // ダイアログ本体のタップが外側に伝わらないようにする
            Surface(
                modifier = Modifier
                    .padding(24.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = {},
                    ),
                color = AppColors.dialogBackground,
                shadowElevation = 4.dp,
            ) {
                // Lets tall content scroll within the card; the padding comes after
                // verticalScroll, so it is applied inside the scrolled content.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .verticalScroll(rememberScrollState())
                        .padding(bottom = 12.dp)
                        .padding(horizontal = 6.dp),
                ) {
                    AutoSettingChangeDialogSingletons.lambda1()
                }
            }
            // A 48dp box centres the 24dp close button, giving a larger touch area than the icon
            // itself.
            Box(
                modifier = Modifier.size(48.dp),
                contentAlignment = Alignment.Center,
            ) {
                CompositionLocalProvider(LocalViewConfiguration provides CustomViewConfiguration(48.dp)) {
                    BlueCircleImageButton(
                        painterResource(R.drawable.ic_close),
                        Modifier.size(24.dp),
                        24.dp,
                        24.dp,
                        onClick = onClickCross,
                    )
                }
            }
        }
    }
}

@Composable
internal fun LabelAndTextRow(
    labelText: String,
    valueText: String,
) {
    // The label keeps the width of its text, while the value takes the rest of the row through
    // weight(1f) and wraps onto more lines when it is long.
    Row(
        modifier = Modifier.padding(horizontal = 40.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = labelText,
            color = AppColors.text,
            fontSize = 12.87.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier
                .wrapContentWidth()
                .border(1.dp, AppColors.labelBorder, RoundedCornerShape(20.dp))
                .padding(horizontal = 11.dp, vertical = 6.dp),
        )
        // The 3dp top and bottom padding adds space above and below the value text within the row.
        Text(
            text = valueText,
            color = AppColors.text,
            fontSize = 15.02.sp,
            lineHeight = 18.sp,
            modifier = Modifier
                .weight(1f)
                .padding(start = 12.dp, top = 3.dp, bottom = 3.dp),
        )
    }
}
