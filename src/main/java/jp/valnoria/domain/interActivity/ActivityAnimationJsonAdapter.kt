/*
 * Converts ActivityAnimation to and from a JSON object keyed by its four integer fields. Reading
 * scans the object into nullable locals and builds the instance only after endObject, so key order
 * does not matter and every field is required. Writing always emits all four fields in constructor
 * order.
 */
package jp.valnoria.domain.interActivity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ActivityAnimationJsonAdapter(moshi: Moshi) : JsonAdapter<ActivityAnimation>() {
  private val options: JsonReader.Options = JsonReader.Options.of("openEnterAnim", "openExitAnim",
      "closeEnterAnim", "closeExitAnim")

  /**
   * A single Int adapter is reused for all four fields because they share a type.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "openEnterAnim")

  override fun fromJson(reader: JsonReader): ActivityAnimation {
    var openEnterAnim: Int? = null
    var openExitAnim: Int? = null
    var closeEnterAnim: Int? = null
    var closeExitAnim: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, so 0 to 3 follow the order listed there,
      // and -1 marks a key that is not listed.
      when (reader.selectName(options)) {
        // An explicit JSON null fails here with unexpectedNull, whereas an absent key fails only
        // later with missingProperty. If a key is repeated, the last value read wins.
        0 -> openEnterAnim = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("openEnterAnim", "openEnterAnim", reader)
        1 -> openExitAnim = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("openExitAnim", "openExitAnim", reader)
        2 -> closeEnterAnim = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("closeEnterAnim", "closeEnterAnim", reader)
        3 -> closeExitAnim = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("closeExitAnim", "closeExitAnim", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any field never seen throws missingProperty; e.g. an object without closeExitAnim fails on
    // that field, with no default of 0.
    return ActivityAnimation(
        openEnterAnim = openEnterAnim ?: throw Util.missingProperty("openEnterAnim",
            "openEnterAnim", reader),
        openExitAnim = openExitAnim ?: throw Util.missingProperty("openExitAnim", "openExitAnim",
            reader),
        closeEnterAnim = closeEnterAnim ?: throw Util.missingProperty("closeEnterAnim",
            "closeEnterAnim", reader),
        closeExitAnim = closeExitAnim ?: throw Util.missingProperty("closeExitAnim",
            "closeExitAnim", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ActivityAnimation?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("openEnterAnim")
    intAdapter.toJson(writer, value_.openEnterAnim)
    writer.name("openExitAnim")
    intAdapter.toJson(writer, value_.openExitAnim)
    writer.name("closeEnterAnim")
    intAdapter.toJson(writer, value_.closeEnterAnim)
    writer.name("closeExitAnim")
    intAdapter.toJson(writer, value_.closeExitAnim)
    writer.endObject()
  }

  /**
   * The capacity 39 is the exact length of GeneratedJsonAdapter(ActivityAnimation): 21 + 17 + 1
   * characters.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ActivityAnimation").append(')') }
}
