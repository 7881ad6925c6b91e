/*
 * Reads and writes one DailyShiftStaff JSON object, the element type of the staffs list. Each list
 * property goes to a Moshi list adapter built for its element type, which resolves element
 * adapters from the same Moshi instance. Decoding fills three locals in whatever key order the
 * input uses. The required lists are checked only after endObject.
 */
package jp.valnoria.infrastructure.api.response.dailyreport

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jp.valnoria.infrastructure.api.response.dailyreport.DailyShiftAttendance.DailyShiftStaff

@Suppress("unused")
class DailyShiftAttendance_DailyShiftStaffJsonAdapter(moshi: Moshi) : JsonAdapter<DailyShiftStaff>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("staffName", "plannedShifts", "actualShifts")

    /**
     * For staffName, an absent key and an explicit null both leave it null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "staffName")

    /**
     * The parameterized List type carries the element type, so Moshi builds a list adapter that
     * decodes each entry as DailyShiftDetailPlanned.
     */
    private val listOfDailyShiftDetailPlannedAdapter:
        JsonAdapter<List<DailyShiftDetailPlanned>> =
        moshi.adapter<List<DailyShiftDetailPlanned>>(Types.newParameterizedType(List::class.java,
            DailyShiftDetailPlanned::class.java), emptySet(), "plannedShifts")

    private val listOfDailyShiftDetailActualAdapter:
        JsonAdapter<List<DailyShiftDetailActual>> =
        moshi.adapter<List<DailyShiftDetailActual>>(Types.newParameterizedType(List::class.java,
            DailyShiftDetailActual::class.java), emptySet(), "actualShifts")

    override fun fromJson(reader: JsonReader): DailyShiftStaff {
        var staffName: String? = null
        var plannedShifts: List<DailyShiftDetailPlanned>? = null
        var actualShifts: List<DailyShiftDetailActual>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may come in any order and may repeat. A repeated key overwrites the earlier
            // value.
            when (reader.selectName(options)) {
                0 -> staffName = nullableStringAdapter.fromJson(reader)
                // An empty array is accepted and gives an empty list. Only null is rejected here.
                1 -> plannedShifts = listOfDailyShiftDetailPlannedAdapter.fromJson(reader) ?: throw
                    JsonUtil.unexpectedNull("plannedShifts", "plannedShifts", reader)
                2 -> actualShifts = listOfDailyShiftDetailActualAdapter.fromJson(reader) ?: throw
                    JsonUtil.unexpectedNull("actualShifts", "actualShifts", reader)
                -1 -> {
                    // Unknown keys are consumed whole, including nested arrays or objects, so the
                    // loop stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"staffName":"A","plannedShifts":[]} fails here because actualShifts was
        // never seen.
        return DailyShiftStaff(
            staffName = staffName,
            plannedShifts = plannedShifts ?: throw JsonUtil.missingProperty("plannedShifts",
                "plannedShifts", reader),
            actualShifts = actualShifts ?: throw JsonUtil.missingProperty("actualShifts",
                "actualShifts", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DailyShiftStaff?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("staffName")
        nullableStringAdapter.toJson(writer, value_.staffName)
        writer.name("plannedShifts")
        listOfDailyShiftDetailPlannedAdapter.toJson(writer, value_.plannedShifts)
        writer.name("actualShifts")
        listOfDailyShiftDetailActualAdapter.toJson(writer, value_.actualShifts)
        writer.endObject()
    }

    /**
     * This is only a debugging label, and 58 is an initial capacity for the builder, not a limit.
     */
    override fun toString(): String =
        buildString(58) {
        append("GeneratedJsonAdapter").append('(').append("DailyShiftAttendance.DailyShiftStaff").append(')')
    }
}
