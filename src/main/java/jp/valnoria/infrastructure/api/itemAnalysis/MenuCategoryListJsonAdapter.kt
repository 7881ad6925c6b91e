/*
 * Converts MenuCategoryList to and from a JSON object with two string-list fields. fromJson walks
 * the object once, storing each recognised field in a local and skipping all other keys, then
 * builds the result only after both fields were seen. toJson writes the same two keys in a fixed
 * order, using the one shared list adapter for both.
 */
package jp.valnoria.infrastructure.api.itemAnalysis

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class MenuCategoryListJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MenuCategoryList>() {
    /**
     * The order of names fixes the indexes matched below: 0 is dispCategories, 1 is
     * nodispCategories, and -1 is any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("dispCategories",
        "nodispCategories")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "dispCategories")

    override fun fromJson(reader: JsonReader): MenuCategoryList {
        reader.beginObject()
        var dispCategories: List<String>? = null
        var nodispCategories: List<String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null fails here, and a repeated key overwrites the earlier
                // value.
                0 -> dispCategories = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dispCategories",
                    "dispCategories", reader)
                1 -> nodispCategories = listOfStringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("nodispCategories", "nodispCategories", reader)
            }
        }
        reader.endObject()
        // A key absent from the object fails here; for example {"dispCategories":[]} throws
        // missingProperty for nodispCategories.
        return MenuCategoryList(
            dispCategories = dispCategories ?: throw Util.missingProperty("dispCategories",
                "dispCategories", reader),
            nodispCategories = nodispCategories ?: throw Util.missingProperty("nodispCategories",
                "nodispCategories", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MenuCategoryList?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dispCategories")
        listOfStringAdapter.toJson(writer, value_.dispCategories)
        writer.name("nodispCategories")
        listOfStringAdapter.toJson(writer, value_.nodispCategories)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MenuCategoryList)"
}
