/*
 * Converts GroupConfigCardStatusResult to and from a JSON object whose only known key, cardStatus,
 * holds a nested object handled by the GroupConfigCardStatus adapter obtained from Moshi. Other
 * keys are skipped, and a missing or null cardStatus fails the read.
 */
package jp.valnoria.domain.model.groupconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class GroupConfigCardStatusResultJsonAdapter(moshi: Moshi) :
    JsonAdapter<GroupConfigCardStatusResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("cardStatus")

  /**
   * Asking Moshi for this adapter means whatever adapter Moshi resolves for GroupConfigCardStatus
   * parses and writes the nested object.
   */
  private val groupConfigCardStatusAdapter: JsonAdapter<GroupConfigCardStatus> =
      moshi.adapter(GroupConfigCardStatus::class.java, emptySet(), "cardStatus")

  public override fun fromJson(reader: JsonReader): GroupConfigCardStatusResult {
    var cardStatus: GroupConfigCardStatus? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> cardStatus = groupConfigCardStatusAdapter.fromJson(reader) ?: throw unexpectedNull("cardStatus", "cardStatus", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GroupConfigCardStatusResult(
        cardStatus = cardStatus ?: throw missingProperty("cardStatus", "cardStatus", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: GroupConfigCardStatusResult?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cardStatus")
    groupConfigCardStatusAdapter.toJson(writer, value.cardStatus)
    writer.endObject()
  }

  /**
   * Capacity 49 = 21 for GeneratedJsonAdapter( + 27 for the type name + 1 for the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("GroupConfigCardStatusResult").append(')')
    }
}
