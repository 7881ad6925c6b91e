/*
 * Converts StoreBudgetYearly to and from a JSON object with nine required members. Each member's
 * value goes to a nested Moshi adapter that is looked up once, when this adapter is built. Reading
 * matches member names against a fixed option table and gathers values into nullable locals. The
 * object is built only after the whole JSON object is consumed and every member has been seen. A
 * member sent as JSON null fails at once, while a member that never appears fails after endObject;
 * writing emits all nine members in the option-table order.
 */
package jp.valnoria.domain.model.budgetSetting

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class StoreBudgetYearlyJsonAdapter(moshi: Moshi) : JsonAdapter<StoreBudgetYearly>() {
    /**
     * The position of each name here is the index selectName returns, so the numbered branches in
     * fromJson depend on this order; inserting a name in the middle would shift every later
     * branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "details",
        "endYearMonth",
        "salesBudgetRatios",
        "startYearMonth",
        "summary",
        "isInputBudget",
        "isInputBudgetLunchSales",
        "isLunchUseDisabled",
        "isOutsideUse"
    )

    private val listOfDetailsAdapter: JsonAdapter<List<StoreBudgetYearly.Details>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, StoreBudgetYearly.Details::class.java),
            emptySet(),
            "details"
        )

    /**
     * One String adapter serves both endYearMonth and startYearMonth; the field name passed in
     * only goes to the lookup and does not limit which member the adapter reads.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "endYearMonth")

    private val listOfSalesBudgetRatioMonthlyAdapter: JsonAdapter<List<SalesBudgetRatioMonthly>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, SalesBudgetRatioMonthly::class.java),
            emptySet(),
            "salesBudgetRatios"
        )

    private val summaryAdapter: JsonAdapter<StoreBudgetYearly.Summary> =
        moshi.adapter(StoreBudgetYearly.Summary::class.java, emptySet(), "summary")

    /**
     * Looked up with the primitive boolean type and shared by all four flags; fromJson still
     * checks each result for null before keeping it.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isInputBudget")

    /**
     * Reads exactly one JSON object. Members outside the option table are tolerated and dropped,
     * and a name repeated in the input is read again, so the later value replaces the earlier one.
     */
    public override fun fromJson(reader: JsonReader): StoreBudgetYearly {
        reader.beginObject()

        var details: List<StoreBudgetYearly.Details>? = null
        var endYearMonth: String? = null
        var salesBudgetRatios: List<SalesBudgetRatioMonthly>? = null
        var startYearMonth: String? = null
        var summary: StoreBudgetYearly.Summary? = null
        var isInputBudget: Boolean? = null
        var isInputBudgetLunchSales: Boolean? = null
        var isLunchUseDisabled: Boolean? = null
        var isOutsideUse: Boolean? = null

        // Each pass consumes one name together with its value, so the loop ends exactly when the
        // object's members run out.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returned -1 for a name not in the option table; both the name and
                    // its whole value, however deeply nested, must be skipped to keep the reader
                    // aligned on the next member.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    details = listOfDetailsAdapter.fromJson(reader)
                    // A JSON null is rejected here with unexpectedNull, which is a different error
                    // from the missingProperty raised after the loop for a member that is absent.
                    if (details == null) {
                        throw JsonUtil.unexpectedNull("details", "details", reader)
                    }
                }
                1 -> {
                    endYearMonth = stringAdapter.fromJson(reader)
                    if (endYearMonth == null) {
                        throw JsonUtil.unexpectedNull("endYearMonth", "endYearMonth", reader)
                    }
                }
                2 -> {
                    salesBudgetRatios = listOfSalesBudgetRatioMonthlyAdapter.fromJson(reader)
                    if (salesBudgetRatios == null) {
                        throw JsonUtil.unexpectedNull("salesBudgetRatios", "salesBudgetRatios", reader)
                    }
                }
                3 -> {
                    startYearMonth = stringAdapter.fromJson(reader)
                    if (startYearMonth == null) {
                        throw JsonUtil.unexpectedNull("startYearMonth", "startYearMonth", reader)
                    }
                }
                4 -> {
                    summary = summaryAdapter.fromJson(reader)
                    if (summary == null) {
                        throw JsonUtil.unexpectedNull("summary", "summary", reader)
                    }
                }
                5 -> {
                    isInputBudget = booleanAdapter.fromJson(reader)
                    if (isInputBudget == null) {
                        throw JsonUtil.unexpectedNull("isInputBudget", "isInputBudget", reader)
                    }
                }
                6 -> {
                    isInputBudgetLunchSales = booleanAdapter.fromJson(reader)
                    if (isInputBudgetLunchSales == null) {
                        throw JsonUtil.unexpectedNull(
                            "isInputBudgetLunchSales",
                            "isInputBudgetLunchSales",
                            reader
                        )
                    }
                }
                7 -> {
                    isLunchUseDisabled = booleanAdapter.fromJson(reader)
                    if (isLunchUseDisabled == null) {
                        throw JsonUtil.unexpectedNull("isLunchUseDisabled", "isLunchUseDisabled", reader)
                    }
                }
                8 -> {
                    isOutsideUse = booleanAdapter.fromJson(reader)
                    if (isOutsideUse == null) {
                        throw JsonUtil.unexpectedNull("isOutsideUse", "isOutsideUse", reader)
                    }
                }
            }
        }

        // The presence checks run after the reader has left the object and in declaration order,
        // so if endYearMonth and summary are both absent the error names endYearMonth.
        reader.endObject()

        if (details == null) {
            throw JsonUtil.missingProperty("details", "details", reader)
        }
        if (endYearMonth == null) {
            throw JsonUtil.missingProperty("endYearMonth", "endYearMonth", reader)
        }
        if (salesBudgetRatios == null) {
            throw JsonUtil.missingProperty("salesBudgetRatios", "salesBudgetRatios", reader)
        }
        if (startYearMonth == null) {
            throw JsonUtil.missingProperty("startYearMonth", "startYearMonth", reader)
        }
        if (summary == null) {
            throw JsonUtil.missingProperty("summary", "summary", reader)
        }
        if (isInputBudget == null) {
            throw JsonUtil.missingProperty("isInputBudget", "isInputBudget", reader)
        }
        if (isInputBudgetLunchSales == null) {
            throw JsonUtil.missingProperty("isInputBudgetLunchSales", "isInputBudgetLunchSales", reader)
        }
        if (isLunchUseDisabled == null) {
            throw JsonUtil.missingProperty("isLunchUseDisabled", "isLunchUseDisabled", reader)
        }
        if (isOutsideUse == null) {
            throw JsonUtil.missingProperty("isOutsideUse", "isOutsideUse", reader)
        }

        // Every local is smart-cast to non-null here because each check above throws on null.
        return StoreBudgetYearly(
            details = details,
            endYearMonth = endYearMonth,
            salesBudgetRatios = salesBudgetRatios,
            startYearMonth = startYearMonth,
            summary = summary,
            isInputBudget = isInputBudget,
            isInputBudgetLunchSales = isInputBudgetLunchSales,
            isLunchUseDisabled = isLunchUseDisabled,
            isOutsideUse = isOutsideUse
        )
    }

    /**
     * A null value is refused rather than written as JSON null.
     */
    public override fun toJson(writer: JsonWriter, value_: StoreBudgetYearly?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All nine members are always written, so output read back through fromJson passes every
        // presence check.
        writer.beginObject()
        writer.name("details")
        listOfDetailsAdapter.toJson(writer, value_.details)

        writer.name("endYearMonth")
        stringAdapter.toJson(writer, value_.endYearMonth)

        writer.name("salesBudgetRatios")
        listOfSalesBudgetRatioMonthlyAdapter.toJson(writer, value_.salesBudgetRatios)

        writer.name("startYearMonth")
        stringAdapter.toJson(writer, value_.startYearMonth)

        writer.name("summary")
        summaryAdapter.toJson(writer, value_.summary)

        writer.name("isInputBudget")
        booleanAdapter.toJson(writer, value_.isInputBudget)

        writer.name("isInputBudgetLunchSales")
        booleanAdapter.toJson(writer, value_.isInputBudgetLunchSales)

        writer.name("isLunchUseDisabled")
        booleanAdapter.toJson(writer, value_.isLunchUseDisabled)

        writer.name("isOutsideUse")
        booleanAdapter.toJson(writer, value_.isOutsideUse)

        writer.endObject()
    }

    /**
     * 39 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 17 for
     * "StoreBudgetYearly" and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(")
        append("StoreBudgetYearly")
        append(')')
    }
}
