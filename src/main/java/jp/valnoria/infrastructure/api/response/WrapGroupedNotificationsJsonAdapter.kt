/*
 * Reads and writes a WrapGroupedNotifications as a one-key JSON object. The inner value is
 * converted by a GroupedNotifications adapter taken from Moshi at construction. Unknown keys are
 * skipped, and a null or absent groupedNotifications fails the read.
 */
package jp.valnoria.infrastructure.api.response

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class WrapGroupedNotificationsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WrapGroupedNotifications>() {
    /**
     * Index 0 here is the only branch in fromJson besides -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("groupedNotifications")

    private val groupedNotificationsAdapter: JsonAdapter<GroupedNotifications> =
            moshi.adapter(GroupedNotifications::class.java, emptySet(), "groupedNotifications")

    override fun fromJson(reader: JsonReader): WrapGroupedNotifications {
        var groupedNotifications: GroupedNotifications? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected at this point, before the object is finished.
                0 -> groupedNotifications = groupedNotificationsAdapter.fromJson(reader) ?: throw
                    JsonUtil.unexpectedNull("groupedNotifications", "groupedNotifications", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value is skipped along with its name so the loop resumes at the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reaching here with the local still null means the key never appeared.
        return WrapGroupedNotifications(
            groupedNotifications = groupedNotifications ?: throw JsonUtil.missingProperty("groupedNotifications",
               "groupedNotifications", reader)
        )
    }

    /**
     * The output always contains exactly one key, written through the shared inner adapter.
     */
    override fun toJson(writer: JsonWriter, value_: WrapGroupedNotifications?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("groupedNotifications")
        groupedNotificationsAdapter.toJson(writer, value_.groupedNotifications)
        writer.endObject()
    }

    /**
     * 46 equals the result's length: 21 + 24 + 1.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(")
        append("WrapGroupedNotifications")
        append(')')
    }
}
