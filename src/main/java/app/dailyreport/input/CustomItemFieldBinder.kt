/*
 * Binds a custom item row whose EditText takes a signed decimal with at most one fractional digit
 * and has no sign toggle. filterCustomItemText returns the first fix needed: a regex rule, then
 * the repeated-dot range, then a "0" inserted before a leading dot. Focus changes parse the text
 * and rewrite it through formatCustomItemValue, which rounds to one decimal place.
 */
package app.dailyreport.input

import app.android.ext.EditableOp
import app.android.ext.setDelayedFocusListener
import app.databinding.CustomItemBinding
import app.domain.ServiceLocator
import app.text3.findRepeatRange
import jp.valnoria.domain.model.dailyreport.edit.DailyReportCostStatus
import jp.valnoria.ui.dailyreport.cost.PreImeEditText
import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode

/**
 * Rules are tried in order and the first match wins. "1.23" matches the "3" after the one allowed
 * fractional digit, and "12-3" matches the "12" before the minus.
 */
private val customFilterRules = arrayOf(
    "使用できない文字" to "[^0-9\\.-]+".toRegex(),
    "始端の冗長な0を削る" to "(?<=\\A-?)0+(?=[1-9])".toRegex(),
    "マイナスを入力したらそれより手前にある内容を全て削除する" to "\\A.+(?=-)".toRegex(RegexOption.DOT_MATCHES_ALL),
    "小数点より後に入力できるのは数字1文字まで" to "(?<=\\..).+".toRegex(RegexOption.DOT_MATCHES_ALL),
    "10文字より長い部分は削られる" to "(?<=\\A-?.{10}).+".toRegex(RegexOption.DOT_MATCHES_ALL),
)

/**
 * Matches a dot at the start or right after a leading minus. So "." gets a "0" at index 0, and
 * "-." gets one at index 1.
 */
private val reLeadingDot = "(?<=\\A-?)\\.".toRegex()

/**
 * カスタム項目 1 行をレイアウト [CustomItemBinding] へ流し込む。
 *
 * - 項目名テキスト
 * - 経費編集テキスト
 * - フォーカス整形ポリシーは [bindCostItem] と同じ (フォーカス喪失時に `0.0` → `0`
 *   など自動整形。フォーカス取得時はテキストを全選択)
 */
fun CustomItemBinding.bindCustomItem(src: DailyReportCostStatus.CustomItem) {
    customItemName.text = src.customItemName
    customItemValue.apply {
        debugName = "customItem"
        setNameHint(src.customItemName)
        // customItemValue は filterCustomItemText のみで制御する小数点対応の EditText。
        afterChangeEditableOp = ::filterCustomItemText
        setDelayedFocusListener { hasFocus -> onCustomItemTextChanged(this, hasFocus) }
        onKeyPreImeListener = PreImeEditText.getDefaultOnKeyPreImeListener()
    }
    // A missing value is shown as 0, which is empty while focused.
    setCustomItemValue(src.value ?: 0.0)
}

private fun onCustomItemTextChanged(editText: PreImeEditText, hasFocus: Boolean) {
    val raw = editText.text?.toString().orEmpty()
    val value = raw.parseCustomItemValue()
    val formatted = formatCustomItemValue(value, hasFocus)
    if (raw != formatted) editText.setTextWithoutEvent(formatted)
    // 金額経費と同様、フォーカス取得時はテキストを全選択する
    if (hasFocus) editText.setSelection(0, formatted.length)
}

/** カスタム項目テキストフィルタの実体。 */
fun filterCustomItemText(s: String): EditableOp? {
    for ((label, regex) in customFilterRules) {
        val m = regex.find(s)
        if (m != null) {
            ServiceLocator.logcat.i("filterCustomItemText: matched. ${label}")
            return EditableOp.ofRange(m.range)
        }
    }
    // ドットが 2 個以上の場合は 1 つに制限 (例: "1.2." → "1.2")
    val doubleDotRange = s.findRepeatRange('.')
    if (doubleDotRange != null) {
        ServiceLocator.logcat.i("filterCustomItemText: ドットは一度しか登場できない")
        return EditableOp.ofRange(doubleDotRange)
    }
    val m = reLeadingDot.find(s)
    if (m != null) {
        // 先頭ドットの直前に "0" を挿入し "." から "0." に
        ServiceLocator.logcat.i("filterCustomItemText: match reLeadingDot.")
        return EditableOp.of(m.range.first, "0")
    }
    return null
}

/** カスタム項目値を表示用テキストに整形する。 */
fun formatCustomItemValue(value: Double, isEditing: Boolean): String {
    // 無限大 / NaN は "ERROR" を返す
    if (value.isInfinite() || value.isNaN()) return "ERROR"
    // DECIMAL64 first rounds the double to 16 significant digits. So 0.15, stored just below 0.15,
    // becomes exactly 0.15 and then rounds half-even to 0.2, as 0.25 does. stripTrailingZeros
    // turns 3.0 into 3, and toPlainString keeps 10 from printing as 1E+1.
    val intPart = BigDecimal(value, MathContext.DECIMAL64).setScale(1, RoundingMode.HALF_EVEN).stripTrailingZeros()
    val formatted = intPart.toPlainString()
    // 編集中で値が 0 の場合は空文字を返す。編集完了時に初めて `0` を見せる
    return if (formatted == "0" && isEditing) {
        ""
    } else {
        formatted
    }
}

/**
 * カスタム項目編集可能テキストへ値を整形して流し込む。
 */
fun CustomItemBinding.setCustomItemValue(value: Double) {
    // The field's current focus decides whether a zero value shows as empty.
    customItemValue.setTextWithoutEvent(formatCustomItemValue(value, customItemValue.hasFocus()))
}

/**
 * カスタム項目の編集テキストから値を取り出す。
 */
fun CustomItemBinding.readCustomItemValue(): Double = customItemValue.text?.toString().orEmpty().parseCustomItemValue()

/** カスタム項目テキストから経費値を取り出す。パース失敗時は `0.0` にフォールバック。 */
fun String.parseCustomItemValue(): Double {
    val value = toDoubleOrNull()
    // 無限大 / NaN / -0.0 は 0.0 にフォールバックする。
    val isInvalid = value == null || value.isInfinite() || value.isNaN() || value.toRawBits() == (-0.0).toRawBits()
    return value.takeUnless { isInvalid } ?: 0.0
}
