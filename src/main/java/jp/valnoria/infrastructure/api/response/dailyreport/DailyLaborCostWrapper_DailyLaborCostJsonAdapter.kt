/*
 * Reads and writes one DailyLaborCostWrapper.DailyLaborCost as a JSON object with Moshi. Four
 * value adapters are fetched once from the Moshi instance and reused on every call. fromJson
 * matches keys through the options table and collects values in local nullable variables. It
 * builds the object only after the whole JSON object has been read. toJson writes all ten
 * properties back in one fixed order.
 */
package jp.valnoria.infrastructure.api.response.dailyreport

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DailyLaborCostWrapper_DailyLaborCostJsonAdapter(moshi: Moshi) : JsonAdapter<DailyLaborCostWrapper.DailyLaborCost>() {
    /**
     * One Boolean adapter serves all five flags, although the name passed here is only the first
     * of them.
     */
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "isHandyUse")
    /**
     * This adapter is shared by akrCode, businessDate and shiftApiStatus, so all three are read
     * and written as plain strings.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "akrCode")
    private val dailyShiftAttendanceAdapter = moshi.adapter<DailyShiftAttendance>(DailyShiftAttendance::class.java, emptySet(), "shiftAttendance")
    private val dailyOrderAndVisitorAdapter = moshi.adapter<DailyOrderAndVisitor>(DailyOrderAndVisitor::class.java, emptySet(), "orderAndVisitor")

    /**
     * A name's position in this list is the index selectName returns, so the when branches 0 to 9
     * in fromJson must follow the same order. Reordering or inserting a name here without
     * renumbering them would put values into the wrong fields.
     */
    private val options = JsonReader.Options.of(
        "isHandyUse",
        "isInputGoalLaborRate",
        "isInputGoalSales",
        "isNationalHoliday",
        "isShiftUse",
        "akrCode",
        "businessDate",
        "shiftApiStatus",
        "shiftAttendance",
        "orderAndVisitor",
    )

    override fun fromJson(reader: JsonReader): DailyLaborCostWrapper.DailyLaborCost {
        reader.beginObject()

        // Each property starts as null, so after the loop a null means the key never appeared. A
        // repeated key simply overwrites the earlier value.
        var isHandyUse: Boolean? = null
        var isInputGoalLaborRate: Boolean? = null
        var isInputGoalSales: Boolean? = null
        var isNationalHoliday: Boolean? = null
        var isShiftUse: Boolean? = null
        var akrCode: String? = null
        var businessDate: String? = null
        var shiftApiStatus: String? = null
        var shiftAttendance: DailyShiftAttendance? = null
        var orderAndVisitor: DailyOrderAndVisitor? = null

        while (reader.hasNext()) {
            // selectName yields the key's index in options, or -1 for any name that is not listed.
            when (reader.selectName(options)) {
                // For required fields, a null from the adapter throws unexpectedNull at once,
                // naming the property and the reader's path.
                0 -> isHandyUse = booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("isHandyUse", "isHandyUse", reader)
                1 -> isInputGoalLaborRate = booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("isInputGoalLaborRate", "isInputGoalLaborRate", reader)
                2 -> isInputGoalSales = booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("isInputGoalSales", "isInputGoalSales", reader)
                3 -> isNationalHoliday = booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("isNationalHoliday", "isNationalHoliday", reader)
                4 -> isShiftUse = booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("isShiftUse", "isShiftUse", reader)
                5 -> akrCode = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("akrCode", "akrCode", reader)
                6 -> businessDate = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("businessDate", "businessDate", reader)
                7 -> shiftApiStatus = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("shiftApiStatus", "shiftApiStatus", reader)
                // shiftAttendance alone has no null check here and no missingProperty check later,
                // so an absent key leaves it null in the result.
                8 -> shiftAttendance = dailyShiftAttendanceAdapter.fromJson(reader)
                9 -> orderAndVisitor = dailyOrderAndVisitorAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("orderAndVisitor", "orderAndVisitor", reader)
                -1 -> {
                    // selectName does not consume an unmatched name, so both the name and then its
                    // value must be skipped to keep the reader aligned. For example, "memo": {"a":
                    // 1} is dropped entirely.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // endObject runs before the object is built, so a missing-property error is raised only
        // after every key of the object has been consumed.
        reader.endObject()
        // Any required property still null here was absent from the JSON. For example, an object
        // without businessDate fails with missingProperty for businessDate even if the other nine
        // keys are valid.
        return DailyLaborCostWrapper.DailyLaborCost(
            isHandyUse = isHandyUse ?: throw JsonUtil.missingProperty("isHandyUse", "isHandyUse", reader),
            isInputGoalLaborRate = isInputGoalLaborRate ?: throw JsonUtil.missingProperty("isInputGoalLaborRate", "isInputGoalLaborRate", reader),
            isInputGoalSales = isInputGoalSales ?: throw JsonUtil.missingProperty("isInputGoalSales", "isInputGoalSales", reader),
            isNationalHoliday = isNationalHoliday ?: throw JsonUtil.missingProperty("isNationalHoliday", "isNationalHoliday", reader),
            isShiftUse = isShiftUse ?: throw JsonUtil.missingProperty("isShiftUse", "isShiftUse", reader),
            akrCode = akrCode ?: throw JsonUtil.missingProperty("akrCode", "akrCode", reader),
            businessDate = businessDate ?: throw JsonUtil.missingProperty("businessDate", "businessDate", reader),
            shiftApiStatus = shiftApiStatus ?: throw JsonUtil.missingProperty("shiftApiStatus", "shiftApiStatus", reader),
            shiftAttendance = shiftAttendance,
            orderAndVisitor = orderAndVisitor ?: throw JsonUtil.missingProperty("orderAndVisitor", "orderAndVisitor", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: DailyLaborCostWrapper.DailyLaborCost?) {
        // A null value is refused rather than written as JSON null; callers that need nulls go
        // through nullSafe(), as the message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Names are written in the options order, not the order they arrived in. The
        // shiftAttendance name is written even when its value is null, leaving that value to its
        // adapter.
        writer.beginObject()
        writer.name("isHandyUse")
        booleanAdapter.toJson(writer, value_.isHandyUse)
        writer.name("isInputGoalLaborRate")
        booleanAdapter.toJson(writer, value_.isInputGoalLaborRate)
        writer.name("isInputGoalSales")
        booleanAdapter.toJson(writer, value_.isInputGoalSales)
        writer.name("isNationalHoliday")
        booleanAdapter.toJson(writer, value_.isNationalHoliday)
        writer.name("isShiftUse")
        booleanAdapter.toJson(writer, value_.isShiftUse)
        writer.name("akrCode")
        stringAdapter.toJson(writer, value_.akrCode)
        writer.name("businessDate")
        stringAdapter.toJson(writer, value_.businessDate)
        writer.name("shiftApiStatus")
        stringAdapter.toJson(writer, value_.shiftApiStatus)
        writer.name("shiftAttendance")
        dailyShiftAttendanceAdapter.toJson(writer, value_.shiftAttendance)
        writer.name("orderAndVisitor")
        dailyOrderAndVisitorAdapter.toJson(writer, value_.orderAndVisitor)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 58 is exactly the length of the finished text: 21 for
        // "GeneratedJsonAdapter(", 36 for the type name and 1 for the closing parenthesis.
        return buildString(58) {
            append("GeneratedJsonAdapter(").append("DailyLaborCostWrapper.DailyLaborCost").append(')')
        }
    }
}
