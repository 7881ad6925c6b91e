/*
 * Converts TalraDorReportCategoryListWrapper to and from a JSON object with two required keys:
 * akrCode, a string, and categoryList, a list. fromJson collects both values into locals, skips
 * unknown keys, and builds the wrapper after endObject. Each list element is read and written by
 * the element adapter that Moshi supplies for TalraDorReportCategory. toJson writes the two keys
 * in the same order they are listed in options.
 */
package jp.valnoria.infrastructure.api.response.focusmenureport

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class TalraDorReportCategoryListWrapperJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TalraDorReportCategoryListWrapper>() {
    /**
     * Index 0 is akrCode and index 1 is categoryList, matching the numbered when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("akrCode", "categoryList")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "akrCode")
    /**
     * List element type is built with Types.newParameterizedType so Moshi resolves the
     * TalraDorReportCategory element adapter.
     */
    private val listOfTalraDorReportCategoryAdapter: JsonAdapter<List<TalraDorReportCategoryListWrapper.TalraDorReportCategory>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                TalraDorReportCategoryListWrapper.TalraDorReportCategory::class.java
            ),
            emptySet(),
            "categoryList"
        )

    /**
     * Returns a fixed label naming the wrapper type.
     */
    override fun toString(): String =
        "GeneratedJsonAdapter(${"TalraDorReportCategoryListWrapper"})"

    /**
     * Both locals start as null, so a null after the loop means the key was absent. A repeated key
     * keeps its last value.
     */
    override fun fromJson(reader: JsonReader): TalraDorReportCategoryListWrapper {
        var akrCode: String? = null
        var categoryList: List<TalraDorReportCategoryListWrapper.TalraDorReportCategory>? =
            null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for akrCode aborts parsing here instead of being stored.
                0 ->
                    akrCode =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "akrCode",
                                "akrCode",
                                reader
                            )

                // A null list value throws via Util.unexpectedNull while the reader is still positioned at this
                // key.
                1 ->
                    categoryList =
                        listOfTalraDorReportCategoryAdapter.fromJson(
                            reader
                        )
                            ?: throw Util.unexpectedNull(
                                "categoryList",
                                "categoryList",
                                reader
                            )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Missing-key checks run only after endObject, using Util.missingProperty.
        reader.endObject()
        // akrCode is checked before categoryList, so an empty object {} reports akrCode as the
        // missing property. An empty JSON array for categoryList is not null and passes.
        return TalraDorReportCategoryListWrapper(
            akrCode = akrCode ?: throw Util.missingProperty("akrCode", "akrCode", reader),
            categoryList =
            categoryList ?: throw Util.missingProperty("categoryList", "categoryList", reader)
        )
    }

    /**
     * Rejects a null TalraDorReportCategoryListWrapper. Nullable callers need .nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: TalraDorReportCategoryListWrapper?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The list is handed whole to the list adapter, which writes it as a JSON array of
        // elements.
        writer.beginObject()
        writer.name("akrCode")
        stringAdapter.toJson(writer, value_.akrCode)
        writer.name("categoryList")
        listOfTalraDorReportCategoryAdapter.toJson(writer, value_.categoryList)
        writer.endObject()
    }
}
