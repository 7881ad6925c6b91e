/*
 * Converts StoreBudgetDaily values to and from JSON objects with Moshi, handing each property's
 * value to a Moshi adapter for its type. Reading goes through fromJson. It matches property names
 * against a fixed options table, decodes each value into a local variable, and after the whole
 * object is consumed checks those locals and passes them to a StoreBudgetDaily constructor. Every
 * property except dayOfWeekAvgBusinessMonth must appear with a non-null value. That one property
 * may be null or absent, and its absence sends construction through Kotlin's default-arguments
 * constructor, whose reflective handle is cached in a volatile field shared across calls. Writing
 * goes through toJson, which emits every property in one fixed order.
 */
package jp.valnoria.domain.model.budgetSetting

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import java.time.YearMonth

/**
 * Holds one delegate adapter per distinct value type, all resolved from the given Moshi when the
 * instance is built, so one instance serves any number of reads and writes. The only field that
 * changes after construction is the cached constructor handle.
 */
class StoreBudgetDailyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StoreBudgetDaily>() {
    @Volatile
    private var constructorRef: Constructor<StoreBudgetDaily>? = null

    /**
     * selectName returns the position of the matched name in this list, and the when branches in
     * fromJson are keyed by those positions. The index comments and the branches must therefore
     * stay in step. Inserting, removing or reordering a name shifts every later index and quietly
     * routes values into the wrong locals. Names are matched as exact strings, case included, and
     * a name not in the list yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "baselineCustomerPayment", // 0
        "baselineDinnerCustomerPayment", // 1
        "baselineFoodCost", // 2
        "baselineFoodCostRate", // 3
        "baselineLaborCost", // 4
        "baselineLaborCostRate", // 5
        "baselineLunchCustomerPayment", // 6
        "baselineMonthlyDinnerSales", // 7
        "baselineMonthlyLunchSales", // 8
        "baselineMonthlyOutsideSales", // 9
        "baselineMonthlySales", // 10
        "baselineOtherCost", // 11
        "baselineOtherCostRate", // 12
        "baselineOutsideCustomerPayment", // 13
        "budgetCustomerPayment", // 14
        "budgetDinnerCustomerPayment", // 15
        "budgetFoodCost", // 16
        "budgetFoodCostInputType", // 17
        "budgetFoodCostRate", // 18
        "budgetLaborCost", // 19
        "budgetLaborCostInputType", // 20
        "budgetLaborCostRate", // 21
        "budgetLunchCustomerPayment", // 22
        "budgetOtherCost", // 23
        "budgetOtherCostInputType", // 24
        "budgetOtherCostRate", // 25
        "budgetOutsideCustomerPayment", // 26
        "dailyBudgetSales", // 27
        "dayOfWeekAvgSales", // 28
        "monthlyBudgetDinnerSales", // 29
        "monthlyBudgetLunchSales", // 30
        "monthlyBudgetOutsideSales", // 31
        "monthlyBudgetSales", // 32
        "salesBudgetRatios", // 33
        "yearMonth", // 34
        "dayOfWeekAvgBusinessMonth", // 35
        "isDayOfWeekAvg", // 36
        "isInputBudgetCustomerPayment", // 37
        "isInputBudgetFoodCostRate", // 38
        "isInputBudgetLaborCostRate", // 39
        "isInputBudgetOtherCostRate", // 40
        "isInputBudgetSales", // 41
        "isLunchUseDisabled", // 42
        "isOutsideUse", // 43
    )

    /**
     * Every Long-typed property shares this one adapter. The third argument is a property name
     * that Moshi uses in its diagnostics, so it names the first property that uses the adapter.
     * Long::class.java is Kotlin's primitive long class, which matches the primitive long
     * parameters named in the reflective constructor lookup in fromJson.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "baselineCustomerPayment")
    /**
     * Serves the six ...CostRate properties, which are carried as JSON strings rather than
     * numbers. The text is stored as read, and no numeric parsing or range check happens in this
     * class. Moshi's String adapter reads with JsonReader.nextString, which also accepts a JSON
     * number and returns its text.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "baselineFoodCostRate")
    /**
     * Serves the three ...CostInputType properties. The JSON form of a CostInputType, and what
     * happens to a value it does not recognize, are decided by the adapter Moshi returns for that
     * type, not here.
     */
    private val costInputTypeAdapter: JsonAdapter<CostInputType> = moshi.adapter(CostInputType::class.java, emptySet(), "budgetFoodCostInputType")
    /**
     * The list adapters are looked up with parameterized List types, so Moshi picks an element
     * adapter for BudgetSalesDaily. An empty JSON array decodes to an empty list, which passes the
     * non-null check in fromJson.
     */
    private val listOfBudgetSalesDailyAdapter: JsonAdapter<List<BudgetSalesDaily>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, BudgetSalesDaily::class.java), emptySet(), "dailyBudgetSales")
    /**
     * A separate adapter per list field is needed because each list has a different element type.
     * Here the elements are DayOfWeekAvgSales.
     */
    private val listOfDayOfWeekAvgSalesAdapter: JsonAdapter<List<DayOfWeekAvgSales>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, DayOfWeekAvgSales::class.java), emptySet(), "dayOfWeekAvgSales")
    /**
     * Elements are SalesBudgetRatioDaily. No check on list length or contents is made in this
     * class.
     */
    private val listOfSalesBudgetRatioDailyAdapter: JsonAdapter<List<SalesBudgetRatioDaily>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SalesBudgetRatioDaily::class.java), emptySet(), "salesBudgetRatios")
    /**
     * Moshi's built-in adapters do not cover java.time types. This lookup therefore relies on a
     * YearMonth adapter registered on the Moshi instance, and without one it throws while this
     * adapter is being constructed, not on first use.
     */
    private val yearMonthAdapter: JsonAdapter<YearMonth> = moshi.adapter(YearMonth::class.java, emptySet(), "yearMonth")
    /**
     * Uses the same String adapter as stringAdapter, but is typed String? and used with no null
     * check. A JSON null for dayOfWeekAvgBusinessMonth is therefore stored as null instead of
     * being rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "dayOfWeekAvgBusinessMonth")
    /**
     * Serves the eight is... flags. Like the Long adapter, it is looked up with the primitive
     * class, which matches the primitive boolean parameters of the default-arguments constructor.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isDayOfWeekAvg")

    /**
     * The capacity of 38 is exactly the length of the result: 20 characters for
     * GeneratedJsonAdapter, 2 parentheses and 16 characters for StoreBudgetDaily.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter").append('(').append("StoreBudgetDaily").append(')')
    }

    /**
     * Decodes one JSON object into a StoreBudgetDaily. Values land in nullable locals in whatever
     * order the keys arrive, and required properties are checked only after endObject, so a
     * missing property is reported once the whole object has been consumed.
     * dayOfWeekAvgBusinessMonth is the 36th constructor parameter, index 35. Each mask covers 32
     * parameters, so index 35 falls in the second mask at bit 35 − 32 = 3. When that key appeared
     * the plain constructor is called, and otherwise the default-arguments constructor is called
     * with that bit still set.
     */
    override fun fromJson(reader: JsonReader): StoreBudgetDaily {
        // Second default-parameter mask; cleared bit 3 marks dayOfWeekAvgBusinessMonth as present.
        var mask1 = -1
        // Each local starts as null, meaning "not seen yet". A JSON null for a required property
        // is rejected when it is read. So a required local that is still null after the loop can
        // only mean its key never appeared, and that is what the missingProperty checks report.
        var baselineCustomerPayment: Long? = null
        var baselineDinnerCustomerPayment: Long? = null
        var baselineFoodCost: Long? = null
        var baselineFoodCostRate: String? = null
        var baselineLaborCost: Long? = null
        var baselineLaborCostRate: String? = null
        var baselineLunchCustomerPayment: Long? = null
        var baselineMonthlyDinnerSales: Long? = null
        var baselineMonthlyLunchSales: Long? = null
        var baselineMonthlyOutsideSales: Long? = null
        var baselineMonthlySales: Long? = null
        var baselineOtherCost: Long? = null
        var baselineOtherCostRate: String? = null
        var baselineOutsideCustomerPayment: Long? = null
        var budgetCustomerPayment: Long? = null
        var budgetDinnerCustomerPayment: Long? = null
        var budgetFoodCost: Long? = null
        var budgetFoodCostInputType: CostInputType? = null
        var budgetFoodCostRate: String? = null
        var budgetLaborCost: Long? = null
        var budgetLaborCostInputType: CostInputType? = null
        var budgetLaborCostRate: String? = null
        var budgetLunchCustomerPayment: Long? = null
        var budgetOtherCost: Long? = null
        var budgetOtherCostInputType: CostInputType? = null
        var budgetOtherCostRate: String? = null
        var budgetOutsideCustomerPayment: Long? = null
        var dailyBudgetSales: List<BudgetSalesDaily>? = null
        var dayOfWeekAvgSales: List<DayOfWeekAvgSales>? = null
        var monthlyBudgetDinnerSales: Long? = null
        var monthlyBudgetLunchSales: Long? = null
        var monthlyBudgetOutsideSales: Long? = null
        var monthlyBudgetSales: Long? = null
        var salesBudgetRatios: List<SalesBudgetRatioDaily>? = null
        var yearMonth: YearMonth? = null
        // For this local, null is ambiguous: it can mean an absent key or an explicit JSON null.
        // That is why presence is tracked separately in mask1 and not by this value.
        var dayOfWeekAvgBusinessMonth: String? = null
        var isDayOfWeekAvg: Boolean? = null
        var isInputBudgetCustomerPayment: Boolean? = null
        var isInputBudgetFoodCostRate: Boolean? = null
        var isInputBudgetLaborCostRate: Boolean? = null
        var isInputBudgetOtherCostRate: Boolean? = null
        var isInputBudgetSales: Boolean? = null
        var isLunchUseDisabled: Boolean? = null
        var isOutsideUse: Boolean? = null
        // beginObject requires the next token to be the start of an object. A JSON array,
        // primitive or null at this point makes the reader throw before any local is assigned.
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice is matched again, and the later value overwrites the
            // earlier one, so the last occurrence wins for every property.
            when (reader.selectName(options)) {
                // Every required branch follows this pattern. It decodes with the type's adapter,
                // and if that yields null it throws unexpectedNull with the property name
                // (identical to the JSON name here) and the reader, so the error carries the JSON
                // path. The failure therefore happens at the offending value, before any later key
                // is read.
                0 -> {
                    baselineCustomerPayment = longAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "baselineCustomerPayment",
                        "baselineCustomerPayment",
                        reader
                    )
                }
                1 -> {
                    baselineDinnerCustomerPayment = longAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "baselineDinnerCustomerPayment",
                        "baselineDinnerCustomerPayment",
                        reader
                    )
                }
                2 -> {
                    baselineFoodCost = longAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "baselineFoodCost",
                        "baselineFoodCost",
                        reader
                    )
                }
                // This is a rate read as a string, unlike the Long cost amounts next to it.
                // Changing its JSON type would mean changing this branch, the adapter used in
                // toJson and the parameter type in the reflective constructor lookup, all
                // together.
                3 -> {
                    baselineFoodCostRate = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "baselineFoodCostRate",
                        "baselineFoodCostRate",
                        reader
                    )
                }
                4 -> {
                    baselineLaborCost = longAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "baselineLaborCost",
                        "baselineLaborCost",
                        reader
                    )
                }
                5 -> {
                    baselineLaborCostRate = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "baselineLaborCostRate",
                        "baselineLaborCostRate",
                        reader
                    )
                }
                6 -> {
                    baselineLunchCustomerPayment = longAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "baselineLunchCustomerPayment",
                        "baselineLunchCustomerPayment",
                        reader
                    )
                }
                7 -> {
                    baselineMonthlyDinnerSales = longAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "baselineMonthlyDinnerSales",
                        "baselineMonthlyDinnerSales",
                        reader
                    )
                }
                8 -> {
                    baselineMonthlyLunchSales = longAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "baselineMonthlyLunchSales",
                        "baselineMonthlyLunchSales",
                        reader
                    )
                }
                9 -> {
                    baselineMonthlyOutsideSales = longAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "baselineMonthlyOutsideSales",
                        "baselineMonthlyOutsideSales",
                        reader
                    )
                }
                // baselineMonthlySales is read separately from the lunch, dinner and outside
                // monthly figures. Nothing in this adapter checks that those figures agree with
                // one another.
                10 -> {
                    baselineMonthlySales = longAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "baselineMonthlySales",
                        "baselineMonthlySales",
                        reader
                    )
                }
                11 -> {
                    baselineOtherCost = longAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "baselineOtherCost",
                        "baselineOtherCost",
                        reader
                    )
                }
                12 -> {
                    baselineOtherCostRate = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "baselineOtherCostRate",
                        "baselineOtherCostRate",
                        reader
                    )
                }
                13 -> {
                    baselineOutsideCustomerPayment = longAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "baselineOutsideCustomerPayment",
                        "baselineOutsideCustomerPayment",
                        reader
                    )
                }
                14 -> {
                    budgetCustomerPayment = longAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "budgetCustomerPayment",
                        "budgetCustomerPayment",
                        reader
                    )
                }
                15 -> {
                    budgetDinnerCustomerPayment = longAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "budgetDinnerCustomerPayment",
                        "budgetDinnerCustomerPayment",
                        reader
                    )
                }
                16 -> {
                    budgetFoodCost = longAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "budgetFoodCost",
                        "budgetFoodCost",
                        reader
                    )
                }
                // This is the first of three CostInputType branches (17, 20 and 24). Whatever
                // error the CostInputType adapter raises for a value it cannot decode propagates
                // out of fromJson unchanged, because nothing here catches it.
                17 -> {
                    budgetFoodCostInputType = costInputTypeAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "budgetFoodCostInputType",
                        "budgetFoodCostInputType",
                        reader
                    )
                }
                18 -> {
                    budgetFoodCostRate = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "budgetFoodCostRate",
                        "budgetFoodCostRate",
                        reader
                    )
                }
                19 -> {
                    budgetLaborCost = longAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "budgetLaborCost",
                        "budgetLaborCost",
                        reader
                    )
                }
                20 -> {
                    budgetLaborCostInputType = costInputTypeAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "budgetLaborCostInputType",
                        "budgetLaborCostInputType",
                        reader
                    )
                }
                21 -> {
                    budgetLaborCostRate = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "budgetLaborCostRate",
                        "budgetLaborCostRate",
                        reader
                    )
                }
                22 -> {
                    budgetLunchCustomerPayment = longAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "budgetLunchCustomerPayment",
                        "budgetLunchCustomerPayment",
                        reader
                    )
                }
                23 -> {
                    budgetOtherCost = longAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "budgetOtherCost",
                        "budgetOtherCost",
                        reader
                    )
                }
                24 -> {
                    budgetOtherCostInputType = costInputTypeAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "budgetOtherCostInputType",
                        "budgetOtherCostInputType",
                        reader
                    )
                }
                25 -> {
                    budgetOtherCostRate = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "budgetOtherCostRate",
                        "budgetOtherCostRate",
                        reader
                    )
                }
                26 -> {
                    budgetOutsideCustomerPayment = longAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "budgetOutsideCustomerPayment",
                        "budgetOutsideCustomerPayment",
                        reader
                    )
                }
                // A present but empty array is accepted, and only a null list is rejected.
                // Elements are decoded by the element adapter, so an error inside any one element
                // aborts the whole read.
                27 -> {
                    dailyBudgetSales = listOfBudgetSalesDailyAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "dailyBudgetSales",
                        "dailyBudgetSales",
                        reader
                    )
                }
                28 -> {
                    dayOfWeekAvgSales = listOfDayOfWeekAvgSalesAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "dayOfWeekAvgSales",
                        "dayOfWeekAvgSales",
                        reader
                    )
                }
                29 -> {
                    monthlyBudgetDinnerSales = longAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "monthlyBudgetDinnerSales",
                        "monthlyBudgetDinnerSales",
                        reader
                    )
                }
                30 -> {
                    monthlyBudgetLunchSales = longAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "monthlyBudgetLunchSales",
                        "monthlyBudgetLunchSales",
                        reader
                    )
                }
                31 -> {
                    monthlyBudgetOutsideSales = longAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "monthlyBudgetOutsideSales",
                        "monthlyBudgetOutsideSales",
                        reader
                    )
                }
                // As with the baseline figures, monthlyBudgetSales is stored as read, with no
                // cross-check against the lunch, dinner and outside budget totals.
                32 -> {
                    monthlyBudgetSales = longAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "monthlyBudgetSales",
                        "monthlyBudgetSales",
                        reader
                    )
                }
                // The last list property. It follows the same rule as the other lists: an empty
                // array is accepted and a null is rejected.
                33 -> {
                    salesBudgetRatios = listOfSalesBudgetRatioDailyAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "salesBudgetRatios",
                        "salesBudgetRatios",
                        reader
                    )
                }
                // The expected JSON form of yearMonth is set by the registered YearMonth adapter,
                // not here.
                34 -> {
                    yearMonth = yearMonthAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "yearMonth",
                        "yearMonth",
                        reader
                    )
                }

                // This is the only branch with no null check. Both a JSON string and a JSON null
                // are accepted, and in either case the key counts as present.
                35 -> {
                    dayOfWeekAvgBusinessMonth = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 3 turns -1 into -1 and ~8, which is -9. A repeated key clears
                    // the same bit again and leaves -9, so duplicate keys do not change which
                    // constructor is used.
                    mask1 = mask1 and (1 shl 3).inv()
                }

                // The eight Boolean flags, at indices 36 through 43, follow the same
                // reject-on-null pattern as the numeric properties.
                36 -> {
                    isDayOfWeekAvg = booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "isDayOfWeekAvg",
                        "isDayOfWeekAvg",
                        reader
                    )
                }
                37 -> {
                    isInputBudgetCustomerPayment = booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "isInputBudgetCustomerPayment",
                        "isInputBudgetCustomerPayment",
                        reader
                    )
                }
                38 -> {
                    isInputBudgetFoodCostRate = booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "isInputBudgetFoodCostRate",
                        "isInputBudgetFoodCostRate",
                        reader
                    )
                }
                39 -> {
                    isInputBudgetLaborCostRate = booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "isInputBudgetLaborCostRate",
                        "isInputBudgetLaborCostRate",
                        reader
                    )
                }
                40 -> {
                    isInputBudgetOtherCostRate = booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "isInputBudgetOtherCostRate",
                        "isInputBudgetOtherCostRate",
                        reader
                    )
                }
                41 -> {
                    isInputBudgetSales = booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "isInputBudgetSales",
                        "isInputBudgetSales",
                        reader
                    )
                }
                42 -> {
                    isLunchUseDisabled = booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "isLunchUseDisabled",
                        "isLunchUseDisabled",
                        reader
                    )
                }
                43 -> {
                    isOutsideUse = booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "isOutsideUse",
                        "isOutsideUse",
                        reader
                    )
                }
                -1 -> {
                    // selectName returns -1 without consuming the name. Both the name and its
                    // value, including any nested object or array, must therefore be skipped here.
                    // Dropping either call would leave the reader misaligned for the next key.
                    // Unknown keys are ignored in this way, except when the reader has
                    // failOnUnknown enabled, in which case skipping throws.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject consumes the closing brace. The required-property checks below run only after
        // it, so a malformed end of the object fails before any missing-property error is raised.
        reader.endObject()
        // mask1 can hold only two values: -1 if the key never appeared, or -9 (-1 with bit 3
        // cleared) once it was seen. The default-arguments path below therefore runs exactly when
        // dayOfWeekAvgBusinessMonth was absent.
        if (mask1 == -9) {
            // With the key present, the plain constructor is called directly and no reflection is
            // involved. Named arguments make parameter order irrelevant here, unlike the
            // positional call below. Each required value still goes through its missingProperty
            // check. These are evaluated in argument order, so the first absent property in this
            // list is the one reported.
            return StoreBudgetDaily(
                baselineCustomerPayment = baselineCustomerPayment ?: throw JsonUtil.missingProperty(
                    "baselineCustomerPayment",
                    "baselineCustomerPayment",
                    reader
                ),
                baselineDinnerCustomerPayment = baselineDinnerCustomerPayment ?: throw JsonUtil.missingProperty(
                    "baselineDinnerCustomerPayment",
                    "baselineDinnerCustomerPayment",
                    reader
                ),
                baselineFoodCost = baselineFoodCost ?: throw JsonUtil.missingProperty(
                    "baselineFoodCost",
                    "baselineFoodCost",
                    reader
                ),
                baselineFoodCostRate = baselineFoodCostRate ?: throw JsonUtil.missingProperty(
                    "baselineFoodCostRate",
                    "baselineFoodCostRate",
                    reader
                ),
                baselineLaborCost = baselineLaborCost ?: throw JsonUtil.missingProperty(
                    "baselineLaborCost",
                    "baselineLaborCost",
                    reader
                ),
                baselineLaborCostRate = baselineLaborCostRate ?: throw JsonUtil.missingProperty(
                    "baselineLaborCostRate",
                    "baselineLaborCostRate",
                    reader
                ),
                baselineLunchCustomerPayment = baselineLunchCustomerPayment ?: throw JsonUtil.missingProperty(
                    "baselineLunchCustomerPayment",
                    "baselineLunchCustomerPayment",
                    reader
                ),
                baselineMonthlyDinnerSales = baselineMonthlyDinnerSales ?: throw JsonUtil.missingProperty(
                    "baselineMonthlyDinnerSales",
                    "baselineMonthlyDinnerSales",
                    reader
                ),
                baselineMonthlyLunchSales = baselineMonthlyLunchSales ?: throw JsonUtil.missingProperty(
                    "baselineMonthlyLunchSales",
                    "baselineMonthlyLunchSales",
                    reader
                ),
                baselineMonthlyOutsideSales = baselineMonthlyOutsideSales ?: throw JsonUtil.missingProperty(
                    "baselineMonthlyOutsideSales",
                    "baselineMonthlyOutsideSales",
                    reader
                ),
                baselineMonthlySales = baselineMonthlySales ?: throw JsonUtil.missingProperty(
                    "baselineMonthlySales",
                    "baselineMonthlySales",
                    reader
                ),
                baselineOtherCost = baselineOtherCost ?: throw JsonUtil.missingProperty(
                    "baselineOtherCost",
                    "baselineOtherCost",
                    reader
                ),
                baselineOtherCostRate = baselineOtherCostRate ?: throw JsonUtil.missingProperty(
                    "baselineOtherCostRate",
                    "baselineOtherCostRate",
                    reader
                ),
                baselineOutsideCustomerPayment = baselineOutsideCustomerPayment ?: throw JsonUtil.missingProperty(
                    "baselineOutsideCustomerPayment",
                    "baselineOutsideCustomerPayment",
                    reader
                ),
                budgetCustomerPayment = budgetCustomerPayment ?: throw JsonUtil.missingProperty(
                    "budgetCustomerPayment",
                    "budgetCustomerPayment",
                    reader
                ),
                budgetDinnerCustomerPayment = budgetDinnerCustomerPayment ?: throw JsonUtil.missingProperty(
                    "budgetDinnerCustomerPayment",
                    "budgetDinnerCustomerPayment",
                    reader
                ),
                budgetFoodCost = budgetFoodCost ?: throw JsonUtil.missingProperty(
                    "budgetFoodCost",
                    "budgetFoodCost",
                    reader
                ),
                budgetFoodCostInputType = budgetFoodCostInputType ?: throw JsonUtil.missingProperty(
                    "budgetFoodCostInputType",
                    "budgetFoodCostInputType",
                    reader
                ),
                budgetFoodCostRate = budgetFoodCostRate ?: throw JsonUtil.missingProperty(
                    "budgetFoodCostRate",
                    "budgetFoodCostRate",
                    reader
                ),
                budgetLaborCost = budgetLaborCost ?: throw JsonUtil.missingProperty(
                    "budgetLaborCost",
                    "budgetLaborCost",
                    reader
                ),
                budgetLaborCostInputType = budgetLaborCostInputType ?: throw JsonUtil.missingProperty(
                    "budgetLaborCostInputType",
                    "budgetLaborCostInputType",
                    reader
                ),
                budgetLaborCostRate = budgetLaborCostRate ?: throw JsonUtil.missingProperty(
                    "budgetLaborCostRate",
                    "budgetLaborCostRate",
                    reader
                ),
                budgetLunchCustomerPayment = budgetLunchCustomerPayment ?: throw JsonUtil.missingProperty(
                    "budgetLunchCustomerPayment",
                    "budgetLunchCustomerPayment",
                    reader
                ),
                budgetOtherCost = budgetOtherCost ?: throw JsonUtil.missingProperty(
                    "budgetOtherCost",
                    "budgetOtherCost",
                    reader
                ),
                budgetOtherCostInputType = budgetOtherCostInputType ?: throw JsonUtil.missingProperty(
                    "budgetOtherCostInputType",
                    "budgetOtherCostInputType",
                    reader
                ),
                budgetOtherCostRate = budgetOtherCostRate ?: throw JsonUtil.missingProperty(
                    "budgetOtherCostRate",
                    "budgetOtherCostRate",
                    reader
                ),
                budgetOutsideCustomerPayment = budgetOutsideCustomerPayment ?: throw JsonUtil.missingProperty(
                    "budgetOutsideCustomerPayment",
                    "budgetOutsideCustomerPayment",
                    reader
                ),
                dailyBudgetSales = dailyBudgetSales ?: throw JsonUtil.missingProperty(
                    "dailyBudgetSales",
                    "dailyBudgetSales",
                    reader
                ),
                dayOfWeekAvgSales = dayOfWeekAvgSales ?: throw JsonUtil.missingProperty(
                    "dayOfWeekAvgSales",
                    "dayOfWeekAvgSales",
                    reader
                ),
                monthlyBudgetDinnerSales = monthlyBudgetDinnerSales ?: throw JsonUtil.missingProperty(
                    "monthlyBudgetDinnerSales",
                    "monthlyBudgetDinnerSales",
                    reader
                ),
                monthlyBudgetLunchSales = monthlyBudgetLunchSales ?: throw JsonUtil.missingProperty(
                    "monthlyBudgetLunchSales",
                    "monthlyBudgetLunchSales",
                    reader
                ),
                monthlyBudgetOutsideSales = monthlyBudgetOutsideSales ?: throw JsonUtil.missingProperty(
                    "monthlyBudgetOutsideSales",
                    "monthlyBudgetOutsideSales",
                    reader
                ),
                monthlyBudgetSales = monthlyBudgetSales ?: throw JsonUtil.missingProperty(
                    "monthlyBudgetSales",
                    "monthlyBudgetSales",
                    reader
                ),
                salesBudgetRatios = salesBudgetRatios ?: throw JsonUtil.missingProperty(
                    "salesBudgetRatios",
                    "salesBudgetRatios",
                    reader
                ),
                yearMonth = yearMonth ?: throw JsonUtil.missingProperty(
                    "yearMonth",
                    "yearMonth",
                    reader
                ),
                dayOfWeekAvgBusinessMonth = dayOfWeekAvgBusinessMonth,
                isDayOfWeekAvg = isDayOfWeekAvg ?: throw JsonUtil.missingProperty(
                    "isDayOfWeekAvg",
                    "isDayOfWeekAvg",
                    reader
                ),
                isInputBudgetCustomerPayment = isInputBudgetCustomerPayment ?: throw JsonUtil.missingProperty(
                    "isInputBudgetCustomerPayment",
                    "isInputBudgetCustomerPayment",
                    reader
                ),
                isInputBudgetFoodCostRate = isInputBudgetFoodCostRate ?: throw JsonUtil.missingProperty(
                    "isInputBudgetFoodCostRate",
                    "isInputBudgetFoodCostRate",
                    reader
                ),
                isInputBudgetLaborCostRate = isInputBudgetLaborCostRate ?: throw JsonUtil.missingProperty(
                    "isInputBudgetLaborCostRate",
                    "isInputBudgetLaborCostRate",
                    reader
                ),
                isInputBudgetOtherCostRate = isInputBudgetOtherCostRate ?: throw JsonUtil.missingProperty(
                    "isInputBudgetOtherCostRate",
                    "isInputBudgetOtherCostRate",
                    reader
                ),
                isInputBudgetSales = isInputBudgetSales ?: throw JsonUtil.missingProperty(
                    "isInputBudgetSales",
                    "isInputBudgetSales",
                    reader
                ),
                isLunchUseDisabled = isLunchUseDisabled ?: throw JsonUtil.missingProperty(
                    "isLunchUseDisabled",
                    "isLunchUseDisabled",
                    reader
                ),
                isOutsideUse = isOutsideUse ?: throw JsonUtil.missingProperty(
                    "isOutsideUse",
                    "isOutsideUse",
                    reader
                ),
            )
        }
        // dayOfWeekAvgBusinessMonth was absent: use the synthetic defaults constructor so its default applies.
        val localConstructor: Constructor<StoreBudgetDaily> = this.constructorRef
            ?: StoreBudgetDaily::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                String::class.java,
                Long::class.javaPrimitiveType,
                String::class.java,
                Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                String::class.java,
                Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                CostInputType::class.java,
                String::class.java,
                Long::class.javaPrimitiveType,
                CostInputType::class.java,
                String::class.java,
                Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                CostInputType::class.java,
                String::class.java,
                Long::class.javaPrimitiveType,
                List::class.java,
                List::class.java,
                Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                List::class.java,
                YearMonth::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The arguments are positional and must match the parameter order of the reflective lookup
        // above: the 44 property values, then -1 for the first mask, then mask1, then null for the
        // marker parameter. The first mask is passed as -1 and is never changed. Here mask1 is -1,
        // so its bit 3 makes the constructor replace the null passed for dayOfWeekAvgBusinessMonth
        // with that parameter's declared default. Boxed Long and Boolean values are unboxed by
        // reflection to fit the primitive parameter types. A constructor that throws surfaces as a
        // reflection exception that wraps the cause.
        return localConstructor.newInstance(
            baselineCustomerPayment ?: throw JsonUtil.missingProperty(
                "baselineCustomerPayment",
                "baselineCustomerPayment",
                reader
            ),
            baselineDinnerCustomerPayment ?: throw JsonUtil.missingProperty(
                "baselineDinnerCustomerPayment",
                "baselineDinnerCustomerPayment",
                reader
            ),
            baselineFoodCost ?: throw JsonUtil.missingProperty(
                "baselineFoodCost",
                "baselineFoodCost",
                reader
            ),
            baselineFoodCostRate ?: throw JsonUtil.missingProperty(
                "baselineFoodCostRate",
                "baselineFoodCostRate",
                reader
            ),
            baselineLaborCost ?: throw JsonUtil.missingProperty(
                "baselineLaborCost",
                "baselineLaborCost",
                reader
            ),
            baselineLaborCostRate ?: throw JsonUtil.missingProperty(
                "baselineLaborCostRate",
                "baselineLaborCostRate",
                reader
            ),
            baselineLunchCustomerPayment ?: throw JsonUtil.missingProperty(
                "baselineLunchCustomerPayment",
                "baselineLunchCustomerPayment",
                reader
            ),
            baselineMonthlyDinnerSales ?: throw JsonUtil.missingProperty(
                "baselineMonthlyDinnerSales",
                "baselineMonthlyDinnerSales",
                reader
            ),
            baselineMonthlyLunchSales ?: throw JsonUtil.missingProperty(
                "baselineMonthlyLunchSales",
                "baselineMonthlyLunchSales",
                reader
            ),
            baselineMonthlyOutsideSales ?: throw JsonUtil.missingProperty(
                "baselineMonthlyOutsideSales",
                "baselineMonthlyOutsideSales",
                reader
            ),
            baselineMonthlySales ?: throw JsonUtil.missingProperty(
                "baselineMonthlySales",
                "baselineMonthlySales",
                reader
            ),
            baselineOtherCost ?: throw JsonUtil.missingProperty(
                "baselineOtherCost",
                "baselineOtherCost",
                reader
            ),
            baselineOtherCostRate ?: throw JsonUtil.missingProperty(
                "baselineOtherCostRate",
                "baselineOtherCostRate",
                reader
            ),
            baselineOutsideCustomerPayment ?: throw JsonUtil.missingProperty(
                "baselineOutsideCustomerPayment",
                "baselineOutsideCustomerPayment",
                reader
            ),
            budgetCustomerPayment ?: throw JsonUtil.missingProperty(
                "budgetCustomerPayment",
                "budgetCustomerPayment",
                reader
            ),
            budgetDinnerCustomerPayment ?: throw JsonUtil.missingProperty(
                "budgetDinnerCustomerPayment",
                "budgetDinnerCustomerPayment",
                reader
            ),
            budgetFoodCost ?: throw JsonUtil.missingProperty(
                "budgetFoodCost",
                "budgetFoodCost",
                reader
            ),
            budgetFoodCostInputType ?: throw JsonUtil.missingProperty(
                "budgetFoodCostInputType",
                "budgetFoodCostInputType",
                reader
            ),
            budgetFoodCostRate ?: throw JsonUtil.missingProperty(
                "budgetFoodCostRate",
                "budgetFoodCostRate",
                reader
            ),
            budgetLaborCost ?: throw JsonUtil.missingProperty(
                "budgetLaborCost",
                "budgetLaborCost",
                reader
            ),
            budgetLaborCostInputType ?: throw JsonUtil.missingProperty(
                "budgetLaborCostInputType",
                "budgetLaborCostInputType",
                reader
            ),
            budgetLaborCostRate ?: throw JsonUtil.missingProperty(
                "budgetLaborCostRate",
                "budgetLaborCostRate",
                reader
            ),
            budgetLunchCustomerPayment ?: throw JsonUtil.missingProperty(
                "budgetLunchCustomerPayment",
                "budgetLunchCustomerPayment",
                reader
            ),
            budgetOtherCost ?: throw JsonUtil.missingProperty(
                "budgetOtherCost",
                "budgetOtherCost",
                reader
            ),
            budgetOtherCostInputType ?: throw JsonUtil.missingProperty(
                "budgetOtherCostInputType",
                "budgetOtherCostInputType",
                reader
            ),
            budgetOtherCostRate ?: throw JsonUtil.missingProperty(
                "budgetOtherCostRate",
                "budgetOtherCostRate",
                reader
            ),
            budgetOutsideCustomerPayment ?: throw JsonUtil.missingProperty(
                "budgetOutsideCustomerPayment",
                "budgetOutsideCustomerPayment",
                reader
            ),
            dailyBudgetSales ?: throw JsonUtil.missingProperty(
                "dailyBudgetSales",
                "dailyBudgetSales",
                reader
            ),
            dayOfWeekAvgSales ?: throw JsonUtil.missingProperty(
                "dayOfWeekAvgSales",
                "dayOfWeekAvgSales",
                reader
            ),
            monthlyBudgetDinnerSales ?: throw JsonUtil.missingProperty(
                "monthlyBudgetDinnerSales",
                "monthlyBudgetDinnerSales",
                reader
            ),
            monthlyBudgetLunchSales ?: throw JsonUtil.missingProperty(
                "monthlyBudgetLunchSales",
                "monthlyBudgetLunchSales",
                reader
            ),
            monthlyBudgetOutsideSales ?: throw JsonUtil.missingProperty(
                "monthlyBudgetOutsideSales",
                "monthlyBudgetOutsideSales",
                reader
            ),
            monthlyBudgetSales ?: throw JsonUtil.missingProperty(
                "monthlyBudgetSales",
                "monthlyBudgetSales",
                reader
            ),
            salesBudgetRatios ?: throw JsonUtil.missingProperty(
                "salesBudgetRatios",
                "salesBudgetRatios",
                reader
            ),
            yearMonth ?: throw JsonUtil.missingProperty(
                "yearMonth",
                "yearMonth",
                reader
            ),
            dayOfWeekAvgBusinessMonth,
            isDayOfWeekAvg ?: throw JsonUtil.missingProperty(
                "isDayOfWeekAvg",
                "isDayOfWeekAvg",
                reader
            ),
            isInputBudgetCustomerPayment ?: throw JsonUtil.missingProperty(
                "isInputBudgetCustomerPayment",
                "isInputBudgetCustomerPayment",
                reader
            ),
            isInputBudgetFoodCostRate ?: throw JsonUtil.missingProperty(
                "isInputBudgetFoodCostRate",
                "isInputBudgetFoodCostRate",
                reader
            ),
            isInputBudgetLaborCostRate ?: throw JsonUtil.missingProperty(
                "isInputBudgetLaborCostRate",
                "isInputBudgetLaborCostRate",
                reader
            ),
            isInputBudgetOtherCostRate ?: throw JsonUtil.missingProperty(
                "isInputBudgetOtherCostRate",
                "isInputBudgetOtherCostRate",
                reader
            ),
            isInputBudgetSales ?: throw JsonUtil.missingProperty(
                "isInputBudgetSales",
                "isInputBudgetSales",
                reader
            ),
            isLunchUseDisabled ?: throw JsonUtil.missingProperty(
                "isLunchUseDisabled",
                "isLunchUseDisabled",
                reader
            ),
            isOutsideUse ?: throw JsonUtil.missingProperty(
                "isOutsideUse",
                "isOutsideUse",
                reader
            ),
            -1,
            mask1,
            null
        )
    }

    /**
     * Writes value_ as one JSON object with all 44 keys in the same order as the options table.
     * fromJson accepts keys in any order, so changing the order here does not affect reading. A
     * null value_ is refused with NullPointerException, and wrapping the adapter with nullSafe()
     * handles null before this method is reached.
     */
    override fun toJson(writer: JsonWriter, value_: StoreBudgetDaily?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Property values are passed to the delegate adapters as they are, and nothing is
        // validated on the way out. A StoreBudgetDaily built in code is written with whatever
        // values it holds.
        writer.beginObject()
        writer.name("baselineCustomerPayment")
        longAdapter.toJson(writer, value_.baselineCustomerPayment)
        writer.name("baselineDinnerCustomerPayment")
        longAdapter.toJson(writer, value_.baselineDinnerCustomerPayment)
        writer.name("baselineFoodCost")
        longAdapter.toJson(writer, value_.baselineFoodCost)
        writer.name("baselineFoodCostRate")
        stringAdapter.toJson(writer, value_.baselineFoodCostRate)
        writer.name("baselineLaborCost")
        longAdapter.toJson(writer, value_.baselineLaborCost)
        writer.name("baselineLaborCostRate")
        stringAdapter.toJson(writer, value_.baselineLaborCostRate)
        writer.name("baselineLunchCustomerPayment")
        longAdapter.toJson(writer, value_.baselineLunchCustomerPayment)
        writer.name("baselineMonthlyDinnerSales")
        longAdapter.toJson(writer, value_.baselineMonthlyDinnerSales)
        writer.name("baselineMonthlyLunchSales")
        longAdapter.toJson(writer, value_.baselineMonthlyLunchSales)
        writer.name("baselineMonthlyOutsideSales")
        longAdapter.toJson(writer, value_.baselineMonthlyOutsideSales)
        writer.name("baselineMonthlySales")
        longAdapter.toJson(writer, value_.baselineMonthlySales)
        writer.name("baselineOtherCost")
        longAdapter.toJson(writer, value_.baselineOtherCost)
        writer.name("baselineOtherCostRate")
        stringAdapter.toJson(writer, value_.baselineOtherCostRate)
        writer.name("baselineOutsideCustomerPayment")
        longAdapter.toJson(writer, value_.baselineOutsideCustomerPayment)
        writer.name("budgetCustomerPayment")
        longAdapter.toJson(writer, value_.budgetCustomerPayment)
        writer.name("budgetDinnerCustomerPayment")
        longAdapter.toJson(writer, value_.budgetDinnerCustomerPayment)
        writer.name("budgetFoodCost")
        longAdapter.toJson(writer, value_.budgetFoodCost)
        writer.name("budgetFoodCostInputType")
        costInputTypeAdapter.toJson(writer, value_.budgetFoodCostInputType)
        writer.name("budgetFoodCostRate")
        stringAdapter.toJson(writer, value_.budgetFoodCostRate)
        writer.name("budgetLaborCost")
        longAdapter.toJson(writer, value_.budgetLaborCost)
        writer.name("budgetLaborCostInputType")
        costInputTypeAdapter.toJson(writer, value_.budgetLaborCostInputType)
        writer.name("budgetLaborCostRate")
        stringAdapter.toJson(writer, value_.budgetLaborCostRate)
        writer.name("budgetLunchCustomerPayment")
        longAdapter.toJson(writer, value_.budgetLunchCustomerPayment)
        writer.name("budgetOtherCost")
        longAdapter.toJson(writer, value_.budgetOtherCost)
        writer.name("budgetOtherCostInputType")
        costInputTypeAdapter.toJson(writer, value_.budgetOtherCostInputType)
        writer.name("budgetOtherCostRate")
        stringAdapter.toJson(writer, value_.budgetOtherCostRate)
        writer.name("budgetOutsideCustomerPayment")
        longAdapter.toJson(writer, value_.budgetOutsideCustomerPayment)
        // The three list properties are written as JSON arrays by their element-typed adapters. An
        // empty list becomes an empty array, which fromJson accepts again.
        writer.name("dailyBudgetSales")
        listOfBudgetSalesDailyAdapter.toJson(writer, value_.dailyBudgetSales)
        writer.name("dayOfWeekAvgSales")
        listOfDayOfWeekAvgSalesAdapter.toJson(writer, value_.dayOfWeekAvgSales)
        writer.name("monthlyBudgetDinnerSales")
        longAdapter.toJson(writer, value_.monthlyBudgetDinnerSales)
        writer.name("monthlyBudgetLunchSales")
        longAdapter.toJson(writer, value_.monthlyBudgetLunchSales)
        writer.name("monthlyBudgetOutsideSales")
        longAdapter.toJson(writer, value_.monthlyBudgetOutsideSales)
        writer.name("monthlyBudgetSales")
        longAdapter.toJson(writer, value_.monthlyBudgetSales)
        writer.name("salesBudgetRatios")
        listOfSalesBudgetRatioDailyAdapter.toJson(writer, value_.salesBudgetRatios)
        writer.name("yearMonth")
        yearMonthAdapter.toJson(writer, value_.yearMonth)
        // dayOfWeekAvgBusinessMonth may be null here. The writer's serializeNulls setting decides
        // whether the key is written with null or dropped. If it is dropped, a later fromJson
        // takes the default-arguments path and receives the declared default for this property,
        // not null.
        writer.name("dayOfWeekAvgBusinessMonth")
        nullableStringAdapter.toJson(writer, value_.dayOfWeekAvgBusinessMonth)
        writer.name("isDayOfWeekAvg")
        booleanAdapter.toJson(writer, value_.isDayOfWeekAvg)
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
        writer.name("isLunchUseDisabled")
        booleanAdapter.toJson(writer, value_.isLunchUseDisabled)
        writer.name("isOutsideUse")
        booleanAdapter.toJson(writer, value_.isOutsideUse)
        // Closes the object opened at the start of toJson. If a delegate adapter throws partway
        // through, this line is not reached and the writer is left inside an unfinished object.
        writer.endObject()
    }

}
