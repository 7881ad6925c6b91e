/*
 * Converts SearchParams to and from a JSON object with Moshi. Reading walks the object's keys
 * once, matches each against a fixed name table and hands the value to a delegate adapter for its
 * type, keeping results in locals. After the object closes, every field except analysisType must
 * have been seen before a SearchParams is built. Writing emits all ten keys in one fixed order
 * through the same delegates, which are obtained from the Moshi instance once, in the constructor,
 * and reused for every call.
 */
package jp.valnoria.viewmodel.itemAnalysis

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.time.LocalDate

class SearchParamsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SearchParams>() {
    /**
     * Key table for selectName: the position of a name here is the index that the when branches in
     * fromJson switch on, so reordering entries without renumbering those branches would route
     * values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "akrCodes",
        "visitTimeTypes",
        "analysisTagGroup",
        "businessDateFrom",
        "businessDateTo",
        "categories",
        "isSelectAllCategories",
        "includesFreeMenu",
        "includesUndefinedCategory",
        "analysisType",
    )

    /**
     * One list delegate serves akrCodes, visitTimeTypes and analysisTagGroup, and the trailing
     * name only labels errors from the delegate; the date and boolean delegates below are shared
     * the same way.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "akrCodes")

    private val localDateAdapter: JsonAdapter<LocalDate> =
        moshi.adapter(LocalDate::class.java, emptySet(), "businessDateFrom")

    private val setOfStringAdapter: JsonAdapter<Set<String>> =
        moshi.adapter(Types.newParameterizedType(Set::class.java, String::class.java), emptySet(), "categories")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isSelectAllCategories")

    /**
     * Only analysisType is read through this delegate without a null check, so it is the one
     * property allowed to be absent or JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "analysisType")

    override fun fromJson(reader: JsonReader): SearchParams {
        reader.beginObject()
        // Each local stays null until its key is read, so null after the loop means the key never
        // appeared.
        var akrCodes: List<String>? = null
        var visitTimeTypes: List<String>? = null
        var analysisTagGroup: List<String>? = null
        var businessDateFrom: LocalDate? = null
        var businessDateTo: LocalDate? = null
        var categories: Set<String>? = null
        var isSelectAllCategories: Boolean? = null
        var includesFreeMenu: Boolean? = null
        var includesUndefinedCategory: Boolean? = null
        var analysisType: String? = null
        while (reader.hasNext()) {
            // selectName returns the matched index, or -1 for a key not in the table.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are skipped together with their whole value, so extra
                    // properties in the input are ignored rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for a required property fails here at once, while a
                // duplicate key simply overwrites the earlier value.
                0 -> akrCodes = this.listOfStringAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("akrCodes", "akrCodes", reader)
                1 -> visitTimeTypes = this.listOfStringAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("visitTimeTypes", "visitTimeTypes", reader)
                2 -> analysisTagGroup = this.listOfStringAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("analysisTagGroup", "analysisTagGroup", reader)
                3 -> businessDateFrom = this.localDateAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("businessDateFrom", "businessDateFrom", reader)
                4 -> businessDateTo = this.localDateAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("businessDateTo", "businessDateTo", reader)
                5 -> categories = this.setOfStringAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("categories", "categories", reader)
                6 -> isSelectAllCategories = this.booleanAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("isSelectAllCategories", "isSelectAllCategories", reader)
                7 -> includesFreeMenu = this.booleanAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("includesFreeMenu", "includesFreeMenu", reader)
                8 -> includesUndefinedCategory = this.booleanAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("includesUndefinedCategory", "includesUndefinedCategory", reader)
                9 -> analysisType = this.nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Checked in declaration order, so only the first absent property is reported; for input
        // lacking both akrCodes and categories, the error names akrCodes.
        if (akrCodes == null) {
            throw JsonUtil.missingProperty("akrCodes", "akrCodes", reader)
        } else if (visitTimeTypes == null) {
            throw JsonUtil.missingProperty("visitTimeTypes", "visitTimeTypes", reader)
        } else if (analysisTagGroup == null) {
            throw JsonUtil.missingProperty("analysisTagGroup", "analysisTagGroup", reader)
        } else if (businessDateFrom == null) {
            throw JsonUtil.missingProperty("businessDateFrom", "businessDateFrom", reader)
        } else if (businessDateTo == null) {
            throw JsonUtil.missingProperty("businessDateTo", "businessDateTo", reader)
        } else if (categories == null) {
            throw JsonUtil.missingProperty("categories", "categories", reader)
        } else if (isSelectAllCategories == null) {
            throw JsonUtil.missingProperty("isSelectAllCategories", "isSelectAllCategories", reader)
        } else {
            // Copying into vals gives smart-cast non-null Booleans for the constructor.
            val bool = isSelectAllCategories
            if (includesFreeMenu == null) {
                throw JsonUtil.missingProperty("includesFreeMenu", "includesFreeMenu", reader)
            } else {
                val bool2 = includesFreeMenu
                if (includesUndefinedCategory == null) {
                    throw JsonUtil.missingProperty("includesUndefinedCategory", "includesUndefinedCategory", reader)
                } else {
                    val bool3 = includesUndefinedCategory
                    // analysisType passes through as read, so it is null when the key was absent
                    // or held null.
                    return SearchParams(
                        akrCodes = akrCodes,
                        visitTimeTypes = visitTimeTypes,
                        analysisTagGroup = analysisTagGroup,
                        businessDateFrom = businessDateFrom,
                        businessDateTo = businessDateTo,
                        categories = categories,
                        isSelectAllCategories = bool,
                        includesFreeMenu = bool2,
                        includesUndefinedCategory = bool3,
                        analysisType = analysisType,
                    )
                }
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: SearchParams?) {
        if (value_ == null) {
            // A null SearchParams is rejected; callers needing nullable output must wrap the
            // adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("akrCodes")
            this.listOfStringAdapter.toJson(writer, value_.akrCodes)
            writer.name("visitTimeTypes")
            this.listOfStringAdapter.toJson(writer, value_.visitTimeTypes)
            writer.name("analysisTagGroup")
            this.listOfStringAdapter.toJson(writer, value_.analysisTagGroup)
            writer.name("businessDateFrom")
            this.localDateAdapter.toJson(writer, value_.businessDateFrom)
            writer.name("businessDateTo")
            this.localDateAdapter.toJson(writer, value_.businessDateTo)
            writer.name("categories")
            this.setOfStringAdapter.toJson(writer, value_.categories)
            writer.name("isSelectAllCategories")
            this.booleanAdapter.toJson(writer, value_.isSelectAllCategories)
            writer.name("includesFreeMenu")
            this.booleanAdapter.toJson(writer, value_.includesFreeMenu)
            writer.name("includesUndefinedCategory")
            this.booleanAdapter.toJson(writer, value_.includesUndefinedCategory)
            writer.name("analysisType")
            // A null analysisType reaches the writer as a null value, so whether its key is
            // emitted depends on the writer's serializeNulls setting.
            this.nullableStringAdapter.toJson(writer, value_.analysisType)
            writer.endObject()
        }
    }

    override fun toString(): String {
        // Capacity 34 is the exact length of the result GeneratedJsonAdapter(SearchParams): 21 +
        // 12 + 1 characters.
        val sb = StringBuilder(34)
        sb.append("GeneratedJsonAdapter(").append("SearchParams").append(')')
        val sb2 = sb.toString()
        return sb2
    }
}
