/*
 * Converts DayOfWeekJalbeTixDto to and from a JSON object with ten named properties. Each value is
 * handed to an adapter that Moshi supplies for that property's type when this adapter is built.
 * fromJson looks up each key by its position in a fixed name list and skips unknown keys. It
 * rejects an explicit null right away and an absent property once the object has ended. toJson
 * writes all ten properties in the same fixed order, and the String and Boolean adapters are each
 * shared by several fields.
 */
package jp.valnoria.viewmodel.dayOfWeekJalbeTix

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonUtil
import jp.valnoria.viewmodel.peldeMex.PeldeMexDto
import app.datefilter.DateRange

class DayOfWeekJalbeTixDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DayOfWeekJalbeTixDto>() {
    /**
     * The position of each name here is the index that selectName returns, so 0 to 9 must stay in
     * step with the branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "updatedAt", "akrCode", "periodEnabled", "periodMax",
            "periodChoices", "selectedPeriod", "selectType", "selectData",
            "isShowStoreNameBar", "peldeMexDto"
        )

    /**
     * Every delegate adapter is looked up once, when this adapter is built, so a type Moshi cannot
     * handle makes construction fail rather than a later read.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "updatedAt")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "akrCode")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "periodEnabled")
    private val localDateRangeAdapter: JsonAdapter<DateRange> = moshi.adapter(DateRange::class.java, emptySet(), "periodMax")
    /**
     * Pair here is kotlin.Pair, so the parameterized type must name that class to resolve the same
     * adapter the Dto fields need.
     */
    private val listOfPairOfPeriodTypeLocalDateRangeAdapter: JsonAdapter<List<Pair<PeriodType, DateRange>>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Types.newParameterizedType(Pair::class.java, PeriodType::class.java, DateRange::class.java)
        ), emptySet(), "periodChoices"
    )
    /**
     * This is the same Pair type as each entry of periodChoices, resolved separately for the
     * single selectedPeriod value.
     */
    private val pairOfPeriodTypeLocalDateRangeAdapter: JsonAdapter<Pair<PeriodType, DateRange>> = moshi.adapter(
        Types.newParameterizedType(
            Pair::class.java,
            PeriodType::class.java,
            DateRange::class.java
        ), emptySet(), "selectedPeriod"
    )
    private val peldeMexDtoAdapter: JsonAdapter<PeldeMexDto> = moshi.adapter(PeldeMexDto::class.java, emptySet(), "peldeMexDto")

    /**
     * Accepts keys in any order and returns a Dto only when all ten properties were present and
     * non-null; otherwise it throws instead of returning null.
     */
    override fun fromJson(reader: JsonReader): DayOfWeekJalbeTixDto? {
        reader.beginObject()
        // Each local stays null until its key has been read, so after the loop a null means the
        // property never appeared.
        var updatedAt: Long? = null
        var akrCode: String? = null
        var periodEnabled: Boolean? = null
        var periodMax: DateRange? = null
        var periodChoices: List<Pair<PeriodType, DateRange>>? = null
        var selectedPeriod: Pair<PeriodType, DateRange>? = null
        var selectType: String? = null
        var selectData: String? = null
        var isShowStoreNameBar: Boolean? = null
        var peldeMexDto: PeldeMexDto? = null
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for a key that is not listed.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its value must be consumed so that the reader moves on to
                    // the next entry, which means extra keys are silently ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // If a key appears twice, the later value overwrites the earlier one.
                    updatedAt = longAdapter.fromJson(reader)
                    if (updatedAt == null) {
                        // An explicit JSON null fails here, during the read, and the error carries
                        // the reader's path, before any check for missing properties runs.
                        throw JsonUtil.unexpectedNull("updatedAt", "updatedAt", reader)
                    }
                }

                1 -> {
                    akrCode = stringAdapter.fromJson(reader)
                    if (akrCode == null) {
                        throw JsonUtil.unexpectedNull("akrCode", "akrCode", reader)
                    }
                }

                2 -> {
                    periodEnabled = booleanAdapter.fromJson(reader)
                    if (periodEnabled == null) {
                        throw JsonUtil.unexpectedNull("periodEnabled", "periodEnabled", reader)
                    }
                }

                3 -> {
                    periodMax = localDateRangeAdapter.fromJson(reader)
                    if (periodMax == null) {
                        throw JsonUtil.unexpectedNull("periodMax", "periodMax", reader)
                    }
                }

                4 -> {
                    periodChoices = listOfPairOfPeriodTypeLocalDateRangeAdapter.fromJson(reader)
                    if (periodChoices == null) {
                        throw JsonUtil.unexpectedNull("periodChoices", "periodChoices", reader)
                    }
                }

                5 -> {
                    selectedPeriod = pairOfPeriodTypeLocalDateRangeAdapter.fromJson(reader)
                    if (selectedPeriod == null) {
                        throw JsonUtil.unexpectedNull("selectedPeriod", "selectedPeriod", reader)
                    }
                }

                6 -> {
                    selectType = stringAdapter.fromJson(reader)
                    if (selectType == null) {
                        throw JsonUtil.unexpectedNull("selectType", "selectType", reader)
                    }
                }

                7 -> {
                    selectData = stringAdapter.fromJson(reader)
                    if (selectData == null) {
                        throw JsonUtil.unexpectedNull("selectData", "selectData", reader)
                    }
                }

                8 -> {
                    isShowStoreNameBar = booleanAdapter.fromJson(reader)
                    if (isShowStoreNameBar == null) {
                        throw JsonUtil.unexpectedNull("isShowStoreNameBar", "isShowStoreNameBar", reader)
                    }
                }

                9 -> {
                    peldeMexDto = peldeMexDtoAdapter.fromJson(reader)
                    if (peldeMexDto == null) {
                        throw JsonUtil.unexpectedNull("peldeMexDto", "peldeMexDto", reader)
                    }
                }
            }
        }
        // The object is closed before validation, so a missing property is reported only after the
        // whole object has been consumed.
        reader.endObject()
        // These checks run in declaration order, so for input like {"akrCode":"x"} the error names
        // updatedAt, the first absent property.
        if (updatedAt == null) {
            throw JsonUtil.missingProperty("updatedAt", "updatedAt", reader)
        }
        if (akrCode == null) {
            throw JsonUtil.missingProperty("akrCode", "akrCode", reader)
        }
        if (periodEnabled == null) {
            throw JsonUtil.missingProperty("periodEnabled", "periodEnabled", reader)
        }
        if (periodMax == null) {
            throw JsonUtil.missingProperty("periodMax", "periodMax", reader)
        }
        if (periodChoices == null) {
            throw JsonUtil.missingProperty("periodChoices", "periodChoices", reader)
        }
        if (selectedPeriod == null) {
            throw JsonUtil.missingProperty("selectedPeriod", "selectedPeriod", reader)
        }
        if (selectType == null) {
            throw JsonUtil.missingProperty("selectType", "selectType", reader)
        }
        if (selectData == null) {
            throw JsonUtil.missingProperty("selectData", "selectData", reader)
        }
        if (isShowStoreNameBar == null) {
            throw JsonUtil.missingProperty("isShowStoreNameBar", "isShowStoreNameBar", reader)
        }
        if (peldeMexDto == null) {
            throw JsonUtil.missingProperty("peldeMexDto", "peldeMexDto", reader)
        }
        // Each local is smart-cast to non-null here because every null case has already thrown.
        return DayOfWeekJalbeTixDto(
            updatedAt = updatedAt,
            akrCode = akrCode,
            periodEnabled = periodEnabled,
            periodMax = periodMax,
            periodChoices = periodChoices,
            selectedPeriod = selectedPeriod,
            selectType = selectType,
            selectData = selectData,
            isShowStoreNameBar = isShowStoreNameBar,
            peldeMexDto = peldeMexDto
        )
    }

    /**
     * Writes every property, always in options order, with no property left out.
     */
    override fun toJson(writer: JsonWriter, value: DayOfWeekJalbeTixDto?) {
        // A null Dto is not written as JSON null here, and callers that need that go through
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("updatedAt")
        longAdapter.toJson(writer, value.updatedAt)
        writer.name("akrCode")
        stringAdapter.toJson(writer, value.akrCode)
        writer.name("periodEnabled")
        booleanAdapter.toJson(writer, value.periodEnabled)
        writer.name("periodMax")
        localDateRangeAdapter.toJson(writer, value.periodMax)
        writer.name("periodChoices")
        listOfPairOfPeriodTypeLocalDateRangeAdapter.toJson(writer, value.periodChoices)
        writer.name("selectedPeriod")
        pairOfPeriodTypeLocalDateRangeAdapter.toJson(writer, value.selectedPeriod)
        writer.name("selectType")
        stringAdapter.toJson(writer, value.selectType)
        writer.name("selectData")
        stringAdapter.toJson(writer, value.selectData)
        writer.name("isShowStoreNameBar")
        booleanAdapter.toJson(writer, value.isShowStoreNameBar)
        writer.name("peldeMexDto")
        peldeMexDtoAdapter.toJson(writer, value.peldeMexDto)
        writer.endObject()
    }

    /**
     * Identifies this adapter by the Dto it serves, and the builder's initial capacity only sizes
     * the buffer.
     */
    override fun toString(): String {
        return StringBuilder(48).append("GeneratedJsonAdapter(").append("DayOfWeekJalbeTixDto")
            .append(')').toString()
    }
}
