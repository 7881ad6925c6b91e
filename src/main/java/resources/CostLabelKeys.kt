/*
 * Holds the string resource ids for the cost categories of a daily report and for its sales and
 * visitor count labels; callers resolve them to text with a Context.
 */
package resources

import jp.valnoria.R

/**
 * String resources for the daily report cost categories (titles and short titles).
 */
object CostLabelKeys {
    /**
     * Each property is a getter that reads the generated R.string id on every access; the value is
     * the same each time.
     */
    val laborCostTitle: Int get() = R.string.costLabel_laborCost
    val foodCostTitle: Int get() = R.string.costLabel_foodCost
    val adCostTitle: Int get() = R.string.costLabel_adCost
    val rentTitle: Int get() = R.string.costLabel_rent
    val utilityCostTitle: Int get() = R.string.costLabel_utilityCost
    val suppliesCostTitle: Int get() = R.string.costLabel_suppliesCost
    val otherTitle: Int get() = R.string.costLabel_other
    /**
     * The undefined category has a full title only; no short form is given below.
     */
    val undefinedTitle: Int get() = R.string.costLabel_undefined

    val laborCostShortTitle: Int get() = R.string.costLabel_laborCost_short
    val foodCostShortTitle: Int get() = R.string.costLabel_foodCost_short
    val adCostShortTitle: Int get() = R.string.costLabel_adCost_short
    val rentShortTitle: Int get() = R.string.costLabel_rent_short
    val utilityCostShortTitle: Int get() = R.string.costLabel_utilityCost_short
    val suppliesCostShortTitle: Int get() = R.string.costLabel_suppliesCost_short
    val otherShortTitle: Int get() = R.string.costLabel_other_short

    /**
     * Upper-case names set these sales and visitor labels apart from the category titles; the
     * lunch/dinner and inside/outside pairs each give a sales and a visitor number label, followed
     * by the totals.
     */
    val LUNCH_SALES: Int get() = R.string.costLabel_lunchSales
    val LUNCH_VISITOR_NUM: Int get() = R.string.costLabel_lunchVisitorNum
    val DINNER_SALES: Int get() = R.string.costLabel_dinnerSales
    val DINNER_VISITOR_NUM: Int get() = R.string.costLabel_dinnerVisitorNum
    val INSIDE_SALES: Int get() = R.string.costLabel_insideSales
    val INSIDE_VISITOR_NUM: Int get() = R.string.costLabel_insideVisitorNum
    val OUTSIDE_SALES: Int get() = R.string.costLabel_outsideSales
    val OUTSIDE_VISITOR_NUM: Int get() = R.string.costLabel_outsideVisitorNum
    val TOTAL_SALES: Int get() = R.string.costLabel_totalSales
    val TOTAL_VISITOR_NUM: Int get() = R.string.costLabel_totalVisitorNum
}
