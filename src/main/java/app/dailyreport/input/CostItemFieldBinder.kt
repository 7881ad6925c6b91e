/*
 * Binds one cost line and turns its EditText into a whole-number amount field paired with a sign
 * toggle. Text changes are handed to filterCostItemText along with the toggle's current state.
 * That function returns one EditableOp from the first matching rule, or null. Focus changes
 * reparse the text with the shared lazy formatter and rewrite it: bare digits while focused,
 * grouped with affixes otherwise. setCostItemValue and onSignToggled keep the toggle and the sign
 * of the text in step.
 */
package app.dailyreport.input

import android.graphics.Rect
import android.text.TextPaint
import android.view.View
import android.widget.CompoundButton
import app.R
import app.android.ext.EditableOp
import app.android.ext.setDelayedFocusListener
import app.boxing.nullIfZero
import app.databinding.CostFormBinding
import app.domain.ServiceLocator
import app.format.formatGrouped
import androidx.core.util.TypedValueCompat as DimensionUtils
import app.text3.PrefixSuffixFormatter
import app.text3.addAffixes
import app.text3.removeAffixes
import app.ui.click.ViewClickBinder
import app.ui.util.fromHtmlText
import app.ui.util.setTextOrHide
import app.ui.util.setVisibleOrInvisible
import app.ui.util.showIf
import jp.valnoria.domain.model.dailyreport.edit.DailyReportCostStatus
import jp.valnoria.infrastructure.remoteConfig.crossSell.CrossSellLink
import jp.valnoria.ui.dailyreport.cost.PreImeEditText
import kotlin.math.roundToInt

/**
 * 金額フィールドのフィルタ規則。先頭から順に判定し、最初に一致したものを適用する。
 *
 * 符号の指定がある規則は、符号トグルの状態が一致するときのみ判定する。
 */
private val filterRules = arrayOf(
    CostFilterRule("入力できない文字(マイナス不許可)", "[^0-9]+".toRegex(), false),
    CostFilterRule("入力できない文字(マイナス可)", "[^0-9-]+".toRegex(), true),
    CostFilterRule("マイナスだけのテキストの入力を許可しない", "\\A-+\\z".toRegex(), true),
    CostFilterRule("0のあとに数字が入力されたら先頭の0を削除する", "(?<=\\A-?)0+(?=[1-9])".toRegex()),
    CostFilterRule("マイナスを入力したらそれより手前にある内容を全て削除する", "\\A.+(?=-)".toRegex(RegexOption.DOT_MATCHES_ALL), true),
    CostFilterRule("10文字を超過した部分を削除する", "(?<=\\A-?[0-9]{10}).+".toRegex(RegexOption.DOT_MATCHES_ALL)),
)

/**
 * Checked only after all filter rules pass and only while the toggle is on. For "5" it matches at
 * index 0, so a "-" goes there. "05" never gets here, because the leading-zero rule catches it
 * first.
 */
private val reStartsOneToNine: Regex = "\\A[1-9]".toRegex()

/**
 * Built on first use and shared by every bound field, since the mask comes from an application
 * string resource rather than a view context.
 */
private val formatterLazy = lazy { createFormatter() }

/**
 * 経費 1 項目をレイアウト [CostFormBinding] に流し込む。
 *
 * - 原価カテゴリの短縮ラベルは、リソースが無い (null / 0) ときは非表示にする
 * - クロスセルリンクはリンク指定があるときのみ表示
 * - 経費編集 `EditText` についてはフォーカス遷移で:
 *   - 入力中は数値のみを残し、フォーカス喪失時に 3 桁区切りの形式へ整形
 *   - [setCostItemValue] 経由で符号 ToggleButton の状態とテキストを同期
 *   - [filterCostItemTextWithSign] + [onTextChanged] 経由で仕様上制約した入力のみ受け付ける
 */
