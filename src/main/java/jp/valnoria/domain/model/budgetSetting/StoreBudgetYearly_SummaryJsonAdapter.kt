/*
 * Converts `StoreBudgetYearly.Summary` values to and from JSON objects using Moshi. It handles 93
 * flat properties: text values, whole-number values and six true/false flags. Reading matches each
 * key against a fixed name table and stores the value in a local variable by index. Unknown keys
 * are skipped, and the object is built only after the closing brace has been read, with every
 * property required. Writing emits the same 93 keys in the same order, so anything this adapter
 * writes carries every key its reader demands. Three shared value adapters, fetched once at
 * construction, do the per-value conversion in both directions.
 */
package jp.valnoria.domain.model.budgetSetting

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jp.valnoria.domain.model.budgetSetting.StoreBudgetYearly.Summary
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * Uses the `Moshi` instance only during construction, to look up the three value adapters. After
 * that the class keeps no per-call state in fields: every `fromJson` call starts from fresh local
 * variables, so one instance can serve any number of reads and writes one after another.
 */
class StoreBudgetYearly_SummaryJsonAdapter(moshi: Moshi) : JsonAdapter<Summary>() {

	/**
	 * Lists the 93 JSON keys in a fixed order that `fromJson` relies on. `selectName` returns a
	 * key's position in this list, and the `when` branches are numbered by that position. For
	 * example, "budgetSales" is entry 51, so branch 51 assigns `budgetSales`. Inserting or
	 * removing a name shifts every later index, so every later branch must be renumbered to match,
	 * or values will land in the wrong variables.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of(
			"avgDinnerVisitorNum",
			"avgLunchVisitorNum",
			"avgOutsideVisitorNum",
			"avgVisitorNum",
			"baselineAvgDinnerVisitorNum",
			"baselineAvgLunchVisitorNum",
			"baselineAvgOutsideVisitorNum",
			"baselineAvgVisitorNum",
			"baselineCustomerPayment",
			"baselineDinnerCustomerPayment",
			"baselineDinnerSales",
			"baselineDinnerVisitorNum",
			"baselineFoodCost",
			"baselineFoodCostRate",
			"baselineLaborCost",
			"baselineLaborCostRate",
			"baselineLunchCustomerPayment",
			"baselineLunchSales",
			"baselineLunchVisitorNum",
			"baselineOtherCost",
			"baselineOtherCostRate",
			"baselineOutsideCustomerPayment",
			"baselineOutsideSales",
			"baselineOutsideVisitorNum",
			"baselineProfit",
			"baselineProfitRate",
			"baselineSales",
			"baselineVisitorNum",
			"budgetAvgDinnerVisitorNum",
			"budgetAvgLunchVisitorNum",
			"budgetAvgOutsideVisitorNum",
			"budgetAvgVisitorNum",
			"budgetCustomerPayment",
			"budgetDinnerCustomerPayment",
			"budgetDinnerSales",
			"budgetDinnerSalesBaselineRate",
			"budgetDinnerVisitorNum",
			"budgetFoodCost",
			"budgetFoodCostRate",
			"budgetLaborCost",
			"budgetLaborCostRate",
			"budgetLunchCustomerPayment",
			"budgetLunchSales",
			"budgetLunchSalesBaselineRate",
			"budgetLunchVisitorNum",
			"budgetOtherCost",
			"budgetOtherCostRate",
			"budgetOutsideCustomerPayment",
			"budgetOutsideSales",
			"budgetOutsideSalesBaselineRate",
			"budgetOutsideVisitorNum",
			"budgetSales",
			"budgetSalesBaselineRate",
			"budgetVisitorNum",
			"customerPayment",
			"dinnerCustomerPayment",
			"dinnerSales",
			"dinnerSalesAchievementRate",
			"dinnerSalesBudgetRate",
			"dinnerVisitorNum",
			"foodCost",
			"foodCostRate",
			"laborCost",
			"laborCostRate",
			"lunchCustomerPayment",
			"lunchSales",
			"lunchSalesAchievementRate",
			"lunchSalesBudgetRate",
			"lunchVisitorNum",
			"otherCost",
			"otherCostRate",
			"outsideCustomerPayment",
			"outsideSales",
			"outsideSalesAchievementRate",
			"outsideSalesBudgetRate",
			"outsideVisitorNum",
			"predictedProfit",
			"predictedProfitBaselineRate",
			"predictedProfitRate",
			"profit",
			"profitAchievementRate",
			"profitBudgetRate",
			"profitRate",
			"sales",
			"salesAchievementRate",
			"salesBudgetRate",
			"visitorNum",
			"isInputBudgetCustomerPayment",
			"isInputBudgetFoodCostRate",
			"isInputBudgetLaborCostRate",
			"isInputBudgetOtherCostRate",
			"isInputBudgetSales",
			"isInputBudgetVisitorNum"
	)

	/**
	 * Shared by every text-typed property, which covers the average visitor fields and all the
	 * rate fields, both for reading and for writing. The third argument names just one of those
	 * properties, even though the same adapter instance converts all of them.
	 */
	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "avgDinnerVisitorNum")
	/**
	 * Shared by every whole-number property: the sales, cost, payment, profit and visitor count
	 * fields, across the plain, baseline and budget groups. The property named in the third
	 * argument is only one of many that use this adapter.
	 */
	private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "baselineCustomerPayment")
	/**
	 * Converts only the six flags at the end of the name table (indices 87 to 92), both when
	 * reading and when writing.
	 */
	private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isInputBudgetCustomerPayment")


	/**
	 * Reads one JSON object into a `Summary` in two passes. First it walks every key/value pair
	 * and stores each recognized value in its own local variable. Then it builds `Summary`,
	 * failing on the first property that never appeared. A JSON null for a known key fails at
	 * once, inside the loop, before any missing-key check runs. Type mismatches, such as an object
	 * where a number is expected, surface as exceptions from the value adapters.
	 */
	override fun fromJson(reader: JsonReader): Summary {
		// Requires the current token to be the start of an object. An array, a bare value or a
		// JSON null at this position makes the reader throw here, before any property is examined.
		reader.beginObject()
		// Each local starts as null, which means "not seen yet". A null is never stored from the
		// input, because every branch throws when its adapter yields null. So a variable that is
		// still null after the loop can only mean the key was absent.
		var avgDinnerVisitorNum: String? = null
		var avgLunchVisitorNum: String? = null
		var avgOutsideVisitorNum: String? = null
		var avgVisitorNum: String? = null
		var baselineAvgDinnerVisitorNum: String? = null
		var baselineAvgLunchVisitorNum: String? = null
		var baselineAvgOutsideVisitorNum: String? = null
		var baselineAvgVisitorNum: String? = null
		// Whole-number fields are held as nullable `Long` during the loop so that "absent" can be
		// told apart from any real value, including 0. The `?:` checks in the constructor call
		// turn them back into non-null values.
		var baselineCustomerPayment: Long? = null
		var baselineDinnerCustomerPayment: Long? = null
		var baselineDinnerSales: Long? = null
		var baselineDinnerVisitorNum: Long? = null
		var baselineFoodCost: Long? = null
		// Text and number types alternate within a group: here a cost is a `Long` but the rate
		// beside it is a `String`. Changing the type of one property means changing this local,
		// its branch's adapter, and its `toJson` call together. A mismatch between them will
		// either fail to compile or pick the wrong adapter.
		var baselineFoodCostRate: String? = null
		var baselineLaborCost: Long? = null
		var baselineLaborCostRate: String? = null
		var baselineLunchCustomerPayment: Long? = null
		var baselineLunchSales: Long? = null
		var baselineLunchVisitorNum: Long? = null
		var baselineOtherCost: Long? = null
		var baselineOtherCostRate: String? = null
		var baselineOutsideCustomerPayment: Long? = null
		var baselineOutsideSales: Long? = null
		var baselineOutsideVisitorNum: Long? = null
		var baselineProfit: Long? = null
		var baselineProfitRate: String? = null
		var baselineSales: Long? = null
		var baselineVisitorNum: Long? = null
		var budgetAvgDinnerVisitorNum: String? = null
		var budgetAvgLunchVisitorNum: String? = null
		var budgetAvgOutsideVisitorNum: String? = null
		var budgetAvgVisitorNum: String? = null
		var budgetCustomerPayment: Long? = null
		var budgetDinnerCustomerPayment: Long? = null
		var budgetDinnerSales: Long? = null
		var budgetDinnerSalesBaselineRate: String? = null
		var budgetDinnerVisitorNum: Long? = null
		var budgetFoodCost: Long? = null
		var budgetFoodCostRate: String? = null
		var budgetLaborCost: Long? = null
		var budgetLaborCostRate: String? = null
		var budgetLunchCustomerPayment: Long? = null
		var budgetLunchSales: Long? = null
		var budgetLunchSalesBaselineRate: String? = null
		var budgetLunchVisitorNum: Long? = null
		var budgetOtherCost: Long? = null
		var budgetOtherCostRate: String? = null
		var budgetOutsideCustomerPayment: Long? = null
		var budgetOutsideSales: Long? = null
		var budgetOutsideSalesBaselineRate: String? = null
		var budgetOutsideVisitorNum: Long? = null
		var budgetSales: Long? = null
		var budgetSalesBaselineRate: String? = null
		var budgetVisitorNum: Long? = null
		var customerPayment: Long? = null
		var dinnerCustomerPayment: Long? = null
		var dinnerSales: Long? = null
		var dinnerSalesAchievementRate: String? = null
		var dinnerSalesBudgetRate: String? = null
		var dinnerVisitorNum: Long? = null
		var foodCost: Long? = null
		var foodCostRate: String? = null
		var laborCost: Long? = null
		var laborCostRate: String? = null
		var lunchCustomerPayment: Long? = null
		var lunchSales: Long? = null
		var lunchSalesAchievementRate: String? = null
		var lunchSalesBudgetRate: String? = null
		var lunchVisitorNum: Long? = null
		var otherCost: Long? = null
		var otherCostRate: String? = null
		var outsideCustomerPayment: Long? = null
		var outsideSales: Long? = null
		var outsideSalesAchievementRate: String? = null
		var outsideSalesBudgetRate: String? = null
		var outsideVisitorNum: Long? = null
		var predictedProfit: Long? = null
		var predictedProfitBaselineRate: String? = null
		var predictedProfitRate: String? = null
		var profit: Long? = null
		var profitAchievementRate: String? = null
		var profitBudgetRate: String? = null
		var profitRate: String? = null
		var sales: Long? = null
		var salesAchievementRate: String? = null
		var salesBudgetRate: String? = null
		var visitorNum: Long? = null
		// These six flags are declared last, mirroring their place at the end of the name table
		// and at the end of the written output.
		var isInputBudgetCustomerPayment: Boolean? = null
		var isInputBudgetFoodCostRate: Boolean? = null
		var isInputBudgetLaborCostRate: Boolean? = null
		var isInputBudgetOtherCostRate: Boolean? = null
		var isInputBudgetSales: Boolean? = null
		var isInputBudgetVisitorNum: Boolean? = null

		// Runs once per key in the object, in input order, and stops when the reader reaches the
		// closing brace. If a key appears twice, the later value overwrites the earlier one. For
		// example, `{"sales": 1, "sales": 2, ...}` ends with `sales` holding 2, and no error is
		// raised for the repeat.
		while (reader.hasNext()) {
			// Compares the next key against the prepared `options` table and consumes it on a
			// match. On a match the result is the key's index from 0 to 92. Otherwise the result
			// is -1 and the key is left unread, which is why the -1 branch must skip the name
			// itself.
			when (reader.selectName(options)) {
				// Every numbered branch follows this pattern: read the value with the adapter for
				// its type, and throw the exception built by `unexpectedNull` if the result is
				// null. The two name arguments are the Kotlin property name and the JSON key. They
				// are the same string throughout this adapter because no key is renamed. Because
				// of this check, `"avgDinnerVisitorNum": null` fails the whole read even when
				// every other key is valid.
				0 -> avgDinnerVisitorNum = stringAdapter.fromJson(reader) ?: throw unexpectedNull("avgDinnerVisitorNum", "avgDinnerVisitorNum", reader)
				1 -> avgLunchVisitorNum = stringAdapter.fromJson(reader) ?: throw unexpectedNull("avgLunchVisitorNum", "avgLunchVisitorNum", reader)
				2 -> avgOutsideVisitorNum = stringAdapter.fromJson(reader) ?: throw unexpectedNull("avgOutsideVisitorNum", "avgOutsideVisitorNum", reader)
				3 -> avgVisitorNum = stringAdapter.fromJson(reader) ?: throw unexpectedNull("avgVisitorNum", "avgVisitorNum", reader)
				4 -> baselineAvgDinnerVisitorNum = stringAdapter.fromJson(reader) ?: throw unexpectedNull("baselineAvgDinnerVisitorNum", "baselineAvgDinnerVisitorNum", reader)
				5 -> baselineAvgLunchVisitorNum = stringAdapter.fromJson(reader) ?: throw unexpectedNull("baselineAvgLunchVisitorNum", "baselineAvgLunchVisitorNum", reader)
				6 -> baselineAvgOutsideVisitorNum = stringAdapter.fromJson(reader) ?: throw unexpectedNull("baselineAvgOutsideVisitorNum", "baselineAvgOutsideVisitorNum", reader)
				// Index 7 ends the text-typed averages at the head of the table. From index 8
				// onward the baseline group mixes whole numbers and text, so each branch's adapter
				// must be checked against its property type rather than assumed from its
				// neighbours.
				7 -> baselineAvgVisitorNum = stringAdapter.fromJson(reader) ?: throw unexpectedNull("baselineAvgVisitorNum", "baselineAvgVisitorNum", reader)
				// This is the first branch that reads a whole number. Conversion and range errors
				// for this value, such as a fraction or a number beyond the `Long` range, are
				// raised by `longAdapter`, not by the code in this method.
				8 -> baselineCustomerPayment = longAdapter.fromJson(reader) ?: throw unexpectedNull("baselineCustomerPayment", "baselineCustomerPayment", reader)
				9 -> baselineDinnerCustomerPayment = longAdapter.fromJson(reader) ?: throw unexpectedNull("baselineDinnerCustomerPayment", "baselineDinnerCustomerPayment", reader)
				10 -> baselineDinnerSales = longAdapter.fromJson(reader) ?: throw unexpectedNull("baselineDinnerSales", "baselineDinnerSales", reader)
				11 -> baselineDinnerVisitorNum = longAdapter.fromJson(reader) ?: throw unexpectedNull("baselineDinnerVisitorNum", "baselineDinnerVisitorNum", reader)
				12 -> baselineFoodCost = longAdapter.fromJson(reader) ?: throw unexpectedNull("baselineFoodCost", "baselineFoodCost", reader)
				// Uses `stringAdapter` even though the branches on either side use `longAdapter`.
				// This must stay in step with the `String` local declared for this property and
				// the `stringAdapter` call in `toJson`.
				13 -> baselineFoodCostRate = stringAdapter.fromJson(reader) ?: throw unexpectedNull("baselineFoodCostRate", "baselineFoodCostRate", reader)
				14 -> baselineLaborCost = longAdapter.fromJson(reader) ?: throw unexpectedNull("baselineLaborCost", "baselineLaborCost", reader)
				15 -> baselineLaborCostRate = stringAdapter.fromJson(reader) ?: throw unexpectedNull("baselineLaborCostRate", "baselineLaborCostRate", reader)
				16 -> baselineLunchCustomerPayment = longAdapter.fromJson(reader) ?: throw unexpectedNull("baselineLunchCustomerPayment", "baselineLunchCustomerPayment", reader)
				17 -> baselineLunchSales = longAdapter.fromJson(reader) ?: throw unexpectedNull("baselineLunchSales", "baselineLunchSales", reader)
				18 -> baselineLunchVisitorNum = longAdapter.fromJson(reader) ?: throw unexpectedNull("baselineLunchVisitorNum", "baselineLunchVisitorNum", reader)
				19 -> baselineOtherCost = longAdapter.fromJson(reader) ?: throw unexpectedNull("baselineOtherCost", "baselineOtherCost", reader)
				20 -> baselineOtherCostRate = stringAdapter.fromJson(reader) ?: throw unexpectedNull("baselineOtherCostRate", "baselineOtherCostRate", reader)
				21 -> baselineOutsideCustomerPayment = longAdapter.fromJson(reader) ?: throw unexpectedNull("baselineOutsideCustomerPayment", "baselineOutsideCustomerPayment", reader)
				22 -> baselineOutsideSales = longAdapter.fromJson(reader) ?: throw unexpectedNull("baselineOutsideSales", "baselineOutsideSales", reader)
				23 -> baselineOutsideVisitorNum = longAdapter.fromJson(reader) ?: throw unexpectedNull("baselineOutsideVisitorNum", "baselineOutsideVisitorNum", reader)
				24 -> baselineProfit = longAdapter.fromJson(reader) ?: throw unexpectedNull("baselineProfit", "baselineProfit", reader)
				25 -> baselineProfitRate = stringAdapter.fromJson(reader) ?: throw unexpectedNull("baselineProfitRate", "baselineProfitRate", reader)
				26 -> baselineSales = longAdapter.fromJson(reader) ?: throw unexpectedNull("baselineSales", "baselineSales", reader)
				// Index 27 closes the baseline group. Indices 28 to 53 hold the budget group,
				// whose text-typed entries include the averages and the rate fields ending in
				// "BaselineRate".
				27 -> baselineVisitorNum = longAdapter.fromJson(reader) ?: throw unexpectedNull("baselineVisitorNum", "baselineVisitorNum", reader)
				28 -> budgetAvgDinnerVisitorNum = stringAdapter.fromJson(reader) ?: throw unexpectedNull("budgetAvgDinnerVisitorNum", "budgetAvgDinnerVisitorNum", reader)
				29 -> budgetAvgLunchVisitorNum = stringAdapter.fromJson(reader) ?: throw unexpectedNull("budgetAvgLunchVisitorNum", "budgetAvgLunchVisitorNum", reader)
				30 -> budgetAvgOutsideVisitorNum = stringAdapter.fromJson(reader) ?: throw unexpectedNull("budgetAvgOutsideVisitorNum", "budgetAvgOutsideVisitorNum", reader)
				31 -> budgetAvgVisitorNum = stringAdapter.fromJson(reader) ?: throw unexpectedNull("budgetAvgVisitorNum", "budgetAvgVisitorNum", reader)
				32 -> budgetCustomerPayment = longAdapter.fromJson(reader) ?: throw unexpectedNull("budgetCustomerPayment", "budgetCustomerPayment", reader)
				33 -> budgetDinnerCustomerPayment = longAdapter.fromJson(reader) ?: throw unexpectedNull("budgetDinnerCustomerPayment", "budgetDinnerCustomerPayment", reader)
				34 -> budgetDinnerSales = longAdapter.fromJson(reader) ?: throw unexpectedNull("budgetDinnerSales", "budgetDinnerSales", reader)
				35 -> budgetDinnerSalesBaselineRate = stringAdapter.fromJson(reader) ?: throw unexpectedNull("budgetDinnerSalesBaselineRate", "budgetDinnerSalesBaselineRate", reader)
				36 -> budgetDinnerVisitorNum = longAdapter.fromJson(reader) ?: throw unexpectedNull("budgetDinnerVisitorNum", "budgetDinnerVisitorNum", reader)
				37 -> budgetFoodCost = longAdapter.fromJson(reader) ?: throw unexpectedNull("budgetFoodCost", "budgetFoodCost", reader)
				38 -> budgetFoodCostRate = stringAdapter.fromJson(reader) ?: throw unexpectedNull("budgetFoodCostRate", "budgetFoodCostRate", reader)
				39 -> budgetLaborCost = longAdapter.fromJson(reader) ?: throw unexpectedNull("budgetLaborCost", "budgetLaborCost", reader)
				40 -> budgetLaborCostRate = stringAdapter.fromJson(reader) ?: throw unexpectedNull("budgetLaborCostRate", "budgetLaborCostRate", reader)
				41 -> budgetLunchCustomerPayment = longAdapter.fromJson(reader) ?: throw unexpectedNull("budgetLunchCustomerPayment", "budgetLunchCustomerPayment", reader)
				42 -> budgetLunchSales = longAdapter.fromJson(reader) ?: throw unexpectedNull("budgetLunchSales", "budgetLunchSales", reader)
				43 -> budgetLunchSalesBaselineRate = stringAdapter.fromJson(reader) ?: throw unexpectedNull("budgetLunchSalesBaselineRate", "budgetLunchSalesBaselineRate", reader)
				44 -> budgetLunchVisitorNum = longAdapter.fromJson(reader) ?: throw unexpectedNull("budgetLunchVisitorNum", "budgetLunchVisitorNum", reader)
				45 -> budgetOtherCost = longAdapter.fromJson(reader) ?: throw unexpectedNull("budgetOtherCost", "budgetOtherCost", reader)
				46 -> budgetOtherCostRate = stringAdapter.fromJson(reader) ?: throw unexpectedNull("budgetOtherCostRate", "budgetOtherCostRate", reader)
				47 -> budgetOutsideCustomerPayment = longAdapter.fromJson(reader) ?: throw unexpectedNull("budgetOutsideCustomerPayment", "budgetOutsideCustomerPayment", reader)
				48 -> budgetOutsideSales = longAdapter.fromJson(reader) ?: throw unexpectedNull("budgetOutsideSales", "budgetOutsideSales", reader)
				49 -> budgetOutsideSalesBaselineRate = stringAdapter.fromJson(reader) ?: throw unexpectedNull("budgetOutsideSalesBaselineRate", "budgetOutsideSalesBaselineRate", reader)
				50 -> budgetOutsideVisitorNum = longAdapter.fromJson(reader) ?: throw unexpectedNull("budgetOutsideVisitorNum", "budgetOutsideVisitorNum", reader)
				// This is the worked example from the name table: "budgetSales" sits at position
				// 51, so `selectName` returns 51 for that key and this branch stores it.
				51 -> budgetSales = longAdapter.fromJson(reader) ?: throw unexpectedNull("budgetSales", "budgetSales", reader)
				52 -> budgetSalesBaselineRate = stringAdapter.fromJson(reader) ?: throw unexpectedNull("budgetSalesBaselineRate", "budgetSalesBaselineRate", reader)
				// Indices 54 to 86 are the plain, unprefixed fields. The achievement and budget
				// rate fields among them are read as text, while the sales, cost, payment and
				// count fields are read as whole numbers.
				53 -> budgetVisitorNum = longAdapter.fromJson(reader) ?: throw unexpectedNull("budgetVisitorNum", "budgetVisitorNum", reader)
				54 -> customerPayment = longAdapter.fromJson(reader) ?: throw unexpectedNull("customerPayment", "customerPayment", reader)
				55 -> dinnerCustomerPayment = longAdapter.fromJson(reader) ?: throw unexpectedNull("dinnerCustomerPayment", "dinnerCustomerPayment", reader)
				56 -> dinnerSales = longAdapter.fromJson(reader) ?: throw unexpectedNull("dinnerSales", "dinnerSales", reader)
				57 -> dinnerSalesAchievementRate = stringAdapter.fromJson(reader) ?: throw unexpectedNull("dinnerSalesAchievementRate", "dinnerSalesAchievementRate", reader)
				58 -> dinnerSalesBudgetRate = stringAdapter.fromJson(reader) ?: throw unexpectedNull("dinnerSalesBudgetRate", "dinnerSalesBudgetRate", reader)
				59 -> dinnerVisitorNum = longAdapter.fromJson(reader) ?: throw unexpectedNull("dinnerVisitorNum", "dinnerVisitorNum", reader)
				60 -> foodCost = longAdapter.fromJson(reader) ?: throw unexpectedNull("foodCost", "foodCost", reader)
				61 -> foodCostRate = stringAdapter.fromJson(reader) ?: throw unexpectedNull("foodCostRate", "foodCostRate", reader)
				62 -> laborCost = longAdapter.fromJson(reader) ?: throw unexpectedNull("laborCost", "laborCost", reader)
				63 -> laborCostRate = stringAdapter.fromJson(reader) ?: throw unexpectedNull("laborCostRate", "laborCostRate", reader)
				64 -> lunchCustomerPayment = longAdapter.fromJson(reader) ?: throw unexpectedNull("lunchCustomerPayment", "lunchCustomerPayment", reader)
				65 -> lunchSales = longAdapter.fromJson(reader) ?: throw unexpectedNull("lunchSales", "lunchSales", reader)
				66 -> lunchSalesAchievementRate = stringAdapter.fromJson(reader) ?: throw unexpectedNull("lunchSalesAchievementRate", "lunchSalesAchievementRate", reader)
				67 -> lunchSalesBudgetRate = stringAdapter.fromJson(reader) ?: throw unexpectedNull("lunchSalesBudgetRate", "lunchSalesBudgetRate", reader)
				68 -> lunchVisitorNum = longAdapter.fromJson(reader) ?: throw unexpectedNull("lunchVisitorNum", "lunchVisitorNum", reader)
				69 -> otherCost = longAdapter.fromJson(reader) ?: throw unexpectedNull("otherCost", "otherCost", reader)
				70 -> otherCostRate = stringAdapter.fromJson(reader) ?: throw unexpectedNull("otherCostRate", "otherCostRate", reader)
				71 -> outsideCustomerPayment = longAdapter.fromJson(reader) ?: throw unexpectedNull("outsideCustomerPayment", "outsideCustomerPayment", reader)
				72 -> outsideSales = longAdapter.fromJson(reader) ?: throw unexpectedNull("outsideSales", "outsideSales", reader)
				73 -> outsideSalesAchievementRate = stringAdapter.fromJson(reader) ?: throw unexpectedNull("outsideSalesAchievementRate", "outsideSalesAchievementRate", reader)
				74 -> outsideSalesBudgetRate = stringAdapter.fromJson(reader) ?: throw unexpectedNull("outsideSalesBudgetRate", "outsideSalesBudgetRate", reader)
				75 -> outsideVisitorNum = longAdapter.fromJson(reader) ?: throw unexpectedNull("outsideVisitorNum", "outsideVisitorNum", reader)
				76 -> predictedProfit = longAdapter.fromJson(reader) ?: throw unexpectedNull("predictedProfit", "predictedProfit", reader)
				77 -> predictedProfitBaselineRate = stringAdapter.fromJson(reader) ?: throw unexpectedNull("predictedProfitBaselineRate", "predictedProfitBaselineRate", reader)
				78 -> predictedProfitRate = stringAdapter.fromJson(reader) ?: throw unexpectedNull("predictedProfitRate", "predictedProfitRate", reader)
				79 -> profit = longAdapter.fromJson(reader) ?: throw unexpectedNull("profit", "profit", reader)
				80 -> profitAchievementRate = stringAdapter.fromJson(reader) ?: throw unexpectedNull("profitAchievementRate", "profitAchievementRate", reader)
				81 -> profitBudgetRate = stringAdapter.fromJson(reader) ?: throw unexpectedNull("profitBudgetRate", "profitBudgetRate", reader)
				82 -> profitRate = stringAdapter.fromJson(reader) ?: throw unexpectedNull("profitRate", "profitRate", reader)
				83 -> sales = longAdapter.fromJson(reader) ?: throw unexpectedNull("sales", "sales", reader)
				84 -> salesAchievementRate = stringAdapter.fromJson(reader) ?: throw unexpectedNull("salesAchievementRate", "salesAchievementRate", reader)
				85 -> salesBudgetRate = stringAdapter.fromJson(reader) ?: throw unexpectedNull("salesBudgetRate", "salesBudgetRate", reader)
				86 -> visitorNum = longAdapter.fromJson(reader) ?: throw unexpectedNull("visitorNum", "visitorNum", reader)
				// The six flags start here at index 87. Each is read with `booleanAdapter`, so a
				// string such as "true" in the input is rejected by that adapter rather than being
				// converted.
				87 -> isInputBudgetCustomerPayment = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isInputBudgetCustomerPayment", "isInputBudgetCustomerPayment", reader)
				88 -> isInputBudgetFoodCostRate = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isInputBudgetFoodCostRate", "isInputBudgetFoodCostRate", reader)
				89 -> isInputBudgetLaborCostRate = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isInputBudgetLaborCostRate", "isInputBudgetLaborCostRate", reader)
				90 -> isInputBudgetOtherCostRate = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isInputBudgetOtherCostRate", "isInputBudgetOtherCostRate", reader)
				91 -> isInputBudgetSales = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isInputBudgetSales", "isInputBudgetSales", reader)
				// Index 92 is the last entry of the 93-name table. A new property must be added at
				// this end of both the table and this `when`, or all later indices must be shifted
				// to match.
				92 -> isInputBudgetVisitorNum = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isInputBudgetVisitorNum", "isInputBudgetVisitorNum", reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					// `skipName` discards the key that `selectName` left unread, and `skipValue`
					// then drops its whole value, including any nested object or array. This keeps
					// the reader aligned on the next key, so extra keys do not stop the read.
					reader.skipValue()
				}
			}
		}
		// Consumes the closing brace before any completeness check. A missing-property error is
		// therefore raised only after the entire object has been read, and the reader is
		// positioned past this object when that exception is built.
		reader.endObject()
		// Builds the result only after every variable has been checked. Kotlin evaluates named
		// arguments in the order they are written, so when several keys are absent, the error
		// names the first one in this list. For example, `{"sales": 5}` and `{}` both fail on
		// `avgDinnerVisitorNum`. The exception built by `missingProperty` carries the same name
		// twice, as the property name and as the JSON key.
		return Summary(
				avgDinnerVisitorNum = avgDinnerVisitorNum ?: throw missingProperty("avgDinnerVisitorNum", "avgDinnerVisitorNum", reader),
				avgLunchVisitorNum = avgLunchVisitorNum ?: throw missingProperty("avgLunchVisitorNum", "avgLunchVisitorNum", reader),
				avgOutsideVisitorNum = avgOutsideVisitorNum ?: throw missingProperty("avgOutsideVisitorNum", "avgOutsideVisitorNum", reader),
				avgVisitorNum = avgVisitorNum ?: throw missingProperty("avgVisitorNum", "avgVisitorNum", reader),
				baselineAvgDinnerVisitorNum = baselineAvgDinnerVisitorNum ?: throw missingProperty("baselineAvgDinnerVisitorNum", "baselineAvgDinnerVisitorNum", reader),
				baselineAvgLunchVisitorNum = baselineAvgLunchVisitorNum ?: throw missingProperty("baselineAvgLunchVisitorNum", "baselineAvgLunchVisitorNum", reader),
				baselineAvgOutsideVisitorNum = baselineAvgOutsideVisitorNum ?: throw missingProperty("baselineAvgOutsideVisitorNum", "baselineAvgOutsideVisitorNum", reader),
				baselineAvgVisitorNum = baselineAvgVisitorNum ?: throw missingProperty("baselineAvgVisitorNum", "baselineAvgVisitorNum", reader),
				baselineCustomerPayment = baselineCustomerPayment ?: throw missingProperty("baselineCustomerPayment", "baselineCustomerPayment", reader),
				baselineDinnerCustomerPayment = baselineDinnerCustomerPayment ?: throw missingProperty("baselineDinnerCustomerPayment", "baselineDinnerCustomerPayment", reader),
				baselineDinnerSales = baselineDinnerSales ?: throw missingProperty("baselineDinnerSales", "baselineDinnerSales", reader),
				baselineDinnerVisitorNum = baselineDinnerVisitorNum ?: throw missingProperty("baselineDinnerVisitorNum", "baselineDinnerVisitorNum", reader),
				baselineFoodCost = baselineFoodCost ?: throw missingProperty("baselineFoodCost", "baselineFoodCost", reader),
				baselineFoodCostRate = baselineFoodCostRate ?: throw missingProperty("baselineFoodCostRate", "baselineFoodCostRate", reader),
				baselineLaborCost = baselineLaborCost ?: throw missingProperty("baselineLaborCost", "baselineLaborCost", reader),
				baselineLaborCostRate = baselineLaborCostRate ?: throw missingProperty("baselineLaborCostRate", "baselineLaborCostRate", reader),
				baselineLunchCustomerPayment = baselineLunchCustomerPayment ?: throw missingProperty("baselineLunchCustomerPayment", "baselineLunchCustomerPayment", reader),
				baselineLunchSales = baselineLunchSales ?: throw missingProperty("baselineLunchSales", "baselineLunchSales", reader),
				baselineLunchVisitorNum = baselineLunchVisitorNum ?: throw missingProperty("baselineLunchVisitorNum", "baselineLunchVisitorNum", reader),
				baselineOtherCost = baselineOtherCost ?: throw missingProperty("baselineOtherCost", "baselineOtherCost", reader),
				baselineOtherCostRate = baselineOtherCostRate ?: throw missingProperty("baselineOtherCostRate", "baselineOtherCostRate", reader),
				baselineOutsideCustomerPayment = baselineOutsideCustomerPayment ?: throw missingProperty("baselineOutsideCustomerPayment", "baselineOutsideCustomerPayment", reader),
				baselineOutsideSales = baselineOutsideSales ?: throw missingProperty("baselineOutsideSales", "baselineOutsideSales", reader),
				baselineOutsideVisitorNum = baselineOutsideVisitorNum ?: throw missingProperty("baselineOutsideVisitorNum", "baselineOutsideVisitorNum", reader),
				baselineProfit = baselineProfit ?: throw missingProperty("baselineProfit", "baselineProfit", reader),
				baselineProfitRate = baselineProfitRate ?: throw missingProperty("baselineProfitRate", "baselineProfitRate", reader),
				baselineSales = baselineSales ?: throw missingProperty("baselineSales", "baselineSales", reader),
				baselineVisitorNum = baselineVisitorNum ?: throw missingProperty("baselineVisitorNum", "baselineVisitorNum", reader),
				budgetAvgDinnerVisitorNum = budgetAvgDinnerVisitorNum ?: throw missingProperty("budgetAvgDinnerVisitorNum", "budgetAvgDinnerVisitorNum", reader),
				budgetAvgLunchVisitorNum = budgetAvgLunchVisitorNum ?: throw missingProperty("budgetAvgLunchVisitorNum", "budgetAvgLunchVisitorNum", reader),
				budgetAvgOutsideVisitorNum = budgetAvgOutsideVisitorNum ?: throw missingProperty("budgetAvgOutsideVisitorNum", "budgetAvgOutsideVisitorNum", reader),
				budgetAvgVisitorNum = budgetAvgVisitorNum ?: throw missingProperty("budgetAvgVisitorNum", "budgetAvgVisitorNum", reader),
				budgetCustomerPayment = budgetCustomerPayment ?: throw missingProperty("budgetCustomerPayment", "budgetCustomerPayment", reader),
				budgetDinnerCustomerPayment = budgetDinnerCustomerPayment ?: throw missingProperty("budgetDinnerCustomerPayment", "budgetDinnerCustomerPayment", reader),
				budgetDinnerSales = budgetDinnerSales ?: throw missingProperty("budgetDinnerSales", "budgetDinnerSales", reader),
				budgetDinnerSalesBaselineRate = budgetDinnerSalesBaselineRate ?: throw missingProperty("budgetDinnerSalesBaselineRate", "budgetDinnerSalesBaselineRate", reader),
				budgetDinnerVisitorNum = budgetDinnerVisitorNum ?: throw missingProperty("budgetDinnerVisitorNum", "budgetDinnerVisitorNum", reader),
				budgetFoodCost = budgetFoodCost ?: throw missingProperty("budgetFoodCost", "budgetFoodCost", reader),
				budgetFoodCostRate = budgetFoodCostRate ?: throw missingProperty("budgetFoodCostRate", "budgetFoodCostRate", reader),
				budgetLaborCost = budgetLaborCost ?: throw missingProperty("budgetLaborCost", "budgetLaborCost", reader),
				budgetLaborCostRate = budgetLaborCostRate ?: throw missingProperty("budgetLaborCostRate", "budgetLaborCostRate", reader),
				budgetLunchCustomerPayment = budgetLunchCustomerPayment ?: throw missingProperty("budgetLunchCustomerPayment", "budgetLunchCustomerPayment", reader),
				budgetLunchSales = budgetLunchSales ?: throw missingProperty("budgetLunchSales", "budgetLunchSales", reader),
				budgetLunchSalesBaselineRate = budgetLunchSalesBaselineRate ?: throw missingProperty("budgetLunchSalesBaselineRate", "budgetLunchSalesBaselineRate", reader),
				budgetLunchVisitorNum = budgetLunchVisitorNum ?: throw missingProperty("budgetLunchVisitorNum", "budgetLunchVisitorNum", reader),
				budgetOtherCost = budgetOtherCost ?: throw missingProperty("budgetOtherCost", "budgetOtherCost", reader),
				budgetOtherCostRate = budgetOtherCostRate ?: throw missingProperty("budgetOtherCostRate", "budgetOtherCostRate", reader),
				budgetOutsideCustomerPayment = budgetOutsideCustomerPayment ?: throw missingProperty("budgetOutsideCustomerPayment", "budgetOutsideCustomerPayment", reader),
				budgetOutsideSales = budgetOutsideSales ?: throw missingProperty("budgetOutsideSales", "budgetOutsideSales", reader),
				budgetOutsideSalesBaselineRate = budgetOutsideSalesBaselineRate ?: throw missingProperty("budgetOutsideSalesBaselineRate", "budgetOutsideSalesBaselineRate", reader),
				budgetOutsideVisitorNum = budgetOutsideVisitorNum ?: throw missingProperty("budgetOutsideVisitorNum", "budgetOutsideVisitorNum", reader),
				budgetSales = budgetSales ?: throw missingProperty("budgetSales", "budgetSales", reader),
				budgetSalesBaselineRate = budgetSalesBaselineRate ?: throw missingProperty("budgetSalesBaselineRate", "budgetSalesBaselineRate", reader),
				budgetVisitorNum = budgetVisitorNum ?: throw missingProperty("budgetVisitorNum", "budgetVisitorNum", reader),
				customerPayment = customerPayment ?: throw missingProperty("customerPayment", "customerPayment", reader),
				dinnerCustomerPayment = dinnerCustomerPayment ?: throw missingProperty("dinnerCustomerPayment", "dinnerCustomerPayment", reader),
				dinnerSales = dinnerSales ?: throw missingProperty("dinnerSales", "dinnerSales", reader),
				dinnerSalesAchievementRate = dinnerSalesAchievementRate ?: throw missingProperty("dinnerSalesAchievementRate", "dinnerSalesAchievementRate", reader),
				dinnerSalesBudgetRate = dinnerSalesBudgetRate ?: throw missingProperty("dinnerSalesBudgetRate", "dinnerSalesBudgetRate", reader),
				dinnerVisitorNum = dinnerVisitorNum ?: throw missingProperty("dinnerVisitorNum", "dinnerVisitorNum", reader),
				foodCost = foodCost ?: throw missingProperty("foodCost", "foodCost", reader),
				foodCostRate = foodCostRate ?: throw missingProperty("foodCostRate", "foodCostRate", reader),
				laborCost = laborCost ?: throw missingProperty("laborCost", "laborCost", reader),
				laborCostRate = laborCostRate ?: throw missingProperty("laborCostRate", "laborCostRate", reader),
				lunchCustomerPayment = lunchCustomerPayment ?: throw missingProperty("lunchCustomerPayment", "lunchCustomerPayment", reader),
				lunchSales = lunchSales ?: throw missingProperty("lunchSales", "lunchSales", reader),
				lunchSalesAchievementRate = lunchSalesAchievementRate ?: throw missingProperty("lunchSalesAchievementRate", "lunchSalesAchievementRate", reader),
				lunchSalesBudgetRate = lunchSalesBudgetRate ?: throw missingProperty("lunchSalesBudgetRate", "lunchSalesBudgetRate", reader),
				lunchVisitorNum = lunchVisitorNum ?: throw missingProperty("lunchVisitorNum", "lunchVisitorNum", reader),
				otherCost = otherCost ?: throw missingProperty("otherCost", "otherCost", reader),
				otherCostRate = otherCostRate ?: throw missingProperty("otherCostRate", "otherCostRate", reader),
				outsideCustomerPayment = outsideCustomerPayment ?: throw missingProperty("outsideCustomerPayment", "outsideCustomerPayment", reader),
				outsideSales = outsideSales ?: throw missingProperty("outsideSales", "outsideSales", reader),
				outsideSalesAchievementRate = outsideSalesAchievementRate ?: throw missingProperty("outsideSalesAchievementRate", "outsideSalesAchievementRate", reader),
				outsideSalesBudgetRate = outsideSalesBudgetRate ?: throw missingProperty("outsideSalesBudgetRate", "outsideSalesBudgetRate", reader),
				outsideVisitorNum = outsideVisitorNum ?: throw missingProperty("outsideVisitorNum", "outsideVisitorNum", reader),
				predictedProfit = predictedProfit ?: throw missingProperty("predictedProfit", "predictedProfit", reader),
				predictedProfitBaselineRate = predictedProfitBaselineRate ?: throw missingProperty("predictedProfitBaselineRate", "predictedProfitBaselineRate", reader),
				predictedProfitRate = predictedProfitRate ?: throw missingProperty("predictedProfitRate", "predictedProfitRate", reader),
				profit = profit ?: throw missingProperty("profit", "profit", reader),
				profitAchievementRate = profitAchievementRate ?: throw missingProperty("profitAchievementRate", "profitAchievementRate", reader),
				profitBudgetRate = profitBudgetRate ?: throw missingProperty("profitBudgetRate", "profitBudgetRate", reader),
				profitRate = profitRate ?: throw missingProperty("profitRate", "profitRate", reader),
				sales = sales ?: throw missingProperty("sales", "sales", reader),
				salesAchievementRate = salesAchievementRate ?: throw missingProperty("salesAchievementRate", "salesAchievementRate", reader),
				salesBudgetRate = salesBudgetRate ?: throw missingProperty("salesBudgetRate", "salesBudgetRate", reader),
				visitorNum = visitorNum ?: throw missingProperty("visitorNum", "visitorNum", reader),
				isInputBudgetCustomerPayment = isInputBudgetCustomerPayment ?: throw missingProperty("isInputBudgetCustomerPayment", "isInputBudgetCustomerPayment", reader),
				isInputBudgetFoodCostRate = isInputBudgetFoodCostRate ?: throw missingProperty("isInputBudgetFoodCostRate", "isInputBudgetFoodCostRate", reader),
				isInputBudgetLaborCostRate = isInputBudgetLaborCostRate ?: throw missingProperty("isInputBudgetLaborCostRate", "isInputBudgetLaborCostRate", reader),
				isInputBudgetOtherCostRate = isInputBudgetOtherCostRate ?: throw missingProperty("isInputBudgetOtherCostRate", "isInputBudgetOtherCostRate", reader),
				isInputBudgetSales = isInputBudgetSales ?: throw missingProperty("isInputBudgetSales", "isInputBudgetSales", reader),
				isInputBudgetVisitorNum = isInputBudgetVisitorNum ?: throw missingProperty("isInputBudgetVisitorNum", "isInputBudgetVisitorNum", reader)
		)
	}


	/**
	 * Writes a `Summary` as one JSON object. It places each key with `writer.name` and then writes
	 * the value with the adapter for that value's type. The key set and key order are fixed and
	 * match the `options` table, so every write produces all 93 keys that `fromJson` requires.
	 */
	override fun toJson(writer: JsonWriter, value: Summary?) {
		// A null `Summary` is rejected outright instead of being written as JSON null. Callers
		// that need to write nulls must wrap this adapter with `nullSafe()`, as the exception
		// message says.
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		// Opens the object that `endObject` closes at the end of this method. Every name/value
		// pair in between must be written inside this pair of calls.
		writer.beginObject()
		// Each value must be preceded by its key. `JsonWriter` refuses a value written inside an
		// object without a pending name, so the `name` and adapter calls must stay in pairs and in
		// this order.
		writer.name("avgDinnerVisitorNum")
		stringAdapter.toJson(writer, value.avgDinnerVisitorNum)
		writer.name("avgLunchVisitorNum")
		stringAdapter.toJson(writer, value.avgLunchVisitorNum)
		writer.name("avgOutsideVisitorNum")
		stringAdapter.toJson(writer, value.avgOutsideVisitorNum)
		writer.name("avgVisitorNum")
		stringAdapter.toJson(writer, value.avgVisitorNum)
		writer.name("baselineAvgDinnerVisitorNum")
		stringAdapter.toJson(writer, value.baselineAvgDinnerVisitorNum)
		writer.name("baselineAvgLunchVisitorNum")
		stringAdapter.toJson(writer, value.baselineAvgLunchVisitorNum)
		writer.name("baselineAvgOutsideVisitorNum")
		stringAdapter.toJson(writer, value.baselineAvgOutsideVisitorNum)
		writer.name("baselineAvgVisitorNum")
		stringAdapter.toJson(writer, value.baselineAvgVisitorNum)
		writer.name("baselineCustomerPayment")
		// From here on, whole-number fields go through `longAdapter` and are written as JSON
		// numbers, while the neighbouring rate fields stay JSON strings. When reading back, each
		// must arrive with the same type for `fromJson` to accept it.
		longAdapter.toJson(writer, value.baselineCustomerPayment)
		writer.name("baselineDinnerCustomerPayment")
		longAdapter.toJson(writer, value.baselineDinnerCustomerPayment)
		writer.name("baselineDinnerSales")
		longAdapter.toJson(writer, value.baselineDinnerSales)
		writer.name("baselineDinnerVisitorNum")
		longAdapter.toJson(writer, value.baselineDinnerVisitorNum)
		writer.name("baselineFoodCost")
		longAdapter.toJson(writer, value.baselineFoodCost)
		writer.name("baselineFoodCostRate")
		stringAdapter.toJson(writer, value.baselineFoodCostRate)
		writer.name("baselineLaborCost")
		longAdapter.toJson(writer, value.baselineLaborCost)
		writer.name("baselineLaborCostRate")
		stringAdapter.toJson(writer, value.baselineLaborCostRate)
		writer.name("baselineLunchCustomerPayment")
		longAdapter.toJson(writer, value.baselineLunchCustomerPayment)
		writer.name("baselineLunchSales")
		longAdapter.toJson(writer, value.baselineLunchSales)
		writer.name("baselineLunchVisitorNum")
		longAdapter.toJson(writer, value.baselineLunchVisitorNum)
		writer.name("baselineOtherCost")
		longAdapter.toJson(writer, value.baselineOtherCost)
		writer.name("baselineOtherCostRate")
		stringAdapter.toJson(writer, value.baselineOtherCostRate)
		writer.name("baselineOutsideCustomerPayment")
		longAdapter.toJson(writer, value.baselineOutsideCustomerPayment)
		writer.name("baselineOutsideSales")
		longAdapter.toJson(writer, value.baselineOutsideSales)
		writer.name("baselineOutsideVisitorNum")
		longAdapter.toJson(writer, value.baselineOutsideVisitorNum)
		writer.name("baselineProfit")
		longAdapter.toJson(writer, value.baselineProfit)
		writer.name("baselineProfitRate")
		stringAdapter.toJson(writer, value.baselineProfitRate)
		writer.name("baselineSales")
		longAdapter.toJson(writer, value.baselineSales)
		writer.name("baselineVisitorNum")
		longAdapter.toJson(writer, value.baselineVisitorNum)
		writer.name("budgetAvgDinnerVisitorNum")
		stringAdapter.toJson(writer, value.budgetAvgDinnerVisitorNum)
		writer.name("budgetAvgLunchVisitorNum")
		stringAdapter.toJson(writer, value.budgetAvgLunchVisitorNum)
		writer.name("budgetAvgOutsideVisitorNum")
		stringAdapter.toJson(writer, value.budgetAvgOutsideVisitorNum)
		writer.name("budgetAvgVisitorNum")
		stringAdapter.toJson(writer, value.budgetAvgVisitorNum)
		writer.name("budgetCustomerPayment")
		longAdapter.toJson(writer, value.budgetCustomerPayment)
		writer.name("budgetDinnerCustomerPayment")
		longAdapter.toJson(writer, value.budgetDinnerCustomerPayment)
		writer.name("budgetDinnerSales")
		longAdapter.toJson(writer, value.budgetDinnerSales)
		writer.name("budgetDinnerSalesBaselineRate")
		stringAdapter.toJson(writer, value.budgetDinnerSalesBaselineRate)
		writer.name("budgetDinnerVisitorNum")
		longAdapter.toJson(writer, value.budgetDinnerVisitorNum)
		writer.name("budgetFoodCost")
		longAdapter.toJson(writer, value.budgetFoodCost)
		writer.name("budgetFoodCostRate")
		stringAdapter.toJson(writer, value.budgetFoodCostRate)
		writer.name("budgetLaborCost")
		longAdapter.toJson(writer, value.budgetLaborCost)
		writer.name("budgetLaborCostRate")
		stringAdapter.toJson(writer, value.budgetLaborCostRate)
		writer.name("budgetLunchCustomerPayment")
		longAdapter.toJson(writer, value.budgetLunchCustomerPayment)
		writer.name("budgetLunchSales")
		longAdapter.toJson(writer, value.budgetLunchSales)
		writer.name("budgetLunchSalesBaselineRate")
		stringAdapter.toJson(writer, value.budgetLunchSalesBaselineRate)
		writer.name("budgetLunchVisitorNum")
		longAdapter.toJson(writer, value.budgetLunchVisitorNum)
		writer.name("budgetOtherCost")
		longAdapter.toJson(writer, value.budgetOtherCost)
		writer.name("budgetOtherCostRate")
		stringAdapter.toJson(writer, value.budgetOtherCostRate)
		writer.name("budgetOutsideCustomerPayment")
		longAdapter.toJson(writer, value.budgetOutsideCustomerPayment)
		writer.name("budgetOutsideSales")
		longAdapter.toJson(writer, value.budgetOutsideSales)
		writer.name("budgetOutsideSalesBaselineRate")
		stringAdapter.toJson(writer, value.budgetOutsideSalesBaselineRate)
		writer.name("budgetOutsideVisitorNum")
		longAdapter.toJson(writer, value.budgetOutsideVisitorNum)
		writer.name("budgetSales")
		longAdapter.toJson(writer, value.budgetSales)
		writer.name("budgetSalesBaselineRate")
		stringAdapter.toJson(writer, value.budgetSalesBaselineRate)
		writer.name("budgetVisitorNum")
		longAdapter.toJson(writer, value.budgetVisitorNum)
		// The plain, unprefixed fields are written in the same order as indices 54 to 86 of the
		// name table. This keeps the written key order identical to the table order.
		writer.name("customerPayment")
		longAdapter.toJson(writer, value.customerPayment)
		writer.name("dinnerCustomerPayment")
		longAdapter.toJson(writer, value.dinnerCustomerPayment)
		writer.name("dinnerSales")
		longAdapter.toJson(writer, value.dinnerSales)
		writer.name("dinnerSalesAchievementRate")
		stringAdapter.toJson(writer, value.dinnerSalesAchievementRate)
		writer.name("dinnerSalesBudgetRate")
		stringAdapter.toJson(writer, value.dinnerSalesBudgetRate)
		writer.name("dinnerVisitorNum")
		longAdapter.toJson(writer, value.dinnerVisitorNum)
		writer.name("foodCost")
		longAdapter.toJson(writer, value.foodCost)
		writer.name("foodCostRate")
		stringAdapter.toJson(writer, value.foodCostRate)
		writer.name("laborCost")
		longAdapter.toJson(writer, value.laborCost)
		writer.name("laborCostRate")
		stringAdapter.toJson(writer, value.laborCostRate)
		writer.name("lunchCustomerPayment")
		longAdapter.toJson(writer, value.lunchCustomerPayment)
		writer.name("lunchSales")
		longAdapter.toJson(writer, value.lunchSales)
		writer.name("lunchSalesAchievementRate")
		stringAdapter.toJson(writer, value.lunchSalesAchievementRate)
		writer.name("lunchSalesBudgetRate")
		stringAdapter.toJson(writer, value.lunchSalesBudgetRate)
		writer.name("lunchVisitorNum")
		longAdapter.toJson(writer, value.lunchVisitorNum)
		writer.name("otherCost")
		longAdapter.toJson(writer, value.otherCost)
		writer.name("otherCostRate")
		stringAdapter.toJson(writer, value.otherCostRate)
		writer.name("outsideCustomerPayment")
		longAdapter.toJson(writer, value.outsideCustomerPayment)
		writer.name("outsideSales")
		longAdapter.toJson(writer, value.outsideSales)
		writer.name("outsideSalesAchievementRate")
		stringAdapter.toJson(writer, value.outsideSalesAchievementRate)
		writer.name("outsideSalesBudgetRate")
		stringAdapter.toJson(writer, value.outsideSalesBudgetRate)
		writer.name("outsideVisitorNum")
		longAdapter.toJson(writer, value.outsideVisitorNum)
		writer.name("predictedProfit")
		longAdapter.toJson(writer, value.predictedProfit)
		writer.name("predictedProfitBaselineRate")
		stringAdapter.toJson(writer, value.predictedProfitBaselineRate)
		writer.name("predictedProfitRate")
		stringAdapter.toJson(writer, value.predictedProfitRate)
		writer.name("profit")
		longAdapter.toJson(writer, value.profit)
		writer.name("profitAchievementRate")
		stringAdapter.toJson(writer, value.profitAchievementRate)
		writer.name("profitBudgetRate")
		stringAdapter.toJson(writer, value.profitBudgetRate)
		writer.name("profitRate")
		stringAdapter.toJson(writer, value.profitRate)
		writer.name("sales")
		longAdapter.toJson(writer, value.sales)
		writer.name("salesAchievementRate")
		stringAdapter.toJson(writer, value.salesAchievementRate)
		writer.name("salesBudgetRate")
		stringAdapter.toJson(writer, value.salesBudgetRate)
		writer.name("visitorNum")
		longAdapter.toJson(writer, value.visitorNum)
		// The six flags are written last, matching their position at the end of the name table.
		// They go through `booleanAdapter`, so they appear in the output as JSON true or false.
		writer.name("isInputBudgetCustomerPayment")
		booleanAdapter.toJson(writer, value.isInputBudgetCustomerPayment)
		writer.name("isInputBudgetFoodCostRate")
		booleanAdapter.toJson(writer, value.isInputBudgetFoodCostRate)
		writer.name("isInputBudgetLaborCostRate")
		booleanAdapter.toJson(writer, value.isInputBudgetLaborCostRate)
		writer.name("isInputBudgetOtherCostRate")
		booleanAdapter.toJson(writer, value.isInputBudgetOtherCostRate)
		writer.name("isInputBudgetSales")
		booleanAdapter.toJson(writer, value.isInputBudgetSales)
		writer.name("isInputBudgetVisitorNum")
		booleanAdapter.toJson(writer, value.isInputBudgetVisitorNum)
		// Closes the object opened at the start of the method. With every name/value pair written
		// before it, this completes one self-contained JSON object.
		writer.endObject()
	}


	/**
	 * Describes the adapter by the type it handles. This is useful when inspecting Moshi errors or
	 * debugging lookups.
	 */
	override fun toString(): String {
		// The capacity of 47 equals the exact result length. "GeneratedJsonAdapter(" is 21
		// characters, "StoreBudgetYearly.Summary" is 25, and the closing parenthesis is 1, for a
		// total of 47. The builder therefore never has to grow while these three parts are
		// appended.
		return buildString(47) {
			append("GeneratedJsonAdapter(")
			append("StoreBudgetYearly.Summary")
			append(')')
		}
	}
}
