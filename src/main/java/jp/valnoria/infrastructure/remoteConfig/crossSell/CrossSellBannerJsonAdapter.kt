/*
 * Maps CrossSellBanner to a JSON object with required title, url and aspectRatio members. fromJson
 * reads the members in any order into nullable locals and ignores unknown keys. It throws if a
 * value is null or a member is missing. toJson writes the three members in a fixed order. Two
 * delegate adapters from the supplied Moshi do the value conversion: one is shared by both strings
 * and one handles the primitive double.
 */
package jp.valnoria.infrastructure.remoteConfig.crossSell

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CrossSellBannerJsonAdapter(moshi: Moshi) : JsonAdapter<CrossSellBanner>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "url", "aspectRatio")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")
    /**
     * javaPrimitiveType gives the primitive double class, which always exists for Double, so the
     * !! cannot throw.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "aspectRatio")

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("CrossSellBanner").append(')')
    }

    override fun fromJson(reader: JsonReader): CrossSellBanner {
        var title: String? = null
        var url: String? = null
        // A boxed Double? lets null mean "not yet seen", since 0.0 is an ordinary value that could
        // also be read.
        var aspectRatio: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> title = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("title", "title", reader)
                1 -> url = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("url", "url", reader)
                // For example, {"aspectRatio":1.5} stores 1.5. The number is not range-checked, so
                // zero or negative values pass through unchanged.
                2 -> aspectRatio = doubleAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("aspectRatio", "aspectRatio", reader)
            }
        }
        reader.endObject()
        // The checks run title, then url, then aspectRatio, so the first absent member in that
        // order is the one reported.
        return CrossSellBanner(
            title = title ?: throw JsonUtil.missingProperty("title", "title", reader),
            url = url ?: throw JsonUtil.missingProperty("url", "url", reader),
            aspectRatio = aspectRatio ?: throw JsonUtil.missingProperty("aspectRatio", "aspectRatio", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: CrossSellBanner?) {
        // A null banner is refused with a NullPointerException. Writing null requires the
        // nullSafe() wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("aspectRatio")
        doubleAdapter.toJson(writer, value.aspectRatio)
        writer.endObject()
    }
}
