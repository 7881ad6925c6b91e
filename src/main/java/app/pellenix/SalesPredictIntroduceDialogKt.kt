/*
 * Shows a modal that introduces sales prediction and waits for the user to choose between its two
 * buttons. A platform Dialog hosts a Compose ComposeView, and DialogContent draws the title, body,
 * image, buttons and note. showSalesPredictIntroduceDialog logs a page view, then suspends until a
 * button resumes the coroutine with true or false. It then logs that choice and passes it to
 * dialogManager. Any other close resumes with a CancellationException, so the result log and the
 * manager call are skipped.
 */
package app.pellenix

import android.app.Dialog
import android.view.ViewGroup

import androidx.activity.ComponentActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner

import java.util.concurrent.CancellationException

import jp.valnoria.logging.CommonLogFunction
import jp.valnoria.logging.LogEventNames
import jp.valnoria.logging.mateLog

import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.suspendCancellableCoroutine

import common.R as CommonR
import valnoria.widget.FilledButton as PrimaryButton
import valnoria.widget.BorderedGreyButton as SecondaryButton
import continuations.resumeSafely
import app.boxing.dismissSafely
import salespredict.R
import app.ui.common.AppColors
import app.ui.common.AppTheme
import app.android.ext.pxToDp

/**
 * 売上予測紹介ダイアログの内容
 */
@Composable
private fun DialogContent(
    width: Float,
    positiveAction: () -> Unit,
    negativeAction: () -> Unit
) {
    // The Box fills the full-screen dialog window and takes taps outside the card with no ripple,
    // so they do nothing; together with setCanceledOnTouchOutside(false) this keeps an outside
    // touch from closing the modal.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                // クリックイベントの穴埋めなので特になにもしない
                onClick = {}
            ),
        contentAlignment = Alignment.Center
    ) {
        // The width arrives already capped by the caller and is read as dp; clip rounds the
        // corners of the white card.
        Surface(
            modifier = Modifier
                .width(width.dp)
                .wrapContentHeight()
                .clip(RoundedCornerShape(8.dp)),
            color = AppColors.White,
            shadowElevation = 4.dp
        ) {
            Column(
                Modifier
                    .padding(32.dp, 32.dp, 32.dp, 24.dp)
            ) {
                // モーダルタイトル
                Text(
                    text = stringResource(R.string.monthly_introduce_dialog_title),
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    color = AppColors.Black,
                    fontSize = 17.17f.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 24.sp
                )
                Spacer(Modifier.height(8.dp))
                // モーダル本文
                Text(
                    text = stringResource(R.string.monthly_introduce_dialog_body),
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    color = AppColors.Black,
                    fontSize = 15.02.sp,
                    lineHeight = 22.sp
                )
                Spacer(Modifier.height(24.dp))
                // イメージ画像
                Image(
                    painter = painterResource(id = R.drawable.ic_monthly_introduce),
                    contentDescription = stringResource(CommonR.string.image_description),
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    contentScale = ContentScale.Fit
                )
                Spacer(Modifier.height(24.dp))
                // Tapping this button calls positiveAction, which makes the suspended call return
                // true.
                PrimaryButton(
                    stringResource(R.string.monthly_introduce_dialog_positive),
                    Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    48.dp,
                    48.dp,
                    15.02.sp,
                    onClick = positiveAction
                )
                Spacer(Modifier.height(8.dp))
                // Tapping this button calls negativeAction, which makes the suspended call return
                // false.
                SecondaryButton(
                    stringResource(R.string.monthly_introduce_dialog_negative),
                    minWidth = 48.dp,
                    minHeight = 48.dp,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    fontSize = 15.02.sp,
                    onClick = negativeAction
                )
                Spacer(Modifier.height(8.dp))
                // 注意書き
                Text(
                    text = stringResource(R.string.monthly_introduce_dialog_note),
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    color = AppColors.Black,
                    fontSize = 12.87f.sp,
                    lineHeight = 18.sp
                )
            }
        }
    }
}

/**
 * 紹介ダイアログを表示し、選択結果をログ送信して dialogManager に渡す
 * ダイアログが選択なしで閉じられた場合はキャンセル扱いになる
 */
