/*
 * Reads and writes the MonthTransfers object, which holds a yearMonth and a transferList. The
 * year-month goes to whatever YearMonth adapter the Moshi instance supplies. The list goes to a
 * List<Transfer> adapter, which in turn hands each element to the Transfer adapter. Both keys are
 * required and may not be null.
 */
package jp.valnoria.infrastructure.api.response.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.time.YearMonth
import com.squareup.moshi.internal.Util as JsonUtil

internal class MonthlyTransferInfo_MonthTransfersJsonAdapter(moshi: Moshi) : JsonAdapter<MonthlyTransferInfo.MonthTransfers>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "yearMonth",
            "transferList",
        )

    private val yearMonthAdapter: JsonAdapter<YearMonth> =
        moshi.adapter(YearMonth::class.java, emptySet(), "yearMonth")

    /**
     * Types.newParameterizedType builds the List<Transfer> type, so Moshi returns a list adapter
     * whose elements pass through the Transfer adapter.
     */
    private val listOfTransferAdapter: JsonAdapter<List<MonthlyTransferInfo.Transfer>> =
        moshi.adapter<List<MonthlyTransferInfo.Transfer>>(Types.newParameterizedType(List::class.java, MonthlyTransferInfo.Transfer::class.java), emptySet(), "transferList")

    @OptIn(ExperimentalStdlibApi::class)
    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("MonthlyTransferInfo.MonthTransfers").append(')')
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun fromJson(reader: JsonReader): MonthlyTransferInfo.MonthTransfers {
        var yearMonth: YearMonth? = null
        var transferList: List<MonthlyTransferInfo.Transfer>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys map to -1 and are skipped together with their values. A JSON null for
            // either known key throws immediately.
            when (reader.selectName(options)) {
                0 -> yearMonth = yearMonthAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("yearMonth", "yearMonth", reader)
                1 -> transferList = listOfTransferAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("transferList", "transferList", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key never seen leaves its local null, which raises missingProperty here. For example,
        // an object with only yearMonth fails on transferList.
        return MonthlyTransferInfo.MonthTransfers(yearMonth = yearMonth
            ?: throw JsonUtil.missingProperty("yearMonth", "yearMonth", reader), transferList =
            transferList
            ?: throw JsonUtil.missingProperty("transferList", "transferList", reader)
        )
    }

    /**
     * Writes both keys in a fixed order. Null input throws rather than emitting a JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: MonthlyTransferInfo.MonthTransfers?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("yearMonth")
        yearMonthAdapter.toJson(writer, value_.yearMonth)
        writer.name("transferList")
        listOfTransferAdapter.toJson(writer, value_.transferList)
        writer.endObject()
    }
}
