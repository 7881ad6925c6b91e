/*
 * Converts MonthlyTransferInfo to and from JSON by handing each of its three month slots to one
 * shared MonthTransfers adapter. Reading walks the object key by key and stores each recognized
 * slot in a local variable. It builds the object only after the closing brace, so any absent slot
 * fails there. Writing emits the three keys in a fixed order.
 */
package jp.valnoria.infrastructure.api.response.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil

internal class MonthlyTransferInfoJsonAdapter(moshi: Moshi) : JsonAdapter<MonthlyTransferInfo>() {
    /**
     * The order of these names fixes the indexes that selectName returns, and those indexes must
     * match the when branches 0 to 2.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "targetMonthInfo",
            "nextMonthInfo",
            "monthAfterNextInfo",
        )

    /**
     * A single adapter serves all three slots because they share one type.
     */
    private val monthTransfersAdapter: JsonAdapter<MonthlyTransferInfo.MonthTransfers> =
        moshi.adapter(MonthlyTransferInfo.MonthTransfers::class.java, emptySet(), "targetMonthInfo")

    @OptIn(ExperimentalStdlibApi::class)
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("MonthlyTransferInfo").append(')')
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun fromJson(reader: JsonReader): MonthlyTransferInfo {
        var targetMonthInfo: MonthlyTransferInfo.MonthTransfers? = null
        var nextMonthInfo: MonthlyTransferInfo.MonthTransfers? = null
        var monthAfterNextInfo: MonthlyTransferInfo.MonthTransfers? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unlisted key yields -1, and its name and value are skipped, so extra fields are
            // ignored. A repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                // A key that is present with a JSON null raises unexpectedNull at once, whereas a
                // missing key is caught after the loop by missingProperty.
                0 -> targetMonthInfo = monthTransfersAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("targetMonthInfo", "targetMonthInfo", reader)
                1 -> nextMonthInfo = monthTransfersAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("nextMonthInfo", "nextMonthInfo", reader)
                2 -> monthAfterNextInfo = monthTransfersAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("monthAfterNextInfo", "monthAfterNextInfo", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MonthlyTransferInfo(
            targetMonthInfo = targetMonthInfo
                ?: throw JsonUtil.missingProperty("targetMonthInfo", "targetMonthInfo", reader),
            nextMonthInfo = nextMonthInfo
                ?: throw JsonUtil.missingProperty("nextMonthInfo", "nextMonthInfo", reader),
            monthAfterNextInfo = monthAfterNextInfo
                ?: throw JsonUtil.missingProperty("monthAfterNextInfo", "monthAfterNextInfo", reader),
        )
    }

    /**
     * Null input is rejected, so callers that need null output must wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: MonthlyTransferInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("targetMonthInfo")
        monthTransfersAdapter.toJson(writer, value_.targetMonthInfo)
        writer.name("nextMonthInfo")
        monthTransfersAdapter.toJson(writer, value_.nextMonthInfo)
        writer.name("monthAfterNextInfo")
        monthTransfersAdapter.toJson(writer, value_.monthAfterNextInfo)
        writer.endObject()
    }
}
