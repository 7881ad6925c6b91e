/*
 * Reads and writes ItemAnalysisDto as a JSON object with seven fixed keys. The adapters for each
 * property type are fetched from the Moshi instance once, at construction, and both directions
 * reuse them. fromJson matches keys by index against options and collects values in nullable
 * locals. It builds the DTO only after the object closes, so key order in the input does not
 * matter. toJson always emits the keys in the options order.
 */
package jp.valnoria.viewmodel.itemAnalysis

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import app.datefilter.DateRange
import com.squareup.moshi.internal.Util as JsonErrors

/**
 * Construction fails if the Moshi instance cannot supply an adapter for any of the five property
 * types below, so each needed adapter or factory must be registered before this is built.
 */
@Suppress("DEPRECATION")
class ItemAnalysisDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ItemAnalysisDto>() {
    /**
     * selectName returns the position of a key in this list, so the order here must match the 0 to
     * 6 branches in fromJson. Reordering one without the other would route values to the wrong
     * property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "updatedAt",
        "categoriesShown",
        "categoriesUnshown",
        "searchParams",
        "periodMax",
        "periodChoices",
        "selectedPeriod"
    )

    /**
     * The third argument only names the property in Moshi's lookup error messages.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "updatedAt"
    )

    /**
     * categoriesShown and categoriesUnshown share this adapter because they have the same element
     * type.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "categoriesShown"
    )

    private val searchParamsAdapter: JsonAdapter<SearchParams> = moshi.adapter(
        SearchParams::class.java,
        emptySet(),
        "searchParams"
    )

    private val localDateRangeAdapter: JsonAdapter<DateRange> = moshi.adapter(
        DateRange::class.java,
        emptySet(),
        "periodMax"
    )

    /**
     * The element type is built the same way as the Pair type in
     * pairOfPeriodTypeLocalDateRangeAdapter, so each choice is encoded like the selected period.
     */
    private val listOfPairOfPeriodTypeLocalDateRangeAdapter: JsonAdapter<List<Pair<PeriodType, DateRange>>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Types.newParameterizedType(
                    Pair::class.java,
                    PeriodType::class.java,
                    DateRange::class.java
                )
            ),
            emptySet(),
            "periodChoices"
        )

    private val pairOfPeriodTypeLocalDateRangeAdapter: JsonAdapter<Pair<PeriodType, DateRange>> =
        moshi.adapter(
            Types.newParameterizedType(
                Pair::class.java,
                PeriodType::class.java,
                DateRange::class.java
            ),
            emptySet(),
            "selectedPeriod"
        )

    /**
     * A key present with JSON null fails at once with unexpectedNull, while a key never seen fails
     * after the object ends with missingProperty. If a key repeats, the later value overwrites the
     * earlier one. Example: an object holding all seven keys plus "extra": 1 still yields a DTO,
     * because extra maps to -1 and is skipped.
     */
    override fun fromJson(reader: JsonReader): ItemAnalysisDto {
        reader.beginObject()
        var updatedAt: Long? = null
        var categoriesShown: List<String>? = null
        var categoriesUnshown: List<String>? = null
        var searchParams: SearchParams? = null
        var periodMax: DateRange? = null
        var periodChoices: List<Pair<PeriodType, DateRange>>? = null
        var selectedPeriod: Pair<PeriodType, DateRange>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    updatedAt = longAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                        "updatedAt",
                        "updatedAt",
                        reader
                    )
                }

                1 -> {
                    categoriesShown = listOfStringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                        "categoriesShown",
                        "categoriesShown",
                        reader
                    )
                }

                2 -> {
                    categoriesUnshown = listOfStringAdapter.fromJson(reader)
                        ?: throw JsonErrors.unexpectedNull(
                            "categoriesUnshown",
                            "categoriesUnshown",
                            reader
                        )
                }

                3 -> {
                    searchParams = searchParamsAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                        "searchParams",
                        "searchParams",
                        reader
                    )
                }

                4 -> {
                    periodMax = localDateRangeAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                        "periodMax",
                        "periodMax",
                        reader
                    )
                }

                5 -> {
                    periodChoices = listOfPairOfPeriodTypeLocalDateRangeAdapter.fromJson(reader)
                        ?: throw JsonErrors.unexpectedNull("periodChoices", "periodChoices", reader)
                }

                6 -> {
                    selectedPeriod =
                        pairOfPeriodTypeLocalDateRangeAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                            "selectedPeriod",
                            "selectedPeriod",
                            reader
                        )
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be consumed so that the next hasNext and selectName start at
                    // the following key rather than inside this value.
                    reader.skipValue()
                }
            }
        }
        // Required fields are checked only here, after the reader has consumed the whole object.
        reader.endObject()
        return ItemAnalysisDto(
            updatedAt = updatedAt ?: throw JsonErrors.missingProperty("updatedAt", "updatedAt", reader),
            categoriesShown = categoriesShown ?: throw JsonErrors.missingProperty(
                "categoriesShown",
                "categoriesShown",
                reader
            ),
            categoriesUnshown = categoriesUnshown ?: throw JsonErrors.missingProperty(
                "categoriesUnshown",
                "categoriesUnshown",
                reader
            ),
            searchParams = searchParams ?: throw JsonErrors.missingProperty(
                "searchParams",
                "searchParams",
                reader
            ),
            periodMax = periodMax ?: throw JsonErrors.missingProperty("periodMax", "periodMax", reader),
            periodChoices = periodChoices ?: throw JsonErrors.missingProperty(
                "periodChoices",
                "periodChoices",
                reader
            ),
            selectedPeriod = selectedPeriod ?: throw JsonErrors.missingProperty(
                "selectedPeriod",
                "selectedPeriod",
                reader
            )
        )
    }

    /**
     * Each property is written with the same adapter that reads it in fromJson, so output from
     * this method, read back through fromJson, fills every property.
     */
    override fun toJson(writer: JsonWriter, value_: ItemAnalysisDto?) {
        // A null DTO is rejected here rather than written as JSON null. Wrapping this adapter with
        // nullSafe handles that case before this method is reached.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("updatedAt")
        longAdapter.toJson(writer, value_.updatedAt)
        writer.name("categoriesShown")
        listOfStringAdapter.toJson(writer, value_.categoriesShown)
        writer.name("categoriesUnshown")
        listOfStringAdapter.toJson(writer, value_.categoriesUnshown)
        writer.name("searchParams")
        searchParamsAdapter.toJson(writer, value_.searchParams)
        writer.name("periodMax")
        localDateRangeAdapter.toJson(writer, value_.periodMax)
        writer.name("periodChoices")
        listOfPairOfPeriodTypeLocalDateRangeAdapter.toJson(writer, value_.periodChoices)
        writer.name("selectedPeriod")
        pairOfPeriodTypeLocalDateRangeAdapter.toJson(writer, value_.selectedPeriod)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ItemAnalysisDto)"
}
