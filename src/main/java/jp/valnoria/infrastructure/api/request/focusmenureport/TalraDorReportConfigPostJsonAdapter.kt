/*
 * Converts JSON objects to and from TalraDorReportConfigPost with Moshi. fromJson reads the keys
 * in any order into nullable locals, skips unknown names, and builds the object after endObject.
 * akrCode, isValid, menuGroupName and menuIds are required and non-null, so an absent key throws
 * missingProperty and a JSON null throws unexpectedNull. orderRateBudget goes through a boxed
 * adapter, and a missing or null value there simply becomes null. toJson writes the five fields in
 * declaration order.
 */
package jp.valnoria.infrastructure.api.request.focusmenureport

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class TalraDorReportConfigPostJsonAdapter(moshi: Moshi) : JsonAdapter<TalraDorReportConfigPost>() {
    /**
     * The indices run 0 akrCode, 1 isValid, 2 menuGroupName, 3 orderRateBudget, 4 menuIds. The
     * branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("akrCode", "isValid", "menuGroupName", "orderRateBudget", "menuIds")
    /**
     * This string adapter is shared by akrCode and menuGroupName.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "akrCode")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isValid")
    /**
     * The object type gives a boxed Long, so this adapter can return and accept null, unlike the
     * primitive adapters.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "orderRateBudget")
    /**
     * The element type is carried by a parameterized List<String> type, so Moshi can pick an
     * adapter for the strings inside.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "menuIds")

    override fun toString(): String = "GeneratedJsonAdapter(" + "TalraDorReportConfigPost" + ')'

    override fun fromJson(reader: JsonReader): TalraDorReportConfigPost {
        reader.beginObject()
        var akrCode: String? = null
        var isValid: Boolean? = null
        var menuGroupName: String? = null
        var orderRateBudget: Long? = null
        var menuIds: List<String>? = null
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            if (index != -1) {
                if (index == 0) {
                    akrCode = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("akrCode", "akrCode", reader)
                }
                else if (index == 1) {
                    isValid = booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("isValid", "isValid", reader)
                }
                else if (index != 2) {
                    if (index == 3) {
                        // There is no null check here, so {"orderRateBudget":null} and a missing
                        // key both leave orderRateBudget null.
                        orderRateBudget = nullableLongAdapter.fromJson(reader)
                    }
                    else if (index == 4) {
                        // An empty array is accepted as an empty list. Only a JSON null for
                        // menuIds throws.
                        menuIds = listOfStringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("menuIds", "menuIds", reader)
                    }
                }
                else {
                    menuGroupName = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("menuGroupName", "menuGroupName", reader)
                }
            }
            else {
                // Unknown name: skip it and its value
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        // For example, {"akrCode":"x","isValid":true,"menuGroupName":"g","menuIds":[]} builds an
        // object with orderRateBudget = null and no error.
        return TalraDorReportConfigPost(
            akrCode = akrCode ?: throw JsonUtil.missingProperty("akrCode", "akrCode", reader),
            isValid = isValid ?: throw JsonUtil.missingProperty("isValid", "isValid", reader),
            menuGroupName = menuGroupName ?: throw JsonUtil.missingProperty("menuGroupName", "menuGroupName", reader),
            orderRateBudget = orderRateBudget,
            menuIds = menuIds ?: throw JsonUtil.missingProperty("menuIds", "menuIds", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: TalraDorReportConfigPost?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("akrCode")
        stringAdapter.toJson(writer, value_.akrCode)
        writer.name("isValid")
        booleanAdapter.toJson(writer, value_.isValid)
        writer.name("menuGroupName")
        stringAdapter.toJson(writer, value_.menuGroupName)
        writer.name("orderRateBudget")
        // A null orderRateBudget is passed to the nullable adapter, not rejected here.
        nullableLongAdapter.toJson(writer, value_.orderRateBudget)
        writer.name("menuIds")
        listOfStringAdapter.toJson(writer, value_.menuIds)
        writer.endObject()
    }
}
