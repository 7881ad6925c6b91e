/*
 * Converts the one-key envelope {"forecast": {...}} to and from RealTimeForecastSalesWrapper.
 * Reading and writing the inner object is delegated to the RealTimeForecastSales adapter resolved
 * from Moshi.
 */
package jp.valnoria.infrastructure.api.response.realtime

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RealTimeForecastSalesWrapperJsonAdapter(moshi: Moshi) : JsonAdapter<RealTimeForecastSalesWrapper>() {

    /**
     * Holds only "forecast", so selectName returns 0 for it and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("forecast")

    private val realTimeForecastSalesAdapter: JsonAdapter<RealTimeForecastSales> = moshi.adapter(
        RealTimeForecastSales::class.java,
        emptySet(),
        "forecast"
    )

    /**
     * Unknown keys are skipped. A repeated "forecast" key overwrites the earlier value, and an
     * explicit null throws unexpectedNull.
     */
    override fun fromJson(reader: JsonReader): RealTimeForecastSalesWrapper {
        var forecast: RealTimeForecastSales? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> forecast = realTimeForecastSalesAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("forecast", "forecast", reader)
            }
        }
        reader.endObject()
        // If "forecast" never appeared, missingProperty is thrown after the object has been
        // closed.
        return RealTimeForecastSalesWrapper(forecast = forecast ?: throw JsonUtil.missingProperty("forecast", "forecast", reader))
    }

    /**
     * A null wrapper is refused; use nullSafe to write null.
     */
    override fun toJson(writer: JsonWriter, value: RealTimeForecastSalesWrapper?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("forecast")
        realTimeForecastSalesAdapter.toJson(writer, value.forecast)
        writer.endObject()
    }

    /**
     * 50 is the exact length: 21 characters, plus 28 for the class name, plus 1 for ')'.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(")
        append("RealTimeForecastSalesWrapper")
        append(')')
    }
}
