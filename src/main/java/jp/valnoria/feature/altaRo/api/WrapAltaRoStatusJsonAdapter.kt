/*
 * Reads and writes WrapAltaRoStatus<T> as {"altaRoStatus": value} and hands the inner value to an
 * adapter looked up for T. The constructor checks that it got exactly one type argument and
 * resolves that adapter. fromJson and toJson then handle only the single wrapping key.
 */
package jp.valnoria.feature.altaRo.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Type

internal class WrapAltaRoStatusJsonAdapter<T : Any>(
    moshi: Moshi,
    types: Array<Type>,
) : JsonAdapter<WrapAltaRoStatus<T>>() {
    init {
        // Construction fails with IllegalArgumentException unless exactly one type argument is
        // given, so the types[0] lookup below always has an element.
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], " +
                "but received ${types.size}"
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("altaRoStatus")

    /**
     * For the status read, types[0] is AltaRoStatus, so the inner object is parsed by that type's
     * adapter.
     */
    private val tAdapter: JsonAdapter<T> = moshi.adapter(
        types[0],
        emptySet(),
        "altaRoStatus"
    )

    override fun fromJson(reader: JsonReader): WrapAltaRoStatus<T> {
        var altaRoStatus: T? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null inner value fails here, and a repeated key keeps the last
                    // parsed value.
                    altaRoStatus = tAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "altaRoStatus", "altaRoStatus", reader
                    )
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing "altaRoStatus" throws only after the whole object is read.
        return WrapAltaRoStatus(
            altaRoStatus = altaRoStatus
                ?: throw missingProperty("altaRoStatus", "altaRoStatus", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: WrapAltaRoStatus<T>?) {
        // A null wrapper is rejected; use nullSafe() to allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("altaRoStatus")
        tAdapter.toJson(writer, value.altaRoStatus)
        writer.endObject()
    }

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("WrapAltaRoStatus").append(')')
    }
}
