/*
 * Converts JSON objects with the keys akrCode and weeklyReports to and from ReportsWrapper,
 * passing each value to an adapter taken from the shared Moshi instance. fromJson accepts the keys
 * in any order and uses a bitmask to record whether weeklyReports appeared. It then calls either
 * the plain constructor or a cached reflective one that fills in the default.
 */
package jp.valnoria.infrastructure.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReportsWrapperJsonAdapter(moshi: Moshi) : JsonAdapter<ReportsWrapper>() {
    /**
     * The order matters: selectName returns 0 for akrCode and 1 for weeklyReports, matching the
     * when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("akrCode", "weeklyReports")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "akrCode")

    private val listOfWeeklyReportAdapter: JsonAdapter<List<WeeklyReport>> = moshi.adapter(
            Types.newParameterizedType(List::class.java, WeeklyReport::class.java),
            emptySet(), "weeklyReports")

    @Volatile
    private var constructorRef: Constructor<ReportsWrapper>? = null

    override fun fromJson(reader: JsonReader): ReportsWrapper {
        var akrCode: String? = null
        var weeklyReports: List<WeeklyReport>? = null
        // -3 once weeklyReports was read; otherwise its default value is used
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // Unlisted names yield -1 and fall to the else branch, so extra keys are skipped; a
            // repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> akrCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("akrCode",
                        "akrCode", reader)
                1 -> {
                    weeklyReports = listOfWeeklyReportAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "weeklyReports", "weeklyReports", reader)
                    mask0 = -3
                }
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reaching here means weeklyReports was read non-null, since the mask changes only after
        // that read, so the cast holds; an absent akrCode still fails with missingProperty.
        if (mask0 == -3) {
            return ReportsWrapper(
                    akrCode ?: throw Util.missingProperty("akrCode", "akrCode", reader),
                    weeklyReports as List<WeeklyReport>
            )
        }
        // Synthetic constructor that fills in defaults for the fields marked in the mask
        val localConstructor: Constructor<ReportsWrapper> = this.constructorRef
                ?: ReportsWrapper::class.java.getDeclaredConstructor(String::class.java, List::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // With mask0 still -1 every bit is set, including bit 1 (value 2), so the default for
        // weeklyReports is applied; -3 clears exactly that bit. The trailing null fills the marker
        // parameter.
        return localConstructor.newInstance(
                akrCode ?: throw Util.missingProperty("akrCode", "akrCode", reader),
                weeklyReports,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value: ReportsWrapper?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("akrCode")
        stringAdapter.toJson(writer, value.akrCode)
        writer.name("weeklyReports")
        listOfWeeklyReportAdapter.toJson(writer, value.weeklyReports)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ReportsWrapper").append(')')
    }
}
