/*
 * Converts DailyShiftAttendance to and from a JSON object with Moshi's streaming reader and
 * writer. The constructor gets one delegate adapter per property from the supplied Moshi. Those
 * delegates decode the values, while this class walks the keys. fromJson collects values into
 * locals and builds the object after the closing brace, and toJson writes all three keys in a
 * fixed order.
 */
package jp.valnoria.infrastructure.api.response.dailyreport

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jp.valnoria.infrastructure.api.response.dailyreport.DailyShiftAttendance.DailyShiftStaff
import jp.valnoria.infrastructure.api.response.dailyreport.DailyShiftAttendance.DailyShiftWorkingTime

@Suppress("unused")
class DailyShiftAttendanceJsonAdapter(moshi: Moshi) : JsonAdapter<DailyShiftAttendance>() {

    /**
     * selectName returns a key's index in this list, so the when branches in fromJson depend on
     * this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("shiftStartHour", "workingTime", "staffs")

    /**
     * Uses the boxed Integer type so a JSON null decodes to null instead of failing as a primitive
     * int would.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(
            Int::class.javaObjectType, emptySet(),
            "shiftStartHour"
        )

    private val dailyShiftWorkingTimeAdapter: JsonAdapter<DailyShiftWorkingTime> =
        moshi.adapter<DailyShiftWorkingTime>(DailyShiftWorkingTime::class.java, emptySet(),
            "workingTime")

    private val listOfDailyShiftStaffAdapter:
        JsonAdapter<List<DailyShiftStaff>> =
        moshi.adapter<List<DailyShiftStaff>>(Types.newParameterizedType(List::class.java,
            DailyShiftStaff::class.java), emptySet(), "staffs")

    override fun fromJson(reader: JsonReader): DailyShiftAttendance {
        var shiftStartHour: Int? = null
        var workingTime: DailyShiftWorkingTime? = null
        var staffs: List<DailyShiftStaff>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // -1 marks any other key. Its name and value are skipped, so unknown fields are
            // ignored.
            when (reader.selectName(options)) {
                0 -> shiftStartHour = nullableIntAdapter.fromJson(reader)
                // An explicit null for workingTime or staffs throws at once, naming the field and
                // the reader's path.
                1 -> workingTime = dailyShiftWorkingTimeAdapter.fromJson(reader) ?: throw
                    JsonUtil.unexpectedNull("workingTime", "workingTime", reader)
                2 -> staffs = listOfDailyShiftStaffAdapter.fromJson(reader) ?: throw
                    JsonUtil.unexpectedNull("staffs", "staffs", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing required keys are caught only here. An object holding just staffs ends with
        // workingTime null and throws a missing-property error, whereas an absent shiftStartHour
        // stays null.
        return DailyShiftAttendance(
            shiftStartHour = shiftStartHour,
            workingTime = workingTime ?: throw JsonUtil.missingProperty("workingTime",
                "workingTime", reader),
            staffs = staffs ?: throw JsonUtil.missingProperty("staffs", "staffs", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DailyShiftAttendance?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("shiftStartHour")
        nullableIntAdapter.toJson(writer, value_.shiftStartHour)
        writer.name("workingTime")
        dailyShiftWorkingTimeAdapter.toJson(writer, value_.workingTime)
        writer.name("staffs")
        listOfDailyShiftStaffAdapter.toJson(writer, value_.staffs)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(42) {
        append("GeneratedJsonAdapter").append('(').append("DailyShiftAttendance").append(')')
    }
}
