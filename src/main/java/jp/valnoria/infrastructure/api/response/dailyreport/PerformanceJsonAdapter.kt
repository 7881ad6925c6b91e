/*
 * Converts a Performance to and from a JSON object with Moshi. fromJson matches each key against a
 * fixed name table, reads its value with a per-type adapter into a local variable, and skips
 * unknown keys. Once the object closes, it builds the Performance and throws if a required
 * property never appeared. toJson writes all 29 properties back in one fixed order. The six
 * adapters are fetched once from the Moshi instance when the class is built, and each one is
 * shared by every property of its type.
 */
package jp.valnoria.infrastructure.api.response.dailyreport

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PerformanceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Performance>() {
    /**
     * selectName returns a property's position in this list, and the when branches in fromJson
     * depend on those positions, so "isLunchUse" is 0, "sales" is 7 and "goalFoodCostRate" is 28.
     * If you insert or reorder a name here, you must renumber the branches, or values will land in
     * the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isLunchUse",
        "isOutsideUse", "isInputGoalSales", "isInputGoalLaborRate", "isInputGoalFoodRate",
        "salesGoalRate", "totalSalesGoalRate", "sales", "lunchSales", "dinnerSales", "insideSales",
        "outsideSales", "goalSales", "visitorNum", "lunchVisitorNum", "dinnerVisitorNum",
        "insideVisitorNum", "outsideVisitorNum", "customerPayment", "lunchCustomerPayment",
        "dinnerCustomerPayment", "insideCustomerPayment", "outsideCustomerPayment",
        "laborCostRate", "totalLaborCostRate", "foodCostRate", "totalFoodCostRate",
        "goalLaborCostRate", "goalFoodCostRate")

    /**
     * Shared by the five flag properties, indices 0 to 4. The property name passed here is only
     * the first one that uses the adapter.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
        emptySet(), "isLunchUse")

    /**
     * The boxed Double type lets this adapter return null. It is used only for salesGoalRate and
     * totalSalesGoalRate, indices 5 and 6.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter<Double?>(Double::class.javaObjectType,
        emptySet(), "salesGoalRate")

    /**
     * Used for the three required counts: sales, visitorNum and customerPayment. Any null it
     * yields is turned into an exception by the caller.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
        "sales")

    /**
     * The boxed Long type allows null. It serves the thirteen optional lunch, dinner, inside,
     * outside and goal breakdowns.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
        emptySet(), "lunchSales")

    /**
     * Used for the four required rates at indices 23 to 26. A null result is rejected at the call
     * site.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.java,
        emptySet(), "laborCostRate")

    /**
     * goalLaborCostRate and goalFoodCostRate are read and written as optional strings, unlike the
     * other rates, which are doubles.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "goalLaborCostRate")

    /**
     * The capacity of 33 matches the length of the finished text,
     * "GeneratedJsonAdapter(Performance)".
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("Performance").append(')') }

    /**
     * Reads one Performance from the reader's current position. The value there must be a JSON
     * object, and the reader is left just after it.
     */
    override fun fromJson(reader: JsonReader): Performance {
        reader.beginObject()
        // A null local means "not seen yet". For required properties, a null that remains after
        // the loop triggers the missing-property error in the constructor call below.
        var isLunchUse: Boolean? = null
        var isOutsideUse: Boolean? = null
        var isInputGoalSales: Boolean? = null
        var isInputGoalLaborRate: Boolean? = null
        var isInputGoalFoodRate: Boolean? = null
        var salesGoalRate: Double? = null
        var totalSalesGoalRate: Double? = null
        var sales: Long? = null
        var lunchSales: Long? = null
        var dinnerSales: Long? = null
        var insideSales: Long? = null
        var outsideSales: Long? = null
        var goalSales: Long? = null
        var visitorNum: Long? = null
        var lunchVisitorNum: Long? = null
        var dinnerVisitorNum: Long? = null
        var insideVisitorNum: Long? = null
        var outsideVisitorNum: Long? = null
        var customerPayment: Long? = null
        var lunchCustomerPayment: Long? = null
        var dinnerCustomerPayment: Long? = null
        var insideCustomerPayment: Long? = null
        var outsideCustomerPayment: Long? = null
        var laborCostRate: Double? = null
        var totalLaborCostRate: Double? = null
        var foodCostRate: Double? = null
        var totalFoodCostRate: Double? = null
        var goalLaborCostRate: String? = null
        var goalFoodCostRate: String? = null
        // Keys may arrive in any order. If a key repeats, each branch assigns again, so the last
        // value wins.
        while (reader.hasNext()) {
            // Returns the matching index from options, or -1 for a name not in the table.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its whole value, including any nested object or array, are
                    // consumed, so unknown keys are ignored rather than failing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A required flag given as an explicit JSON null fails here with
                    // unexpectedNull. This is reported separately from the key being absent, which
                    // is caught after the loop.
                    isLunchUse = booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("isLunchUse",
                        "isLunchUse", reader)
                }
                1 -> {
                    isOutsideUse = booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("isOutsideUse",
                        "isOutsideUse", reader)
                }
                2 -> {
                    isInputGoalSales = booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("isInputGoalSales",
                        "isInputGoalSales", reader)
                }
                3 -> {
                    isInputGoalLaborRate = booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("isInputGoalLaborRate",
                        "isInputGoalLaborRate", reader)
                }
                4 -> {
                    isInputGoalFoodRate = booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("isInputGoalFoodRate",
                        "isInputGoalFoodRate", reader)
                }
                5 -> {
                    // Optional properties take JSON null as-is, so a null here and a missing key
                    // both end up as null in the result.
                    salesGoalRate = nullableDoubleAdapter.fromJson(reader)
                }
                6 -> {
                    totalSalesGoalRate = nullableDoubleAdapter.fromJson(reader)
                }
                7 -> {
                    // The same rule applies to the required numbers: {"sales": null} throws at
                    // once, while a body with no "sales" key fails only at construction.
                    sales = longAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("sales", "sales",
                        reader)
                }
                8 -> {
                    lunchSales = nullableLongAdapter.fromJson(reader)
                }
                9 -> {
                    dinnerSales = nullableLongAdapter.fromJson(reader)
                }
                10 -> {
                    insideSales = nullableLongAdapter.fromJson(reader)
                }
                11 -> {
                    outsideSales = nullableLongAdapter.fromJson(reader)
                }
                12 -> {
                    goalSales = nullableLongAdapter.fromJson(reader)
                }
                13 -> {
                    // visitorNum is required in the same way as sales.
                    visitorNum = longAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("visitorNum",
                        "visitorNum", reader)
                }
                14 -> {
                    lunchVisitorNum = nullableLongAdapter.fromJson(reader)
                }
                15 -> {
                    dinnerVisitorNum = nullableLongAdapter.fromJson(reader)
                }
                16 -> {
                    insideVisitorNum = nullableLongAdapter.fromJson(reader)
                }
                17 -> {
                    outsideVisitorNum = nullableLongAdapter.fromJson(reader)
                }
                18 -> {
                    // customerPayment is the third required Long. Its lunch, dinner, inside and
                    // outside parts that follow are optional.
                    customerPayment = longAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("customerPayment",
                        "customerPayment", reader)
                }
                19 -> {
                    lunchCustomerPayment = nullableLongAdapter.fromJson(reader)
                }
                20 -> {
                    dinnerCustomerPayment = nullableLongAdapter.fromJson(reader)
                }
                21 -> {
                    insideCustomerPayment = nullableLongAdapter.fromJson(reader)
                }
                22 -> {
                    outsideCustomerPayment = nullableLongAdapter.fromJson(reader)
                }
                23 -> {
                    // The four cost rates from here to index 26 must be non-null numbers.
                    laborCostRate = doubleAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("laborCostRate",
                        "laborCostRate", reader)
                }
                24 -> {
                    totalLaborCostRate = doubleAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("totalLaborCostRate",
                        "totalLaborCostRate", reader)
                }
                25 -> {
                    foodCostRate = doubleAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("foodCostRate",
                        "foodCostRate", reader)
                }
                26 -> {
                    totalFoodCostRate = doubleAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("totalFoodCostRate",
                        "totalFoodCostRate", reader)
                }
                27 -> {
                    // Read with the string adapter, so a JSON number in this position would not be
                    // accepted as a string.
                    goalLaborCostRate = nullableStringAdapter.fromJson(reader)
                }
                28 -> {
                    goalFoodCostRate = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        // Closes the object before validation. The required-property checks therefore run only
        // after the whole object has been consumed.
        reader.endObject()
        // Each required local is unwrapped with ?:, so the first absent one throws
        // missingProperty. For example, an object with every key except "laborCostRate" is read
        // fully and then fails on that name. Optional locals pass through unchanged, so absent
        // keys become null.
        return Performance(
            isLunchUse = isLunchUse ?: throw JsonUtil.missingProperty("isLunchUse", "isLunchUse",
                reader),
            isOutsideUse = isOutsideUse ?: throw JsonUtil.missingProperty("isOutsideUse", "isOutsideUse",
                reader),
            isInputGoalSales = isInputGoalSales ?: throw JsonUtil.missingProperty("isInputGoalSales",
                "isInputGoalSales", reader),
            isInputGoalLaborRate = isInputGoalLaborRate ?: throw JsonUtil.missingProperty("isInputGoalLaborRate",
                "isInputGoalLaborRate", reader),
            isInputGoalFoodRate = isInputGoalFoodRate ?: throw JsonUtil.missingProperty("isInputGoalFoodRate",
                "isInputGoalFoodRate", reader),
            sales = sales ?: throw JsonUtil.missingProperty("sales", "sales", reader),
            visitorNum = visitorNum ?: throw JsonUtil.missingProperty("visitorNum",
                "visitorNum", reader),
            customerPayment = customerPayment ?: throw JsonUtil.missingProperty("customerPayment",
                "customerPayment", reader),
            laborCostRate = laborCostRate ?: throw JsonUtil.missingProperty("laborCostRate",
                "laborCostRate", reader),
            totalLaborCostRate = totalLaborCostRate ?: throw JsonUtil.missingProperty("totalLaborCostRate",
                "totalLaborCostRate", reader),
            foodCostRate = foodCostRate ?: throw JsonUtil.missingProperty("foodCostRate", "foodCostRate",
                reader),
            totalFoodCostRate = totalFoodCostRate ?: throw JsonUtil.missingProperty("totalFoodCostRate",
                "totalFoodCostRate", reader),
            salesGoalRate = salesGoalRate,
            totalSalesGoalRate = totalSalesGoalRate,
            lunchSales = lunchSales,
            dinnerSales = dinnerSales,
            insideSales = insideSales,
            outsideSales = outsideSales,
            goalSales = goalSales,
            lunchVisitorNum = lunchVisitorNum,
            dinnerVisitorNum = dinnerVisitorNum,
            insideVisitorNum = insideVisitorNum,
            outsideVisitorNum = outsideVisitorNum,
            lunchCustomerPayment = lunchCustomerPayment,
            dinnerCustomerPayment = dinnerCustomerPayment,
            insideCustomerPayment = insideCustomerPayment,
            outsideCustomerPayment = outsideCustomerPayment,
            goalLaborCostRate = goalLaborCostRate,
            goalFoodCostRate = goalFoodCostRate
        )
    }

    /**
     * Writes every property of value as one JSON object, keyed by the same names that fromJson
     * accepts.
     */
    override fun toJson(writer: JsonWriter, value: Performance?) {
        // This adapter does not accept a null Performance itself. Callers that need to write null
        // must use the nullSafe wrapper the message names.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names and values are written in the same order as the options table. Nullable properties
        // go through the nullable adapters, so whether a null entry shows up in the output depends
        // on the writer's own null-serialization setting.
        writer.beginObject()
        writer.name("isLunchUse")
        booleanAdapter.toJson(writer, value.isLunchUse)
        writer.name("isOutsideUse")
        booleanAdapter.toJson(writer, value.isOutsideUse)
        writer.name("isInputGoalSales")
        booleanAdapter.toJson(writer, value.isInputGoalSales)
        writer.name("isInputGoalLaborRate")
        booleanAdapter.toJson(writer, value.isInputGoalLaborRate)
        writer.name("isInputGoalFoodRate")
        booleanAdapter.toJson(writer, value.isInputGoalFoodRate)
        writer.name("salesGoalRate")
        nullableDoubleAdapter.toJson(writer, value.salesGoalRate)
        writer.name("totalSalesGoalRate")
        nullableDoubleAdapter.toJson(writer, value.totalSalesGoalRate)
        writer.name("sales")
        // The required Long and Double properties are written with the non-null adapters, matching
        // how fromJson reads them.
        longAdapter.toJson(writer, value.sales)
        writer.name("lunchSales")
        nullableLongAdapter.toJson(writer, value.lunchSales)
        writer.name("dinnerSales")
        nullableLongAdapter.toJson(writer, value.dinnerSales)
        writer.name("insideSales")
        nullableLongAdapter.toJson(writer, value.insideSales)
        writer.name("outsideSales")
        nullableLongAdapter.toJson(writer, value.outsideSales)
        writer.name("goalSales")
        nullableLongAdapter.toJson(writer, value.goalSales)
        writer.name("visitorNum")
        longAdapter.toJson(writer, value.visitorNum)
        writer.name("lunchVisitorNum")
        nullableLongAdapter.toJson(writer, value.lunchVisitorNum)
        writer.name("dinnerVisitorNum")
        nullableLongAdapter.toJson(writer, value.dinnerVisitorNum)
        writer.name("insideVisitorNum")
        nullableLongAdapter.toJson(writer, value.insideVisitorNum)
        writer.name("outsideVisitorNum")
        nullableLongAdapter.toJson(writer, value.outsideVisitorNum)
        writer.name("customerPayment")
        longAdapter.toJson(writer, value.customerPayment)
        writer.name("lunchCustomerPayment")
        nullableLongAdapter.toJson(writer, value.lunchCustomerPayment)
        writer.name("dinnerCustomerPayment")
        nullableLongAdapter.toJson(writer, value.dinnerCustomerPayment)
        writer.name("insideCustomerPayment")
        nullableLongAdapter.toJson(writer, value.insideCustomerPayment)
        writer.name("outsideCustomerPayment")
        nullableLongAdapter.toJson(writer, value.outsideCustomerPayment)
        writer.name("laborCostRate")
        doubleAdapter.toJson(writer, value.laborCostRate)
        writer.name("totalLaborCostRate")
        doubleAdapter.toJson(writer, value.totalLaborCostRate)
        writer.name("foodCostRate")
        doubleAdapter.toJson(writer, value.foodCostRate)
        writer.name("totalFoodCostRate")
        doubleAdapter.toJson(writer, value.totalFoodCostRate)
        writer.name("goalLaborCostRate")
        // The two goal rates are written back as strings, so a round trip keeps their string form.
        nullableStringAdapter.toJson(writer, value.goalLaborCostRate)
        writer.name("goalFoodCostRate")
        nullableStringAdapter.toJson(writer, value.goalFoodCostRate)
        // Closes the object. Every beginObject must be matched like this, or the writer is left in
        // an unfinished state.
        writer.endObject()
    }
}
