/*
 * Converts TalraDorReportConfigListWrapper to and from a JSON object whose only recognised key is
 * configList. Reading collects the list through a delegate adapter that Moshi supplies for a List
 * of TalraDorReportConfigStatus, ignores every other key, and builds the wrapper only after the
 * object closes. Writing emits the single key back.
 */
package jp.valnoria.infrastructure.api.response.focusmenureport

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * [TalraDorReportConfigListWrapper] の {@link com.squareup.moshi.JsonAdapter}.
 */
class TalraDorReportConfigListWrapperJsonAdapter(moshi: Moshi) :
    JsonAdapter<TalraDorReportConfigListWrapper>() {
    private val options: JsonReader.Options = JsonReader.Options.of("configList")

    private val listOfTalraDorReportConfigStatusAdapter:
            JsonAdapter<List<TalraDorReportConfigListWrapper.TalraDorReportConfigStatus>> =
        moshi.adapter(Types.newParameterizedType(
            List::class.java, TalraDorReportConfigListWrapper.TalraDorReportConfigStatus::class.java),
            emptySet(),"configList")

    override fun fromJson(reader: JsonReader): TalraDorReportConfigListWrapper {
        var configList: List<TalraDorReportConfigListWrapper.TalraDorReportConfigStatus>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for configList fails here with unexpectedNull, while an empty array
                // yields an empty list.
                0 -> configList = listOfTalraDorReportConfigStatusAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("configList",
                        "configList", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If configList never appeared, missingProperty is thrown, so both {} and {"other":1}
        // fail.
        return TalraDorReportConfigListWrapper(
            configList = configList ?: throw JsonUtil.missingProperty(
                "configList", "configList", reader)
        )
    }

    /**
     * A null wrapper throws rather than being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: TalraDorReportConfigListWrapper?) {
        value ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("configList")
        listOfTalraDorReportConfigStatusAdapter.toJson(writer, value.configList)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"TalraDorReportConfigListWrapper"})"
    }
}
