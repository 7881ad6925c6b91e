/*
 * Converts between JSON and RealTimeStoreStatusWapper with Moshi. The object must carry a non-null
 * "storeStatus" member, which is read and written by the adapter Moshi supplies for
 * RealTimeStoreStatus. Any other member is skipped when reading, so extra keys in a response do
 * not cause a failure.
 */
package jp.valnoria.infrastructure.api.response.storesummarydetail

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RealTimeStoreStatusWapperJsonAdapter(moshi: Moshi) : JsonAdapter<RealTimeStoreStatusWapper>() {
    /**
     * selectName returns the index of the matching name in this list, so 0 means "storeStatus" and
     * -1 means any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("storeStatus")

    /**
     * The nested adapter is looked up once, when this adapter is built, and reused for every call.
     * The RealTimeStoreStatus adapter must therefore be resolvable by this Moshi instance at
     * construction time.
     */
    private val realTimeStoreStatusAdapter: JsonAdapter<RealTimeStoreStatus> = moshi.adapter(RealTimeStoreStatus::class.java,
        emptySet(), "storeStatus")

    override fun fromJson(reader: JsonReader): RealTimeStoreStatusWapper {
        reader.beginObject()
        var storeStatus0: RealTimeStoreStatus? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    storeStatus0 = realTimeStoreStatusAdapter.fromJson(reader)
                    // A member that is present but JSON null fails here at once, and is not left
                    // to the missing-key check below.
                    if (storeStatus0 == null) {
                        throw JsonUtil.unexpectedNull("storeStatus", "storeStatus", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A null here means the key never appeared at all. If the key appears twice, the last
        // value read wins.
        if (storeStatus0 == null) {
            throw JsonUtil.missingProperty("storeStatus", "storeStatus", reader)
        }
        return RealTimeStoreStatusWapper(
            storeStatus = storeStatus0
        )
    }

    override fun toJson(writer: JsonWriter, value_: RealTimeStoreStatusWapper?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("storeStatus")
        // Exactly one member is written. storeStatus is non-nullable, so the nested adapter never
        // receives null from here.
        realTimeStoreStatusAdapter.toJson(writer, value_.storeStatus)
        writer.endObject()
    }

    override fun toString(): String = buildString(capacity = 47) {
            append("GeneratedJsonAdapter(").append("RealTimeStoreStatusWapper").append(')')
        }
}
