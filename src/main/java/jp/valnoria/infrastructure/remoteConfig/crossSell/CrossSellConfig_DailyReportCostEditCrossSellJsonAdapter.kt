/*
 * Reads and writes the DailyReportCostEditCrossSell section, whose only key is sft, holding a
 * nullable CrossSellLink. Reading skips unknown keys and leaves sft null when the key is missing
 * or null, while writing always emits the sft key.
 */
package jp.valnoria.infrastructure.remoteConfig.crossSell

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jp.valnoria.infrastructure.remoteConfig.crossSell.CrossSellConfig.DailyReportCostEditCrossSell

class CrossSellConfig_DailyReportCostEditCrossSellJsonAdapter(moshi: Moshi) :
        JsonAdapter<DailyReportCostEditCrossSell>() {
    private val options: JsonReader.Options = JsonReader.Options.of("sft")
    private val nullableCrossSellLinkAdapter: JsonAdapter<CrossSellLink?> =
        moshi.adapter(CrossSellLink::class.java, emptySet(), "sft")

        public override fun toString(): String {
        StringBuilder(66).run {
            append("GeneratedJsonAdapter").append('(').append("CrossSellConfig.DailyReportCostEditCrossSell").append(')')
            return toString()
        }
    }

    override fun toJson(writer: JsonWriter, value: DailyReportCostEditCrossSell?) {
        // A null section is rejected here; wrap the adapter with nullSafe() to write nullable
        // values.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("sft")
        nullableCrossSellLinkAdapter.toJson(writer, value.sft)

        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): CrossSellConfig.DailyReportCostEditCrossSell {
        var link: CrossSellLink? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // No null check because sft is nullable; if sft appears twice, the later value
                // overwrites the earlier one.
                0 -> link = nullableCrossSellLinkAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Built directly, with no mask or reflection, because the single property always has a
        // value after the loop, even if that value is null.
        return CrossSellConfig.DailyReportCostEditCrossSell(
            sft = link
        )
    }

}
