/*
 * Reads and writes StoreThreshold as a JSON object with the keys store and threshold, each handled
 * by the Moshi adapter for its type. Both properties are required. fromJson fails on an explicit
 * null as soon as it reads one, and on a missing key once the object ends, so no default-filling
 * constructor or mask is needed.
 */
package jp.valnoria.domain.interActivity.salesDisassembleSetting

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jp.valnoria.domain.model.Store
import jp.valnoria.domain.model.storesConfig.BasicSettings

internal class StoreThresholdJsonAdapter(
        moshi: Moshi
) : JsonAdapter<StoreThreshold>() {
    /**
     * Index 0 is store and 1 is threshold, matching the branches in fromJson; any other name comes
     * back as -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("store", "threshold")

    private val storeAdapter: JsonAdapter<Store> = moshi.adapter<Store>(Store::class.java, emptySet(), "store")

    private val thresholdsAdapter: JsonAdapter<BasicSettings.Thresholds> =
            moshi.adapter<BasicSettings.Thresholds>(BasicSettings.Thresholds::class.java, emptySet(), "threshold")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("StoreThreshold").append(')')
    }

    override
    fun fromJson(reader: JsonReader): StoreThreshold {
        var store: Store? = null
        var threshold: BasicSettings.Thresholds? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names and their values are skipped, so extra keys don't stop the
                    // read.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> store = storeAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("store", "store", reader)
                1 -> threshold = thresholdsAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("threshold", "threshold", reader)
            }
        }
        reader.endObject()
        // A key that never appeared leaves its variable null, which becomes a missing-property
        // error here rather than a half-built object.
        return StoreThreshold(
                store = store ?: throw JsonUtil.missingProperty("store", "store", reader),
                threshold = threshold ?: throw JsonUtil.missingProperty("threshold", "threshold", reader)
        )
    }

    override
    fun toJson(writer: JsonWriter, value: StoreThreshold?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are written in the order of options, though the reader accepts them in any
        // order.
        writer.beginObject()
        writer.name("store")
        storeAdapter.toJson(writer, value.store)
        writer.name("threshold")
        thresholdsAdapter.toJson(writer, value.threshold)
        writer.endObject()
    }
}
