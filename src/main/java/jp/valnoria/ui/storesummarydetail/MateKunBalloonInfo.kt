package jp.valnoria.ui.storesummarydetail

import app.model.MessagePatterns
import app.model.StatusHintType

/**
 * メイトくん吹き出しの種類と文言情報を保持するデータクラス
 */
data class MateKunBalloonInfo(
    val messagePattern: MessagePatterns,
    val messages: List<CharSequence>,
    val statusHintType: StatusHintType?,
    val extra: CharSequence
)
