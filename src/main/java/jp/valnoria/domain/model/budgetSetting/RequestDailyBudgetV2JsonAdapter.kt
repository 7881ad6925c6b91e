/*
 * Converts RequestDailyBudgetV2 to and from a JSON object with one key per property. The
 * constructor fetches one sub-adapter per distinct property type from the given Moshi, and both
 * fromJson and toJson hand each value to them. Reading gathers values into nullable locals in any
 * key order and skips unknown keys. It rejects explicit nulls as they are read and rejects absent
 * keys only after the closing brace, when the object is built. Writing emits all sixteen keys in
 * the fixed order of options.
 */
package jp.valnoria.domain.model.budgetSetting

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.time.YearMonth

class RequestDailyBudgetV2JsonAdapter(
    moshi: Moshi
) : JsonAdapter<RequestDailyBudgetV2>() {
    /**
     * selectName returns a key's position in this list, so the when branches in fromJson depend on
     * this exact order: inserting a name without renumbering those branches would route values
     * into the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("akrCode",
            "budgetCustomerPayment", "budgetDinnerCustomerPayment", "budgetFoodCost",
            "budgetFoodCostInputType", "budgetFoodCostRate", "budgetLaborCost",
            "budgetLaborCostInputType", "budgetLaborCostRate", "budgetLunchCustomerPayment",
            "budgetOtherCost", "budgetOtherCostInputType", "budgetOtherCostRate",
            "budgetOutsideCustomerPayment", "dailyBudgetSales", "yearMonth")

    /**
     * Shared by akrCode and the three cost rate fields, which pass through as strings and are
     * never parsed as numbers here.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "akrCode")

    /**
     * Shared by all seven Long properties; in Kotlin, Long::class.java is the primitive long type,
     * so Moshi hands back its primitive number adapter.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "budgetCustomerPayment")

    /**
     * Shared by the food, labor and other cost input types.
     */
    private val costInputTypeAdapter: JsonAdapter<CostInputType> =
            moshi.adapter(CostInputType::class.java, emptySet(), "budgetFoodCostInputType")

    /**
     * Built from the parameterized type List<BudgetSalesDaily>, so Moshi returns a collection
     * adapter that hands each element to the BudgetSalesDaily adapter.
     */
    private val listOfBudgetSalesDailyAdapter: JsonAdapter<List<BudgetSalesDaily>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, BudgetSalesDaily::class.java),
            emptySet(), "dailyBudgetSales")

    /**
     * Moshi's built-in adapters do not cover java.time, so the Moshi passed in must already supply
     * one for YearMonth; otherwise this initializer throws and the adapter cannot be created.
     */
    private val yearMonthAdapter: JsonAdapter<YearMonth> =
            moshi.adapter(YearMonth::class.java, emptySet(), "yearMonth")

    /**
     * Keys are matched by name, so they may arrive in any order. Example: an input with every key
     * except dailyBudgetSales is read to its end, then fails naming dailyBudgetSales.
     */
    override fun fromJson(reader: JsonReader): RequestDailyBudgetV2 {
        // Each local stays null until its key is seen, which is how an absent key is detected
        // after the loop; a repeated key overwrites the earlier value, so the last one wins.
        var akrCode: String? = null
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
        var yearMonth: YearMonth? = null

        // Throws if the next token is not an object, so a top-level array or null never reaches
        // the loop.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails at once, reporting the key and the reader path,
                    // instead of being treated like an absent key.
                    akrCode = stringAdapter.fromJson(reader) ?: throw unexpectedNull("akrCode",
                            "akrCode", reader)
                }
                1 -> {
                    budgetCustomerPayment = longAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "budgetCustomerPayment", "budgetCustomerPayment", reader)
                }
                2 -> {
                    budgetDinnerCustomerPayment = longAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "budgetDinnerCustomerPayment", "budgetDinnerCustomerPayment", reader)
                }
                3 -> {
                    budgetFoodCost = longAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "budgetFoodCost", "budgetFoodCost", reader)
                }
                4 -> {
                    budgetFoodCostInputType = costInputTypeAdapter.fromJson(reader)
                            ?: throw unexpectedNull("budgetFoodCostInputType",
                                    "budgetFoodCostInputType", reader)
                }
                5 -> {
                    budgetFoodCostRate = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "budgetFoodCostRate", "budgetFoodCostRate", reader)
                }
                6 -> {
                    budgetLaborCost = longAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "budgetLaborCost", "budgetLaborCost", reader)
                }
                7 -> {
                    budgetLaborCostInputType = costInputTypeAdapter.fromJson(reader)
                            ?: throw unexpectedNull("budgetLaborCostInputType",
                                    "budgetLaborCostInputType", reader)
                }
                8 -> {
                    budgetLaborCostRate = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "budgetLaborCostRate", "budgetLaborCostRate", reader)
                }
                9 -> {
                    budgetLunchCustomerPayment = longAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "budgetLunchCustomerPayment", "budgetLunchCustomerPayment", reader)
                }
                10 -> {
                    budgetOtherCost = longAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "budgetOtherCost", "budgetOtherCost", reader)
                }
                11 -> {
                    budgetOtherCostInputType = costInputTypeAdapter.fromJson(reader)
                            ?: throw unexpectedNull("budgetOtherCostInputType",
                                    "budgetOtherCostInputType", reader)
                }
                12 -> {
                    budgetOtherCostRate = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "budgetOtherCostRate", "budgetOtherCostRate", reader)
                }
                13 -> {
                    budgetOutsideCustomerPayment = longAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "budgetOutsideCustomerPayment", "budgetOutsideCustomerPayment", reader)
                }
                14 -> {
                    // The list adapter consumes the whole array; an empty array is accepted and
                    // yields an empty list.
                    dailyBudgetSales = listOfBudgetSalesDailyAdapter.fromJson(reader)
                            ?: throw unexpectedNull("dailyBudgetSales", "dailyBudgetSales", reader)
                }
                15 -> {
                    yearMonth = yearMonthAdapter.fromJson(reader) ?: throw unexpectedNull("yearMonth",
                            "yearMonth", reader)
                }
                -1 -> {
                    // For a name not in options the name token is still pending, so it is skipped
                    // before its value; skipValue discards a nested object or array whole, which
                    // keeps the reader aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace before any missing-key check, which leaves the reader just
        // past this object even if construction then fails.
        reader.endObject()

        // Arguments are checked in constructor order, so when several keys are absent the error
        // names the first one: an input missing both akrCode and yearMonth reports akrCode.
        return RequestDailyBudgetV2(
                akrCode = akrCode ?: throw missingProperty("akrCode", "akrCode", reader),
                budgetCustomerPayment = budgetCustomerPayment
                        ?: throw missingProperty("budgetCustomerPayment", "budgetCustomerPayment",
                                reader),
                budgetDinnerCustomerPayment = budgetDinnerCustomerPayment
                        ?: throw missingProperty("budgetDinnerCustomerPayment",
                                "budgetDinnerCustomerPayment", reader),
                budgetFoodCost = budgetFoodCost ?: throw missingProperty("budgetFoodCost",
                        "budgetFoodCost", reader),
                budgetFoodCostInputType = budgetFoodCostInputType
                        ?: throw missingProperty("budgetFoodCostInputType",
                                "budgetFoodCostInputType", reader),
                budgetFoodCostRate = budgetFoodCostRate
                        ?: throw missingProperty("budgetFoodCostRate", "budgetFoodCostRate", reader),
                budgetLaborCost = budgetLaborCost ?: throw missingProperty("budgetLaborCost",
                        "budgetLaborCost", reader),
                budgetLaborCostInputType = budgetLaborCostInputType
                        ?: throw missingProperty("budgetLaborCostInputType",
                                "budgetLaborCostInputType", reader),
                budgetLaborCostRate = budgetLaborCostRate
                        ?: throw missingProperty("budgetLaborCostRate", "budgetLaborCostRate",
                                reader),
                budgetLunchCustomerPayment = budgetLunchCustomerPayment
                        ?: throw missingProperty("budgetLunchCustomerPayment",
                                "budgetLunchCustomerPayment", reader),
                budgetOtherCost = budgetOtherCost ?: throw missingProperty("budgetOtherCost",
                        "budgetOtherCost", reader),
                budgetOtherCostInputType = budgetOtherCostInputType
                        ?: throw missingProperty("budgetOtherCostInputType",
                                "budgetOtherCostInputType", reader),
                budgetOtherCostRate = budgetOtherCostRate
                        ?: throw missingProperty("budgetOtherCostRate", "budgetOtherCostRate", reader),
                budgetOutsideCustomerPayment = budgetOutsideCustomerPayment
                        ?: throw missingProperty("budgetOutsideCustomerPayment",
                                "budgetOutsideCustomerPayment", reader),
                dailyBudgetSales = dailyBudgetSales
                        ?: throw missingProperty("dailyBudgetSales", "dailyBudgetSales", reader),
                yearMonth = yearMonth ?: throw missingProperty("yearMonth", "yearMonth", reader)
        )
    }

    /**
     * A null value is refused rather than written as JSON null; callers that need null output must
     * wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: RequestDailyBudgetV2?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, and each value goes through the same
        // sub-adapter that reads it, so the output uses exactly the key names fromJson expects.
        writer.beginObject()
        writer.name("akrCode")
        stringAdapter.toJson(writer, value_.akrCode)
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
        writer.name("dailyBudgetSales")
        // The list adapter writes a JSON array, which is [] for an empty list.
        listOfBudgetSalesDailyAdapter.toJson(writer, value_.dailyBudgetSales)
        writer.name("yearMonth")
        yearMonthAdapter.toJson(writer, value_.yearMonth)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the target type; the StringBuilder argument only sets the
     * initial capacity and does not limit the text.
     */
    override fun toString(): String {
        return StringBuilder(42).append("GeneratedJsonAdapter(").append("RequestDailyBudgetV2")
                .append(')').toString()
    }
}