fun CostFormBinding.bindCostItem(
    src: DailyReportCostStatus.Cost,
    link: CrossSellLink?,
    onCrossSellLinkImpression: (CrossSellLink) -> Unit,
    onCrossSellLinkClick: (CrossSellLink) -> Unit,
) {
    costText.text = src.costItemName
    val badgeRes = src.costCategoryType.shortTitleResId()
    // shortTitleResId may give null or 0, and nullIfZero folds 0 into null, so both cases pass
    // null to setTextOrHide.
    categoryText.setTextOrHide(
        text = badgeRes?.nullIfZero()?.let { root.context.getString(it)?.fromHtmlText() }
    )
    // リンクの有無で表示を切り替える
    totalText.showIf(link != null)?.apply {
        this.text = link?.labelText ?: ""
        ViewClickBinder.bind(this) { onCrossSellClick(link!!, onCrossSellLinkClick, it) }
        onCrossSellLinkImpression(link!!)
    }
    // 経費編集 EditText。
    noteInput.apply {
        debugName = "costItem"
        // 符号トグルと符号ラベルぶんの左パディングを追加し、テキストがそれらに隠れないようにする。
        val density = root.context.resources.displayMetrics
        // The start padding grows by a 48dp touch width, the measured label width and a 4dp gap.
        // For example, at density 2.0 with a 20px label and 16px of original padding, 16 + 96 + 20
        // + 8 gives 144px.
        val signTouchWidth = DimensionUtils.dpToPx(48f, density)
        // 符号ラベルのテキスト幅を測定する
        val signLabelText = root.context.getString(R.string.label_sign)
        val signLabelWidth = Rect()
        TextPaint().apply {
            textSize = DimensionUtils.spToPx(10f, density)
        }.getTextBounds(signLabelText, 0, signLabelText.length, signLabelWidth)
        val signGap = DimensionUtils.dpToPx(4f, density) // 視覚的余白 (toggle ↔ text 間)
        val newPaddingStart = (paddingStart + signTouchWidth + signLabelWidth.width() + signGap).roundToInt()
        setPaddingRelative(
            newPaddingStart,
            paddingTop,
            paddingEnd,
            paddingBottom,
        )
        setNameHint(src.costItemName)
        // The lambda reads enabledSwitch at each call, so the filter sees the toggle's current
        // state rather than its state at bind time.
        afterChangeEditableOp = { this@bindCostItem.filterCostItemTextWithSign(it) }
        setDelayedFocusListener { hasFocus ->
            this@bindCostItem.onTextChanged(this, hasFocus)
        }
        onKeyPreImeListener = PreImeEditText.getDefaultOnKeyPreImeListener()
    }
    setCostItemValue(src.costTaxExcluded ?: 0L)
}

/** [CostFormBinding] 経由で [enabledSwitch] の最新状態込みでフィルタリングを行う。 */
private fun CostFormBinding.filterCostItemTextWithSign(s: String): EditableOp? = filterCostItemText(s, enabledSwitch.isChecked)

private fun CostFormBinding.createSignToggleListener() = CompoundButton.OnCheckedChangeListener { _, isChecked -> onSignToggled(isChecked) }

/** フォーカス変更コールバック。フォーカス状態と [CostFormBinding.enabledSwitch] 状態を踏まえ整形する。 */
private fun CostFormBinding.onTextChanged(editText: PreImeEditText, hasFocus: Boolean) {
    // 符号トグルと符号ラベルの可視性を hasFocus で連動させる
    enabledSwitch.setVisibleOrInvisible(hasFocus)
    unitText.setVisibleOrInvisible(hasFocus)
    val raw = editText.text?.toString().orEmpty()
    // Parsing strips the affixes and commas, so the same code reads both the focused and unfocused
    // forms. Unparsable text becomes 0, which formats as an empty string while focused.
    val intValue = raw.parseFormattedLong(getFormatter())
    val formatted = formatCostItemValue(intValue, getFormatter(), hasFocus)
    if (raw != formatted) editText.setTextWithoutEvent(formatted)
    // フォーカス取得時はテキスト全選択。
    if (hasFocus) editText.setSelection(0, formatted.length)
}

/**
 * 経費編集テキストから経費値を取り出す。
 */
fun CostFormBinding.readCostItemValue(): Long = noteInput.text?.toString().orEmpty().parseFormattedLong(getFormatter())

/**
 * 経費編集可能テキストへ値を流し込み、符号 ToggleButton も同期する。
 */
