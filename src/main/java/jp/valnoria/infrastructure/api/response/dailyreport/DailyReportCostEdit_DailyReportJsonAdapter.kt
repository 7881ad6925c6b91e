/*
 * Maps a JSON object onto DailyReportCostEdit.DailyReport and back, handling seven properties that
 * are all required and non-null. The constructor gets five adapters from Moshi, one for each
 * distinct property type, and the three Boolean properties share one of them. fromJson gathers
 * each recognised value into a nullable local and builds the report only after the object is fully
 * consumed. toJson writes the seven properties in the same order as the options list.
 */
package jp.valnoria.infrastructure.api.response.dailyreport

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.LocalDate
import java.time.LocalDateTime

class DailyReportCostEdit_DailyReportJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DailyReportCostEdit.DailyReport>() {
    /**
     * selectName returns a name's position in this list, and that position must match the numbered
     * branches in fromJson. Inserting a name shifts every later index, so the values would land in
     * the wrong locals.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "akrCode",
            "businessDate",
            "isTodayInput",
            "isAutoCreateReport",
            "modifiedAt",
            "isInputCost",
            "performance"
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java, emptySet(),
            "akrCode"
        )

    /**
     * The text formats for dates and date-times are decided by the adapters the Moshi instance
     * returns for LocalDate and LocalDateTime; this class does no parsing of its own.
     */
    private val localDateAdapter: JsonAdapter<LocalDate> =
        moshi.adapter(
            LocalDate::class.java, emptySet(),
            "businessDate"
        )

    /**
     * This adapter is looked up by the primitive boolean class, for which javaPrimitiveType is
     * non-null, so the !! cannot fail. isTodayInput, isAutoCreateReport and isInputCost all read
     * and write through this one adapter.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType!!,
            emptySet(), "isTodayInput"
        )

    private val localDateTimeAdapter: JsonAdapter<LocalDateTime> =
        moshi.adapter(
            LocalDateTime::class.java,
            emptySet(), "modifiedAt"
        )

    private val performanceAdapter: JsonAdapter<Performance> =
        moshi.adapter(
            Performance::class.java,
            emptySet(), "performance"
        )

    override fun fromJson(reader: JsonReader): DailyReportCostEdit.DailyReport {
        // Each local starts null, so a null after the loop means the key never appeared. A
        // repeated key keeps the last value read.
        var akrCode: String? = null
        var businessDate: LocalDate? = null
        var isTodayInput: Boolean? = null
        var isAutoCreateReport: Boolean? = null
        var modifiedAt: LocalDateTime? = null
        var isInputCost: Boolean? = null
        var performance: Performance? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skipping the name and then the entire value leaves the reader positioned at
                    // the following key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> akrCode = stringAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull(
                        "akrCode", "akrCode",
                        reader
                    )

                1 -> businessDate = localDateAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull(
                        "businessDate", "businessDate",
                        reader
                    )

                2 -> isTodayInput = booleanAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull(
                        "isTodayInput",
                        "isTodayInput", reader
                    )

                3 -> isAutoCreateReport = booleanAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull(
                        "isAutoCreateReport",
                        "isAutoCreateReport", reader
                    )

                4 -> modifiedAt = localDateTimeAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull(
                        "modifiedAt",
                        "modifiedAt", reader
                    )

                5 -> isInputCost = booleanAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull(
                        "isInputCost",
                        "isInputCost", reader
                    )

                6 -> performance = performanceAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull(
                        "performance",
                        "performance", reader
                    )
            }
        }
        reader.endObject()
        // Construction waits until endObject so that keys can arrive in any order. For example, an
        // object holding only akrCode and businessDate passes the loop, then fails on
        // isTodayInput, the first absent property in argument order.
        return DailyReportCostEdit.DailyReport(
            akrCode = akrCode ?: throw JsonUtil.missingProperty("akrCode", "akrCode", reader),
            businessDate = businessDate ?: throw JsonUtil.missingProperty("businessDate", "businessDate", reader),
            isTodayInput = isTodayInput ?: throw JsonUtil.missingProperty(
                "isTodayInput",
                "isTodayInput", reader
            ),
            isAutoCreateReport = isAutoCreateReport ?: throw JsonUtil.missingProperty(
                "isAutoCreateReport",
                "isAutoCreateReport", reader
            ),
            modifiedAt = modifiedAt ?: throw JsonUtil.missingProperty(
                "modifiedAt",
                "modifiedAt", reader
            ),
            isInputCost = isInputCost ?: throw JsonUtil.missingProperty(
                "isInputCost",
                "isInputCost", reader
            ),
            performance = performance ?: throw JsonUtil.missingProperty("performance", "performance", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DailyReportCostEdit.DailyReport?) {
        // This adapter cannot write a null report itself; callers holding a nullable value need
        // the nullSafe wrapper named in the message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("akrCode")
        stringAdapter.toJson(writer, value_.akrCode)
        writer.name("businessDate")
        localDateAdapter.toJson(writer, value_.businessDate)
        writer.name("isTodayInput")
        booleanAdapter.toJson(writer, value_.isTodayInput)
        writer.name("isAutoCreateReport")
        booleanAdapter.toJson(writer, value_.isAutoCreateReport)
        writer.name("modifiedAt")
        localDateTimeAdapter.toJson(writer, value_.modifiedAt)
        writer.name("isInputCost")
        booleanAdapter.toJson(writer, value_.isInputCost)
        writer.name("performance")
        performanceAdapter.toJson(writer, value_.performance)
        writer.endObject()
    }

    /**
     * The capacity 53 equals the 21-character prefix, plus the 31 characters of the nested class
     * name, plus the closing parenthesis.
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("DailyReportCostEdit.DailyReport")
        append(')')
    }
}
