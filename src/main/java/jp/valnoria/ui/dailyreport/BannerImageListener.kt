/*
 * Coil image request listener for a banner ImageButton: it ignores start, cancel and error, and
 * requests a fresh layout once the image loads so the button can resize to it.
 */
package jp.valnoria.ui.dailyreport

import android.widget.ImageButton
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

class BannerImageListener(
    val button: ImageButton,
) : ImageRequest.Listener {
    override fun onStart(request: ImageRequest) = Unit

    override fun onCancel(request: ImageRequest) = Unit

    override fun onError(
        request: ImageRequest,
        result: ErrorResult,
    ) = Unit

    override fun onSuccess(
        request: ImageRequest,
        result: SuccessResult,
    ) {
        // 画像の読み込み完了後にレイアウトを更新する
        button.requestLayout()
    }
}
