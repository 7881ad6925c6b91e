/*
 * Builds the Epoxy models for the daily report's service-quality section and lays out its metric
 * rows by hand. buildModels picks one outcome from the report's store flags: a header plus the
 * metric list when isHandyUse is true, a header plus a cross-sell banner when isGourmet holds with
 * non-null params at revision 0, and null otherwise. The metric list comes from bindQscList, which
 * reads the private rows table. For each row it inflates a label, a value and an optional
 * goal-difference column, measures them without constraints, and decides whether the difference
 * column fits on the same line or drops to a line of its own. Helpers turn counts, percentages and
 * second durations into size-spanned text, and the log functions send impression, tap and tooltip
 * events through mateLog.
 */
package jp.valnoria.ui.dailyreport

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import coil.Coil
import coil.request.ImageRequest
import com.airbnb.epoxy.EpoxyModel
import app.ui.util.expandTouchArea
import app.ui.util.getColorCompat
import app.ui.util.getDrawableCompat
import app.ui.util.hide
import app.ui.util.show
import app.ui.util.showAndReturn
import app.ui.util.showIf
import app.format.formatGrouped
import java.math.BigDecimal
import java.math.RoundingMode
import jp.valnoria.R
import jp.valnoria.databinding.DiffColumnBinding
import app.databinding.FrameTextRowBinding
import app.databinding.ImageButtonRowBinding
import app.databinding.SimpleLayoutBinding2
import app.databinding.ImageButtonBinding as ViewHolderEpoxyHandyQscBannerBinding
import app.databinding.ViewHolderEpoxyHandyQscBinding
import app.databinding.ViewHolderEpoxyHandyQscHeaderBinding
import jp.valnoria.domain.model.dailyreport.DailyReport
import jp.valnoria.domain.model.dailyreport.HandyQsc
import jp.valnoria.infrastructure.remoteConfig.crossSell.CrossSellBannerAndModalParams
import jp.valnoria.logging.CommonLogFunction
import jp.valnoria.logging.CommonLogParameterKey
import jp.valnoria.logging.LogEventNames
import jp.valnoria.logging.mateLog
import kotlin.math.roundToInt
import app.ui.models.HandyQscBannerBindingModel
import app.ui.models.HandyQscModel
import app.ui.models.ItemDividerBindingModel_ as ItemDividerBindingModel
import models.ParentFragment
import span.CenteredImageSpan
import app.ui.TooltipClickableSpan
import app.ui.showLinkTooltip as showClickableTooltip
import app.android.ext.dpToPxRounded
import app.android.ext.spToPxRounded

/**
 * A zero-size UNSPECIFIED spec, reused for every measure call in bindQscList, so each column
 * reports its natural width with no parent constraint.
 */
private val unspecifiedSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)

// 接客品質ヘッダ
private fun buildHeaderModels(
    item: DailyReport,
): Array<EpoxyModel<*>> {
    // Returns the divider and the header as an array so callers can spread both in front of their
    // own model; the keys are prefixed with reportId to keep them distinct per report.
    return arrayOf(
        ItemDividerBindingModel()
            .setKey(item.reportId + "handyQsc_divider"),
        ParentFragment()
            .setId(item.reportId + "handyQsc_header")
            .setBindListener { _, section, _ ->
                val binding = section.dataBinding as ViewHolderEpoxyHandyQscHeaderBinding
                val context = binding.root.context
                // The header is dailyReport10, two spaces, then dailyReport28 carrying a
                // CenteredImageSpan of the attention drawable sized 92 by 12 dp.
                binding.text.text = SpannableStringBuilder().apply {
                    append(context.getString(R.string.dailyReport10))
                    append("  ")
                    appendWithSpans(
                        context.getString(R.string.dailyReport28),
                        CenteredImageSpan(
                            context.getDrawableCompat(R.drawable.img_dailyreport_attention),
                            context.dpToPxRounded(92.0f),
                            context.dpToPxRounded(12.0f),
                            CenteredImageSpan.Alignment.Center,
                        ),
                    )
                }.let {
                    // Copied into an immutable SpannedString so the bound text no longer shares
                    // the mutable builder.
                    SpannedString(it)
                }
            }
    )
}

/**
 * 接客品質内容
 */
