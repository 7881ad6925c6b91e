/*
 * Reads and writes CrossSellBannerAndModalParams as a JSON object with three required members: two
 * strings and a nested modalParams object. Parsing walks the object once and maps each key to an
 * index through the options table. It hands modalParams to a CrossSellData adapter taken from the
 * same Moshi instance, so that nested format is handled elsewhere. Each member is buffered in a
 * nullable local and checked only after endObject, which lets the keys arrive in any order. toJson
 * emits the three members in a fixed order.
 */
package jp.valnoria.infrastructure.remoteConfig.crossSell

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CrossSellBannerAndModalParamsJsonAdapter(moshi: Moshi) : JsonAdapter<CrossSellBannerAndModalParams>() {
    /**
     * Positions 0, 1 and 2 here are the case labels in fromJson. Reordering one without the other
     * would route values into the wrong field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bannerImage", "bannerReading", "modalParams")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "bannerImage")
    /**
     * This adapter is resolved once, at construction. A Moshi instance with no adapter for
     * CrossSellData therefore fails here rather than during parsing.
     */
    private val crossSellDataAdapter: JsonAdapter<CrossSellData> = moshi.adapter(CrossSellData::class.java, emptySet(), "modalParams")

    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("CrossSellBannerAndModalParams").append(')')
    }

    override fun fromJson(reader: JsonReader): CrossSellBannerAndModalParams {
        var bannerImage: String? = null
        var bannerReading: String? = null
        var modalParams: CrossSellData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // -1 marks an unrecognised key. Its name and value are both skipped, so unknown
            // members do not break parsing.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> bannerImage = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("bannerImage", "bannerImage", reader)
                1 -> bannerReading = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("bannerReading", "bannerReading", reader)
                // An explicit null for modalParams throws unexpectedNull, which is reported
                // differently from the key being absent.
                2 -> modalParams = crossSellDataAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("modalParams", "modalParams", reader)
            }
        }
        reader.endObject()
        // Missing members are reported in declaration order. If only bannerReading is present, the
        // error names bannerImage.
        return CrossSellBannerAndModalParams(
            bannerImage = bannerImage ?: throw JsonUtil.missingProperty("bannerImage", "bannerImage", reader),
            bannerReading = bannerReading ?: throw JsonUtil.missingProperty("bannerReading", "bannerReading", reader),
            modalParams = modalParams ?: throw JsonUtil.missingProperty("modalParams", "modalParams", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: CrossSellBannerAndModalParams?) {
        // Null is rejected instead of being written as JSON null. A caller has to use nullSafe()
        // to allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bannerImage")
        stringAdapter.toJson(writer, value.bannerImage)
        writer.name("bannerReading")
        stringAdapter.toJson(writer, value.bannerReading)
        writer.name("modalParams")
        crossSellDataAdapter.toJson(writer, value.modalParams)
        writer.endObject()
    }
}
