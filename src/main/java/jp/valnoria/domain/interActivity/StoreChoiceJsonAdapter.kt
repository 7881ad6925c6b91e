/*
 * Reads and writes StoreChoice as a JSON object keyed by akrCode, name and checked. fromJson
 * collects the keys in any order, skips unknown ones, and constructs the object only after reading
 * all of it, so all three keys are required; toJson always writes all three.
 */
package jp.valnoria.domain.interActivity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StoreChoiceJsonAdapter(moshi: Moshi) : JsonAdapter<StoreChoice>() {
  private val options: JsonReader.Options = JsonReader.Options.of("akrCode", "name", "checked")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "akrCode")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "checked")

  override fun fromJson(reader: JsonReader): StoreChoice {
    var akrCode: String? = null
    var name: String? = null
    var checked: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // The index follows the order in options: 0 is akrCode, 1 is name, 2 is checked and -1 is
      // anything else.
      when (reader.selectName(options)) {
        // A present key holding JSON null throws at once; a duplicate key keeps the last value
        // read.
        0 -> akrCode = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("akrCode", "akrCode", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("name", "name", reader)
        2 -> checked = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("checked", "checked", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared throws here; e.g. {"akrCode":"a","name":"b"} fails on checked
    // rather than assuming false.
    return StoreChoice(
        akrCode = akrCode ?: throw Util.missingProperty("akrCode", "akrCode", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        checked = checked ?: throw Util.missingProperty("checked", "checked", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: StoreChoice?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("akrCode")
    stringAdapter.toJson(writer, value_.akrCode)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("checked")
    booleanAdapter.toJson(writer, value_.checked)
    writer.endObject()
  }

  /**
   * 33 is the exact length of GeneratedJsonAdapter(StoreChoice): 21 + 11 + 1.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("StoreChoice").append(')') }
}