fun buildModels(
    item: DailyReport,
    onTooltipIconClick: (View, String) -> Unit,
    onTooltipLinkClick: (View, String) -> Unit,
    params: CrossSellBannerAndModalParams?,
    onBannerImpression: (String) -> Unit,
    onBannerClick: (String, CrossSellBannerAndModalParams) -> Unit,
): List<EpoxyModel<*>>? {
    // isHandyUse is checked first, so such stores always get the metric list and the banner is
    // considered only for the others.
    return if (item.store.isHandyUse) {
        listOf(
            *buildHeaderModels(item),
            HandyQscModel()
                .identifier(item.reportId + "handyQsc")
                .setHandyQsc(item.handyQsc)
                .onBind { _, section, _ ->
                    val binding = section.dataBinding as ViewHolderEpoxyHandyQscBinding
                    // Rebuilds the whole row layout on each bind; item.handyQsc may be null, and
                    // bindQscList then shows hint text instead of values.
                    bindQscList(
                        binding,
                        item.handyQsc,
                        onTooltipIconClick,
                        onTooltipLinkClick,
                    )
                }
        )
    } else {
        // The banner needs all three conditions (isGourmet, non-null remote params and revision
        // 0); otherwise the whole section is dropped by returning null.
        return if (item.store.isGourmet && params != null && item.revision == 0) {
            listOf(
                *buildHeaderModels(item),
                HandyQscBannerBindingModel()
                    .setId(item.reportId + "handyQsc_banner")
                    .setAkrCode(item.store.akrCode)
                    .setBoundListener { _, bindingHolder, _ ->
                        val binding = bindingHolder.dataBinding as ViewHolderEpoxyHandyQscBannerBinding
                        val button = binding.button
                        // The remote-config bannerReading text serves as the accessibility
                        // description of the image-only button.
                        button.contentDescription = params.bannerReading
                        button.setOnClickListener {
                            onBannerClick(item.store.akrCode, params)
                        }

                        val bannerImage = params.bannerImage
                        // Loads the remote banner image into the button through Coil's shared
                        // image loader; BannerImageListener re-requests layout on success.
                        Coil.imageLoader(button.context).enqueue(
                            ImageRequest.Builder(button.context)
                                .data(bannerImage)
                                .target(button)
                                .listener(BannerImageListener(button))
                                .build()
                        )
                    }
                    .setVisibilityListener { _, _, visibilityState ->
                        // 表示状態(0)になったときにインプレッションを通知
                        if (visibilityState == 0) {
                            onBannerImpression(item.store.akrCode)
                        }
                    }
            )
        } else
            null
    }
}

