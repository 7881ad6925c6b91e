package app.batch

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
     * The figures a summary list can show. key is the item name the API sends; an entry meant for
     * one interval only carries "/<interval value>" after the name.
     */
    enum class SummaryItemType(val key: String) {
        SALES("sales"),
        SALES_TARGET_RATE("salesTargetRate"),
        FOOD_COST_RATE("foodCostRate"),
        LABOR_COST_RATE("laborCostRate"),
        VISITOR_NUM("visitorNum"),
        CUSTOMER_PAYMENT("customerPayment"),
        MONTHLY_SALES_PREDICTED("monthlySalesPredicted"),
        ;

        /** Only restaurant (gourmet genre) stores have a food cost, so that figure is marked as theirs. */
        val isGourmetOnly: Boolean get() = this == FOOD_COST_RATE
    }

    companion object {
        /** Looks up the item types by the API item name (key). */
        fun typeMap(): Map<String, SummaryItemType> = SummaryItemType.values().associateBy { it.key }
    }
}
