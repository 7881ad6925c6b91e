/*
 * Converts one daily report between JSON and DailyReport, using one delegate adapter per property
 * type that Moshi supplies when this adapter is built. fromJson collects values into nullable
 * locals plus a bit mask. After the object ends, it either calls the plain constructor or, when
 * any of the three defaultable keys was absent, the cached defaults constructor with that mask.
 * Required properties fail whether they are null in the JSON or missing from it, and unknown keys
 * are skipped. toJson writes every property through the same delegates.
 */
package jp.valnoria.infrastructure.api.response.dailyreport

import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import java.time.LocalDate
import java.time.LocalDateTime
import jp.valnoria.domain.model.dailyreport.HandyQsc
import jp.valnoria.infrastructure.api.response.dailyreport.DailyReportsWrapper.DailyReport

class DailyReportsWrapper_DailyReportJsonAdapter(moshi: Moshi) : JsonAdapter<DailyReport>() {
    // Cached synthetic constructor that applies the default values selected by the mask
    @Volatile
    private var constructorRef: Constructor<DailyReport>? = null

    /**
     * Each position here matches a when branch in fromJson, and positions 7 to 9 also match the
     * mask bits that those branches clear.
     */
    private val options: Options = Options.of(
        "akrCode", "businessDate",
        "isTodayInput", "isAutoCreateReport", "modifiedAt", "isInputCost", "performance",
        "dorviTix", "notes", "handyQsc"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "akrCode"
    )
    /**
     * Parsing the date text is left to whatever LocalDate adapter the Moshi instance provides.
     */
    private val localDateAdapter: JsonAdapter<LocalDate> =
        moshi.adapter(
            LocalDate::class.java, emptySet(),
            "businessDate"
        )
    /**
     * One adapter serves isTodayInput, isAutoCreateReport and isInputCost; the name passed here is
     * that of the first of them.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType as Class<Boolean>, emptySet(),
        "isTodayInput"
    )
    private val localDateTimeAdapter: JsonAdapter<LocalDateTime> =
        moshi.adapter(
            LocalDateTime::class.java, emptySet(),
            "modifiedAt"
        )
    private val performanceAdapter: JsonAdapter<Performance> =
        moshi.adapter(
            Performance::class.java, emptySet(),
            "performance"
        )
    /**
     * Its result is kept even when it is null. So an explicit JSON null for dorviTix gives the
     * same value as an absent key, but it still clears the mask bit.
     */
    private val nullableDorviTixAdapter: JsonAdapter<DorviTix?> =
        moshi.adapter(
            DorviTix::class.java,
            emptySet(), "dorviTix"
        )
    private val listOfNoteAdapter: JsonAdapter<List<Note>> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            Note::class.java
        ), emptySet(), "notes"
    )
    private val nullableHandyQscAdapter: JsonAdapter<jp.valnoria.domain.model.dailyreport.HandyQsc?> =
        moshi.adapter(
            jp.valnoria.domain.model.dailyreport.HandyQsc::class.java,
            emptySet(), "handyQsc"
        )

    /**
     * A JSON null in place of the report object fails at beginObject, so this method returns a
     * report or throws.
     */
    override fun fromJson(reader: JsonReader): DailyReport {
        var akrCode: String? = null
        var businessDate: LocalDate? = null
        var isTodayInput: Boolean? = null
        var isAutoCreateReport: Boolean? = null
        var modifiedAt: LocalDateTime? = null
        var isInputCost: Boolean? = null
        var performance: Performance? = null
        var dorviTix: DorviTix? = null
        var notes: List<Note>? = null
        var handyQsc: jp.valnoria.domain.model.dailyreport.HandyQsc? = null

        // A set bit tells the defaults constructor to use the declared default for that parameter
        // position. It starts as all ones. Reading dorviTix, notes or handyQsc clears bit 7, 8 or
        // 9 (0x80, 0x100, 0x200). Bits 0 to 6 stay set but have no effect, because those
        // parameters have no default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key replaces the earlier value and clears the same bit again, which
            // leaves the mask unchanged.
            when (reader.selectName(options)) {
                0 -> akrCode = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "akrCode", "akrCode",
                    reader
                )

                1 -> businessDate = localDateAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "businessDate", "businessDate",
                    reader
                )

                2 -> isTodayInput = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "isTodayInput", "isTodayInput",
                    reader
                )

                3 -> isAutoCreateReport = booleanAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "isAutoCreateReport", "isAutoCreateReport",
                        reader
                    )

                4 -> modifiedAt = localDateTimeAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "modifiedAt", "modifiedAt",
                        reader
                    )

                5 -> isInputCost = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "isInputCost", "isInputCost",
                    reader
                )

                6 -> performance = performanceAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "performance", "performance",
                    reader
                )

                7 -> {
                    dorviTix = nullableDorviTixAdapter.fromJson(reader)
                    // 0xffffff7f as an Int is -129, so this clears only bit 7.
                    mask0 = mask0 and 0xffffff7f.toInt()
                }

                8 -> {
                    // Unlike dorviTix, a null notes throws. Only leaving the key out yields the
                    // emptyList() default.
                    notes = listOfNoteAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "notes",
                        "notes", reader
                    )
                    // -0x101 is the inverse of 0x100, so only bit 8 is cleared.
                    mask0 = mask0 and -0x101
                }

                9 -> {
                    // handyQsc follows the same rule as dorviTix: a null is kept, and bit 9 is
                    // cleared either way.
                    handyQsc = nullableHandyQscAdapter.fromJson(reader)
                    mask0 = mask0 and -0x201
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The missingProperty checks run only after this point, so an absent required key is
        // reported at the end of the object.
        reader.endObject()
        // -897 is -1 with bits 7, 8 and 9 cleared (-1 - 128 - 256 - 512). The mask reaches it only
        // when dorviTix, notes and handyQsc all appeared, so no default is needed and the ordinary
        // constructor is used.
        if (mask0 == -897) {
            // The notes cast cannot fail here, because bit 8 is cleared only after a non-null list
            // has been assigned.
            return DailyReport(
                akrCode ?: throw missingProperty("akrCode", "akrCode", reader),
                businessDate ?: throw missingProperty("businessDate", "businessDate", reader),
                isTodayInput ?: throw missingProperty("isTodayInput", "isTodayInput", reader),
                isAutoCreateReport ?: throw missingProperty(
                    "isAutoCreateReport", "isAutoCreateReport", reader
                ),
                modifiedAt ?: throw missingProperty("modifiedAt", "modifiedAt", reader),
                isInputCost ?: throw missingProperty("isInputCost", "isInputCost", reader),
                performance ?: throw missingProperty("performance", "performance", reader),
                dorviTix,
                notes as List<Note>,
                handyQsc,
            )
        } else {
            // Example: a report without notes and handyQsc gives a mask of -1 & ~0x100 & ~0x200 =
            // -769, so this branch runs, and the constructor puts emptyList() and null in place of
            // the null locals passed for them. The constructor is found by its exact parameter
            // list, which ends with the Int mask and the marker type. Concurrent first calls may
            // each look it up, and whichever is stored last is reused.
            val localConstructor: Constructor<DailyReport> = this.constructorRef
                ?: DailyReport::class.java.getDeclaredConstructor(
                    String::class.java,
                    LocalDate::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    LocalDateTime::class.java,
                    Boolean::class.javaPrimitiveType,
                    Performance::class.java,
                    DorviTix::class.java,
                    List::class.java,
                    HandyQsc::class.java,
                    Int::class.javaPrimitiveType,
                    DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Required values are checked in declaration order, so the first absent one is the one
            // reported. The final null fills the marker parameter.
            return localConstructor.newInstance(
                akrCode ?: throw missingProperty(
                    "akrCode", "akrCode", reader
                ),
                businessDate ?: throw missingProperty(
                    "businessDate", "businessDate", reader
                ),
                isTodayInput ?: throw missingProperty(
                    "isTodayInput", "isTodayInput", reader
                ),
                isAutoCreateReport ?: throw missingProperty(
                    "isAutoCreateReport", "isAutoCreateReport", reader
                ),
                modifiedAt ?: throw missingProperty(
                    "modifiedAt", "modifiedAt", reader
                ),
                isInputCost ?: throw missingProperty(
                    "isInputCost", "isInputCost", reader
                ),
                performance ?: throw missingProperty("performance", "performance", reader),
                dorviTix,
                notes,
                handyQsc,
                mask0,
                null
            )
        }
    }

    /**
     * All ten names are always written in fixed order, including dorviTix and handyQsc when they
     * are null. A null report throws rather than writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: DailyReport?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Values go to the delegates unchecked, so how a null dorviTix or handyQsc is written is
        // up to its delegate.
        writer.beginObject()
        writer.name("akrCode")
        stringAdapter.toJson(writer, value.akrCode)
        writer.name("businessDate")
        localDateAdapter.toJson(writer, value.businessDate)
        writer.name("isTodayInput")
        booleanAdapter.toJson(writer, value.isTodayInput)
        writer.name("isAutoCreateReport")
        booleanAdapter.toJson(writer, value.isAutoCreateReport)
        writer.name("modifiedAt")
        localDateTimeAdapter.toJson(writer, value.modifiedAt)
        writer.name("isInputCost")
        booleanAdapter.toJson(writer, value.isInputCost)
        writer.name("performance")
        performanceAdapter.toJson(writer, value.performance)
        writer.name("dorviTix")
        nullableDorviTixAdapter.toJson(writer, value.dorviTix)
        writer.name("notes")
        listOfNoteAdapter.toJson(writer, value.notes)
        writer.name("handyQsc")
        nullableHandyQscAdapter.toJson(writer, value.handyQsc)
        writer.endObject()
    }

    /**
     * The label names both the outer and the inner class, which tells this adapter apart from the
     * wrapper's adapter in messages.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(DailyReportsWrapper.DailyReport)"
    }
}
