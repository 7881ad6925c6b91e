/*
 * Converts between JSON objects and RealTimeForecastSales by hand, with one delegate adapter per
 * value type. All delegates are looked up from the Moshi instance once, in the constructor, and
 * reused on every call. fromJson matches each key to a position in the options table, holds the
 * values in local variables, and only builds the object after the whole JSON object has been read,
 * so missing required keys are reported at the end. Unknown keys are skipped. toJson writes all
 * nineteen keys in a fixed order.
 */
package jp.valnoria.infrastructure.api.response.realtime

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.LocalDateTime
import jp.valnoria.infrastructure.api.response.ApiStatus

/**
 * Moshi is used only while the fields below are initialised, to resolve the delegate adapters; the
 * instance itself is not kept.
 */
class RealTimeForecastSalesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RealTimeForecastSales>() {
    /**
     * Each key's position in this list is the integer selectName returns, so the branch numbers in
     * fromJson depend on this order. For example, "akrCode" is 4 and "handyApiStatus" is 18.
     * Inserting or reordering a key means renumbering every later branch.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "isHandyActive",
            "isInputGoalSales",
            "isLunchUse",
            "isRbActive",
            "akrCode",
            "responseDateTime",
            "forecastSales",
            "goalSales",
            "salesGoalRate",
            "sales",
            "uncheckedSales",
            "orderForecastSales",
            "reserveForecastSales",
            "avgCustomerPayment",
            "avgLunchCustomerPayment",
            "avgDinnerCustomerPayment",
            "regiApiStatus",
            "rbApiStatus",
            "handyApiStatus",
        )

    /**
     * This one adapter reads and writes all four boolean keys. The name passed here is only the
     * label given to the lookup.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.java,
            emptySet(),
            "isHandyActive",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "akrCode",
        )

    private val localDateTimeAdapter: JsonAdapter<LocalDateTime> =
        moshi.adapter(
            LocalDateTime::class.java,
            emptySet(),
            "responseDateTime",
        )

    /**
     * javaObjectType asks for boxed java.lang.Long, so this adapter can return null. It serves the
     * six optional sales amounts.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(
            Long::class.javaObjectType,
            emptySet(),
            "forecastSales",
        )

    /**
     * Boxed Double, so salesGoalRate can be null, the same way as the optional longs.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(
            Double::class.javaObjectType,
            emptySet(),
            "salesGoalRate",
        )

    /**
     * Long::class.java is the primitive long type. It is used for the three average-payment keys,
     * which fromJson treats as required.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(
            Long::class.java,
            emptySet(),
            "avgCustomerPayment",
        )

    /**
     * One ApiStatus adapter is shared by the three status keys.
     */
    private val apiStatusAdapter: JsonAdapter<ApiStatus> =
        moshi.adapter(
            ApiStatus::class.java,
            emptySet(),
            "regiApiStatus",
        )

