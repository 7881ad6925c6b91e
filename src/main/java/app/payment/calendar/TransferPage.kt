/*
 * Each transfer page supplies an optional banner URI and an emptiness flag.
 */
package app.payment.calendar

import android.net.Uri

/**
 * 振込一覧の1ページ分の画面表示用データ（集計またはカレンダー）
 */
sealed interface TransferPage {
    val airCashBannerUri: Uri?
    val isEmpty: Boolean
}
