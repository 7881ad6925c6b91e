/*
 * Maps string cost category codes to enum entries and their full and short label keys. Codes that
 * match no entry fall back to UNDEFINED, which has no short title and is excluded from the
 * selectable list.
 */
package jp.valnoria.domain.model.dailyreport.common

import androidx.annotation.Keep
import resources.CostLabelKeys

@Keep
enum class DailyReportCostCategoryType(val code: String) {
    LABOR_COST("01"),
    FOOD_COST("02"),
    AD_COST("03"),
    RENT("04"),
    UTILITY_COST("05"),
    SUPPLIES_COST("06"),
    OTHER("99"),
    UNDEFINED("99999");

    fun titleResId(): Int {
        return when (this) {
            LABOR_COST -> CostLabelKeys.laborCostTitle
            FOOD_COST -> CostLabelKeys.foodCostTitle
            AD_COST -> CostLabelKeys.adCostTitle
            RENT -> CostLabelKeys.rentTitle
            UTILITY_COST -> CostLabelKeys.utilityCostTitle
            SUPPLIES_COST -> CostLabelKeys.suppliesCostTitle
            OTHER -> CostLabelKeys.otherTitle
            UNDEFINED -> CostLabelKeys.undefinedTitle
        }
    }

    /**
     * Only UNDEFINED has no short title, so callers get null for it and must handle that case.
     */
    fun shortTitleResId(): Int? {
        return when (this) {
            LABOR_COST -> CostLabelKeys.laborCostShortTitle
            FOOD_COST -> CostLabelKeys.foodCostShortTitle
            AD_COST -> CostLabelKeys.adCostShortTitle
            RENT -> CostLabelKeys.rentShortTitle
            UTILITY_COST -> CostLabelKeys.utilityCostShortTitle
            SUPPLIES_COST -> CostLabelKeys.suppliesCostShortTitle
            OTHER -> CostLabelKeys.otherShortTitle
            UNDEFINED -> null
        }
    }

    fun isLaborCost(): Boolean {
        return when (this) {
            LABOR_COST -> true
            FOOD_COST,
            AD_COST,
            RENT,
            UTILITY_COST,
            SUPPLIES_COST,
            OTHER,
            UNDEFINED,
            -> false
        }
    }

    /**
     * Every category except UNDEFINED is selectable, and selectableTypes filters on this.
     */
    fun isSelectable(): Boolean {
        return when (this) {
            LABOR_COST,
            FOOD_COST,
            AD_COST,
            RENT,
            UTILITY_COST,
            SUPPLIES_COST,
            OTHER,
            -> true
            UNDEFINED -> false
        }
    }

    companion object {
        /**
         * Lookup table keyed by code. OTHER uses "99" and UNDEFINED uses "99999", so no two
         * entries share a key.
         */
        private val map = entries.associateBy { it.code }

        /**
         * A code that matches no entry, such as "07", returns UNDEFINED instead of throwing.
         */
        fun fromCode(code: String): DailyReportCostCategoryType {
            return map[code] ?: UNDEFINED
        }

        /**
         * Keeps declaration order, so the list runs from LABOR_COST through OTHER, seven entries
         * in all.
         */
        fun selectableTypes(): List<DailyReportCostCategoryType> {
            return DailyReportCostCategoryType.entries.filter { it.isSelectable() }
        }
    }
}
