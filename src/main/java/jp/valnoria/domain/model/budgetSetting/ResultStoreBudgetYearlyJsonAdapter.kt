/*
 * Converts between ResultStoreBudgetYearly and a JSON object holding one business year's
 * StoreBudgetYearly under storeBudget. The inner object is delegated both ways to the adapter
 * Moshi returns for that type. Names may come in any order, and a repeated storeBudget replaces
 * the earlier value. The required check runs only once the whole object has been read.
 */
package jp.valnoria.domain.model.budgetSetting

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * Wraps the required storeBudget object of a business year. Unknown keys are skipped.
 */
public class ResultStoreBudgetYearlyJsonAdapter(moshi: Moshi) : JsonAdapter<ResultStoreBudgetYearly>() {
  private val options: JsonReader.Options = JsonReader.Options.of("storeBudget")

  private val storeBudgetYearlyAdapter: JsonAdapter<StoreBudgetYearly> =
      moshi.adapter(StoreBudgetYearly::class.java, emptySet(), "storeBudget")

  public override fun fromJson(reader: JsonReader): ResultStoreBudgetYearly {
    var storeBudget: StoreBudgetYearly? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> storeBudget = storeBudgetYearlyAdapter.fromJson(reader) ?: throw unexpectedNull("storeBudget", "storeBudget", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, nested objects and arrays included, so the loop
          // resumes at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ResultStoreBudgetYearly(
        storeBudget = storeBudget ?: throw missingProperty("storeBudget", "storeBudget", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: ResultStoreBudgetYearly?) {
    // A null value throws. Use nullSafe() to write null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("storeBudget")
    storeBudgetYearlyAdapter.toJson(writer, value.storeBudget)
    writer.endObject()
  }

  /**
   * 45 is the exact length: 21 prefix characters, 23 for the type name and one closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ResultStoreBudgetYearly").append(')')
    }
}
