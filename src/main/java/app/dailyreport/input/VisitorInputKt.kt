/*
 * Binds the visitor-count field of a CostInputBinding through the shared manual-input setup. It
 * uses a formatter with a suffix and no prefix. bindVisitors sets the label and focus handling,
 * then writes the starting count. readVisitorCount and writeVisitorCount turn field text into a
 * Long and back, using the same lazy formatter.
 */
package app.dailyreport.input

import app.R
import app.databinding.CostInputBinding
import app.domain.ServiceLocator
import app.manualinput.ManualInputEditRow
import app.text3.PrefixSuffixFormatter

// region 変数

/**
 * 人数の成形ルール
 * - 後置のみ
 * - 表示状態: 入力中は数値そのもの、完了時は整形済みの文字列
 */
private val visitorFormatter by lazy {
    createVisitorFormatter()
}

// endregion

// region 関数

/**
 * 来客数表示領域のレイアウトを設定する。
 */
fun CostInputBinding.bindVisitors(src: ManualInputEditRow, onFocusLost: () -> Unit) {
    val label = src.visitorNumTitleResId.let { resId -> root.context.getString(resId) }
        .also { text -> this.labelView.setText(text) }

    amountInput.setupManualInput("manualVisitors", label, visitorFormatter) { hasFocus ->
        if (!hasFocus) {
            onFocusLost()
        }
    }

    // A null count is written as 0, which shows empty while the field has focus.
    writeVisitorCount(src.visitorNum ?: 0)
}

private fun createVisitorFormatter(): PrefixSuffixFormatter {
    val suffix = ServiceLocator.application.getString(R.string.full)
    return PrefixSuffixFormatter(suffix = suffix)
}

/** 現在の入力から人数を読み取る。 */
fun CostInputBinding.readVisitorCount(): Long {
    val inputText = amountInput.text?.toString().orEmpty()
    // The suffix is removed before parsing, so text written by writeVisitorCount reads back as the
    // same number.
    return inputText.parseAmount(visitorFormatter)
}

/** 指定値を表示に書き込む。 */
fun CostInputBinding.writeVisitorCount(value: Long) {
    val text = formatAmount(value, visitorFormatter, amountInput.hasFocus())
    amountInput.setTextWithoutEvent(text)
}

// endregion
