/*
 * Converts between ResultStoreBudgetDaily and a JSON object whose one known key, storeBudget,
 * holds the daily store budget. The inner object is read and written by the adapter Moshi supplies
 * for StoreBudgetDaily. Reading accepts keys in any order and lets a repeated storeBudget
 * overwrite the earlier one. It checks that the key was present only after the object is closed.
 */
package jp.valnoria.domain.model.budgetSetting

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * Wraps the required storeBudget object of a month. Unknown keys are skipped.
 */
public class ResultStoreBudgetDailyJsonAdapter(moshi: Moshi) : JsonAdapter<ResultStoreBudgetDaily>() {
  private val options: JsonReader.Options = JsonReader.Options.of("storeBudget")

  private val storeBudgetDailyAdapter: JsonAdapter<StoreBudgetDaily> =
      moshi.adapter(StoreBudgetDaily::class.java, emptySet(), "storeBudget")

  public override fun fromJson(reader: JsonReader): ResultStoreBudgetDaily {
    var storeBudget: StoreBudgetDaily? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws unexpectedNull right away, while a missing key throws missingProperty
        // after the loop; both are JsonDataException.
        0 -> storeBudget = storeBudgetDailyAdapter.fromJson(reader) ?: throw unexpectedNull("storeBudget", "storeBudget", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ResultStoreBudgetDaily(
        storeBudget = storeBudget ?: throw missingProperty("storeBudget", "storeBudget", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: ResultStoreBudgetDaily?) {
    // A null value throws. Use nullSafe() to write null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("storeBudget")
    storeBudgetDailyAdapter.toJson(writer, value.storeBudget)
    writer.endObject()
  }

  /**
   * The capacity 44 is the exact length: 21 characters of prefix, 22 of the type name and one
   * parenthesis.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ResultStoreBudgetDaily").append(')')
    }
}
