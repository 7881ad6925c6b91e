/*
 * Reads and writes Notifications as a JSON object with one groupedNotifications key, passing the
 * nested object to a Moshi adapter looked up once at construction. Reading skips unknown keys and
 * fails if the key is absent or null. Writing refuses a null value.
 */
package jp.valnoria.infrastructure.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class NotificationsJsonAdapter(moshi: Moshi) : JsonAdapter<Notifications>()
{
    private val options = JsonReader.Options.of("groupedNotifications")

    private val groupedNotificationsAdapter: JsonAdapter<Notifications.GroupedNotifications> =
            moshi.adapter(Notifications.GroupedNotifications::class.java, emptySet(),
            "groupedNotifications")

    override fun fromJson(reader: JsonReader): Notifications
    {
        var groupedNotifications: Notifications.GroupedNotifications? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null value fails here with unexpectedNull. An absent key is only found after
                // the loop, through missingProperty.
                0 -> groupedNotifications = groupedNotificationsAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "groupedNotifications", "groupedNotifications", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Closing the object after the loop leaves the reader just past this object before the
        // result is built.
        reader.endObject()
        return Notifications(
                groupedNotifications = groupedNotifications ?: throw missingProperty("groupedNotifications",
                        "groupedNotifications", reader)
        )
    }
    override fun toJson(writer: JsonWriter, value_: Notifications?)
    {
        if (value_ == null) {
            // A null value is rejected instead of written; wrap the adapter with nullSafe() to
            // allow it.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("groupedNotifications")
        groupedNotificationsAdapter.toJson(writer, value_.groupedNotifications)
        writer.endObject()
    }

    /**
     * Capacity 35 covers the 21-character prefix, the 13-character type name and the closing
     * parenthesis.
     */
    override fun toString() = buildString(35) {
        append("GeneratedJsonAdapter(").append("Notifications").append(')')
    }
}
