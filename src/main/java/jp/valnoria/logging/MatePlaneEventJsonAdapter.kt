/*
 * Reads and writes MatePlaneEvent as one JSON object keyed by the alab_ names. fromJson matches
 * each name to an index through options and clears one bit of mask0 for each field it reads. The
 * final mask then decides how the object is built: by the plain constructor when all seven fields
 * were present, or else through the cached reflective path. toJson writes the fields back in
 * declaration order using the same two string adapters.
 */
package jp.valnoria.logging

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

@Suppress("SpreadOperator", "EnumOrdinal", "LocalVariableName")
class MatePlaneEventJsonAdapter(moshi: Moshi) : JsonAdapter<MatePlaneEvent>() {
    /**
     * Order here fixes the indices that selectName returns, so it must stay in step with the when
     * branches 0 to 6 and the mask bits they clear.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "alab_view_group",
        "alab_view_name",
        "alab_feature",
        "alab_function",
        "alab_event",
        "alab_description",
        "alab_parameters",
    )

    /**
     * Shared by the five non-null fields; the ?: throw after each read rejects a null result
     * instead of falling back to a default.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "viewGroup",
    )

    /**
     * Reads and writes description and parameters, where null is a valid value.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "description",
    )

    /**
     * Filled on the first fromJson call that lacks a field; two threads racing here only look the
     * constructor up twice and store equal values.
     */
    @Volatile
    private var constructorRef: Constructor<MatePlaneEvent>? = null

    override fun fromJson(reader: JsonReader): MatePlaneEvent {
        // Starts with all 32 bits set; each field read clears its own bit, so a low bit still set
        // means that field was absent and must take its default.
        var mask0 = -1
        var viewGroup: String? = null
        var viewName: String? = null
        var feature: String? = null
        var function: String? = null
        var event: String? = null
        var description: String? = null
        var parameters: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            @Suppress("UNUSED_VALUE")
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null here raises an error naming both the property and its JSON key.
                    viewGroup = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull(
                            "viewGroup",
                            "alab_view_group",
                            reader
                        )
                    mask0 = mask0 and (0x00000001).inv()
                }
                1 -> {
                    viewName = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull(
                            "viewName",
                            "alab_view_name",
                            reader
                        )
                    mask0 = mask0 and (0x00000002).inv()
                }
                2 -> {
                    feature = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull(
                            "feature",
                            "alab_feature",
                            reader
                        )
                    mask0 = mask0 and (0x00000004).inv()
                }
                3 -> {
                    function = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull(
                            "function",
                            "alab_function",
                            reader
                        )
                    mask0 = mask0 and (0x00000008).inv()
                }
                4 -> {
                    event = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull(
                            "event",
                            "alab_event",
                            reader
                        )
                    mask0 = mask0 and (0x00000010).inv()
                }
                5 -> {
                    // A JSON null is accepted and still clears bit 0x20, so the field counts as
                    // present.
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000020).inv()
                }
                6 -> {
                    parameters = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000040).inv()
                }
            }
        }
        reader.endObject()
        // 0xffffff80 has only the low seven bits clear, meaning every field was read; e.g. with
        // only alab_event read, mask0 is 0xffffffef and the else branch runs. The casts below hold
        // because a bit is cleared only after a non-null value is stored.
        return if (mask0 == 0xffffff80.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            MatePlaneEvent(
                viewGroup = viewGroup as String,
                viewName = viewName as String,
                feature = feature as String,
                function = function as String,
                event = event as String,
                description = description,
                parameters = parameters
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor; lazily cache it
            val localConstructor = this.constructorRef ?:
                MatePlaneEvent::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Integer.TYPE,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Arguments follow the declared order, then mask0, whose set bits make the constructor
            // use defaults, then null for the marker; fields never read arrive as null and are
            // replaced.
            localConstructor.newInstance(
                viewGroup,
                viewName,
                feature,
                function,
                event,
                description,
                parameters,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: MatePlaneEvent?) {
        // Null is only accepted through a nullSafe() wrapper around this adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("alab_view_group")
        stringAdapter.toJson(writer, value.viewGroup)
        writer.name("alab_view_name")
        stringAdapter.toJson(writer, value.viewName)
        writer.name("alab_feature")
        stringAdapter.toJson(writer, value.feature)
        writer.name("alab_function")
        stringAdapter.toJson(writer, value.function)
        writer.name("alab_event")
        stringAdapter.toJson(writer, value.event)
        writer.name("alab_description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("alab_parameters")
        nullableStringAdapter.toJson(writer, value.parameters)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(36)
            .append("GeneratedJsonAdapter(")
            .append("MatePlaneEvent")
            .append(')')
            .toString()
    }
}