suspend fun showSalesPredictIntroduceDialog(
    act: ComponentActivity,
    dialogManager: SalesPredictDialogManager,
    callback: (Dialog) -> Unit
) {

    val context = act
    // This is the widest the card may be, in dp; on narrow screens the card shrinks below it.
    val maxModalWidth = 311.0f

    // モーダルの横幅が画面サイズに対して足りない場合への対応
    val displayMetrics = context.resources.displayMetrics
    val displayWidthDp = context.pxToDp(displayMetrics.widthPixels.toFloat())
    // The card keeps a 20dp total margin on narrow screens. A 360dp screen gives min(311, 340) =
    // 311, and a 320dp screen gives min(311, 300) = 300.
    val modalWidth = Math.min(maxModalWidth, displayWidthDp - 20.0f)

    // ページビュー
    logPageView()

    // This is true when the positive button was tapped and false for the negative one. If the
    // dialog closes in any other way, this expression throws CancellationException and the rest of
    // the function does not run.
    val isExecuteNow =
        suspendCancellableCoroutine<Boolean> { continuation ->
            val dialog = Dialog(context)
            // The dialog is handed to dialogManager before its content is built or shown.
            dialogManager.trackDialog(dialog)

            val composeView = ComposeView(context).apply {
                // A ComposeView placed in a Dialog window is outside the activity's view tree, so
                // the lifecycle and saved state owners must be set here or the composition cannot
                // start when the view is attached.
                setViewTreeSavedStateRegistryOwner(context)
                setViewTreeLifecycleOwner(context)

                setContent {
                    AppTheme {
                        // ダイアログの内容
                        DialogContent(
                            width = modalWidth,
                            // OKボタンクリックイベント
                            positiveAction = {
                                if (continuation.isActive) {
                                    // The continuation is resumed before the dialog is dismissed.
                                    // This ordering means that when the dismiss listener then
                                    // runs, isActive is already false and no exception is raised
                                    // for a normal button choice. The isActive check also ignores
                                    // a second tap.
                                    continuation.resumeSafely(true)
                                }
                                dialog.dismissSafely()
                            }, // キャンセルボタンクリックイベント
                            negativeAction = {
                                if (continuation.isActive) {
                                    // The same order applies as for the positive button: resume
                                    // with false first, then dismiss, so the dismiss listener sees
                                    // an inactive continuation.
                                    continuation.resumeSafely(false)
                                }
                                dialog.dismissSafely()
                            }
                        )
                    }
                }
            }
            dialog.setContentView(composeView)
            // モーダル以外を触れないようにする
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            // ボタン以外で閉じられた場合はキャンセルとする
            dialog.setOnDismissListener {
                // The listener runs on every dismiss, including the ones triggered by the buttons.
                // Only closes that happen while the call is still waiting, with no button chosen,
                // turn into a CancellationException for the caller.
                if (continuation.isActive) {
                    continuation.resumeWithException(CancellationException())
                }
            }
            // The window background is transparent and the window fills the screen, so the Compose
            // Box covers everything and centres the card itself instead of using the default
            // dialog frame.
            dialog.window?.apply {
                setBackgroundDrawableResource(android.R.color.transparent)
                setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
            // ダイアログを表示
            dialog.show()

            // If the caller's coroutine is cancelled while the dialog is open, the dialog is
            // dismissed. Because the continuation is already cancelled by then, the dismiss
            // listener does not resume it again.
            continuation.invokeOnCancellation {
                dialog.dismissSafely()
            }

            // 表示したダイアログを呼び出し元へ渡す
            callback.invoke(dialog)
        }
    // This is reached only after a button choice, so each shown dialog logs at most one result.
    logDialogResult(isExecuteNow)
    dialogManager.forceEnableMonthlySalesPredicted(isExecuteNow)
}

private fun logPageView() {
    mateLog(
        event = LogEventNames.PageView,
        viewName = "stores_coo_summary_notification_modal_sales_predicted"
    )
}

/**
 * The result is logged as Submit for the positive button and Cancel for the negative one, under
 * the same view name used for the page view.
 */
private fun logDialogResult(result: Boolean) {
    val functionName = if (result) {
        CommonLogFunction.Submit
    } else {
        CommonLogFunction.Cancel
    }
    mateLog(
        event = LogEventNames.Tap,
        viewName = "stores_coo_summary_notification_modal_sales_predicted",
        function = functionName.code
    )
}
