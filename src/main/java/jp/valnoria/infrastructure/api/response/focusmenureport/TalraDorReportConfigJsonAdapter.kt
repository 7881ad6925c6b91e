/*
 * Converts TalraDorReportConfig objects to and from a JSON object with the keys akrCode, isValid,
 * menuGroupName, orderRateBudget and menuList. The constructor asks the given Moshi for one
 * delegate adapter per field type, and both fromJson and toJson route each field through its
 * delegate. fromJson reads keys in any order into nullable locals and checks the required ones
 * only after the object closes.
 */
package jp.valnoria.infrastructure.api.response.focusmenureport

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * {@link TalraDorReportConfig} の {@link com.squareup.moshi.JsonAdapter}.
 */
class TalraDorReportConfigJsonAdapter(moshi: Moshi) : JsonAdapter<TalraDorReportConfig>() {

    /**
     * The order of these keys fixes the indices that selectName returns in fromJson, so inserting
     * a name shifts the number of every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "akrCode", "isValid", "menuGroupName", "orderRateBudget",
        "menuList")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "akrCode")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(java.lang.Boolean.TYPE, emptySet(), "isValid")

    /**
     * This is requested with the same String type as stringAdapter. menuGroupName is optional only
     * because fromJson applies no null check to what this adapter returns.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "menuGroupName")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(java.lang.Long.TYPE, emptySet(), "orderRateBudget")

    private val listOfTalraDorReportMenuAdapter:
            JsonAdapter<List<TalraDorReportConfig.TalraDorReportMenu>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java, TalraDorReportConfig.TalraDorReportMenu::class.java
            ),
            emptySet(), "menuList"
        )

    override fun fromJson(reader: JsonReader): TalraDorReportConfig {
        var akrCode: String? = null
        var isValid: Boolean? = null
        var menuGroupName: String? = null
        var orderRateBudget: Long? = null
        var menuList: List<TalraDorReportConfig.TalraDorReportMenu>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Each recognised key maps to its index in options. A repeated key overwrites the
            // earlier value, and a JSON null in any field except menuGroupName fails at once with
            // unexpectedNull.
            when (reader.selectName(options)) {
                0 -> akrCode = stringAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("akrCode",
                        "akrCode", reader)
                1 -> isValid = booleanAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("isValid",
                        "isValid", reader)
                2 -> menuGroupName = nullableStringAdapter.fromJson(reader)
                3 -> orderRateBudget = longAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("orderRateBudget",
                        "orderRateBudget", reader)
                4 -> menuList = listOfTalraDorReportMenuAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("menuList",
                        "menuList", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // An unknown key is skipped together with its value, nested content included,
                    // so extra fields do not stop parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required keys that never appeared still hold null here and fail with missingProperty.
        // For example, {"akrCode":"A1","isValid":true,"orderRateBudget":5,"menuList":[]} parses
        // with menuGroupName left null, while the same object without orderRateBudget throws.
        return TalraDorReportConfig(
            akrCode = akrCode ?: throw JsonUtil.missingProperty(
                "akrCode", "akrCode", reader),
            isValid = isValid ?: throw JsonUtil.missingProperty(
                "isValid", "isValid", reader),
            menuGroupName = menuGroupName,
            orderRateBudget = orderRateBudget ?: throw JsonUtil.missingProperty(
                "orderRateBudget", "orderRateBudget", reader),
            menuList = menuList ?: throw JsonUtil.missingProperty(
                "menuList", "menuList", reader)
        )
    }

    /**
     * A null value throws instead of being written as JSON null, and nullSafe() wraps the adapter
     * to allow it. All five names are then written in a fixed order, and menuGroupName is handed
     * to its adapter even when it is null.
     */
    override fun toJson(writer: JsonWriter, value: TalraDorReportConfig?) {
        value ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("akrCode")
        stringAdapter.toJson(writer, value.akrCode)
        writer.name("isValid")
        booleanAdapter.toJson(writer, value.isValid)
        writer.name("menuGroupName")
        nullableStringAdapter.toJson(writer, value.menuGroupName)
        writer.name("orderRateBudget")
        longAdapter.toJson(writer, value.orderRateBudget)
        writer.name("menuList")
        listOfTalraDorReportMenuAdapter.toJson(writer, value.menuList)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"TalraDorReportConfig"})"
    }
}
