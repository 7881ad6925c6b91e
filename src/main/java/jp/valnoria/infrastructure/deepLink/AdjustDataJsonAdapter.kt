/*
 * Reads and writes AdjustData as a JSON object field by field. fromJson matches each key against
 * the options list and fills a local per field, skipping unknown keys. An explicit JSON null
 * throws unexpectedNull. After the object closes, any field still unset throws missingProperty.
 * toJson writes all seven names in a fixed order. It uses the AdjustTransitionType adapter from
 * the given Moshi for the enum and one String adapter for every other field.
 */
package jp.valnoria.infrastructure.deepLink

import com.squareup.moshi.internal.Util as JsonUtil

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AdjustDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AdjustData>() {
  /**
   * selectName returns the index in this list, 0 to 6, and the when branches below depend on this
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("transitionType", "path", "adjT",
      "adjCampaign", "adjAdgroup", "adjCreative", "adjLabel")

  private val adjustTransitionTypeAdapter: JsonAdapter<AdjustTransitionType> =
      moshi.adapter(AdjustTransitionType::class.java, emptySet(), "transitionType")

  /**
   * One String adapter serves all six string fields; "path" is only the name passed to the lookup.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "path")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("AdjustData").append(')') }

  override fun fromJson(reader: JsonReader): AdjustData {
    // Locals stay null until their key is seen; a duplicate key simply overwrites the earlier
    // value.
    var transitionType: AdjustTransitionType? = null
    var path: String? = null
    var adjT: String? = null
    var adjCampaign: String? = null
    var adjAdgroup: String? = null
    var adjCreative: String? = null
    var adjLabel: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are dropped together with their values, so extra JSON fields do not fail
          // the parse.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A present but null value fails here instead of being treated as absent.
          transitionType = adjustTransitionTypeAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
              "transitionType", "transitionType", reader)
        }
        1 -> {
          path = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("path", "path", reader)
        }
        2 -> {
          adjT = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("adjT", "adjT", reader)
        }
        3 -> {
          adjCampaign = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("adjCampaign", "adjCampaign",
              reader)
        }
        4 -> {
          adjAdgroup = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("adjAdgroup", "adjAdgroup", reader)
        }
        5 -> {
          adjCreative = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("adjCreative", "adjCreative",
              reader)
        }
        6 -> {
          adjLabel = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("adjLabel", "adjLabel", reader)
        }
      }
    }
    reader.endObject()
    // Every field is required. For example, an object holding only transitionType and path fails
    // on adjT, the first unset field checked.
    return AdjustData(
        transitionType = transitionType ?: throw JsonUtil.missingProperty("transitionType", "transitionType", reader),
        path = path ?: throw JsonUtil.missingProperty("path", "path", reader),
        adjT = adjT ?: throw JsonUtil.missingProperty("adjT", "adjT", reader),
        adjCampaign = adjCampaign ?: throw JsonUtil.missingProperty("adjCampaign", "adjCampaign", reader),
        adjAdgroup = adjAdgroup ?: throw JsonUtil.missingProperty("adjAdgroup", "adjAdgroup", reader),
        adjCreative = adjCreative ?: throw JsonUtil.missingProperty("adjCreative", "adjCreative", reader),
        adjLabel = adjLabel ?: throw JsonUtil.missingProperty("adjLabel", "adjLabel", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AdjustData?) {
    // A null value is rejected, so callers needing null output must wrap the adapter with
    // nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("transitionType")
    adjustTransitionTypeAdapter.toJson(writer, value_.transitionType)
    writer.name("path")
    stringAdapter.toJson(writer, value_.path)
    writer.name("adjT")
    stringAdapter.toJson(writer, value_.adjT)
    writer.name("adjCampaign")
    stringAdapter.toJson(writer, value_.adjCampaign)
    writer.name("adjAdgroup")
    stringAdapter.toJson(writer, value_.adjAdgroup)
    writer.name("adjCreative")
    stringAdapter.toJson(writer, value_.adjCreative)
    writer.name("adjLabel")
    stringAdapter.toJson(writer, value_.adjLabel)
    writer.endObject()
  }
}
