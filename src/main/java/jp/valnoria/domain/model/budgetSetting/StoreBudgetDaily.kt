/*
 * Carries one store's budget for a single month, as read from or written to JSON. It holds actual
 * baseline figures and budget targets for sales and customer spend, split into lunch, dinner and
 * outside channels. It also holds food, labor and other cost amounts with their rates, daily and
 * day-of-week sales lists, and flags about what has been entered. The class is pure data with no
 * logic: Moshi's generated adapter maps each property to the JSON key in its @Json annotation. All
 * properties are read-only vals, so a changed budget is made with copy().
 */
package jp.valnoria.domain.model.budgetSetting

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.YearMonth

/**
 * generateAdapter = true makes Moshi's code generator emit this class's JSON adapter at build time
 * instead of using reflection. Every property except dayOfWeekAvgBusinessMonth is non-null and has
 * no default. JSON that omits one of those keys or sends null for it therefore makes the adapter
 * throw JsonDataException, while a missing dayOfWeekAvgBusinessMonth simply becomes null. The cost
 * rates are Strings rather than numbers, so any arithmetic on them needs parsing first. Moshi has
 * no built-in adapter for YearMonth, so the Moshi instance that reads or writes this class must
 * supply one for yearMonth.
 */
@JsonClass(generateAdapter = true)
data class StoreBudgetDaily(
    /** 実績客単価 */
    @Json(name = "baselineCustomerPayment")
    val baselineCustomerPayment: Long,
    /** 実績客単価-ディナー */
    @Json(name = "baselineDinnerCustomerPayment")
    val baselineDinnerCustomerPayment: Long,
    /** 実績 原材料費 */
    @Json(name = "baselineFoodCost")
    val baselineFoodCost: Long,
    /** 実績 原材料費率 */
    @Json(name = "baselineFoodCostRate")
    val baselineFoodCostRate: String,
    /** 実績 人件費 */
    @Json(name = "baselineLaborCost")
    val baselineLaborCost: Long,
    /** 実績 人件費率 */
    @Json(name = "baselineLaborCostRate")
    val baselineLaborCostRate: String,
    /** 実績客単価-ランチ */
    @Json(name = "baselineLunchCustomerPayment")
    val baselineLunchCustomerPayment: Long,
    /** 実績売上-ディナー */
    @Json(name = "baselineMonthlyDinnerSales")
    val baselineMonthlyDinnerSales: Long,
    /** 実績売上-ランチ */
    @Json(name = "baselineMonthlyLunchSales")
    val baselineMonthlyLunchSales: Long,
    /** 実績売上-店外 */
    @Json(name = "baselineMonthlyOutsideSales")
    val baselineMonthlyOutsideSales: Long,
    /** 実績売上 */
    @Json(name = "baselineMonthlySales")
    val baselineMonthlySales: Long,
    /** 実績 その他原価 */
    @Json(name = "baselineOtherCost")
    val baselineOtherCost: Long,
    /** 実績 その他原価率 */
    @Json(name = "baselineOtherCostRate")
    val baselineOtherCostRate: String,
    /** 実績客単価-店外 */
    @Json(name = "baselineOutsideCustomerPayment")
    val baselineOutsideCustomerPayment: Long,
    /** 目標客単価 */
    @Json(name = "budgetCustomerPayment")
    val budgetCustomerPayment: Long,
    /** 目標客単価-ディナー */
    @Json(name = "budgetDinnerCustomerPayment")
    val budgetDinnerCustomerPayment: Long,
    /** 当月予算 原材料費 */
    @Json(name = "budgetFoodCost")
    val budgetFoodCost: Long,
    /** 予算原材料費の入力種別 */
    @Json(name = "budgetFoodCostInputType")
    val budgetFoodCostInputType: CostInputType,
    /** 当月予算 原材料費率 */
    @Json(name = "budgetFoodCostRate")
    val budgetFoodCostRate: String,
    /** 当月予算 人件費 */
    @Json(name = "budgetLaborCost")
    val budgetLaborCost: Long,
    /** 予算人件費の入力種別 */
    @Json(name = "budgetLaborCostInputType")
    val budgetLaborCostInputType: CostInputType,
    /** 当月予算 人件費率 */
    @Json(name = "budgetLaborCostRate")
    val budgetLaborCostRate: String,
    /** 目標客単価-ランチ */
    @Json(name = "budgetLunchCustomerPayment")
    val budgetLunchCustomerPayment: Long,
    /** 当月予算 その他原価 */
    @Json(name = "budgetOtherCost")
    val budgetOtherCost: Long,
    /** 予算その他原価の入力種別 */
    @Json(name = "budgetOtherCostInputType")
    val budgetOtherCostInputType: CostInputType,
    /** 当月予算 その他原価率 */
    @Json(name = "budgetOtherCostRate")
    val budgetOtherCostRate: String,
    /** 目標客単価-店外 */
    @Json(name = "budgetOutsideCustomerPayment")
    val budgetOutsideCustomerPayment: Long,
    /** 日別目標売上リスト */
    @Json(name = "dailyBudgetSales")
    val dailyBudgetSales: List<BudgetSalesDaily>,
    /** 曜日別平均売上 */
    @Json(name = "dayOfWeekAvgSales")
    val dayOfWeekAvgSales: List<DayOfWeekAvgSales>,
    /** 月次目標売上-ディナー */
    @Json(name = "monthlyBudgetDinnerSales")
    val monthlyBudgetDinnerSales: Long,
    /** 月次目標売上-ランチ */
    @Json(name = "monthlyBudgetLunchSales")
    val monthlyBudgetLunchSales: Long,
    /** 月次目標売上-店外 */
    @Json(name = "monthlyBudgetOutsideSales")
    val monthlyBudgetOutsideSales: Long,
    /** 月次目標売上 */
    @Json(name = "monthlyBudgetSales")
    val monthlyBudgetSales: Long,
    /** 日別売上目標比率リスト */
    @Json(name = "salesBudgetRatios")
    val salesBudgetRatios: List<SalesBudgetRatioDaily>,
    /** 対象月 */
    @Json(name = "yearMonth")
    val yearMonth: YearMonth,
    /** 曜日別平均の算出元になった営業月 */
    @Json(name = "dayOfWeekAvgBusinessMonth")
    val dayOfWeekAvgBusinessMonth: String? = null,
    /** 曜日別平均を算出したか */
    @Json(name = "isDayOfWeekAvg")
    val isDayOfWeekAvg: Boolean,
    /** 目標客単価を入力しているか */
    @Json(name = "isInputBudgetCustomerPayment")
    val isInputBudgetCustomerPayment: Boolean,
    /** 予算原材料費率を入力しているか */
    @Json(name = "isInputBudgetFoodCostRate")
    val isInputBudgetFoodCostRate: Boolean,
    /** 予算人件費率を入力しているか */
    @Json(name = "isInputBudgetLaborCostRate")
    val isInputBudgetLaborCostRate: Boolean,
    /** 予算その他原価率を入力しているか */
    @Json(name = "isInputBudgetOtherCostRate")
    val isInputBudgetOtherCostRate: Boolean,
    /** 月断面目標売上を入力しているか */
    @Json(name = "isInputBudgetSales")
    val isInputBudgetSales: Boolean,
    /** ランチ利用を無効化しているか */
    @Json(name = "isLunchUseDisabled")
    val isLunchUseDisabled: Boolean,
    /** 店外利用をしているか */
    @Json(name = "isOutsideUse")
    val isOutsideUse: Boolean,
)
