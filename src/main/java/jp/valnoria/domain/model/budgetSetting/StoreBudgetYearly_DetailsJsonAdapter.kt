/*
 * Converts StoreBudgetYearly.Details to and from a JSON object with Moshi, mapping 96 keys
 * one-for-one onto the class's constructor parameters. Reading matches each key against a fixed
 * name table, decodes the value with one of six delegate adapters fetched from the Moshi instance
 * at construction, and holds results in nullable locals until the object closes. Every key except
 * lastUpdate and lastUpdateRepresentName must be present and non-null. Those two are tracked in a
 * bit mask, so that absent ones take the class's own defaults through a reflectively found
 * constructor cached across calls. Writing emits all 96 keys in the same order as the name table.
 */
package jp.valnoria.domain.model.budgetSetting

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime
import java.time.YearMonth

/**
 * Details JSON Adapter.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
class StoreBudgetYearly_DetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StoreBudgetYearly.Details>() {
    /**
     * The position of each name here is the number that selectName returns, and the when branches
     * in fromJson are keyed by those numbers. Inserting, removing or reordering a name therefore
     * shifts every later branch and silently routes values into the wrong locals unless the
     * branches are renumbered to match. The table holds 96 names: indices 0–3 are the plain
     * averages, 4–27 the baseline block, 28–53 the budget block, 54–86 the actual figures, 87
     * yearMonth, 88–93 the six flags, and 94–95 the two optional update fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "avgDinnerVisitorNum",        // 夜の平均客数
            "avgLunchVisitorNum",         // 昼の平均客数
            "avgOutsideVisitorNum",       // テイクアウトの平均客数
            "avgVisitorNum",              // 平均客数
            "baselineAvgDinnerVisitorNum",    // (基準)夜の平均客数
            "baselineAvgLunchVisitorNum",     // (基準)昼の平均客数
            "baselineAvgOutsideVisitorNum",   // (基準)テイクアウトの平均客数
            "baselineAvgVisitorNum",          // (基準)平均客数
            "baselineCustomerPayment",        // (基準)客単価
            "baselineDinnerCustomerPayment",  // (基準)夜の客単価
            "baselineDinnerSales",            // (基準)夜の売上
            "baselineDinnerVisitorNum",       // (基準)夜の客数
            "baselineFoodCost",               // (基準)原価
            "baselineFoodCostRate",           // (基準)原価率
            "baselineLaborCost",              // (基準)人件費
            "baselineLaborCostRate",            // (基準)人件費率
            "baselineLunchCustomerPayment",     // (基準)昼の客単価
            "baselineLunchSales",               // (基準)昼の売上
            "baselineLunchVisitorNum",          // (基準)昼の客数
            "baselineOtherCost",                // (基準)諸経費
            "baselineOtherCostRate",            // (基準)諸経費率
            "baselineOutsideCustomerPayment",   // (基準)テイクアウトの客単価
            "baselineOutsideSales",             // (基準)テイクアウトの売上
            "baselineOutsideVisitorNum",        // (基準)テイクアウトの客数
            "baselineProfit",                   // (基準)利益
            "baselineProfitRate",               // (基準)利益率
            "baselineSales",                    // (基準)総売上
            "baselineVisitorNum",               // (基準)総客数

            "budgetAvgDinnerVisitorNum",        // (予算)夜の平均客数
            "budgetAvgLunchVisitorNum",         // (予算)昼の平均客数
            "budgetAvgOutsideVisitorNum",       // (予算)テイクアウトの平均客数
            "budgetAvgVisitorNum",              // (予算)平均客数
            "budgetCustomerPayment",            // (予算)客単価
            "budgetDinnerCustomerPayment",      // (予算)夜の客単価
            "budgetDinnerSales",                // (予算)夜の売上
            "budgetDinnerSalesBaselineRate",
            "budgetDinnerVisitorNum",           // (予算)夜の客数
            "budgetFoodCost",                   // (予算)原価
            "budgetFoodCostRate",               // (予算)原価率
            "budgetLaborCost",                  // (予算)人件費
            "budgetLaborCostRate",              // (予算)人件費率
            "budgetLunchCustomerPayment",       // (予算)昼の客単価
            "budgetLunchSales",                 // (予算)昼の売上
            "budgetLunchSalesBaselineRate",
            "budgetLunchVisitorNum",            // (予算)昼の客数
            "budgetOtherCost",                  // (予算)諸経費
            "budgetOtherCostRate",              // (予算)諸経費率
            "budgetOutsideCustomerPayment",     // (予算)テイクアウトの客単価
            "budgetOutsideSales",               // (予算)テイクアウトの売上
            "budgetOutsideSalesBaselineRate",
            "budgetOutsideVisitorNum",          // (予算)テイクアウトの客数
            "budgetSales",                      // (予算)売上
            "budgetSalesBaselineRate",
            "budgetVisitorNum",                 // (予算)客数

            "customerPayment",                  // 客単価
            "dinnerCustomerPayment",            // 夜の客単価
            "dinnerSales",                      // 夜の売上
            "dinnerSalesAchievementRate",       // 達成率
            "dinnerSalesBudgetRate",            // 予算比率
            "dinnerVisitorNum",                 // 夜の客数
            "foodCost",                         // 原価
            "foodCostRate",                     // 原価率
            "laborCost",                        // 人件費
            "laborCostRate",                    // 人件費率
            "lunchCustomerPayment",             // 昼の客単価
            "lunchSales",                       // 昼の売上
            "lunchSalesAchievementRate",        // 達成率
            "lunchSalesBudgetRate",             // 予算比率
            "lunchVisitorNum",                  // 昼の客数
            "otherCost",                        // 諸経費
            "otherCostRate",                    // 諸経費率
            "outsideCustomerPayment",           // テイクアウトの客単価
            "outsideSales",                     // テイクアウトの売上
            "outsideSalesAchievementRate",      // 達成率
            "outsideSalesBudgetRate",           // 予算比率
            "outsideVisitorNum",                // テイクアウトの客数
            "predictedProfit",                  // 予測利益
            "predictedProfitBaselineRate",
            "predictedProfitRate",              // 予測利益率
            "profit",                           // 利益
            "profitAchievementRate",            // 達成率
            "profitBudgetRate",                 // 予算比率
            "profitRate",                       // 利益率
            "sales",                            // 売上
            "salesAchievementRate",             // 達成率
            "salesBudgetRate",                  // 予算比率
            "visitorNum",                       // 客数

            "yearMonth",                        // 年月
            "isInputBudgetCustomerPayment",     // 客単価(予算)が入力されたか
            "isInputBudgetFoodCostRate",        // 原価率(予算)が入力されたか
            "isInputBudgetLaborCostRate",       // 人件費率(予算)が入力されたか
            "isInputBudgetOtherCostRate",       // 諸経費率(予算)が入力されたか
            "isInputBudgetSales",               // 売上(予算)が入力されたか
            "isInputBudgetVisitorNum",          // 客数(予算)が入力されたか
            "lastUpdate",                                   // 最終更新日時
            "lastUpdateRepresentName",                      // 最終更新者
    )

    /**
     * One String adapter serves every non-null String property, both when reading and when
     * writing. The third argument is only the field name Moshi uses in its diagnostics. It names
     * the first String property here, but the adapter itself carries no per-field behaviour, so
     * sharing it across all String properties changes nothing about decoding.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java,
            emptySet(),
            "avgDinnerVisitorNum"
    )
    /**
     * In Kotlin, Long::class.java is the primitive long class, so Moshi hands back its adapter for
     * primitive longs. That adapter is shared by every Long-valued property, such as the cost,
     * sales and visitor counts in each block, and is used for both decoding and encoding.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
            Long::class.java,
            emptySet(),
            "baselineCustomerPayment"
    )
    /**
     * YearMonth is not one of Moshi's built-in types, so the Moshi passed in must already have an
     * adapter registered for it. Otherwise this lookup throws while the adapter is being
     * constructed, before any JSON is read. The textual format of yearMonth in JSON is whatever
     * that registered adapter reads and writes.
     */
    private val yearMonthAdapter: JsonAdapter<YearMonth> = moshi.adapter(
            YearMonth::class.java,
            emptySet(),
            "yearMonth"
    )

    /**
     * Shared by the six isInput flags, which are the only Boolean properties and occupy name
     * indices 88 through 93.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
            Boolean::class.java,
            emptySet(),
            "isInputBudgetCustomerPayment"
    )

    /**
     * Like YearMonth, OffsetDateTime needs an adapter registered on the Moshi instance or
     * construction fails here. The property type is declared nullable, so fromJson stores whatever
     * this adapter returns for lastUpdate without a null check.
     */
    private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> = moshi.adapter(
            OffsetDateTime::class.java,
            emptySet(),
            "lastUpdate"
    )
    /**
     * This performs the same lookup as stringAdapter. The only difference is the declared Kotlin
     * type String?, which lets lastUpdateRepresentName hold null without the unexpectedNull check
     * that guards every other String property.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
            String::class.java,
            emptySet(),
            "lastUpdateRepresentName"
    )

    /**
     * Holds the defaults-aware constructor after the first fromJson call that needs it, so the
     * reflective lookup runs at most once per adapter in the usual case. The field is volatile so
     * a constructor stored by one thread is visible to others. If two threads reach the lookup at
     * the same moment, each resolves it and the later write replaces an equivalent reference,
     * which costs only one extra lookup.
     */
    @Volatile
    private var constructorRef: Constructor<StoreBudgetYearly.Details>? = null

    /**
     * Decoding runs in three phases: a loop that assigns every recognised key to a local, a check
     * of which optional keys were seen, and construction. If both optional keys appeared, the
     * primary constructor is called directly. If not, a cached reflective constructor is invoked
     * with a mask telling Kotlin which defaults to fill in. Any required key that is absent or
     * null raises a JsonDataException from Util, naming the property and the reader's path, and no
     * object is returned.
     */
    override fun fromJson(reader: JsonReader): StoreBudgetYearly.Details {
        // The reader must be positioned at the start of a JSON object. Any other token makes
        // beginObject throw before any local is touched.
        reader.beginObject()
        // Bits are cleared for the defaulted parameters (lastUpdate, lastUpdateRepresentName) that were read
        var mask0 = -1
        // Each local starts as null, meaning the key has not been seen yet. A required local that
        // is still null after the loop marks its key as absent, and the construction step then
        // reports it through missingProperty instead of building a partial object.
        var avgDinnerVisitorNum: String? = null
        var avgLunchVisitorNum: String? = null
        var avgOutsideVisitorNum: String? = null
        var avgVisitorNum: String? = null
        var baselineAvgDinnerVisitorNum: String? = null
        var baselineAvgLunchVisitorNum: String? = null
        var baselineAvgOutsideVisitorNum: String? = null
        var baselineAvgVisitorNum: String? = null
        // Long-valued properties use boxed Long? locals so that null can stand for an unseen key.
        // A value read as 1200 is kept as a boxed 1200L and unboxed only when it is passed to the
        // constructor.
        var baselineCustomerPayment: Long? = null
        var baselineDinnerCustomerPayment: Long? = null
        var baselineDinnerSales: Long? = null
        var baselineDinnerVisitorNum: Long? = null
        var baselineFoodCost: Long? = null
        // Rate-like properties, such as the cost rates, are held as String rather than as a
        // number. Whatever text the JSON carries is kept exactly, with no parsing or rounding in
        // this adapter.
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

        // The budget-block locals follow the same split as the baseline block. Averages and the
        // BaselineRate values are Strings, while costs, sales, customer payments and visitor
        // counts are Longs.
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

        // The actual-figure locals mix Long amounts with String rates. The achievement, budget,
        // profit and predicted-profit rates are all kept as Strings.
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

        // yearMonth and the six flags are required exactly like the numeric properties. A JSON
        // object that omits any one of them fails in the construction step.
        var yearMonth: YearMonth? = null
        var isInputBudgetCustomerPayment: Boolean? = null
        var isInputBudgetFoodCostRate: Boolean? = null
        var isInputBudgetLaborCostRate: Boolean? = null
        var isInputBudgetOtherCostRate: Boolean? = null
        var isInputBudgetSales: Boolean? = null
        var isInputBudgetVisitorNum: Boolean? = null
        // For these two, a null after the loop is ambiguous, because it can mean the key was
        // absent or that the JSON held an explicit null. mask0, not the local value, records which
        // case applies, and that decides whether the class default or the null is used.
        var lastUpdate: OffsetDateTime? = null
        var lastUpdateRepresentName: String? = null

        // Each pass consumes exactly one name and its value, and hasNext turns false at the
        // closing brace. A key repeated in the input is decoded each time, so the last occurrence
        // wins. For the two optional keys, clearing the same mask bit again has no further effect.
        while (reader.hasNext()) {
            // selectName compares the next name against the prepared option table and returns its
            // index, or -1 when the name is not in the table. The numbers below must stay aligned
            // with the order of the names in options.
            when (reader.selectName(options)) {
                // All required properties share this pattern: decode with the typed delegate and
                // throw unexpectedNull if it produces null. An explicit JSON null for a required
                // key therefore fails immediately, naming the key and the reader path, rather than
                // being reported later as missing. A throw leaves the reader partway through the
                // object.
                0 -> {
                    avgDinnerVisitorNum = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("avgDinnerVisitorNum", "avgDinnerVisitorNum", reader)
                }
                1 -> {
                    avgLunchVisitorNum = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("avgLunchVisitorNum", "avgLunchVisitorNum", reader)
                }
                2 -> {
                    avgOutsideVisitorNum = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("avgOutsideVisitorNum", "avgOutsideVisitorNum", reader)
                }
                3 -> {
                    avgVisitorNum = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("avgVisitorNum", "avgVisitorNum", reader)
                }
                // The baseline averages, indices 4 to 7, are decoded as Strings like the plain
                // averages above. A JSON string "12.5" is stored unchanged.
                4 -> {
                    baselineAvgDinnerVisitorNum = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("baselineAvgDinnerVisitorNum", "baselineAvgDinnerVisitorNum", reader)
                }
                5 -> {
                    baselineAvgLunchVisitorNum = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("baselineAvgLunchVisitorNum", "baselineAvgLunchVisitorNum", reader)
                }
                6 -> {
                    baselineAvgOutsideVisitorNum = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("baselineAvgOutsideVisitorNum", "baselineAvgOutsideVisitorNum", reader)
                }
                7 -> {
                    baselineAvgVisitorNum = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("baselineAvgVisitorNum", "baselineAvgVisitorNum", reader)
                }
                // The first Long-valued key. For example, "baselineCustomerPayment": 1200 matches
                // index 8, and the long adapter yields 1200L, which is stored in the local of the
                // same name.
                8 -> {
                    baselineCustomerPayment = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("baselineCustomerPayment", "baselineCustomerPayment", reader)
                }
                9 -> {
                    baselineDinnerCustomerPayment = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("baselineDinnerCustomerPayment", "baselineDinnerCustomerPayment", reader)
                }
                10 -> {
                    baselineDinnerSales = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("baselineDinnerSales", "baselineDinnerSales", reader)
                }
                11 -> {
                    baselineDinnerVisitorNum = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("baselineDinnerVisitorNum", "baselineDinnerVisitorNum", reader)
                }
                12 -> {
                    baselineFoodCost = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("baselineFoodCost", "baselineFoodCost", reader)
                }
                // Decoded with the String adapter, so JsonReader's nextString accepts a JSON
                // number here as well as a string. A numeric 32.5 arrives as the text "32.5", and
                // a quoted "32.5" gives the same value.
                13 -> {
                    baselineFoodCostRate = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("baselineFoodCostRate", "baselineFoodCostRate", reader)
                }
                14 -> {
                    baselineLaborCost = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("baselineLaborCost", "baselineLaborCost", reader)
                }
                15 -> {
                    baselineLaborCostRate = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("baselineLaborCostRate", "baselineLaborCostRate", reader)
                }
                16 -> {
                    baselineLunchCustomerPayment = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("baselineLunchCustomerPayment", "baselineLunchCustomerPayment", reader)
                }
                17 -> {
                    baselineLunchSales = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("baselineLunchSales", "baselineLunchSales", reader)
                }
                18 -> {
                    baselineLunchVisitorNum = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("baselineLunchVisitorNum", "baselineLunchVisitorNum", reader)
                }
                19 -> {
                    baselineOtherCost = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("baselineOtherCost", "baselineOtherCost", reader)
                }
                20 -> {
                    baselineOtherCostRate = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("baselineOtherCostRate", "baselineOtherCostRate", reader)
                }
                21 -> {
                    baselineOutsideCustomerPayment = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("baselineOutsideCustomerPayment", "baselineOutsideCustomerPayment", reader)
                }
                22 -> {
                    baselineOutsideSales = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("baselineOutsideSales", "baselineOutsideSales", reader)
                }
                23 -> {
                    baselineOutsideVisitorNum = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("baselineOutsideVisitorNum", "baselineOutsideVisitorNum", reader)
                }
                24 -> {
                    baselineProfit = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("baselineProfit", "baselineProfit", reader)
                }
                25 -> {
                    baselineProfitRate = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("baselineProfitRate", "baselineProfitRate", reader)
                }
                26 -> {
                    baselineSales = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("baselineSales", "baselineSales", reader)
                }
                27 -> {
                    baselineVisitorNum = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("baselineVisitorNum", "baselineVisitorNum", reader)
                }


                // The budget block starts at index 28, right after the 28 names from 0 to 27, and
                // runs through index 53. Each branch repeats the required-value pattern with the
                // delegate that matches the property's type.
                28 -> {
                    budgetAvgDinnerVisitorNum = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("budgetAvgDinnerVisitorNum", "budgetAvgDinnerVisitorNum", reader)
                }
                29 -> {
                    budgetAvgLunchVisitorNum = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("budgetAvgLunchVisitorNum", "budgetAvgLunchVisitorNum", reader)
                }
                30 -> {
                    budgetAvgOutsideVisitorNum = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("budgetAvgOutsideVisitorNum", "budgetAvgOutsideVisitorNum", reader)
                }
                31 -> {
                    budgetAvgVisitorNum = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("budgetAvgVisitorNum", "budgetAvgVisitorNum", reader)
                }
                32 -> {
                    budgetCustomerPayment = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("budgetCustomerPayment", "budgetCustomerPayment", reader)
                }
                33 -> {
                    budgetDinnerCustomerPayment = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("budgetDinnerCustomerPayment", "budgetDinnerCustomerPayment", reader)
                }
                34 -> {
                    budgetDinnerSales = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("budgetDinnerSales", "budgetDinnerSales", reader)
                }
                // The BaselineRate entries, at indices 35, 43, 49 and 52, are the only budget
                // names in options without an inline note. They are handled like every other
                // required String in the block.
                35 -> {
                    budgetDinnerSalesBaselineRate = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("budgetDinnerSalesBaselineRate", "budgetDinnerSalesBaselineRate", reader)
                }
                36 -> {
                    budgetDinnerVisitorNum = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("budgetDinnerVisitorNum", "budgetDinnerVisitorNum", reader)
                }
                37 -> {
                    budgetFoodCost = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("budgetFoodCost", "budgetFoodCost", reader)
                }
                38 -> {
                    budgetFoodCostRate = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("budgetFoodCostRate", "budgetFoodCostRate", reader)
                }
                39 -> {
                    budgetLaborCost = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("budgetLaborCost", "budgetLaborCost", reader)
                }
                40 -> {
                    budgetLaborCostRate = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("budgetLaborCostRate", "budgetLaborCostRate", reader)
                }
                41 -> {
                    budgetLunchCustomerPayment = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("budgetLunchCustomerPayment", "budgetLunchCustomerPayment", reader)
                }
                42 -> {
                    budgetLunchSales = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("budgetLunchSales", "budgetLunchSales", reader)
                }
                43 -> {
                    budgetLunchSalesBaselineRate = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("budgetLunchSalesBaselineRate", "budgetLunchSalesBaselineRate", reader)
                }
                44 -> {
                    budgetLunchVisitorNum = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("budgetLunchVisitorNum", "budgetLunchVisitorNum", reader)
                }
                45 -> {
                    budgetOtherCost = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("budgetOtherCost", "budgetOtherCost", reader)
                }
                46 -> {
                    budgetOtherCostRate = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("budgetOtherCostRate", "budgetOtherCostRate", reader)
                }
                47 -> {
                    budgetOutsideCustomerPayment = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("budgetOutsideCustomerPayment", "budgetOutsideCustomerPayment", reader)
                }
                48 -> {
                    budgetOutsideSales = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("budgetOutsideSales", "budgetOutsideSales", reader)
                }
                49 -> {
                    budgetOutsideSalesBaselineRate = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("budgetOutsideSalesBaselineRate", "budgetOutsideSalesBaselineRate", reader)
                }
                50 -> {
                    budgetOutsideVisitorNum = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("budgetOutsideVisitorNum", "budgetOutsideVisitorNum", reader)
                }
                51 -> {
                    budgetSales = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("budgetSales", "budgetSales", reader)
                }
                52 -> {
                    budgetSalesBaselineRate = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("budgetSalesBaselineRate", "budgetSalesBaselineRate", reader)
                }
                53 -> {
                    budgetVisitorNum = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("budgetVisitorNum", "budgetVisitorNum", reader)
                }

                // The actual-figure block runs from index 54 to index 86. Like the other blocks,
                // every entry is required and non-null.
                54 -> {
                    customerPayment = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("customerPayment", "customerPayment", reader)
                }
                55 -> {
                    dinnerCustomerPayment = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("dinnerCustomerPayment", "dinnerCustomerPayment", reader)
                }
                56 -> {
                    dinnerSales = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("dinnerSales", "dinnerSales", reader)
                }
                // Achievement and budget rates for each channel are read as Strings, so their JSON
                // form may be a number or a string, as with the cost rates.
                57 -> {
                    dinnerSalesAchievementRate = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("dinnerSalesAchievementRate", "dinnerSalesAchievementRate", reader)
                }
                58 -> {
                    dinnerSalesBudgetRate = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("dinnerSalesBudgetRate", "dinnerSalesBudgetRate", reader)
                }
                59 -> {
                    dinnerVisitorNum = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("dinnerVisitorNum", "dinnerVisitorNum", reader)
                }
                60 -> {
                    foodCost = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("foodCost", "foodCost", reader)
                }
                61 -> {
                    foodCostRate = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("foodCostRate", "foodCostRate", reader)
                }
                62 -> {
                    laborCost = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("laborCost", "laborCost", reader)
                }
                63 -> {
                    laborCostRate = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("laborCostRate", "laborCostRate", reader)
                }
                64 -> {
                    lunchCustomerPayment = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("lunchCustomerPayment", "lunchCustomerPayment", reader)
                }
                65 -> {
                    lunchSales = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("lunchSales", "lunchSales", reader)
                }
                66 -> {
                    lunchSalesAchievementRate = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("lunchSalesAchievementRate", "lunchSalesAchievementRate", reader)
                }
                67 -> {
                    lunchSalesBudgetRate = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("lunchSalesBudgetRate", "lunchSalesBudgetRate", reader)
                }
                68 -> {
                    lunchVisitorNum = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("lunchVisitorNum", "lunchVisitorNum", reader)
                }
                69 -> {
                    otherCost = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("otherCost", "otherCost", reader)
                }
                70 -> {
                    otherCostRate = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("otherCostRate", "otherCostRate", reader)
                }
                71 -> {
                    outsideCustomerPayment = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("outsideCustomerPayment", "outsideCustomerPayment", reader)
                }
                72 -> {
                    outsideSales = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("outsideSales", "outsideSales", reader)
                }
                73 -> {
                    outsideSalesAchievementRate = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("outsideSalesAchievementRate", "outsideSalesAchievementRate", reader)
                }
                74 -> {
                    outsideSalesBudgetRate = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("outsideSalesBudgetRate", "outsideSalesBudgetRate", reader)
                }
                75 -> {
                    outsideVisitorNum = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("outsideVisitorNum", "outsideVisitorNum", reader)
                }
                // predictedProfit is a required Long, while its two rates, at indices 77 and 78,
                // are required Strings.
                76 -> {
                    predictedProfit = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("predictedProfit", "predictedProfit", reader)
                }
                77 -> {
                    predictedProfitBaselineRate = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("predictedProfitBaselineRate", "predictedProfitBaselineRate", reader)
                }
                78 -> {
                    predictedProfitRate = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("predictedProfitRate", "predictedProfitRate", reader)
                }
                79 -> {
                    profit = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("profit", "profit", reader)
                }
                80 -> {
                    profitAchievementRate = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("profitAchievementRate", "profitAchievementRate", reader)
                }
                81 -> {
                    profitBudgetRate = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("profitBudgetRate", "profitBudgetRate", reader)
                }
                82 -> {
                    profitRate = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("profitRate", "profitRate", reader)
                }
                83 -> {
                    sales = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("sales", "sales", reader)
                }
                84 -> {
                    salesAchievementRate = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("salesAchievementRate", "salesAchievementRate", reader)
                }
                85 -> {
                    salesBudgetRate = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("salesBudgetRate", "salesBudgetRate", reader)
                }
                86 -> {
                    visitorNum = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("visitorNum", "visitorNum", reader)
                }

                // yearMonth is the only value routed through the YearMonth adapter. A JSON value
                // that adapter cannot parse throws from inside fromJson, while a null result is
                // rejected by the elvis like any other required property.
                87 -> {
                    yearMonth = yearMonthAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("yearMonth", "yearMonth", reader)
                }
                // The six flags, at indices 88 to 93, each require a JSON boolean. An explicit
                // null is rejected by unexpectedNull exactly as for the numeric properties.
                88 -> {
                    isInputBudgetCustomerPayment = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isInputBudgetCustomerPayment", "isInputBudgetCustomerPayment", reader)
                }
                89 -> {
                    isInputBudgetFoodCostRate = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isInputBudgetFoodCostRate", "isInputBudgetFoodCostRate", reader)
                }
                90 -> {
                    isInputBudgetLaborCostRate = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isInputBudgetLaborCostRate", "isInputBudgetLaborCostRate", reader)
                }
                91 -> {
                    isInputBudgetOtherCostRate = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isInputBudgetOtherCostRate", "isInputBudgetOtherCostRate", reader)
                }
                92 -> {
                    isInputBudgetSales = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isInputBudgetSales", "isInputBudgetSales", reader)
                }
                93 -> {
                    isInputBudgetVisitorNum = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isInputBudgetVisitorNum", "isInputBudgetVisitorNum", reader)
                }
                // lastUpdate is parameter 94 of the constructor, and the third Int mask covers
                // parameters 64 to 95, so it maps to bit 94 − 64 = 30. 0xbfffffff has only bit 30
                // cleared, so -1 and 0xbfffffff gives 0xbfffffff. An explicit JSON null still
                // clears the bit, which means null, not the class default, is passed.
                94 -> {
                    lastUpdate = nullableOffsetDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xbfffffff.toInt()
                }
                // lastUpdateRepresentName is parameter 95, which maps to bit 31 of the third mask.
                // 0x7fffffff has only the sign bit clear, so this marks the name as supplied even
                // when the JSON value is null.
                95 -> {
                    lastUpdateRepresentName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x7fffffff
                }
                -1 -> {
                    // Unrecognised keys are consumed and discarded, so extra properties in the
                    // payload do not fail the read. skipValue skips an entire nested object or
                    // array, not just one token.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so the reader is left just after this object for whatever the
        // caller reads next. It runs before any construction, so a missing required key is
        // reported only after the whole object has been consumed.
        reader.endObject()
        // 1073741823 is 0x3fffffff, in which bits 30 and 31 are both clear, so this branch is
        // taken only when both lastUpdate and lastUpdateRepresentName appeared. With only
        // lastUpdate present, mask0 is 0x7fffffff, the test fails, and control falls through to
        // the reflective path.
        if (mask0 == 1073741823) {
            // When both optional keys were seen, no defaults are needed, so the primary
            // constructor is called directly by name with no reflection. Each required local is
            // checked with missingProperty, and the two optional values are passed exactly as
            // read, including explicit nulls.
            return StoreBudgetYearly.Details(
                    avgDinnerVisitorNum = avgDinnerVisitorNum
                            ?: throw Util.missingProperty("avgDinnerVisitorNum", "avgDinnerVisitorNum", reader),
                    avgLunchVisitorNum = avgLunchVisitorNum
                            ?: throw Util.missingProperty("avgLunchVisitorNum", "avgLunchVisitorNum", reader),
                    avgOutsideVisitorNum = avgOutsideVisitorNum
                            ?: throw Util.missingProperty("avgOutsideVisitorNum", "avgOutsideVisitorNum", reader),
                    avgVisitorNum = avgVisitorNum
                            ?: throw Util.missingProperty("avgVisitorNum", "avgVisitorNum", reader),
                    baselineAvgDinnerVisitorNum = baselineAvgDinnerVisitorNum
                            ?: throw Util.missingProperty("baselineAvgDinnerVisitorNum", "baselineAvgDinnerVisitorNum", reader),
                    baselineAvgLunchVisitorNum = baselineAvgLunchVisitorNum
                            ?: throw Util.missingProperty("baselineAvgLunchVisitorNum", "baselineAvgLunchVisitorNum", reader),
                    baselineAvgOutsideVisitorNum = baselineAvgOutsideVisitorNum
                            ?: throw Util.missingProperty("baselineAvgOutsideVisitorNum", "baselineAvgOutsideVisitorNum", reader),
                    baselineAvgVisitorNum = baselineAvgVisitorNum
                            ?: throw Util.missingProperty("baselineAvgVisitorNum", "baselineAvgVisitorNum", reader),
                    baselineCustomerPayment = baselineCustomerPayment
                            ?: throw Util.missingProperty("baselineCustomerPayment", "baselineCustomerPayment", reader),
                    baselineDinnerCustomerPayment = baselineDinnerCustomerPayment
                            ?: throw Util.missingProperty("baselineDinnerCustomerPayment", "baselineDinnerCustomerPayment", reader),
                    baselineDinnerSales = baselineDinnerSales
                            ?: throw Util.missingProperty("baselineDinnerSales", "baselineDinnerSales", reader),
                    baselineDinnerVisitorNum = baselineDinnerVisitorNum
                            ?: throw Util.missingProperty("baselineDinnerVisitorNum", "baselineDinnerVisitorNum", reader),
                    baselineFoodCost = baselineFoodCost
                            ?: throw Util.missingProperty("baselineFoodCost", "baselineFoodCost", reader),
                    baselineFoodCostRate = baselineFoodCostRate
                            ?: throw Util.missingProperty("baselineFoodCostRate", "baselineFoodCostRate", reader),
                    baselineLaborCost = baselineLaborCost
                            ?: throw Util.missingProperty("baselineLaborCost", "baselineLaborCost", reader),
                    baselineLaborCostRate = baselineLaborCostRate
                            ?: throw Util.missingProperty("baselineLaborCostRate", "baselineLaborCostRate", reader),
                    baselineLunchCustomerPayment = baselineLunchCustomerPayment
                            ?: throw Util.missingProperty("baselineLunchCustomerPayment", "baselineLunchCustomerPayment", reader),
                    baselineLunchSales = baselineLunchSales
                            ?: throw Util.missingProperty("baselineLunchSales", "baselineLunchSales", reader),
                    baselineLunchVisitorNum = baselineLunchVisitorNum
                            ?: throw Util.missingProperty("baselineLunchVisitorNum", "baselineLunchVisitorNum", reader),
                    baselineOtherCost = baselineOtherCost
                            ?: throw Util.missingProperty("baselineOtherCost", "baselineOtherCost", reader),
                    baselineOtherCostRate = baselineOtherCostRate
                            ?: throw Util.missingProperty("baselineOtherCostRate", "baselineOtherCostRate", reader),
                    baselineOutsideCustomerPayment = baselineOutsideCustomerPayment
                            ?: throw Util.missingProperty("baselineOutsideCustomerPayment", "baselineOutsideCustomerPayment", reader),
                    baselineOutsideSales = baselineOutsideSales
                            ?: throw Util.missingProperty("baselineOutsideSales", "baselineOutsideSales", reader),
                    baselineOutsideVisitorNum = baselineOutsideVisitorNum
                            ?: throw Util.missingProperty("baselineOutsideVisitorNum", "baselineOutsideVisitorNum", reader),
                    baselineProfit = baselineProfit
                            ?: throw Util.missingProperty("baselineProfit", "baselineProfit", reader),
                    baselineProfitRate = baselineProfitRate
                            ?: throw Util.missingProperty("baselineProfitRate", "baselineProfitRate", reader),
                    baselineSales = baselineSales
                            ?: throw Util.missingProperty("baselineSales", "baselineSales", reader),
                    baselineVisitorNum = baselineVisitorNum
                            ?: throw Util.missingProperty("baselineVisitorNum", "baselineVisitorNum", reader),

                    budgetAvgDinnerVisitorNum = budgetAvgDinnerVisitorNum
                            ?: throw Util.missingProperty("budgetAvgDinnerVisitorNum", "budgetAvgDinnerVisitorNum", reader),
                    budgetAvgLunchVisitorNum = budgetAvgLunchVisitorNum
                            ?: throw Util.missingProperty("budgetAvgLunchVisitorNum", "budgetAvgLunchVisitorNum", reader),
                    budgetAvgOutsideVisitorNum = budgetAvgOutsideVisitorNum
                            ?: throw Util.missingProperty("budgetAvgOutsideVisitorNum", "budgetAvgOutsideVisitorNum", reader),
                    budgetAvgVisitorNum = budgetAvgVisitorNum
                            ?: throw Util.missingProperty("budgetAvgVisitorNum", "budgetAvgVisitorNum", reader),
                    budgetCustomerPayment = budgetCustomerPayment
                            ?: throw Util.missingProperty("budgetCustomerPayment", "budgetCustomerPayment", reader),
                    budgetDinnerCustomerPayment = budgetDinnerCustomerPayment
                            ?: throw Util.missingProperty("budgetDinnerCustomerPayment", "budgetDinnerCustomerPayment", reader),
                    budgetDinnerSales = budgetDinnerSales
                            ?: throw Util.missingProperty("budgetDinnerSales", "budgetDinnerSales", reader),
                    budgetDinnerSalesBaselineRate = budgetDinnerSalesBaselineRate
                            ?: throw Util.missingProperty("budgetDinnerSalesBaselineRate", "budgetDinnerSalesBaselineRate", reader),
                    budgetDinnerVisitorNum = budgetDinnerVisitorNum
                            ?: throw Util.missingProperty("budgetDinnerVisitorNum", "budgetDinnerVisitorNum", reader),
                    budgetFoodCost = budgetFoodCost
                            ?: throw Util.missingProperty("budgetFoodCost", "budgetFoodCost", reader),
                    budgetFoodCostRate = budgetFoodCostRate
                            ?: throw Util.missingProperty("budgetFoodCostRate", "budgetFoodCostRate", reader),
                    budgetLaborCost = budgetLaborCost
                            ?: throw Util.missingProperty("budgetLaborCost", "budgetLaborCost", reader),
                    budgetLaborCostRate = budgetLaborCostRate
                            ?: throw Util.missingProperty("budgetLaborCostRate", "budgetLaborCostRate", reader),
                    budgetLunchCustomerPayment = budgetLunchCustomerPayment
                            ?: throw Util.missingProperty("budgetLunchCustomerPayment", "budgetLunchCustomerPayment", reader),
                    budgetLunchSales = budgetLunchSales
                            ?: throw Util.missingProperty("budgetLunchSales", "budgetLunchSales", reader),
                    budgetLunchSalesBaselineRate = budgetLunchSalesBaselineRate
                            ?: throw Util.missingProperty("budgetLunchSalesBaselineRate", "budgetLunchSalesBaselineRate", reader),
                    budgetLunchVisitorNum = budgetLunchVisitorNum
                            ?: throw Util.missingProperty("budgetLunchVisitorNum", "budgetLunchVisitorNum", reader),
                    budgetOtherCost = budgetOtherCost
                            ?: throw Util.missingProperty("budgetOtherCost", "budgetOtherCost", reader),
                    budgetOtherCostRate = budgetOtherCostRate
                            ?: throw Util.missingProperty("budgetOtherCostRate", "budgetOtherCostRate", reader),
                    budgetOutsideCustomerPayment = budgetOutsideCustomerPayment
                            ?: throw Util.missingProperty("budgetOutsideCustomerPayment", "budgetOutsideCustomerPayment", reader),
                    budgetOutsideSales = budgetOutsideSales
                            ?: throw Util.missingProperty("budgetOutsideSales", "budgetOutsideSales", reader),
                    budgetOutsideSalesBaselineRate = budgetOutsideSalesBaselineRate
                            ?: throw Util.missingProperty("budgetOutsideSalesBaselineRate", "budgetOutsideSalesBaselineRate", reader),
                    budgetOutsideVisitorNum = budgetOutsideVisitorNum
                            ?: throw Util.missingProperty("budgetOutsideVisitorNum", "budgetOutsideVisitorNum", reader),
                    budgetSales = budgetSales
                            ?: throw Util.missingProperty("budgetSales", "budgetSales", reader),
                    budgetSalesBaselineRate = budgetSalesBaselineRate
                            ?: throw Util.missingProperty("budgetSalesBaselineRate", "budgetSalesBaselineRate", reader),
                    budgetVisitorNum = budgetVisitorNum
                            ?: throw Util.missingProperty("budgetVisitorNum", "budgetVisitorNum", reader),

                    customerPayment = customerPayment
                            ?: throw Util.missingProperty("customerPayment", "customerPayment", reader),
                    dinnerCustomerPayment = dinnerCustomerPayment
                            ?: throw Util.missingProperty("dinnerCustomerPayment", "dinnerCustomerPayment", reader),
                    dinnerSales = dinnerSales
                            ?: throw Util.missingProperty("dinnerSales", "dinnerSales", reader),
                    dinnerSalesAchievementRate = dinnerSalesAchievementRate
                            ?: throw Util.missingProperty("dinnerSalesAchievementRate", "dinnerSalesAchievementRate", reader),
                    dinnerSalesBudgetRate = dinnerSalesBudgetRate
                            ?: throw Util.missingProperty("dinnerSalesBudgetRate", "dinnerSalesBudgetRate", reader),
                    dinnerVisitorNum = dinnerVisitorNum
                            ?: throw Util.missingProperty("dinnerVisitorNum", "dinnerVisitorNum", reader),
                    foodCost = foodCost
                            ?: throw Util.missingProperty("foodCost", "foodCost", reader),
                    foodCostRate = foodCostRate
                            ?: throw Util.missingProperty("foodCostRate", "foodCostRate", reader),
                    laborCost = laborCost
                            ?: throw Util.missingProperty("laborCost", "laborCost", reader),
                    laborCostRate = laborCostRate
                            ?: throw Util.missingProperty("laborCostRate", "laborCostRate", reader),
                    lunchCustomerPayment = lunchCustomerPayment
                            ?: throw Util.missingProperty("lunchCustomerPayment", "lunchCustomerPayment", reader),
                    lunchSales = lunchSales
                            ?: throw Util.missingProperty("lunchSales", "lunchSales", reader),
                    lunchSalesAchievementRate = lunchSalesAchievementRate
                            ?: throw Util.missingProperty("lunchSalesAchievementRate", "lunchSalesAchievementRate", reader),
                    lunchSalesBudgetRate = lunchSalesBudgetRate
                            ?: throw Util.missingProperty("lunchSalesBudgetRate", "lunchSalesBudgetRate", reader),
                    lunchVisitorNum = lunchVisitorNum
                            ?: throw Util.missingProperty("lunchVisitorNum", "lunchVisitorNum", reader),
                    otherCost = otherCost
                            ?: throw Util.missingProperty("otherCost", "otherCost", reader),
                    otherCostRate = otherCostRate
                            ?: throw Util.missingProperty("otherCostRate", "otherCostRate", reader),
                    outsideCustomerPayment = outsideCustomerPayment
                            ?: throw Util.missingProperty("outsideCustomerPayment", "outsideCustomerPayment", reader),
                    outsideSales = outsideSales
                            ?: throw Util.missingProperty("outsideSales", "outsideSales", reader),
                    outsideSalesAchievementRate = outsideSalesAchievementRate
                            ?: throw Util.missingProperty("outsideSalesAchievementRate", "outsideSalesAchievementRate", reader),
                    outsideSalesBudgetRate = outsideSalesBudgetRate
                            ?: throw Util.missingProperty("outsideSalesBudgetRate", "outsideSalesBudgetRate", reader),
                    outsideVisitorNum = outsideVisitorNum
                            ?: throw Util.missingProperty("outsideVisitorNum", "outsideVisitorNum", reader),
                    predictedProfit = predictedProfit
                            ?: throw Util.missingProperty("predictedProfit", "predictedProfit", reader),
                    predictedProfitBaselineRate = predictedProfitBaselineRate
                            ?: throw Util.missingProperty("predictedProfitBaselineRate", "predictedProfitBaselineRate", reader),
                    predictedProfitRate = predictedProfitRate
                            ?: throw Util.missingProperty("predictedProfitRate", "predictedProfitRate", reader),
                    profit = profit
                            ?: throw Util.missingProperty("profit", "profit", reader),
                    profitAchievementRate = profitAchievementRate
                            ?: throw Util.missingProperty("profitAchievementRate", "profitAchievementRate", reader),
                    profitBudgetRate = profitBudgetRate
                            ?: throw Util.missingProperty("profitBudgetRate", "profitBudgetRate", reader),
                    profitRate = profitRate
                            ?: throw Util.missingProperty("profitRate", "profitRate", reader),
                    sales = sales
                            ?: throw Util.missingProperty("sales", "sales", reader),
                    salesAchievementRate = salesAchievementRate
                            ?: throw Util.missingProperty("salesAchievementRate", "salesAchievementRate", reader),
                    salesBudgetRate = salesBudgetRate
                            ?: throw Util.missingProperty("salesBudgetRate", "salesBudgetRate", reader),
                    visitorNum = visitorNum
                            ?: throw Util.missingProperty("visitorNum", "visitorNum", reader),

                    yearMonth = yearMonth
                            ?: throw Util.missingProperty("yearMonth", "yearMonth", reader),
                    isInputBudgetCustomerPayment = isInputBudgetCustomerPayment
                            ?: throw Util.missingProperty("isInputBudgetCustomerPayment", "isInputBudgetCustomerPayment", reader),
                    isInputBudgetFoodCostRate = isInputBudgetFoodCostRate
                            ?: throw Util.missingProperty("isInputBudgetFoodCostRate", "isInputBudgetFoodCostRate", reader),
                    isInputBudgetLaborCostRate = isInputBudgetLaborCostRate
                            ?: throw Util.missingProperty("isInputBudgetLaborCostRate", "isInputBudgetLaborCostRate", reader),
                    isInputBudgetOtherCostRate = isInputBudgetOtherCostRate
                            ?: throw Util.missingProperty("isInputBudgetOtherCostRate", "isInputBudgetOtherCostRate", reader),
                    isInputBudgetSales = isInputBudgetSales
                            ?: throw Util.missingProperty("isInputBudgetSales", "isInputBudgetSales", reader),
                    isInputBudgetVisitorNum = isInputBudgetVisitorNum
                            ?: throw Util.missingProperty("isInputBudgetVisitorNum", "isInputBudgetVisitorNum", reader),
                    lastUpdate = lastUpdate,
                    lastUpdateRepresentName = lastUpdateRepresentName
            )
        }
        // This is the synthetic constructor that Kotlin emits for classes with default arguments.
        // Its parameter list is the 96 declared types in declaration order, followed by three Int
        // masks (⌈96/32⌉ = 3) and the marker class. Non-null Long and Boolean parameters must be
        // named as primitive types, and the rest as reference classes. If Details gains, loses or
        // reorders a parameter, this list must change with it, or getDeclaredConstructor throws
        // NoSuchMethodException.
        @Suppress("DEPRECATION")
        val localConstructor: Constructor<StoreBudgetYearly.Details> = this.constructorRef ?: StoreBudgetYearly.Details::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, String::class.java,
                Long::class.javaPrimitiveType, String::class.java,
                Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType, String::class.java,
                Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType, String::class.java,
                Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,

                String::class.java, String::class.java, String::class.java, String::class.java,
                Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                String::class.java, Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType, String::class.java,
                Long::class.javaPrimitiveType, String::class.java,
                Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, String::class.java,
                Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, String::class.java,
                Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, String::class.java,
                Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, String::class.java,
                Long::class.javaPrimitiveType,

                Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                String::class.java, String::class.java, Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType, String::class.java,
                Long::class.javaPrimitiveType, String::class.java,
                Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, String::class.java,
                String::class.java, Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType, String::class.java,
                Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, String::class.java,
                String::class.java, Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType, String::class.java,
                String::class.java, Long::class.javaPrimitiveType,
                String::class.java, String::class.java, String::class.java,
                Long::class.javaPrimitiveType, String::class.java,
                String::class.java, Long::class.javaPrimitiveType,

                YearMonth::class.java,
                // Bool型
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                OffsetDateTime::class.java, String::class.java,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                // DefaultConstructorMarker
                Util.DEFAULT_CONSTRUCTOR_MARKER

        ).also {
            // Stores the resolved constructor so later calls skip the reflective lookup and go
            // straight to newInstance.
            this.constructorRef = it
        }
        // Arguments are passed positionally, so their order must mirror both the type list above
        // and the class's parameter order. All required-key checks run while the arguments are
        // being evaluated, before the constructor is invoked. In the mask words, a set bit tells
        // Kotlin to use a parameter's default. For example, with only lastUpdateRepresentName
        // present, mask0 is 0x7fffffff: bit 30 is still set, so lastUpdate takes its default,
        // while the name read from JSON is kept. Exceptions thrown inside the constructor reach
        // the caller wrapped in InvocationTargetException.
        return localConstructor.newInstance(
                avgDinnerVisitorNum
                        ?: throw Util.missingProperty("avgDinnerVisitorNum", "avgDinnerVisitorNum", reader),
                avgLunchVisitorNum
                        ?: throw Util.missingProperty("avgLunchVisitorNum", "avgLunchVisitorNum", reader),
                avgOutsideVisitorNum
                        ?: throw Util.missingProperty("avgOutsideVisitorNum", "avgOutsideVisitorNum", reader),
                avgVisitorNum
                        ?: throw Util.missingProperty("avgVisitorNum", "avgVisitorNum", reader),
                baselineAvgDinnerVisitorNum
                        ?: throw Util.missingProperty("baselineAvgDinnerVisitorNum", "baselineAvgDinnerVisitorNum", reader),
                baselineAvgLunchVisitorNum
                        ?: throw Util.missingProperty("baselineAvgLunchVisitorNum", "baselineAvgLunchVisitorNum", reader),
                baselineAvgOutsideVisitorNum
                        ?: throw Util.missingProperty("baselineAvgOutsideVisitorNum", "baselineAvgOutsideVisitorNum", reader),
                baselineAvgVisitorNum
                        ?: throw Util.missingProperty("baselineAvgVisitorNum", "baselineAvgVisitorNum", reader),
                baselineCustomerPayment
                        ?: throw Util.missingProperty("baselineCustomerPayment", "baselineCustomerPayment", reader),
                baselineDinnerCustomerPayment
                        ?: throw Util.missingProperty("baselineDinnerCustomerPayment", "baselineDinnerCustomerPayment", reader),
                baselineDinnerSales
                        ?: throw Util.missingProperty("baselineDinnerSales", "baselineDinnerSales", reader),
                baselineDinnerVisitorNum
                        ?: throw Util.missingProperty("baselineDinnerVisitorNum", "baselineDinnerVisitorNum", reader),
                baselineFoodCost
                        ?: throw Util.missingProperty("baselineFoodCost", "baselineFoodCost", reader),
                baselineFoodCostRate
                        ?: throw Util.missingProperty("baselineFoodCostRate", "baselineFoodCostRate", reader),
                baselineLaborCost
                        ?: throw Util.missingProperty("baselineLaborCost", "baselineLaborCost", reader),
                baselineLaborCostRate
                        ?: throw Util.missingProperty("baselineLaborCostRate", "baselineLaborCostRate", reader),
                baselineLunchCustomerPayment
                        ?: throw Util.missingProperty("baselineLunchCustomerPayment", "baselineLunchCustomerPayment", reader),
                baselineLunchSales
                        ?: throw Util.missingProperty("baselineLunchSales", "baselineLunchSales", reader),
                baselineLunchVisitorNum
                        ?: throw Util.missingProperty("baselineLunchVisitorNum", "baselineLunchVisitorNum", reader),
                baselineOtherCost
                        ?: throw Util.missingProperty("baselineOtherCost", "baselineOtherCost", reader),
                baselineOtherCostRate
                        ?: throw Util.missingProperty("baselineOtherCostRate", "baselineOtherCostRate", reader),
                baselineOutsideCustomerPayment
                        ?: throw Util.missingProperty("baselineOutsideCustomerPayment", "baselineOutsideCustomerPayment", reader),
                baselineOutsideSales
                        ?: throw Util.missingProperty("baselineOutsideSales", "baselineOutsideSales", reader),
                baselineOutsideVisitorNum
                        ?: throw Util.missingProperty("baselineOutsideVisitorNum", "baselineOutsideVisitorNum", reader),
                baselineProfit
                        ?: throw Util.missingProperty("baselineProfit", "baselineProfit", reader),
                baselineProfitRate
                        ?: throw Util.missingProperty("baselineProfitRate", "baselineProfitRate", reader),
                baselineSales
                        ?: throw Util.missingProperty("baselineSales", "baselineSales", reader),
                baselineVisitorNum
                        ?: throw Util.missingProperty("baselineVisitorNum", "baselineVisitorNum", reader),

                budgetAvgDinnerVisitorNum
                        ?: throw Util.missingProperty("budgetAvgDinnerVisitorNum", "budgetAvgDinnerVisitorNum", reader),
                budgetAvgLunchVisitorNum
                        ?: throw Util.missingProperty("budgetAvgLunchVisitorNum", "budgetAvgLunchVisitorNum", reader),
                budgetAvgOutsideVisitorNum
                        ?: throw Util.missingProperty("budgetAvgOutsideVisitorNum", "budgetAvgOutsideVisitorNum", reader),
                budgetAvgVisitorNum
                        ?: throw Util.missingProperty("budgetAvgVisitorNum", "budgetAvgVisitorNum", reader),
                budgetCustomerPayment
                        ?: throw Util.missingProperty("budgetCustomerPayment", "budgetCustomerPayment", reader),
                budgetDinnerCustomerPayment
                        ?: throw Util.missingProperty("budgetDinnerCustomerPayment", "budgetDinnerCustomerPayment", reader),
                budgetDinnerSales
                        ?: throw Util.missingProperty("budgetDinnerSales", "budgetDinnerSales", reader),
                budgetDinnerSalesBaselineRate
                        ?: throw Util.missingProperty("budgetDinnerSalesBaselineRate", "budgetDinnerSalesBaselineRate", reader),
                budgetDinnerVisitorNum
                        ?: throw Util.missingProperty("budgetDinnerVisitorNum", "budgetDinnerVisitorNum", reader),
                budgetFoodCost
                        ?: throw Util.missingProperty("budgetFoodCost", "budgetFoodCost", reader),
                budgetFoodCostRate
                        ?: throw Util.missingProperty("budgetFoodCostRate", "budgetFoodCostRate", reader),
                budgetLaborCost
                        ?: throw Util.missingProperty("budgetLaborCost", "budgetLaborCost", reader),
                budgetLaborCostRate
                        ?: throw Util.missingProperty("budgetLaborCostRate", "budgetLaborCostRate", reader),
                budgetLunchCustomerPayment
                        ?: throw Util.missingProperty("budgetLunchCustomerPayment", "budgetLunchCustomerPayment", reader),
                budgetLunchSales
                        ?: throw Util.missingProperty("budgetLunchSales", "budgetLunchSales", reader),
                budgetLunchSalesBaselineRate
                        ?: throw Util.missingProperty("budgetLunchSalesBaselineRate", "budgetLunchSalesBaselineRate", reader),
                budgetLunchVisitorNum
                        ?: throw Util.missingProperty("budgetLunchVisitorNum", "budgetLunchVisitorNum", reader),
                budgetOtherCost
                        ?: throw Util.missingProperty("budgetOtherCost", "budgetOtherCost", reader),
                budgetOtherCostRate
                        ?: throw Util.missingProperty("budgetOtherCostRate", "budgetOtherCostRate", reader),
                budgetOutsideCustomerPayment
                        ?: throw Util.missingProperty("budgetOutsideCustomerPayment", "budgetOutsideCustomerPayment", reader),
                budgetOutsideSales
                        ?: throw Util.missingProperty("budgetOutsideSales", "budgetOutsideSales", reader),
                budgetOutsideSalesBaselineRate
                        ?: throw Util.missingProperty("budgetOutsideSalesBaselineRate", "budgetOutsideSalesBaselineRate", reader),
                budgetOutsideVisitorNum
                        ?: throw Util.missingProperty("budgetOutsideVisitorNum", "budgetOutsideVisitorNum", reader),
                budgetSales
                        ?: throw Util.missingProperty("budgetSales", "budgetSales", reader),
                budgetSalesBaselineRate
                        ?: throw Util.missingProperty("budgetSalesBaselineRate", "budgetSalesBaselineRate", reader),
                budgetVisitorNum
                        ?: throw Util.missingProperty("budgetVisitorNum", "budgetVisitorNum", reader),

                customerPayment
                        ?: throw Util.missingProperty("customerPayment", "customerPayment", reader),
                dinnerCustomerPayment
                        ?: throw Util.missingProperty("dinnerCustomerPayment", "dinnerCustomerPayment", reader),
                dinnerSales
                        ?: throw Util.missingProperty("dinnerSales", "dinnerSales", reader),
                dinnerSalesAchievementRate
                        ?: throw Util.missingProperty("dinnerSalesAchievementRate", "dinnerSalesAchievementRate", reader),
                dinnerSalesBudgetRate
                        ?: throw Util.missingProperty("dinnerSalesBudgetRate", "dinnerSalesBudgetRate", reader),
                dinnerVisitorNum
                        ?: throw Util.missingProperty("dinnerVisitorNum", "dinnerVisitorNum", reader),
                foodCost
                        ?: throw Util.missingProperty("foodCost", "foodCost", reader),
                foodCostRate
                        ?: throw Util.missingProperty("foodCostRate", "foodCostRate", reader),
                laborCost
                        ?: throw Util.missingProperty("laborCost", "laborCost", reader),
                laborCostRate
                        ?: throw Util.missingProperty("laborCostRate", "laborCostRate", reader),
                lunchCustomerPayment
                        ?: throw Util.missingProperty("lunchCustomerPayment", "lunchCustomerPayment", reader),
                lunchSales
                        ?: throw Util.missingProperty("lunchSales", "lunchSales", reader),
                lunchSalesAchievementRate
                        ?: throw Util.missingProperty("lunchSalesAchievementRate", "lunchSalesAchievementRate", reader),
                lunchSalesBudgetRate
                        ?: throw Util.missingProperty("lunchSalesBudgetRate", "lunchSalesBudgetRate", reader),
                lunchVisitorNum
                        ?: throw Util.missingProperty("lunchVisitorNum", "lunchVisitorNum", reader),
                otherCost
                        ?: throw Util.missingProperty("otherCost", "otherCost", reader),
                otherCostRate
                        ?: throw Util.missingProperty("otherCostRate", "otherCostRate", reader),
                outsideCustomerPayment
                        ?: throw Util.missingProperty("outsideCustomerPayment", "outsideCustomerPayment", reader),
                outsideSales
                        ?: throw Util.missingProperty("outsideSales", "outsideSales", reader),
                outsideSalesAchievementRate
                        ?: throw Util.missingProperty("outsideSalesAchievementRate", "outsideSalesAchievementRate", reader),
                outsideSalesBudgetRate
                        ?: throw Util.missingProperty("outsideSalesBudgetRate", "outsideSalesBudgetRate", reader),
                outsideVisitorNum
                        ?: throw Util.missingProperty("outsideVisitorNum", "outsideVisitorNum", reader),
                predictedProfit
                        ?: throw Util.missingProperty("predictedProfit", "predictedProfit", reader),
                predictedProfitBaselineRate
                        ?: throw Util.missingProperty("predictedProfitBaselineRate", "predictedProfitBaselineRate", reader),
                predictedProfitRate
                        ?: throw Util.missingProperty("predictedProfitRate", "predictedProfitRate", reader),
                profit
                        ?: throw Util.missingProperty("profit", "profit", reader),
                profitAchievementRate
                        ?: throw Util.missingProperty("profitAchievementRate", "profitAchievementRate", reader),
                profitBudgetRate
                        ?: throw Util.missingProperty("profitBudgetRate", "profitBudgetRate", reader),
                profitRate
                        ?: throw Util.missingProperty("profitRate", "profitRate", reader),
                sales
                        ?: throw Util.missingProperty("sales", "sales", reader),
                salesAchievementRate
                        ?: throw Util.missingProperty("salesAchievementRate", "salesAchievementRate", reader),
                salesBudgetRate
                        ?: throw Util.missingProperty("salesBudgetRate", "salesBudgetRate", reader),
                visitorNum
                        ?: throw Util.missingProperty("visitorNum", "visitorNum", reader),

                yearMonth
                        ?: throw Util.missingProperty("yearMonth", "yearMonth", reader),
                isInputBudgetCustomerPayment
                        ?: throw Util.missingProperty("isInputBudgetCustomerPayment", "isInputBudgetCustomerPayment", reader),
                isInputBudgetFoodCostRate
                        ?: throw Util.missingProperty("isInputBudgetFoodCostRate", "isInputBudgetFoodCostRate", reader),
                isInputBudgetLaborCostRate
                        ?: throw Util.missingProperty("isInputBudgetLaborCostRate", "isInputBudgetLaborCostRate", reader),
                isInputBudgetOtherCostRate
                        ?: throw Util.missingProperty("isInputBudgetOtherCostRate", "isInputBudgetOtherCostRate", reader),
                isInputBudgetSales
                        ?: throw Util.missingProperty("isInputBudgetSales", "isInputBudgetSales", reader),
                isInputBudgetVisitorNum
                        ?: throw Util.missingProperty("isInputBudgetVisitorNum", "isInputBudgetVisitorNum", reader),
                lastUpdate,
                lastUpdateRepresentName,
                // The first two masks have no defaulted parameters
                -1,
                -1,
                mask0,
                null)
    }

    /**
     * Writes every property of a non-null Details as one JSON object, in the same key order as
     * options, so fromJson can read the output back. Required values go through the same shared
     * delegates used for reading. Only the two optional properties can produce JSON nulls.
     */
    override fun toJson(writer: JsonWriter, value_: StoreBudgetYearly.Details?) {
        // This adapter never writes a top-level null itself. Callers that need null support wrap
        // it with JsonAdapter.nullSafe, which handles null before this method is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Opens the object. Each writer.name call that follows must be paired with exactly one
        // value write, or the writer's nesting state is left inconsistent.
        writer.beginObject()
        // Key strings are written literally here and are not taken from options, so renaming a key
        // means changing both this call and the option table to keep writing and reading
        // symmetric.
        writer.name("avgDinnerVisitorNum")
        stringAdapter.toJson(writer, value_.avgDinnerVisitorNum)
        writer.name("avgLunchVisitorNum")
        stringAdapter.toJson(writer, value_.avgLunchVisitorNum)
        writer.name("avgOutsideVisitorNum")
        stringAdapter.toJson(writer, value_.avgOutsideVisitorNum)
        writer.name("avgVisitorNum")
        stringAdapter.toJson(writer, value_.avgVisitorNum)
        writer.name("baselineAvgDinnerVisitorNum")
        stringAdapter.toJson(writer, value_.baselineAvgDinnerVisitorNum)
        writer.name("baselineAvgLunchVisitorNum")
        stringAdapter.toJson(writer, value_.baselineAvgLunchVisitorNum)
        writer.name("baselineAvgOutsideVisitorNum")
        stringAdapter.toJson(writer, value_.baselineAvgOutsideVisitorNum)
        writer.name("baselineAvgVisitorNum")
        stringAdapter.toJson(writer, value_.baselineAvgVisitorNum)
        // Long values are written as JSON numbers, for example 1200 for a baselineCustomerPayment
        // of 1200L.
        writer.name("baselineCustomerPayment")
        longAdapter.toJson(writer, value_.baselineCustomerPayment)
        writer.name("baselineDinnerCustomerPayment")
        longAdapter.toJson(writer, value_.baselineDinnerCustomerPayment)
        writer.name("baselineDinnerSales")
        longAdapter.toJson(writer, value_.baselineDinnerSales)
        writer.name("baselineDinnerVisitorNum")
        longAdapter.toJson(writer, value_.baselineDinnerVisitorNum)
        writer.name("baselineFoodCost")
        longAdapter.toJson(writer, value_.baselineFoodCost)
        // Rate values are written as JSON strings. A foodCost rate that arrived as the number 32.5
        // and was stored as "32.5" is written back quoted, so a round trip changes its JSON type
        // but not its text.
        writer.name("baselineFoodCostRate")
        stringAdapter.toJson(writer, value_.baselineFoodCostRate)
        writer.name("baselineLaborCost")
        longAdapter.toJson(writer, value_.baselineLaborCost)
        writer.name("baselineLaborCostRate")
        stringAdapter.toJson(writer, value_.baselineLaborCostRate)
        writer.name("baselineLunchCustomerPayment")
        longAdapter.toJson(writer, value_.baselineLunchCustomerPayment)
        writer.name("baselineLunchSales")
        longAdapter.toJson(writer, value_.baselineLunchSales)
        writer.name("baselineLunchVisitorNum")
        longAdapter.toJson(writer, value_.baselineLunchVisitorNum)
        writer.name("baselineOtherCost")
        longAdapter.toJson(writer, value_.baselineOtherCost)
        writer.name("baselineOtherCostRate")
        stringAdapter.toJson(writer, value_.baselineOtherCostRate)
        writer.name("baselineOutsideCustomerPayment")
        longAdapter.toJson(writer, value_.baselineOutsideCustomerPayment)
        writer.name("baselineOutsideSales")
        longAdapter.toJson(writer, value_.baselineOutsideSales)
        writer.name("baselineOutsideVisitorNum")
        longAdapter.toJson(writer, value_.baselineOutsideVisitorNum)
        writer.name("baselineProfit")
        longAdapter.toJson(writer, value_.baselineProfit)
        writer.name("baselineProfitRate")
        stringAdapter.toJson(writer, value_.baselineProfitRate)
        writer.name("baselineSales")
        longAdapter.toJson(writer, value_.baselineSales)
        writer.name("baselineVisitorNum")
        longAdapter.toJson(writer, value_.baselineVisitorNum)

        // The budget block is written next, with its key order matching indices 28 to 53 in
        // options.
        writer.name("budgetAvgDinnerVisitorNum")
        stringAdapter.toJson(writer, value_.budgetAvgDinnerVisitorNum)
        writer.name("budgetAvgLunchVisitorNum")
        stringAdapter.toJson(writer, value_.budgetAvgLunchVisitorNum)
        writer.name("budgetAvgOutsideVisitorNum")
        stringAdapter.toJson(writer, value_.budgetAvgOutsideVisitorNum)
        writer.name("budgetAvgVisitorNum")
        stringAdapter.toJson(writer, value_.budgetAvgVisitorNum)
        writer.name("budgetCustomerPayment")
        longAdapter.toJson(writer, value_.budgetCustomerPayment)
        writer.name("budgetDinnerCustomerPayment")
        longAdapter.toJson(writer, value_.budgetDinnerCustomerPayment)
        writer.name("budgetDinnerSales")
        longAdapter.toJson(writer, value_.budgetDinnerSales)
        writer.name("budgetDinnerSalesBaselineRate")
        stringAdapter.toJson(writer, value_.budgetDinnerSalesBaselineRate)
        writer.name("budgetDinnerVisitorNum")
        longAdapter.toJson(writer, value_.budgetDinnerVisitorNum)
        writer.name("budgetFoodCost")
        longAdapter.toJson(writer, value_.budgetFoodCost)
        writer.name("budgetFoodCostRate")
        stringAdapter.toJson(writer, value_.budgetFoodCostRate)
        writer.name("budgetLaborCost")
        longAdapter.toJson(writer, value_.budgetLaborCost)
        writer.name("budgetLaborCostRate")
        stringAdapter.toJson(writer, value_.budgetLaborCostRate)
        writer.name("budgetLunchCustomerPayment")
        longAdapter.toJson(writer, value_.budgetLunchCustomerPayment)
        writer.name("budgetLunchSales")
        longAdapter.toJson(writer, value_.budgetLunchSales)
        writer.name("budgetLunchSalesBaselineRate")
        stringAdapter.toJson(writer, value_.budgetLunchSalesBaselineRate)
        writer.name("budgetLunchVisitorNum")
        longAdapter.toJson(writer, value_.budgetLunchVisitorNum)
        writer.name("budgetOtherCost")
        longAdapter.toJson(writer, value_.budgetOtherCost)
        writer.name("budgetOtherCostRate")
        stringAdapter.toJson(writer, value_.budgetOtherCostRate)
        writer.name("budgetOutsideCustomerPayment")
        longAdapter.toJson(writer, value_.budgetOutsideCustomerPayment)
        writer.name("budgetOutsideSales")
        longAdapter.toJson(writer, value_.budgetOutsideSales)
        writer.name("budgetOutsideSalesBaselineRate")
        stringAdapter.toJson(writer, value_.budgetOutsideSalesBaselineRate)
        writer.name("budgetOutsideVisitorNum")
        longAdapter.toJson(writer, value_.budgetOutsideVisitorNum)
        writer.name("budgetSales")
        longAdapter.toJson(writer, value_.budgetSales)
        writer.name("budgetSalesBaselineRate")
        stringAdapter.toJson(writer, value_.budgetSalesBaselineRate)
        writer.name("budgetVisitorNum")
        longAdapter.toJson(writer, value_.budgetVisitorNum)

        // The actual figures follow, matching indices 54 to 86. Every value is non-null here,
        // because the constructor only accepted non-null values for these properties.
        writer.name("customerPayment")
        longAdapter.toJson(writer, value_.customerPayment)
        writer.name("dinnerCustomerPayment")
        longAdapter.toJson(writer, value_.dinnerCustomerPayment)
        writer.name("dinnerSales")
        longAdapter.toJson(writer, value_.dinnerSales)
        writer.name("dinnerSalesAchievementRate")
        stringAdapter.toJson(writer, value_.dinnerSalesAchievementRate)
        writer.name("dinnerSalesBudgetRate")
        stringAdapter.toJson(writer, value_.dinnerSalesBudgetRate)
        writer.name("dinnerVisitorNum")
        longAdapter.toJson(writer, value_.dinnerVisitorNum)
        writer.name("foodCost")
        longAdapter.toJson(writer, value_.foodCost)
        writer.name("foodCostRate")
        stringAdapter.toJson(writer, value_.foodCostRate)
        writer.name("laborCost")
        longAdapter.toJson(writer, value_.laborCost)
        writer.name("laborCostRate")
        stringAdapter.toJson(writer, value_.laborCostRate)
        writer.name("lunchCustomerPayment")
        longAdapter.toJson(writer, value_.lunchCustomerPayment)
        writer.name("lunchSales")
        longAdapter.toJson(writer, value_.lunchSales)
        writer.name("lunchSalesAchievementRate")
        stringAdapter.toJson(writer, value_.lunchSalesAchievementRate)
        writer.name("lunchSalesBudgetRate")
        stringAdapter.toJson(writer, value_.lunchSalesBudgetRate)
        writer.name("lunchVisitorNum")
        longAdapter.toJson(writer, value_.lunchVisitorNum)
        writer.name("otherCost")
        longAdapter.toJson(writer, value_.otherCost)
        writer.name("otherCostRate")
        stringAdapter.toJson(writer, value_.otherCostRate)
        writer.name("outsideCustomerPayment")
        longAdapter.toJson(writer, value_.outsideCustomerPayment)
        writer.name("outsideSales")
        longAdapter.toJson(writer, value_.outsideSales)
        writer.name("outsideSalesAchievementRate")
        stringAdapter.toJson(writer, value_.outsideSalesAchievementRate)
        writer.name("outsideSalesBudgetRate")
        stringAdapter.toJson(writer, value_.outsideSalesBudgetRate)
        writer.name("outsideVisitorNum")
        longAdapter.toJson(writer, value_.outsideVisitorNum)
        writer.name("predictedProfit")
        longAdapter.toJson(writer, value_.predictedProfit)
        writer.name("predictedProfitBaselineRate")
        stringAdapter.toJson(writer, value_.predictedProfitBaselineRate)
        writer.name("predictedProfitRate")
        stringAdapter.toJson(writer, value_.predictedProfitRate)
        writer.name("profit")
        longAdapter.toJson(writer, value_.profit)
        writer.name("profitAchievementRate")
        stringAdapter.toJson(writer, value_.profitAchievementRate)
        writer.name("profitBudgetRate")
        stringAdapter.toJson(writer, value_.profitBudgetRate)
        writer.name("profitRate")
        stringAdapter.toJson(writer, value_.profitRate)
        writer.name("sales")
        longAdapter.toJson(writer, value_.sales)
        writer.name("salesAchievementRate")
        stringAdapter.toJson(writer, value_.salesAchievementRate)
        writer.name("salesBudgetRate")
        stringAdapter.toJson(writer, value_.salesBudgetRate)
        writer.name("visitorNum")
        longAdapter.toJson(writer, value_.visitorNum)

        // yearMonth and the six flags go out through the YearMonth and Boolean delegates, giving
        // the registered YearMonth text form and JSON true or false.
        writer.name("yearMonth")
        yearMonthAdapter.toJson(writer, value_.yearMonth)
        writer.name("isInputBudgetCustomerPayment")
        booleanAdapter.toJson(writer, value_.isInputBudgetCustomerPayment)
        writer.name("isInputBudgetFoodCostRate")
        booleanAdapter.toJson(writer, value_.isInputBudgetFoodCostRate)
        writer.name("isInputBudgetLaborCostRate")
        booleanAdapter.toJson(writer, value_.isInputBudgetLaborCostRate)
        writer.name("isInputBudgetOtherCostRate")
        booleanAdapter.toJson(writer, value_.isInputBudgetOtherCostRate)
        writer.name("isInputBudgetSales")
        booleanAdapter.toJson(writer, value_.isInputBudgetSales)
        writer.name("isInputBudgetVisitorNum")
        booleanAdapter.toJson(writer, value_.isInputBudgetVisitorNum)
        // lastUpdate may be null. Whether the key is then written depends on the writer's
        // serializeNulls setting; when it is off, the name is dropped along with the null. Reading
        // that output back sees the key as absent, so the class default is used instead of null.
        writer.name("lastUpdate")
        nullableOffsetDateTimeAdapter.toJson(writer, value_.lastUpdate)
        writer.name("lastUpdateRepresentName")
        nullableStringAdapter.toJson(writer, value_.lastUpdateRepresentName)
        // Closes the object opened at the start. Because no branch returns early, every call
        // writes all 96 keys before this point, subject only to the writer dropping nulls as
        // described above.
        writer.endObject()
    }

    /**
     * The capacity of 47 equals the finished text's length: 21 characters for
     * "GeneratedJsonAdapter(", 25 for the class name and 1 for the closing parenthesis. The
     * builder therefore never has to grow.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(")
        append("StoreBudgetYearly.Details")
        append(')')
    }
}
