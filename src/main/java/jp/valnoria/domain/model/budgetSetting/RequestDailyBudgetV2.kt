/*
 * Holds one month's budget settings as an immutable value: three cost categories, each with an
 * amount, a CostInputType and a rate kept as text; four payment amounts; and a list of
 * BudgetSalesDaily entries, tied to an akrCode and a yearMonth.
 */
package jp.valnoria.domain.model.budgetSetting

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.YearMonth

/**
 * Moshi reads this annotation and loads RequestDailyBudgetV2JsonAdapter from the same package by
 * name, so renaming or moving either class breaks the lookup.
 */
@JsonClass(generateAdapter = true)
data class RequestDailyBudgetV2(
    @Json(name = "akrCode")
    val akrCode: String,
    @Json(name = "budgetCustomerPayment")
    val budgetCustomerPayment: Long,
    @Json(name = "budgetDinnerCustomerPayment")
    val budgetDinnerCustomerPayment: Long,
    @Json(name = "budgetFoodCost")
    val budgetFoodCost: Long,
    @Json(name = "budgetFoodCostInputType")
    val budgetFoodCostInputType: CostInputType,
    @Json(name = "budgetFoodCostRate")
    val budgetFoodCostRate: String,
    @Json(name = "budgetLaborCost")
    val budgetLaborCost: Long,
    @Json(name = "budgetLaborCostInputType")
    val budgetLaborCostInputType: CostInputType,
    @Json(name = "budgetLaborCostRate")
    val budgetLaborCostRate: String,
    @Json(name = "budgetLunchCustomerPayment")
    val budgetLunchCustomerPayment: Long,
    @Json(name = "budgetOtherCost")
    val budgetOtherCost: Long,
    @Json(name = "budgetOtherCostInputType")
    val budgetOtherCostInputType: CostInputType,
    @Json(name = "budgetOtherCostRate")
    val budgetOtherCostRate: String,
    @Json(name = "budgetOutsideCustomerPayment")
    val budgetOutsideCustomerPayment: Long,
    @Json(name = "dailyBudgetSales")
    val dailyBudgetSales: List<BudgetSalesDaily>,
    @Json(name = "yearMonth")
    val yearMonth: YearMonth
)
