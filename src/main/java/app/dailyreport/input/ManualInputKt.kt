/*
 * Sets up numeric edit fields for manual sales entry and provides parsing, formatting and total
 * helpers for them. setupManualInput installs FilterFunction and a focus listener. On each focus
 * change, the listener reparses the text with parseAmount and rewrites it through formatAmount. A
 * focused field shows bare digits. An unfocused field shows grouped digits with the formatter's
 * affixes. bindSales and writeSalesAmount use the same lazily created yen-prefix formatter as
 * readSalesAmount, so written text can be read back.
 */
package app.dailyreport.input

import app.R
import app.android.ext.EditableOp
import app.android.ext.setDelayedFocusListener
import app.databinding.EditTextBinding2
import app.domain.ServiceLocator
import app.format.formatGrouped
import app.manualinput.ManualInputEditRow
import app.text3.PrefixSuffixFormatter
import app.text3.addAffixes
import app.text3.removeAffixes
import jp.valnoria.ui.dailyreport.cost.PreImeEditText

// region 正規表現

/** 数字とマイナス記号以外の文字シーケンスに一致するパターン。 */
private val NON_NUMERIC_REGEX = Regex("[^0-9-]+")

/** フィルタリングルール：禁止文字・構文を定義するペアリスト */
private val FILTER_RULES = arrayOf(
    "許容されない文字" to Regex("[^0-9]+"),
    "始端の余計な0" to Regex("\\A0+(?=[1-9])"),
    "長過ぎるテキスト" to Regex("(?<=\\A.{10}).+", RegexOption.DOT_MATCHES_ALL)
)

// endregion

// region 変数

/**
 * 売上の成形ルール
 * - 前置のみ
 * - 表示状態: 入力中は数値そのもの、完了時は整形済みの文字列
 */
private val salesFormatter by lazy {
    createSalesFormatter()
}

// endregion

// region 関数

/** 売上表示領域のレイアウトを設定する。 */
fun EditTextBinding2.bindSales(src: ManualInputEditRow, onFocusLost: () -> Unit) {
    val label = src.salesTitleResId.let { resId -> root.context.getString(resId) }
        .also { text -> this.label.setText(text) }

    editText.setupManualInput("manualSales", label, salesFormatter) { hasFocus ->
        if (!hasFocus) {
            onFocusLost()
        }
    }

    // A null sales value is written as 0. If the field is focused, 0 shows as an empty field.
    writeSalesAmount(src.sales ?: 0)
}

/**
 * 現在の入力から不適切な文字を排除する。
 *
 * @param s
 * - 現在の入力
 * @return
 * - 最初に一致した規則に応じた編集操作、該当なしの場合は null
 */
fun filterManualInputText(s: String): EditableOp? {
    // Rules are tried in array order, and only the first match yields an edit. For "012", the
    // first rule finds nothing and the second matches the "0" at range 0..0. For "1a2", the first
    // rule matches "a" at 1..1. For a string of eleven or more digits, the third rule matches from
    // index 10 to the end.
    FILTER_RULES.forEach { (name, rule) ->
        rule.find(s)?.let { found ->
            ServiceLocator.logcat.i("filterManualInputText: match $name")
            // This return exits filterManualInputText itself, not just the forEach lambda, so
            // later rules are skipped.
            return EditableOp.ofRange(found.range)
        }
    }

    return null
}

/**
 * 入力中/入力完了状態に応じて表示文字列を整形する。
 *
 * @param value
 * - 入力値
 * @param formatter
 * - 前後修飾のルール
 * @param hasFocus
 * - 入力状態（true = 入力中、false = 入力完了）
 * @return
 * - 表示用文字列
 */
fun formatAmount(value: Long, formatter: PrefixSuffixFormatter, hasFocus: Boolean): String {
    return if (!hasFocus) {
        formatGrouped(value).addAffixes(formatter)
    } else {
        // A focused zero shows as an empty string rather than "0", so the user types into a blank
        // field.
        if (value == 0L) "" else value.toString()
    }
}

private fun createSalesFormatter(): PrefixSuffixFormatter {
    val prefix = ServiceLocator.application.getString(R.string.symbol_yen)
    return PrefixSuffixFormatter(prefix = prefix)
}

/** 現在の入力から金額を読み取る。 */
fun EditTextBinding2.readSalesAmount() : Long {
    val inputText = editText.text?.toString().orEmpty()
    return inputText.parseAmount(salesFormatter)
}

/**  全種類売上値の総和 */
fun List<ManualInputEditRow>.sumSalesAmounts()
        = mapNotNull { c -> c.sales }.sum()

/**  延べ人数値の総和 */
fun List<ManualInputEditRow>.sumVisitorAmounts()
        = mapNotNull { c -> c.visitorNum }.sum()

/**
 * 前後修飾と数字・マイナス記号以外を除去してLong型に変換する。
 *
 * @param formatter
 * - 整形ルール
 * @return
 * - 変換結果（空文字や非数 は 0L）
 */
fun String.parseAmount(formatter: PrefixSuffixFormatter): Long {
    // Example: "1,200" minus affixes becomes "1200", which parses to 1200. Text that is empty,
    // just "-", or too long for a Long gives null and falls back to 0L.
    return this.removeAffixes(formatter).replace(NON_NUMERIC_REGEX, "").toLongOrNull() ?: 0L
}

/** 指定値を表示に書き込む。 */
fun EditTextBinding2.writeSalesAmount(value: Long) {
    val text = formatAmount(value, salesFormatter, editText.hasFocus())
    editText.setTextWithoutEvent(text)
}

/**
 * 手動入力用のセットアップ
 *
 * @param debugName
 * - デバッグ向けの識別名
 * @param hint
 * - 見出し名
 * @param formatter
 * - 整形ルール
 * @param onFocus
 * - フォーカスが変化した時のリスナ
 */
fun PreImeEditText.setupManualInput(
    debugName: String,
    hint: String,
    formatter: PrefixSuffixFormatter,
    onFocus: ((Boolean) -> Unit)?,
) {
    this.debugName = debugName
    setNameHint(hint)
    afterChangeEditableOp = FilterFunction
    // Focus gained strips the formatting back to raw digits; focus lost adds grouping and affixes
    // back. The caller's onFocus runs before this rewrite.
    setDelayedFocusListener { hasFocus ->
        onFocus?.invoke(hasFocus)
        val inputText = text?.toString().orEmpty()
        val value = inputText.parseAmount(formatter)
        val textAfter = formatAmount(value, formatter, hasFocus)

        // The text is replaced only when the formatted form differs from what is already there.
        if (inputText != textAfter) {
            setTextWithoutEvent(textAfter)
        }
        if (hasFocus) {
            // Selects all of the freshly formatted text, so typing replaces the old value.
            setSelection(0, textAfter.length) // 全体を選択する
        }
    }
    onKeyPreImeListener = PreImeEditText.getDefaultOnKeyPreImeListener()
}

// endregion