private fun bindQscList(
    binding: ViewHolderEpoxyHandyQscBinding,
    data: HandyQsc?,
    onTooltipIconClick: (View, String) -> Unit,
    onTooltipLinkClick: (View, String) -> Unit,
) {
    val context = binding.root.context

    // When data is null, every value and diff column shows the same hint text at 12.87 sp instead
    // of numbers; when data is present, both stay null and the real values are bound.
    val tooltipHint: SpannedString?
    val tooltipHintTextSize: Float?
    if (data == null) {
        tooltipHint = buildTooltipHint(context)
        tooltipHintTextSize = 12.87f
    } else {
        tooltipHint = null
        tooltipHintTextSize = null
    }

    val layoutInflater = LayoutInflater.from(context)

    // The same 14 dp figure expands the tooltip button's touch area on all four sides.
    val padding = context.dpToPxRounded(14f)

    val rowHolders = rows.map { def ->
        val column1 =
            ImageButtonRowBinding.inflate(layoutInflater, binding.llQscParent, false).apply {
                label.setTextColor(context.getColorCompat(def.gridColor))
                label.textSize = def.gridTextSize
                label.setText(def.gridText)

                // Rows that carry a goal-difference column get an extra 14 dp of start padding on
                // their label column.
                if (def.isShowVsGoal) {
                    root.setPaddingRelative(
                        context.dpToPxRounded(14f),
                        0,
                        0,
                        0
                    )
                }

                button.expandTouchArea(padding, padding, padding, padding)
                // Tapping the icon reports the row's tooltipType and opens that row's tooltip.
                button.setOnClickListener { view ->
                    view.showTooltip(
                        def = def,
                        onTooltipIconClick = onTooltipIconClick,
                        onTooltipLinkClick = onTooltipLinkClick,
                    )
                }
            }

        val column2 =
            FrameTextRowBinding.inflate(layoutInflater, binding.llQscParent, false).apply {
                // Exactly one of title and subtitle is visible. Subtitle carries the hint when
                // data is null, and title carries the formatted value otherwise. tooltipHint is
                // non-null exactly when data is null, so data!! holds in the else branch.
                if (tooltipHint != null) {
                    title.hide()
                    subtitle.showAndReturn().apply {
                        setTextColor(context.getColorCompat(def.adjustColor))
                        text = tooltipHint
                        textSize = tooltipHintTextSize!!
                    }
                } else {
                    subtitle.hide()
                    title.showAndReturn().apply {
                        setTextColor(context.getColorCompat(def.adjustColor))
                        text = def.valueText(data!!, context)
                        textSize = def.valueTextSize
                    }
                }
            }

        // column3 exists only for rows with isShowVsGoal. Its value is null when data is null, and
        // both such rows in rows define vsGoalValueText, so the !! finds it set.
        val column3 = if (!def.isShowVsGoal) null else
            DiffColumnBinding.inflate(layoutInflater, binding.llQscParent, false).apply {
                bindDiffColumn(
                    binding = this,
                    value = data?.let { def.vsGoalValueText!!.invoke(it) },
                    tooltipHint = tooltipHint,
                    tooltipHintTextSize = tooltipHintTextSize,
                )
            }

        DailyReportColumns(
            column1,
            column2,
            column3,
        )
    }

    // Width available for a row is the screen width minus the container's horizontal padding; for
    // example, a 1080 px screen with 40 px on each side gives 1000.
    val containerWidth =
        context.resources.displayMetrics.widthPixels - (binding.llQscParent.paddingStart + binding.llQscParent.paddingEnd)

    // Every column must be measured before any width decision, because all later steps read
    // measuredWidth.
    rowHolders.forEach { row ->
        row.column1.root.measure(unspecifiedSpec, unspecifiedSpec)
        row.column2.root.measure(unspecifiedSpec, unspecifiedSpec)
        row.column3?.root?.measure(unspecifiedSpec, unspecifiedSpec)
    }
    // column1Width is the widest label over all rows, or 0 for no rows, so all label columns line
    // up.
    val column1Width = rowHolders.maxOfOrNull {
        it.column1.root.measuredWidth
    } ?: 0

    // flag
    // false: column3を同じ行に並べる（column3なしも含む）
    // true: column3を次の行に出す
    // null: 未決定
    rowHolders.forEach { row ->
        val column3 = row.column3
        // Example with containerWidth 1000 and column1Width 300: column2 400 plus column3 350 sums
        // to 1050, so that row moves to its own line at once. With column2 200 the sum is 850, and
        // the row stays undecided because the shared column2 width may still grow.
        row.flag = if (column3 == null) {
            false
        } else if (row.column2.root.measuredWidth + column1Width + column3.root.measuredWidth > containerWidth) {
            true
        } else {
            null
        }
    }

    // 未決定の行がなくなるまで、列2の幅を決めて入る行を確定し、入らない行のうち最も幅の広い行を次の行に回す
    var column2Width = 0
    // Each pass marks every undecided row that fits as inline and then pushes one undecided row to
    // the next line, so at least one row is decided per pass and the loop ends. If no row starts
    // undecided, the loop never runs and column2Width stays 0, and then no row places column3
    // inline.
    while (rowHolders.any { it.flag == null }) {
        // The shared column2 width is the widest column2 among rows that may still hold column3
        // inline, both those already inline and those undecided.
        column2Width = rowHolders.filter {
            it.column3 != null && it.flag != true
        }.maxOfOrNull {
            it.column2.root.measuredWidth
        } ?: break

        rowHolders.forEach { row ->
            if (row.flag == null &&
                column1Width + column2Width + row.column3!!.root.measuredWidth <= containerWidth
            ) {
                row.flag = false
            }
        }

        // The undecided row needing the most width goes to its own line, which can shrink
        // column2Width on the next pass. Example: A (column2 400, column3 250) and B (column2 200,
        // column3 350) with column1Width 300 give column2Width 400. A fits at 950, B needs 1050
        // and is moved.
        rowHolders.filter {
            it.column3 != null && it.flag == null
        }.maxByOrNull {
            column1Width + column2Width + it.column3!!.root.measuredWidth
        }?.flag = true
    }

    // Width of the widest inline column3, used only to size the leftover space below.
    val inlineColumn3Width = rowHolders.filter {
        it.column3 != null && it.flag == false
    }.maxOfOrNull {
        it.column3!!.root.measuredWidth
    } ?: 0

    // Every stand-alone column3 gets this same width so the stacked difference columns line up on
    // the right.
    val separateColumn3Width = rowHolders.filter {
        it.column3 != null && it.flag == true
    }.maxOfOrNull {
        it.column3!!.root.measuredWidth
    } ?: 0

    // 30% of the width left after the inline columns becomes column3's start margin. For example,
    // 1000 - (300 + 400 + 250) = 50 gives 15 px. The value is computed even when no row uses it.
    val elasticSpace =
        ((containerWidth - (column1Width + column2Width + inlineColumn3Width)) * 0.3f).roundToInt()

    // Cleared first because this runs on every bind; the new column views were inflated unattached
    // and are added below.
    binding.llQscParent.removeAllViews()
    rowHolders.forEachIndexed { index, row ->

        // 3行目の前に区切りを入れる
        if (index == 2) {
            // attachToRoot is true here, so the separator is appended to llQscParent directly,
            // unlike the column views.
            SimpleLayoutBinding2.inflate(layoutInflater, binding.llQscParent, true)
        }

        // column3 goes inside the row only when the fitting pass marked it inline.
        val column3Body = row.column3?.takeIf { row.flag == false }

        // -1 is LayoutParams.MATCH_PARENT, so each horizontal row spans the container.
        binding.llQscParent.addViewWithLp(
            -1,
            LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                isBaselineAligned = false

                addViewWithLp(
                    column1Width,
                    row.column1.root,
                )
                // Without an inline column3, column2 takes all remaining width through weight 1.
                // Otherwise column2 gets the shared column2Width and column3 takes the rest after
                // elasticSpace.
                if (column3Body == null) {
                    addViewWithLp(
                        0,
                        row.column2.root,
                    ) {
                        weight = 1f
                    }
                } else {
                    addViewWithLp(
                        column2Width,
                        row.column2.root,
                    )
                    addViewWithLp(
                        0,
                        column3Body.root,
                    ) {
                        weight = 1f
                        marginStart = elasticSpace
                    }
                }
            }
        )
        val column3 = row.column3
        // A column3 that did not fit is added as its own child after the row, at
        // separateColumn3Width with END layout gravity.
        if (column3 != null && column3Body == null) {
            binding.llQscParent.addViewWithLp(
                separateColumn3Width,
                column3.root,
            ) {
                gravity = Gravity.END
            }
        }
    }
}

