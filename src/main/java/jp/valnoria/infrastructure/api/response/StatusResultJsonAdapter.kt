/*
 * Converts StatusResult to and from a JSON object with one optional status key. Because status has
 * a default, fromJson records in mask0 whether the key appeared. It then chooses the ordinary
 * constructor or a cached reflective one that applies the default.
 */
package jp.valnoria.infrastructure.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StatusResultJsonAdapter(moshi: Moshi) : JsonAdapter<StatusResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status")

  /**
   * A null read through this adapter is accepted as it is, never turned into unexpectedNull.
   */
  private val nullableStringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "status")

  @Volatile
  private var constructorRef: Constructor<StatusResult>? = null

  override fun fromJson(reader: JsonReader): StatusResult {
    var status: String? = null
    // -2 once status was read; otherwise its default value is used
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null still sets mask0 to -2, so {"status":null} builds
          // StatusResult(status = null) directly, while {} keeps -1.
          status = nullableStringAdapter.fromJson(reader)
          mask0 = -2
        }
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == -2) {
      return StatusResult(
          status = status
      )
    }
    // Synthetic constructor that fills in defaults for the fields marked in the mask
    val localConstructor: Constructor<StatusResult> = this.constructorRef
        ?: StatusResult::class.java.getDeclaredConstructor(String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Mask -1 keeps bit 0 (value 1) set, so the default for status is used instead of the passed
    // value; the last null fills the marker argument.
    return localConstructor.newInstance(
        status,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: StatusResult?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    // A null status is handed to the adapter as it is; the key is still written.
    nullableStringAdapter.toJson(writer, value.status)
    writer.endObject()
  }

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("StatusResult").append(')') }
}