fun CostFormBinding.setCostItemValue(value: Long) {
    // Detaching first keeps the isChecked write below from calling onSignToggled, which would read
    // and rewrite the value again.
    enabledSwitch.setOnCheckedChangeListener(null)
    noteInput.setTextWithoutEvent(formatCostItemValue(value, getFormatter(), noteInput.hasFocus()))
    // 符号トグルは現在値の符号に合わせて反映する
    enabledSwitch.isChecked = value < 0
    enabledSwitch.setOnCheckedChangeListener(createSignToggleListener())
}

/**
 * 符号 ToggleButton のチェック切替を経費値へ反映する。
 *
 * - ON (マイナス希望) で値が正数の場合のみ反転
 * - OFF (プラス希望) で値が負数の場合のみ反転
 * - 反転後の値を `setCostItemValue` 経由で反映 + カーソルを末尾へ移動
 */
private fun CostFormBinding.onSignToggled(isChecked: Boolean) {
    // The value is read back from the text. With 500 and the toggle turned on, it flips to -500.
    // With 0 nothing flips and the toggle stays on, leaving the filter to prefix "-" once a digit
    // from 1 to 9 is typed.
    val current = readCostItemValue()
    val shouldFlip = (isChecked && current > 0L) || (!isChecked && current < 0L)
    if (!shouldFlip) return
    setCostItemValue(current * -1L)
    noteInput.text?.length?.let {
        noteInput.setSelection(it)
    }
}

/** 遅延生成した経費フォーマッタを返す (1 インスタンスを共有)。 */
private fun getFormatter(): PrefixSuffixFormatter = formatterLazy.value

private fun createFormatter(): PrefixSuffixFormatter {
    val application = ServiceLocator.application
    return PrefixSuffixFormatter(application.getString(R.string.money_format_mask))
}

/** クロスセルリンク click コールバック。 */
private fun onCrossSellClick(link: CrossSellLink, onCrossSellLinkClick: (CrossSellLink) -> Unit, view: View) {
    onCrossSellLinkClick(link)
}

/** 経費フィルタ入口。テキスト変更後に適用する [EditableOp] を構築する。 */
fun filterCostItemText(s: String, isMinus: Boolean): EditableOp? {
    // Rules run in array order and the first match wins; rules with a null isMinus apply in both
    // states. With the toggle off, "-5" matches the first rule at the "-". With it on, a lone "-"
    // is caught by the third rule.
    for (rule in filterRules) {
        // 符号指定のある規則は、符号トグルの状態と一致するときのみ判定する
        val shouldTest = rule.isMinus == null || rule.isMinus == isMinus
        if (!shouldTest) continue
        val m = rule.regex.find(s)
        if (m != null) {
            ServiceLocator.logcat.i("filterCostItemText: match ${rule.label}")
            // More examples: "007" matches the leading-zero rule on "00". "12-3" with the toggle
            // on matches "12" before the minus. An eleventh digit matches the length rule at index
            // 10, or 11 after a leading "-".
            return EditableOp.ofRange(m.range)
        }
    }
    // マイナス指定時、先頭が 1〜9 の数字なら先頭に "-" を付ける
    if (isMinus) {
        val m = reStartsOneToNine.find(s)
        if (m != null) {
            ServiceLocator.logcat.i("filterCostItemText: match reStartsOneToNine")
            return EditableOp.of(m.range.first, "-")
        }
    }
    return null
}

/**
 * 経費値をテキスト表示用に整形する。
 *
 * - 非編集時: 3 桁区切りに整形し、[PrefixSuffixFormatter] の前後綴りを付ける
 * - 編集中: 数字部分のみを表示する。ただし値が `0` の場合は空文字を返す。
 */
fun formatCostItemValue(value: Long, formater: PrefixSuffixFormatter, isEditing: Boolean): String = if (!isEditing) formatGrouped(value).addAffixes(formater)
    else value.toString().let { if (it == "0") "" else it }

/**
 * 編集中テキストから経費値を取り出す。
 *
 * - フォーマッタ表記を剥がした上で `,` を除去 → 整数パース。失敗時は `0` を返す
 */
fun String.parseFormattedLong(formater: PrefixSuffixFormatter): Long = removeAffixes(formater).replace(",", "").toLongOrNull() ?: 0L
