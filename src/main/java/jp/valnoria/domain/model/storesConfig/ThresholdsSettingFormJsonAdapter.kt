/*
 * Converts ThresholdsSettingForm to and from a JSON object with four keys. akrCode,
 * isOutsideEnabled and lunchUseDisabled are required and not null, while lunchUseBeforeTime may be
 * null or absent. fromJson fills one nullable local per key as names arrive, then checks the
 * required ones once the object is closed. toJson writes all four in a fixed order.
 */
package jp.valnoria.domain.model.storesConfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class ThresholdsSettingFormJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ThresholdsSettingForm>() {
  private val options: JsonReader.Options = JsonReader.Options.of("akrCode", "isOutsideEnabled",
      "lunchUseDisabled", "lunchUseBeforeTime")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "akrCode")

  /**
   * This one adapter serves both isOutsideEnabled and lunchUseDisabled; the field name given here
   * does not limit it to isOutsideEnabled, so both fields parse the same way.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isOutsideEnabled")

  /**
   * Unlike stringAdapter, this adapter's result is used without a null check, so a JSON null for
   * lunchUseBeforeTime yields a Kotlin null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "lunchUseBeforeTime")

  public override fun fromJson(reader: JsonReader): ThresholdsSettingForm {
    var akrCode: String? = null
    var isOutsideEnabled: Boolean? = null
    var lunchUseDisabled: Boolean? = null
    var lunchUseBeforeTime: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> akrCode =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("akrCode", "akrCode", reader)

        1 -> isOutsideEnabled =
            booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("isOutsideEnabled", "isOutsideEnabled", reader)

        2 -> lunchUseDisabled =
            booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("lunchUseDisabled", "lunchUseDisabled", reader)

        // No throw here: a missing key and an explicit null both leave lunchUseBeforeTime null.
        3 -> lunchUseBeforeTime = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ThresholdsSettingForm(
        akrCode = akrCode ?: throw Util.missingProperty("akrCode", "akrCode", reader),
        isOutsideEnabled = isOutsideEnabled ?: throw
            Util.missingProperty("isOutsideEnabled", "isOutsideEnabled", reader),
        lunchUseDisabled = lunchUseDisabled ?: throw
            Util.missingProperty("lunchUseDisabled", "lunchUseDisabled", reader),
        lunchUseBeforeTime = lunchUseBeforeTime
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ThresholdsSettingForm?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("akrCode")
    stringAdapter.toJson(writer, value_.akrCode)
    writer.name("isOutsideEnabled")
    booleanAdapter.toJson(writer, value_.isOutsideEnabled)
    writer.name("lunchUseDisabled")
    booleanAdapter.toJson(writer, value_.lunchUseDisabled)
    writer.name("lunchUseBeforeTime")
    // When the value is null, JsonWriter drops this name unless serializeNulls is on, so the
    // default output then has three keys.
    nullableStringAdapter.toJson(writer, value_.lunchUseBeforeTime)
    writer.endObject()
  }

  /**
   * 43 is 21 prefix characters, 21 for ThresholdsSettingForm and 1 for the closing parenthesis.
   */
  public override fun toString(): String =
      buildString(43) { append("GeneratedJsonAdapter(").append("ThresholdsSettingForm").append(')') }
}
