package app.batch

import androidx.annotation.StringRes
import jp.valnoria.R

/**
 * One item of a store summary list (monthly or today's): which figure it is, whether it is shown,
 * and whether its visibility is still the server default.
 */
data class DisplayItem(
    val type: SummaryItemType,
    val visible: Boolean,
    val isDefault: Boolean,
) {
    /**
     * The figures a summary list can show. key is the item name the API sends and nameRes the name shown; an entry meant for
     * one interval only carries "/<interval value>" after the name.
     */
    enum class SummaryItemType(val key: String, @StringRes val nameRes: Int) {
        SALES("sales", R.string.costLabel_totalSales),
        SALES_TARGET_RATE("salesTargetRate", R.string.summary_item_sales_target_rate),
        FOOD_COST_RATE("foodCostRate", R.string.summary_item_food_cost_rate),
        LABOR_COST_RATE("laborCostRate", R.string.summary_item_labor_cost_rate),
        VISITOR_NUM("visitorNum", R.string.costLabel_totalVisitorNum),
        CUSTOMER_PAYMENT("customerPayment", R.string.summary_item_customer_payment),
        MONTHLY_SALES_PREDICTED("monthlySalesPredicted", R.string.summary_item_monthly_sales_predicted),
        ;

        /** Only restaurant (gourmet genre) stores have a food cost, so that figure is marked as theirs. */
        val isGourmetOnly: Boolean get() = this == FOOD_COST_RATE
    }

    companion object {
        /** Looks up the item types by the API item name (key). */
        fun typeMap(): Map<String, SummaryItemType> = SummaryItemType.values().associateBy { it.key }
    }
}
