/*
 * Converts DailyReportCost to and from a JSON object by handing each property to a child adapter
 * fetched once from the Moshi instance at construction. Reading matches keys against a fixed
 * options table, keeps the last value seen for a repeated key, and skips unknown keys. Only after
 * the object closes does it throw if any of the four required properties was never seen, while the
 * two nullable ones stay null. Writing puts the properties out in one fixed order through the same
 * child adapters.
 */
package jp.valnoria.infrastructure.api.request.dailyreport.edit

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.time.LocalDate

/**
 * [DailyReportCost]のJsonAdapter
 */
class DailyReportCostJsonAdapter
constructor(moshi: Moshi) : JsonAdapter<DailyReportCost>() {
    // The position of each name here is the index that selectName returns and that the when
    // branches in fromJson match on, so reordering the names means renumbering those branches.
    private val options: JsonReader.Options = JsonReader.Options
        .of(
            "akrCode",
            "businessDate",
            "costs",
            "customItems",
            "realtimeShift",
            "manualInput"
        )
    // The third argument only names the property in error messages, and the empty annotation set
    // selects the plain adapter registered in Moshi.
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "akrCode")
    private val localDateAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java, emptySet(), "businessDate")
    // Types.newParameterizedType builds List<Cost> at runtime because a Class object cannot carry
    // the element type.
    private val listOfCostAdapter: JsonAdapter<List<DailyReportCost.Cost>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, DailyReportCost.Cost::class.java),
        emptySet(),
        "costs"
    )
    private val listOfCustomItemAdapter: JsonAdapter<List<DailyReportCost.CustomItem>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, DailyReportCost.CustomItem::class.java),
        emptySet(),
        "customItems"
    )

    private val nullableRealtimeShiftAdapter: JsonAdapter<DailyReportCost.RealtimeShift> = moshi.adapter(
        DailyReportCost.RealtimeShift::class.java,
        emptySet(),
        "realtimeShift"
    )
    private val nullableManualInputAdapter: JsonAdapter<DailyReportCost.ManualInput> = moshi.adapter(
        DailyReportCost.ManualInput::class.java,
        emptySet(),
        "manualInput"
    )

    // A local left null means its key was not seen, which the checks after endObject rely on.
    override fun fromJson(reader: JsonReader): DailyReportCost {
        var akrCode: String? = null
        var businessDate: LocalDate? = null
        var costs: List<DailyReportCost.Cost>? = null
        var customItems: List<DailyReportCost.CustomItem>? = null
        var realtimeShift: DailyReportCost.RealtimeShift? = null
        var manualInput: DailyReportCost.ManualInput? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the index in options, or -1 for a name not listed there.
            when (reader.selectName(options)) {
                // A required key that is present with a null value fails at once with
                // unexpectedNull, before the rest of the object is read.
                0 -> akrCode = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                    "akrCode",
                    "akrCode",
                    reader
                )
                1 -> businessDate = localDateAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                    "businessDate",
                    "businessDate",
                    reader
                )
                2 -> costs = listOfCostAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                    "costs",
                    "costs",
                    reader
                )
                3 -> customItems = listOfCustomItemAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                    "customItems",
                    "customItems",
                    reader
                )
                // No null check here, so an explicit null and an absent key both leave
                // realtimeShift null.
                4 -> realtimeShift = nullableRealtimeShiftAdapter.fromJson(reader)
                5 -> manualInput = nullableManualInputAdapter.fromJson(reader)
                -1 -> {
                    // Both calls are needed to consume the unknown name and its value, so the next
                    // hasNext sees the following entry.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence is checked only here. For example, {"akrCode":"x"} passes akrCode and then
        // throws missingProperty for businessDate.
        return DailyReportCost(
            akrCode = akrCode ?: throw JsonUtil.missingProperty("akrCode", "akrCode", reader),
            businessDate = businessDate ?: throw JsonUtil.missingProperty("businessDate", "businessDate", reader),
            costs = costs ?: throw JsonUtil.missingProperty("costs", "costs", reader),
            customItems = customItems ?: throw JsonUtil.missingProperty("customItems", "customItems", reader),
            realtimeShift = realtimeShift,
            manualInput = manualInput
        )
    }

    // Null is rejected instead of being written as JSON null.
    override fun toJson(writer: JsonWriter, value_: DailyReportCost?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("akrCode")
        stringAdapter.toJson(writer, value_.akrCode)
        writer.name("businessDate")
        localDateAdapter.toJson(writer, value_.businessDate)
        writer.name("costs")
        listOfCostAdapter.toJson(writer, value_.costs)
        writer.name("customItems")
        listOfCustomItemAdapter.toJson(writer, value_.customItems)
        writer.name("realtimeShift")
        nullableRealtimeShiftAdapter.toJson(writer, value_.realtimeShift)
        writer.name("manualInput")
        nullableManualInputAdapter.toJson(writer, value_.manualInput)
        writer.endObject()
    }

    // 37 is the exact length of the result (21 + 15 + 1 characters), so the builder never has to
    // grow.
    override fun toString(): String {
        return StringBuilder(37).append("GeneratedJsonAdapter(").append("DailyReportCost").append(')')
            .toString()
    }
}
