/*
 * Renders the cost summary. bindCostStatus clears a LinearLayout, adds a shift labor row if one
 * exists, then adds card rows for food, labor and other cost in that order. It skips each card row
 * whose amount is null and hides the container when no row was added. Tapping a row hands the
 * tapped view, a tracking key and a description string resource to onTooltipEvent. The when tables
 * map source type and category to label, badge, description and key, and their only CostSourceType
 * branch is Card.
 */
package app.dailyreport.input

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.R
import app.databinding.AircardCostBinding
import app.databinding.SummaryDetailBinding
import app.format.formatGrouped
import app.ui.util.fromHtmlText
import app.ui.util.setTextOrHide
import app.ui.util.showIf
import jp.valnoria.domain.model.ApiStatus
import jp.valnoria.domain.model.dailyreport.edit.DailyReportCostStatus
import jp.valnoria.ui.dailyreport.DailyReportTrackingAction

/**
 * ラベル / バッジ / 金額を 1 行ぶんバインド。
 */
private fun bindAircardCostRow(
    binding: AircardCostBinding,
    type: CostSourceType,
    category: CostCategory,
    amount: Long,
    onTooltipEvent: (View, String, Int) -> Unit,
) {
    val context = binding.root.context
    binding.label.text = context.getString(labelResId(type, category))
    binding.amount.text = context.getString(R.string.cost_aircard_amount, formatGrouped(amount))
    // Other has no badge resource, so its badge view is hidden.
    binding.costCategory.setTextOrHide(categoryLabelResId(category)?.let { context.getString(it).fromHtmlText() })
    binding.setPageIndex(2131165842)
    binding.setViewModel(14 to 14)
    // The tapped view is passed on together with the key and description chosen for this row's
    // type and category.
    binding.setListener {
        notifyCostTooltip(
            onTooltipEvent = onTooltipEvent,
            type = type,
            category = category,
            view = it
        )
    }
}

/**
 * リアルタイムシフト人件費の 1 行をバインドする。
 * シフト API が利用不可の場合は金額の代わりに専用の文言を表示する。
 */
fun SummaryDetailBinding.bindRealtimeShift(
    src: DailyReportCostStatus.RealtimeShift,
    onTooltipEvent: (View, String, Int) -> Unit,
) {
    // Only UNAVAILABLE replaces the amount with the pending text; every other status formats
    // shiftLaborCost.
    val amountText = when (src.shiftApiStatus) {
        ApiStatus.UNAVAILABLE -> root.context.getString(R.string.cost_shift_pending)

        else -> root.context.getString(R.string.cost_aircard_amount, formatGrouped(src.shiftLaborCost))
    }
    amountLabel.text = amountText
    setPageIndex(2131165842)
    setViewModel(14 to 14)
    setListener {
        notifyShiftLaborTooltip(
            onTooltipEvent = onTooltipEvent,
            view = it
        )
    }
    // The row shows its loading state while the shift data is marked incomplete.
    setLoading(src.isIncomplete)
}

private fun notifyCostTooltip(
    onTooltipEvent: (View, String, Int) -> Unit,
    type: CostSourceType,
    category: CostCategory,
    view: View,
) {
    onTooltipEvent(view, tooltipKey(type, category), descriptionResId(type, category))
}

private fun notifyShiftLaborTooltip(onTooltipEvent: (View, String, Int) -> Unit, view: View) {
    // The shift row uses one fixed key and description, unlike card rows, whose pair depends on
    // the category.
    onTooltipEvent(view, DailyReportTrackingAction.OPEN_TOOLTIP_SHIFT_LABOR_COST.value, R.string.cost_shift_labor_tooltip)
}

private fun categoryLabelResId(category: CostCategory): Int? = when (category) {
    CostCategory.Food -> 2131952154

    CostCategory.Labor -> 2131952155

    CostCategory.Other -> null
}

private fun tooltipKey(type: CostSourceType, category: CostCategory): String = when (type) {
    CostSourceType.Card -> when (category) {
        CostCategory.Food -> DailyReportTrackingAction.OPEN_TOOLTIP_CARD_FOOD_COST.value

        CostCategory.Labor -> DailyReportTrackingAction.OPEN_TOOLTIP_CARD_LABOR_COST.value

        CostCategory.Other -> DailyReportTrackingAction.OPEN_TOOLTIP_CARD_OTHER_COST.value
    }
}

/** 経費ステータスを [LinearLayout] に "行追加ランナー"。RealtimeShift を最上段 + AirCard 行を下段に多重表示。 */
fun LinearLayout.bindCostStatus(costStatus: DailyReportCostStatus, onTooltipEvent: (View, String, Int) -> Unit) {
    val inflater = LayoutInflater.from(context)
    // Clearing first makes each call rebuild the list rather than append to the rows from a
    // previous bind.
    removeAllViews()
    addRealtimeShiftRow(
        inflater,
        this,
        onTooltipEvent,
        costStatus.realtimeShift
    )
    // A null aircardInfo makes all three amounts null, so no card rows are added.
    val aircardInfo = costStatus.aircardInfo
    addAircardRow(
        inflater,
        this,
        onTooltipEvent,
        CostSourceType.Card,
        CostCategory.Food,
        aircardInfo?.aircardFoodCost
    )
    addAircardRow(
        inflater,
        this,
        onTooltipEvent,
        CostSourceType.Card,
        CostCategory.Labor,
        aircardInfo?.aircardLaborCost
    )
    addAircardRow(
        inflater,
        this,
        onTooltipEvent,
        CostSourceType.Card,
        CostCategory.Other,
        aircardInfo?.aircardOtherCost
    )
    // childCount is 0 only when the shift row and all three card amounts are missing, for example
    // a null shift together with a null aircardInfo.
    showIf(childCount != 0)
}

private fun addAircardRow(
    inflater: LayoutInflater,
    layout: LinearLayout,
    onTooltipEvent: (View, String, Int) -> Unit,
    type: CostSourceType,
    category: CostCategory,
    amount: Long?,
) {
    // Only null skips the row; an amount of 0 still gets a row.
    amount ?: return
    // Inflating with attachToParent set to true adds the row to the layout at once, so rows appear
    // in call order.
    val rowBinding = AircardCostBinding.inflate(inflater, layout, true)
    bindAircardCostRow(rowBinding, type, category, amount, onTooltipEvent)
}

private fun addRealtimeShiftRow(
    inflater: LayoutInflater,
    layout: LinearLayout,
    onTooltipEvent: (View, String, Int) -> Unit,
    shift: DailyReportCostStatus.RealtimeShift?,
) {
    // A null shift adds nothing, which leaves the card rows at the top.
    shift ?: return
    val rowBinding = SummaryDetailBinding.inflate(inflater, layout, true)
    rowBinding.bindRealtimeShift(shift, onTooltipEvent)
}

private fun labelResId(type: CostSourceType, category: CostCategory): Int = when (type) {
    CostSourceType.Card -> when (category) {
        CostCategory.Food -> R.string.cost_aircard_food

        CostCategory.Labor -> R.string.cost_aircard_labor

        CostCategory.Other -> R.string.cost_aircard_other
    }
}

private fun descriptionResId(type: CostSourceType, category: CostCategory): Int = when (type) {
    CostSourceType.Card -> when (category) {
        CostCategory.Food -> R.string.cost_aircard_food_description

        CostCategory.Labor -> R.string.cost_aircard_labor_description

        CostCategory.Other -> R.string.cost_aircard_other_description
    }
}