/**
 * Adds child with the given width and WRAP_CONTENT height; the optional lambda adjusts weight,
 * margins or gravity before addView.
 */
private fun LinearLayout.addViewWithLp(
    width: Int,
    child: View,
    modifying: (LinearLayout.LayoutParams.() -> Unit)? = null,
) {
    val layoutParams = LinearLayout.LayoutParams(
        width,
        LinearLayout.LayoutParams.WRAP_CONTENT
    )
    modifying?.invoke(layoutParams)
    addView(child, layoutParams)
}

/**
 * Reports the row's tooltipType through onTooltipIconClick, then builds and shows the tooltip
 * text: a badge image, the row's precision string, and a clickable link that reports
 * onTooltipLinkClick with the same type.
 */
private fun View.showTooltip(
    def: Row,
    onTooltipIconClick: (View, String) -> Unit,
    onTooltipLinkClick: (View, String) -> Unit,
) {
    onTooltipIconClick(this, def.tooltipType)
    val builder = SpannableStringBuilder()
    val context = this.context
    builder.appendWithSpans(
        context.getString(R.string.dailyReport18),
        CenteredImageSpan(
            context.getDrawableCompat(R.drawable.img_dailyreport_exceed_bg),
            context.dpToPxRounded(70f),
            context.dpToPxRounded(22f),
            CenteredImageSpan.Alignment.Center,
            context.dpToPxRounded(3f),
            context.dpToPxRounded(2f),
        ),
    )
    // Each section starts on its own line without producing a blank or leading newline.
    builder.appendNewlineIfNeeded()
    builder.append(context.getString(def.precision))
    builder.appendNewlineIfNeeded()
    builder.append(context.getString(R.string.dailyReport6))
    // The clickable span covers only dailyReport5 and the external-open icon, not the dailyReport6
    // text before it or the dailyReport15 text after it.
    val spanStart = builder.length
    builder.append(
        context.getString(R.string.dailyReport5)
    )
    builder.appendWithSpans(
        context.getString(R.string.alt_dailyReport5),
        CenteredImageSpan(
            context.getDrawableCompat(R.drawable.ic_external_open),
            context.dpToPxRounded(10f),
            context.dpToPxRounded(10f),
            CenteredImageSpan.Alignment.Center,
        )
    )
    val spanEnd = builder.length
    builder.setSpan(
        TooltipClickableSpan(
            context.getColorCompat(R.color.wcag_key),
            true,
        ) {
            onTooltipLinkClick(it, def.tooltipType)
        },
        spanStart,
        spanEnd,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    builder.append(context.getString(R.string.dailyReport15))
    showClickableTooltip(SpannedString(builder)) {
        setArrowPosition(0f)
        setMaxWidth(280)
    }
}

/**
 * Binds one of three states: hint text when both hint values are given, a dash placeholder when
 * value is null, otherwise the signed difference with a colour and marks.
 */
private fun bindDiffColumn(
    binding: DiffColumnBinding,
    value: Long?,
    tooltipHint: CharSequence?,
    tooltipHintTextSize: Float?,
) {
    val context = binding.root.context
    if (tooltipHint != null && tooltipHintTextSize != null) {
        (binding.container.layoutParams as LinearLayout.LayoutParams).marginEnd =
            context.dpToPxRounded(8f)
        binding.neutralMark.hide()
        binding.positiveMark.hide()
        binding.valueText.hide()
        binding.textOnly.showAndReturn().apply {
            textSize = tooltipHintTextSize
            text = tooltipHint
        }
    } else if (value == null) {
        (binding.container.layoutParams as LinearLayout.LayoutParams).marginEnd =
            context.dpToPxRounded(24f)
        binding.neutralMark.hide()
        binding.positiveMark.hide()
        binding.valueText.hide()
        binding.textOnly.showAndReturn().apply {
            textSize = 10.73f
            text = SpannableStringBuilder().apply {
                appendWithSpans(
                    "-",
                    AbsoluteSizeSpan(context.spToPxRounded(15.02f)),
                )
                append("秒")
            }.let {
                SpannedString(it)
            }
        }
    } else {
        (binding.container.layoutParams as LinearLayout.LayoutParams).marginEnd =
            context.dpToPxRounded(8f)
        // Zero maps to null, which picks the neutral colour and no mark. Example: -75 gives false,
        // so the text is valnoria_primary and reads 1分15秒 with the dailyReport14 mark.
        val positive = when {
            value > 0 -> true
            value < 0 -> false
            else -> null
        }
        val valueColorId = when (positive) {
            true -> R.color.valnoria_secondary_reverse
            false -> R.color.valnoria_primary
            null -> R.color.valnoria_neutral_strong
        }
        val valueColor =
            context.getColorCompat(valueColorId)

        binding.textOnly.hide()

        binding.valueText.apply {
            textSize = 15.02f
            setTextColor(valueColor)
            // The sign is dropped with abs, so the direction shows only through colour and marks.
            text = formatMinutesSeconds(
                context,
                kotlin.math.abs(value),
                15.02f,
                10.73f,
            )
        }

        // neutralMark's condition is any nonzero value, and it shows the direction string;
        // positiveMark's condition is a positive value only.
        binding.neutralMark.showIf(null != positive)?.apply {
            text = when (positive) {
                true -> context.getString(R.string.dailyReport22)
                false -> context.getString(R.string.dailyReport14)
                null -> null
            }
            setTextColor(valueColor)
        }
        binding.positiveMark.showIf(positive == true)
    }
}

/**
 * Splits seconds into minutes and a remainder, drawing digits at valueSize and units at unitSize
 * in sp, and leaves out minutes when zero. Example: 125 gives 2分5秒, 45 gives 45秒, -30 gives -30秒.
 */
fun formatMinutesSeconds(
    context: Context,
    value: Long,
    valueSize: Float,
    unitSize: Float,
): SpannedString {
    return SpannableStringBuilder().apply {
        if (value < 0) {
            appendWithSpans(
                "-",
                AbsoluteSizeSpan(context.spToPxRounded(valueSize)),
            )
        }
        val seconds = kotlin.math.abs(value)
        val minutes = seconds / 60
        // Equivalent to seconds % 60.
        val remainder = seconds - minutes * 60
        if (minutes > 0) {
            appendWithSpans(
                minutes.toString(),
                AbsoluteSizeSpan(context.spToPxRounded(valueSize)),
            )
            appendWithSpans(
                "分",
                AbsoluteSizeSpan(context.spToPxRounded(unitSize)),
            )
        }
        appendWithSpans(
            remainder.toString(),
            AbsoluteSizeSpan(context.spToPxRounded(valueSize)),
        )
        appendWithSpans(
            "秒",
            AbsoluteSizeSpan(context.spToPxRounded(unitSize)),
        )
    }.let {
        SpannedString(it)
    }
}

/**
 * Fixed definitions of the four metric rows in display order. The separator added before index 2
 * sets off the two serving-time rows, which are the only rows with goal-difference columns.
 */
private val rows = listOf(
    Row(
        R.color.valnoria_neutral_strong,
        12.78f,
        R.string.alt_dailyReport3,
        precision = R.string.dailyReport20,
        tooltipType = "late_serve_visitor_num",
        adjustColor = R.color.valnoria_neutral_strong,
        valueTextSize = 21.46f,
        valueText = { context ->
            formatVisitorCount(
                context,
                lateServeVisitorNum,
            )
        },
    ),
    Row(
        R.color.valnoria_neutral_strong,
        12.78f,
        R.string.alt_dailyReport4,
        precision = R.string.dailyReport21,
        tooltipType = "late_serve_rate",
        adjustColor = R.color.valnoria_neutral_strong,
        valueTextSize = 21.46f,
        valueText = { context ->
            formatPercent(
                context,
                lateServeRate,
            )
        },
    ),
    Row(
        R.color.valnoria_neutral_strong,
        10.73f,
        R.string.alt_dailyReport9,
        14.0f,
        R.string.dailyReport23,
        "firstfood_average_servingtime",
        R.color.valnoria_neutral_strong,
        valueTextSize = 21.46f,
        valueText = { context ->
            formatDuration(
                context,
                firstFoodAverageServingTime,
            )
        },
        isShowVsGoal = true,
        vsGoalValueText = {
            firstFoodAverageServingTimeTargetDiff
        },
    ),
    Row(
        R.color.valnoria_neutral_strong,
        10.73f,
        R.string.alt_dailyReport8,
        14.0f,
        R.string.dailyReport24,
        "firstdrink_average_servingtime",
        R.color.valnoria_neutral_strong,
        valueTextSize = 21.46f,
        valueText = { context ->
            formatDuration(
                context,
                firstDrinkAverageServingTime,
            )
        },
        isShowVsGoal = true,
        vsGoalValueText = {
            firstDrinkAverageServingTimeTargetDiff
        },
    ),
)

/**
 * Every span covers exactly the appended text, and EXCLUSIVE_EXCLUSIVE stops later appends from
 * extending them; with no spans this is a plain append.
 */
private fun SpannableStringBuilder.appendWithSpans(
    text: CharSequence,
    vararg spans: Any,
    flags: Int = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
) {
    val start = length
    append(text)
    val end = length
    for (span in spans) {
        setSpan(span, start, end, flags)
    }
}

private fun SpannableStringBuilder.appendNewlineIfNeeded() {
    // Skips an empty builder and text already ending in a newline, so no leading or doubled
    // newline is produced.
    if (isNotEmpty() && lastOrNull() != '\n') {
        append('\n')
    }
}

/**
 * クロスセルバナー表示時インプレッションログ
 * @param viewName 自画面名
 */
fun logCrossSellImpression(viewName: String, akrCode: String) {
    // The impression and open logs send the same feature and parameters, a one-element Type list
    // and the store's akrCode, and differ only in function code and event.
    mateLog(
        feature = DailyReportPanelKind.DailyReportListCrossusePanel.value,
        function = CommonLogFunction.Impression.code,
        event = LogEventNames.Impression,
        parameters = buildMap<String, Any> {
            put(CommonLogParameterKey.Type.code, listOf("ord"))
            put(CommonLogParameterKey.AkrCode.code, akrCode)
        },
        viewName = viewName,
    )
}

/**
 * クロスセルバナータップ時Tapログ
 * @param viewName 自画面名
 */
fun logCrossSellOpen(viewName: String, akrCode: String) {
    mateLog(
        feature = DailyReportPanelKind.DailyReportListCrossusePanel.value,
        function = CommonLogFunction.Open.code,
        event = LogEventNames.Tap,
        parameters = buildMap<String, Any> {
            put(CommonLogParameterKey.Type.code, listOf("ord"))
            put(CommonLogParameterKey.AkrCode.code, akrCode)
        },
        viewName = viewName,
    )
}

/**
 * ヘルプツールチップオープンログ
 * @param viewName 自画面名
 * @param tooltipType ツールチップタイプ
 */
fun logOpenTooltip(viewName: String, tooltipType: String) {
    // The tooltip logs use the screen name as both feature and viewName, with the row's
    // tooltipType under the TooltipType key.
    mateLog(
        feature = viewName,
        function = CommonLogFunction.OpenTooltip.code,
        event = LogEventNames.Tap,
        parameters = mapOf(DailyReportPanelKind.TooltipType.value to tooltipType),
        viewName = viewName,
    )
}

/**
 * ヘルプツールチップリンクログ
 * @param viewName 自画面名
 * @param tooltipType ツールチップタイプ
 */
fun logOpenTooltipLink(viewName: String, tooltipType: String) {
    mateLog(
        feature = viewName,
        function = CommonLogFunction.OpenTooltipLink.code,
        event = LogEventNames.Tap,
        parameters = mapOf(DailyReportPanelKind.TooltipType.value to tooltipType),
        viewName = viewName,
    )
}

/**
 * Grouped count at the 21.46 sp value size and the unit at 12.87 sp, the same pairing
 * formatDuration uses.
 */
fun formatVisitorCount(context: Context, value: Long): SpannedString {
    return SpannableStringBuilder().apply {
        appendWithSpans(
            formatGrouped(value),
            AbsoluteSizeSpan(context.spToPxRounded(21.46f)),
        )
        appendWithSpans(
            "人",
            AbsoluteSizeSpan(context.spToPxRounded(12.87f)),
        )
    }.let {
        SpannedString(it)
    }
}

fun formatPercent(context: Context, src: String): SpannedString {
    return SpannableStringBuilder().apply {
        // Text that does not parse falls back to zero, and the value is floored to one decimal.
        // For example, "12.39" gives 12.3, "-1.25" gives -1.3 and "abc" gives 0.0.
        appendWithSpans(
            (runCatching { BigDecimal(src) }.getOrNull() ?: BigDecimal.ZERO)
                .setScale(1, RoundingMode.FLOOR)
                .toPlainString(),
            AbsoluteSizeSpan(context.spToPxRounded(21.46f)),
        )
        appendWithSpans(
            "%",
            AbsoluteSizeSpan(context.spToPxRounded(12.87f)),
        )
    }.let {
        SpannedString(it)
    }
}

/**
 * Uses the large value sizes of the main column, while bindDiffColumn calls formatMinutesSeconds
 * with smaller ones.
 */
private fun formatDuration(context: Context, seconds: Long): SpannedString {
    return formatMinutesSeconds(
        context,
        seconds,
        21.46f,
        12.87f,
    )
}

/**
 * Hint shown in place of values when data is null. It repeats the 12.87 sp that bindQscList also
 * sets as the text size and adds the valnoria_hire_us_tapped colour, which overrides the row's
 * adjustColor.
 */
private fun buildTooltipHint(context: Context): SpannedString {
    val textSize = 12.87f
    return SpannableStringBuilder().apply {
        appendWithSpans(
            context.getString(R.string.dailyReport3),
            AbsoluteSizeSpan(context.spToPxRounded(textSize)),
            ForegroundColorSpan(context.getColorCompat(R.color.valnoria_hire_us_tapped)),
        )
    }.let {
        SpannedString(it)
    }
}
