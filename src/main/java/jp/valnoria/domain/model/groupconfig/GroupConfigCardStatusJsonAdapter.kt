/*
 * Converts GroupConfigCardStatus to and from a JSON object with four boolean fields, using one
 * Moshi boolean adapter for every field. fromJson scans keys in any order and stores each value in
 * a nullable local. It builds the object only after the closing brace, so a missing key fails at
 * the end rather than partway through. toJson writes all four names in a fixed order.
 */
package jp.valnoria.domain.model.groupconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class GroupConfigCardStatusJsonAdapter(moshi: Moshi) : JsonAdapter<GroupConfigCardStatus>() {
  /**
   * selectName returns a name's position in this list, so the when branches in fromJson depend on
   * this exact order; reordering the names without renumbering the branches would swap fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("isAnyAllowedCard",
      "isContracted", "isRepresentativeClientUser", "isRequestSettings")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isAnyAllowedCard")

  public override fun fromJson(reader: JsonReader): GroupConfigCardStatus {
    var isAnyAllowedCard: Boolean? = null
    var isContracted: Boolean? = null
    var isRepresentativeClientUser: Boolean? = null
    var isRequestSettings: Boolean? = null
    reader.beginObject()
    // If a key repeats, the later value overwrites the earlier one; keys not in options are
    // skipped together with their values.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> isAnyAllowedCard = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isAnyAllowedCard", "isAnyAllowedCard", reader)

        1 -> isContracted = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isContracted", "isContracted", reader)

        2 -> isRepresentativeClientUser = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isRepresentativeClientUser", "isRepresentativeClientUser", reader)

        3 -> isRequestSettings = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isRequestSettings", "isRequestSettings", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any of the four keys absent from the object triggers missingProperty here; the arguments are
    // checked in order, so {"isContracted":true} alone fails on isAnyAllowedCard first.
    return GroupConfigCardStatus(
        isAnyAllowedCard = isAnyAllowedCard ?: throw missingProperty("isAnyAllowedCard",
            "isAnyAllowedCard", reader),
        isContracted = isContracted ?: throw missingProperty("isContracted", "isContracted", reader),
        isRepresentativeClientUser = isRepresentativeClientUser ?: throw missingProperty("isRepresentativeClientUser", "isRepresentativeClientUser", reader),
        isRequestSettings = isRequestSettings ?: throw missingProperty("isRequestSettings",
            "isRequestSettings", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: GroupConfigCardStatus?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isAnyAllowedCard")
    booleanAdapter.toJson(writer, value.isAnyAllowedCard)
    writer.name("isContracted")
    booleanAdapter.toJson(writer, value.isContracted)
    writer.name("isRepresentativeClientUser")
    booleanAdapter.toJson(writer, value.isRepresentativeClientUser)
    writer.name("isRequestSettings")
    booleanAdapter.toJson(writer, value.isRequestSettings)
    writer.endObject()
  }

  /**
   * The capacity 43 is the exact length: 21 for GeneratedJsonAdapter( plus 21 for the type name
   * plus 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("GroupConfigCardStatus").append(')')
    }
}