    /**
     * Reads exactly one JSON object and consumes it up to its closing brace. The reader must be
     * positioned at a BEGIN_OBJECT token.
     */
    override fun fromJson(reader: JsonReader): RealTimeForecastSales {
        // Null here means "key not seen yet". If a key appears twice, the later value overwrites
        // the earlier one.
        var isHandyActive: Boolean? = null
        var isInputGoalSales: Boolean? = null
        var isLunchUse: Boolean? = null
        var isRbActive: Boolean? = null
        var akrCode: String? = null
        var responseDateTime: LocalDateTime? = null
        var forecastSales: Long? = null
        var goalSales: Long? = null
        var salesGoalRate: Double? = null
        var sales: Long? = null
        var uncheckedSales: Long? = null
        var orderForecastSales: Long? = null
        var reserveForecastSales: Long? = null
        var avgCustomerPayment: Long? = null
        var avgLunchCustomerPayment: Long? = null
        var avgDinnerCustomerPayment: Long? = null
        var regiApiStatus: ApiStatus? = null
        var rbApiStatus: ApiStatus? = null
        var handyApiStatus: ApiStatus? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a key that is not in options, otherwise that key's index.
            when (reader.selectName(options)) {
                -1 -> {
                    // Skipping the name and then the value keeps the reader aligned on the next
                    // key. A key such as "extra": {"a": 1} is passed over whole.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A required key given as explicit JSON null fails here at once with
                    // unexpectedNull. This is a different error from a key that is absent, which
                    // is only caught after the loop.
                    isHandyActive =
                        booleanAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull(
                                "isHandyActive",
                                "isHandyActive",
                                reader,
                            )
                }
                1 ->
                    isInputGoalSales =
                        booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                            "isInputGoalSales",
                            "isInputGoalSales",
                            reader,
                        )
                2 ->
                    isLunchUse =
                        booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                            "isLunchUse",
                            "isLunchUse",
                            reader,
                        )
                3 ->
                    isRbActive =
                        booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                            "isRbActive",
                            "isRbActive",
                            reader,
                        )
                4 ->
                    akrCode =
                        stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                            "akrCode",
                            "akrCode",
                            reader,
                        )
                5 ->
                    responseDateTime =
                        localDateTimeAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                            "responseDateTime",
                            "responseDateTime",
                            reader,
                        )
                // The optional keys take null both when they are written as null and when they are
                // absent; both cases give the same result.
                6 -> forecastSales = nullableLongAdapter.fromJson(reader)
                7 -> goalSales = nullableLongAdapter.fromJson(reader)
                8 -> salesGoalRate = nullableDoubleAdapter.fromJson(reader)
                9 -> sales = nullableLongAdapter.fromJson(reader)
                10 -> uncheckedSales = nullableLongAdapter.fromJson(reader)
                11 -> orderForecastSales = nullableLongAdapter.fromJson(reader)
                12 -> reserveForecastSales = nullableLongAdapter.fromJson(reader)
                // An explicit null for an average payment is rejected here. Absence of the key is
                // rejected later, by missingProperty.
                13 ->
                    avgCustomerPayment =
                        longAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                            "avgCustomerPayment",
                            "avgCustomerPayment",
                            reader,
                        )
                14 ->
                    avgLunchCustomerPayment =
                        longAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                            "avgLunchCustomerPayment",
                            "avgLunchCustomerPayment",
                            reader,
                        )
                15 ->
                    avgDinnerCustomerPayment =
                        longAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                            "avgDinnerCustomerPayment",
                            "avgDinnerCustomerPayment",
                            reader,
                        )
                // A status key given as null fails immediately, the same way as the other required
                // keys.
                16 ->
                    regiApiStatus =
                        apiStatusAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                            "regiApiStatus",
                            "regiApiStatus",
                            reader,
                        )
                17 ->
                    rbApiStatus =
                        apiStatusAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                            "rbApiStatus",
                            "rbApiStatus",
                            reader,
                        )
                18 ->
                    handyApiStatus =
                        apiStatusAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                            "handyApiStatus",
                            "handyApiStatus",
                            reader,
                        )
            }
        }
        // endObject must come before the presence checks so the reader has consumed the closing
        // brace. Without it, an enclosing adapter such as the wrapper's would read from the wrong
        // position.
        reader.endObject()
        // Twelve keys are required: the four booleans, akrCode, responseDateTime, three averages
        // and three statuses. The first of them still null throws missingProperty. For example, a
        // body with no "akrCode" passes the loop and fails here. The seven optional values are
        // passed through unchanged.
        return RealTimeForecastSales(
            isHandyActive = isHandyActive ?: throw JsonUtil.missingProperty("isHandyActive", "isHandyActive", reader),
            isInputGoalSales =
                isInputGoalSales
                    ?: throw JsonUtil.missingProperty("isInputGoalSales", "isInputGoalSales", reader),
            isLunchUse = isLunchUse ?: throw JsonUtil.missingProperty("isLunchUse", "isLunchUse", reader),
            isRbActive = isRbActive ?: throw JsonUtil.missingProperty("isRbActive", "isRbActive", reader),
            akrCode = akrCode ?: throw JsonUtil.missingProperty("akrCode", "akrCode", reader),
            responseDateTime =
                responseDateTime
                    ?: throw JsonUtil.missingProperty("responseDateTime", "responseDateTime", reader),
            forecastSales = forecastSales,
            goalSales = goalSales,
            salesGoalRate = salesGoalRate,
            sales = sales,
            uncheckedSales = uncheckedSales,
            orderForecastSales = orderForecastSales,
            reserveForecastSales = reserveForecastSales,
            avgCustomerPayment =
                avgCustomerPayment
                    ?: throw JsonUtil.missingProperty("avgCustomerPayment", "avgCustomerPayment", reader),
            avgLunchCustomerPayment =
                avgLunchCustomerPayment
                    ?: throw JsonUtil.missingProperty(
                        "avgLunchCustomerPayment",
                        "avgLunchCustomerPayment",
                        reader,
                    ),
            avgDinnerCustomerPayment =
                avgDinnerCustomerPayment
                    ?: throw JsonUtil.missingProperty(
                        "avgDinnerCustomerPayment",
                        "avgDinnerCustomerPayment",
                        reader,
                    ),
            regiApiStatus =
                regiApiStatus
                    ?: throw JsonUtil.missingProperty("regiApiStatus", "regiApiStatus", reader),
            rbApiStatus =
                rbApiStatus
                    ?: throw JsonUtil.missingProperty("rbApiStatus", "rbApiStatus", reader),
            handyApiStatus =
                handyApiStatus
                    ?: throw JsonUtil.missingProperty("handyApiStatus", "handyApiStatus", reader),
        )
    }

    /**
     * Writes one object with every key, in the same order as options, whatever order the input
     * had.
     */
    override fun toJson(
        writer: JsonWriter,
        value: RealTimeForecastSales?,
    ) {
        // A null value is refused rather than written as JSON null. Callers that need null should
        // wrap the adapter with nullSafe, as the message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isHandyActive")
        booleanAdapter.toJson(writer, value.isHandyActive)
        writer.name("isInputGoalSales")
        booleanAdapter.toJson(writer, value.isInputGoalSales)
        writer.name("isLunchUse")
        booleanAdapter.toJson(writer, value.isLunchUse)
        writer.name("isRbActive")
        booleanAdapter.toJson(writer, value.isRbActive)
        writer.name("akrCode")
        stringAdapter.toJson(writer, value.akrCode)
        writer.name("responseDateTime")
        localDateTimeAdapter.toJson(writer, value.responseDateTime)
        writer.name("forecastSales")
        // Optional values are handed to the nullable adapters as they are, so a null field reaches
        // the writer as a null value.
        nullableLongAdapter.toJson(writer, value.forecastSales)
        writer.name("goalSales")
        nullableLongAdapter.toJson(writer, value.goalSales)
        writer.name("salesGoalRate")
        nullableDoubleAdapter.toJson(writer, value.salesGoalRate)
        writer.name("sales")
        nullableLongAdapter.toJson(writer, value.sales)
        writer.name("uncheckedSales")
        nullableLongAdapter.toJson(writer, value.uncheckedSales)
        writer.name("orderForecastSales")
        nullableLongAdapter.toJson(writer, value.orderForecastSales)
        writer.name("reserveForecastSales")
        nullableLongAdapter.toJson(writer, value.reserveForecastSales)
        writer.name("avgCustomerPayment")
        longAdapter.toJson(writer, value.avgCustomerPayment)
        writer.name("avgLunchCustomerPayment")
        longAdapter.toJson(writer, value.avgLunchCustomerPayment)
        writer.name("avgDinnerCustomerPayment")
        longAdapter.toJson(writer, value.avgDinnerCustomerPayment)
        writer.name("regiApiStatus")
        apiStatusAdapter.toJson(writer, value.regiApiStatus)
        writer.name("rbApiStatus")
        apiStatusAdapter.toJson(writer, value.rbApiStatus)
        writer.name("handyApiStatus")
        apiStatusAdapter.toJson(writer, value.handyApiStatus)
        writer.endObject()
    }

    /**
     * 43 is the exact length of the result: "GeneratedJsonAdapter(" is 21 characters,
     * "RealTimeForecastSales" is 21, and ')' is 1.
     */
    override fun toString(): String =
        buildString(43) {
            append("GeneratedJsonAdapter(")
            append("RealTimeForecastSales")
            append(')')
        }
}
