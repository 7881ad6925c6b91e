/*
 * Converts DailyReportDetail to and from JSON with Moshi. Reading walks the object once, matching
 * each key against the option table by index, storing values in nullable locals and clearing a
 * mask bit whenever an optional key appears; unknown keys are skipped. Afterwards the required
 * locals are checked, and the object is built either through the normal constructor, when all
 * three optional keys were present, or through the Kotlin defaults constructor, looked up once by
 * reflection and cached. Writing emits all ten keys in the same order.
 */
package jp.valnoria.infrastructure.api.response.dailyreport

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import java.time.LocalDate
import java.time.LocalDateTime
import jp.valnoria.domain.model.dailyreport.HandyQsc

class DailyReportDetailJsonAdapter(moshi: Moshi) : JsonAdapter<DailyReportDetail>() {

    /**
     * Key order here fixes the indexes returned by selectName, so index 0 is akrCode and 9 is
     * handyQsc; inserting or reordering a key means renumbering the when branches in fromJson.
     */
    private val options = JsonReader.Options.of(
        "akrCode",
        "businessDate",
        "isTodayInput",
        "isAutoCreateReport",
        "modifiedAt",
        "isInputCost",
        "performance",
        "dorviTix",
        "note",
        "handyQsc"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "akrCode")
    private val localDateAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java, emptySet(), "businessDate")
    /**
     * One Boolean adapter is shared by isTodayInput, isAutoCreateReport and isInputCost, though it
     * is requested under the first name only.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isTodayInput")
    private val localDateTimeAdapter: JsonAdapter<LocalDateTime> = moshi.adapter(LocalDateTime::class.java, emptySet(), "modifiedAt")
    private val performanceAdapter: JsonAdapter<Performance> = moshi.adapter(Performance::class.java, emptySet(), "performance")
    /**
     * The three optional sections keep whatever their adapters return, null included, unlike the
     * required properties, which throw on null.
     */
    private val nullableDorviTixAdapter: JsonAdapter<DorviTix?> = moshi.adapter(DorviTix::class.java, emptySet(), "dorviTix")
    private val nullableNoteAdapter: JsonAdapter<Note?> = moshi.adapter(Note::class.java, emptySet(), "note")
    private val nullableHandyQscAdapter: JsonAdapter<HandyQsc?> = moshi.adapter(HandyQsc::class.java, emptySet(), "handyQsc")

    @Volatile
    private var constructorRef: Constructor<DailyReportDetail>? = null

    /**
     * Required keys throw unexpectedNull when given JSON null and missingProperty when absent; the
     * optional keys accept null and may be omitted.
     */
    override fun fromJson(reader: JsonReader): DailyReportDetail {
        var akrCode: String? = null
        var businessDate: LocalDate? = null

        var isTodayInput: Boolean? = null
        var isAutoCreateReport: Boolean? = null
        var modifiedAt: LocalDateTime? = null
        var isInputCost: Boolean? = null

        var performance: Performance? = null
        var dorviTix: DorviTix? = null
        var note: Note? = null
        var handyQsc: HandyQsc? = null

        // Bits 7, 8 and 9 stand for the parameters dorviTix, note and handyQsc, and a set bit
        // asks the constructor to use that parameter's default. Starting at -1 requests every
        // default until its key is read.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> akrCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("akrCode", "akrCode", reader)
                1 -> businessDate = localDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("businessDate", "businessDate", reader)
                2 -> isTodayInput = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isTodayInput", "isTodayInput", reader)
                3 -> isAutoCreateReport = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isAutoCreateReport", "isAutoCreateReport", reader)
                4 -> modifiedAt = localDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("modifiedAt", "modifiedAt", reader)
                5 -> isInputCost = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isInputCost", "isInputCost", reader)
                6 -> performance = performanceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("performance", "performance", reader)
                // Clearing bit 7 (0x80) marks dorviTix as supplied even when its value was null,
                // so the constructor receives that value instead of applying its default.
                7 -> { dorviTix = nullableDorviTixAdapter.fromJson(reader); mask = mask and 0x80.inv() }
                8 -> { note = nullableNoteAdapter.fromJson(reader); mask = mask and 0x100.inv() }
                9 -> { handyQsc = nullableHandyQscAdapter.fromJson(reader); mask = mask and 0x200.inv() }
            }
        }
        reader.endObject()

        // Fast path when no defaulted properties
        if (mask == 0xfffffc7f.toInt()) {
            // 0xfffffc7f is -1 with bits 7, 8 and 9 (together 0x380) cleared, reached only when
            // all three optional keys were read; for example a body lacking note clears only 0x80
            // and 0x200, leaving 0xfffffd7f, so it takes the reflective path below.
            return DailyReportDetail(
                akrCode = akrCode ?: throw Util.missingProperty("akrCode", "akrCode", reader),
                businessDate = businessDate ?: throw Util.missingProperty("businessDate", "businessDate", reader),
                isTodayInput = isTodayInput ?: throw Util.missingProperty("isTodayInput", "isTodayInput", reader),
                isAutoCreateReport = isAutoCreateReport ?: throw Util.missingProperty("isAutoCreateReport", "isAutoCreateReport", reader),
                modifiedAt = modifiedAt ?: throw Util.missingProperty("modifiedAt", "modifiedAt", reader),
                isInputCost = isInputCost ?: throw Util.missingProperty("isInputCost", "isInputCost", reader),
                performance = performance ?: throw Util.missingProperty("performance", "performance", reader),
                dorviTix = dorviTix,
                note = note,
                handyQsc = handyQsc
            )
        }

        // Defaulting constructor path
        val constructor = this.constructorRef
            ?: DailyReportDetail::class.java.getDeclaredConstructor(
                String::class.java,
                LocalDate::class.java,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                LocalDateTime::class.java,
                Boolean::class.javaPrimitiveType,
                Performance::class.java,
                DorviTix::class.java,
                Note::class.java,
                HandyQsc::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

        // The defaults constructor takes the ten values, then the mask and a null marker; the
        // missingProperty checks are repeated because this path runs whenever any optional key was
        // absent.
        return constructor.newInstance(
            akrCode ?: throw Util.missingProperty("akrCode", "akrCode", reader),
            businessDate ?: throw Util.missingProperty("businessDate", "businessDate", reader),
            isTodayInput ?: throw Util.missingProperty("isTodayInput", "isTodayInput", reader),
            isAutoCreateReport ?: throw Util.missingProperty("isAutoCreateReport", "isAutoCreateReport", reader),
            modifiedAt ?: throw Util.missingProperty("modifiedAt", "modifiedAt", reader),
            isInputCost ?: throw Util.missingProperty("isInputCost", "isInputCost", reader),
            performance ?: throw Util.missingProperty("performance", "performance", reader),
            dorviTix,
            note,
            handyQsc,
            mask,
            null
        )
    }

    /**
     * Writes every property in declaration order, optional ones included through their nullable
     * adapters; whether a null section appears in the output depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: DailyReportDetail?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("akrCode"); stringAdapter.toJson(writer, value_.akrCode)
        writer.name("businessDate"); localDateAdapter.toJson(writer, value_.businessDate)
        writer.name("isTodayInput"); booleanAdapter.toJson(writer, value_.isTodayInput)
        writer.name("isAutoCreateReport"); booleanAdapter.toJson(writer, value_.isAutoCreateReport)
        writer.name("modifiedAt"); localDateTimeAdapter.toJson(writer, value_.modifiedAt)
        writer.name("isInputCost"); booleanAdapter.toJson(writer, value_.isInputCost)
        writer.name("performance"); performanceAdapter.toJson(writer, value_.performance)
        writer.name("dorviTix"); nullableDorviTixAdapter.toJson(writer, value_.dorviTix)
        writer.name("note"); nullableNoteAdapter.toJson(writer, value_.note)
        writer.name("handyQsc"); nullableHandyQscAdapter.toJson(writer, value_.handyQsc)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 39 is the exact result length: 21 characters of the prefix, 17 of the class
        // name and the closing parenthesis.
        return buildString(39) {
            append("GeneratedJsonAdapter(").append("DailyReportDetail").append(')')
        }
    }
}
