/*
 * Reads and writes GroupedNotifications as a JSON object of seven notification lists. fromJson
 * records in a bitmask which of the seven keys it saw. When every key is present, it calls the
 * primary constructor directly. Otherwise it calls the Kotlin default-arguments constructor
 * through reflection, so missing lists take their empty defaults. One list adapter serves all
 * seven fields, and the reflected constructor is cached after its first use.
 */
package jp.valnoria.infrastructure.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GroupedNotificationsJsonAdapter(moshi: Moshi) : JsonAdapter<GroupedNotifications>() {
    private val options: JsonReader.Options = JsonReader.Options.of("monthlyReport",
            "weeklyReport", "announce", "dailyNoteReportAction", "feedbackPrompt",
            "talraDorReport", "transfer")

    /**
     * The field name passed is only monthlyReport's, but this one adapter reads and writes all
     * seven lists.
     */
    private val listOfNotificationAdapter: JsonAdapter<List<Notification>> = moshi.adapter(
            Types.newParameterizedType(List::class.java, Notification::class.java), emptySet(),
            "monthlyReport")

    @Volatile
    private var constructorRef: Constructor<GroupedNotifications>? = null

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("GroupedNotifications")
                .append(')')
    }

    override fun fromJson(reader: JsonReader): GroupedNotifications {
        var monthlyReport: List<Notification>? = null
        var weeklyReport: List<Notification>? = null
        var announce: List<Notification>? = null
        var dailyNoteReportAction: List<Notification>? = null
        var feedbackPrompt: List<Notification>? = null
        var talraDorReport: List<Notification>? = null
        var transfer: List<Notification>? = null
        // Starting from -1 sets every bit. Bit i stays 1 until the key at options index i is read,
        // so the low seven bits track the seven fields.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for a list throws here; only an absent key falls back to the
                    // empty default.
                    monthlyReport = listOfNotificationAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("monthlyReport", "monthlyReport", reader)
                    // Clears bit 0 to mark monthlyReport as supplied; each branch below clears its
                    // own bit, from 0x2 up to 0x40.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    weeklyReport = listOfNotificationAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("weeklyReport", "weeklyReport", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    announce = listOfNotificationAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("announce", "announce", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    dailyNoteReportAction = listOfNotificationAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("dailyNoteReportAction", "dailyNoteReportAction",
                                    reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    feedbackPrompt = listOfNotificationAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("feedbackPrompt", "feedbackPrompt", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    talraDorReport = listOfNotificationAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("talraDorReport", "talraDorReport", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    transfer = listOfNotificationAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("transfer", "transfer", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff80 is -1 with its low seven bits cleared, meaning every key was read. For
        // example, if only announce was missing, bit 2 stays set, mask0 is 0xffffff84, and the
        // else branch runs.
        return if (mask0 == 0xffffff80.toInt()) {
            // The casts hold because every local was given a non-null list in the loop.
            GroupedNotifications(
                    monthlyReport = monthlyReport as List<Notification>,
                    weeklyReport = weeklyReport as List<Notification>,
                    announce = announce as List<Notification>,
                    dailyNoteReportAction = dailyNoteReportAction as List<Notification>,
                    feedbackPrompt = feedbackPrompt as List<Notification>,
                    talraDorReport = talraDorReport as List<Notification>,
                    transfer = transfer as List<Notification>
            )
        } else {
            // The parameter types are the seven lists, a primitive int mask and the marker type.
            // They must match the default-arguments constructor, or getDeclaredConstructor throws
            // NoSuchMethodException.
            val localConstructor: Constructor<GroupedNotifications> =
                this.constructorRef ?: GroupedNotifications::class.java.getDeclaredConstructor(
                List::class.java, List::class.java, List::class.java, List::class.java,
                    List::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                this.constructorRef = it
            }
            // Each set bit in mask0 makes the constructor ignore the null passed in that slot and
            // use the field's default instead; the trailing null fills the marker parameter.
            localConstructor.newInstance(
                    monthlyReport,
                    weeklyReport,
                    announce,
                    dailyNoteReportAction,
                    feedbackPrompt,
                    talraDorReport,
                    transfer,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: GroupedNotifications?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every list is written, even an empty one, so the output always carries all seven keys.
        writer.beginObject()
        writer.name("monthlyReport")
        listOfNotificationAdapter.toJson(writer, value_.monthlyReport)
        writer.name("weeklyReport")
        listOfNotificationAdapter.toJson(writer, value_.weeklyReport)
        writer.name("announce")
        listOfNotificationAdapter.toJson(writer, value_.announce)
        writer.name("dailyNoteReportAction")
        listOfNotificationAdapter.toJson(writer, value_.dailyNoteReportAction)
        writer.name("feedbackPrompt")
        listOfNotificationAdapter.toJson(writer, value_.feedbackPrompt)
        writer.name("talraDorReport")
        listOfNotificationAdapter.toJson(writer, value_.talraDorReport)
        writer.name("transfer")
        listOfNotificationAdapter.toJson(writer, value_.transfer)
        writer.endObject()
    }
}
