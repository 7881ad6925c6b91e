/*
 * Converts TaxSettingForm to and from a JSON object that holds the boolean isTaxIncluded. A
 * Boolean adapter from Moshi reads and writes the value, while this class requires the key to
 * appear and not be null.
 */
package jp.valnoria.domain.model.storesConfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class TaxSettingFormJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TaxSettingForm>() {
  private val options: JsonReader.Options = JsonReader.Options.of("isTaxIncluded")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isTaxIncluded")

  public override fun fromJson(reader: JsonReader): TaxSettingForm {
    var isTaxIncluded: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Reading {"isTaxIncluded":false} stores false here, and false is kept; null raises
        // JsonDataException.
        0 -> isTaxIncluded =
            booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("isTaxIncluded", "isTaxIncluded", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object with no isTaxIncluded key, such as {}, throws missingProperty rather than
    // defaulting to false.
    return TaxSettingForm(
        isTaxIncluded = isTaxIncluded ?: throw Util.missingProperty("isTaxIncluded",
            "isTaxIncluded", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: TaxSettingForm?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isTaxIncluded")
    booleanAdapter.toJson(writer, value_.isTaxIncluded)
    writer.endObject()
  }

  /**
   * 36 is 21 prefix characters, 14 for TaxSettingForm and 1 for the closing parenthesis.
   */
  public override fun toString(): String =
      buildString(36) { append("GeneratedJsonAdapter(").append("TaxSettingForm").append(')') }
}
