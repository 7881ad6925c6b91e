/*
 * Maps SalesBudgetRatioDaily to and from a JSON object with budgetRatio, kept as a string, and
 * businessDate, turned into a LocalDate by an adapter taken from the given Moshi. fromJson
 * collects both values in a single pass over the names in whatever order they arrive, skipping
 * others. It builds the object only after endObject. toJson always writes budgetRatio first, then
 * businessDate.
 */
package jp.valnoria.domain.model.budgetSetting

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.time.LocalDate

/**
 * Both fields are required and may not be null. Unknown keys are skipped.
 */
public class SalesBudgetRatioDailyJsonAdapter(moshi: Moshi) : JsonAdapter<SalesBudgetRatioDaily>() {
  private val options: JsonReader.Options = JsonReader.Options.of("budgetRatio", "businessDate")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "budgetRatio")

  /**
   * Moshi does not supply a LocalDate adapter on its own, so the Moshi passed in must have one
   * registered or this construction fails.
   */
  private val localDateAdapter: JsonAdapter<LocalDate> =
      moshi.adapter(LocalDate::class.java, emptySet(), "businessDate")

  public override fun fromJson(reader: JsonReader): SalesBudgetRatioDaily {
    var budgetRatio: String? = null
    var businessDate: LocalDate? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For example, an object whose budgetRatio is null fails here with unexpectedNull, while
        // an empty object passes the loop and fails at the missingProperty check for budgetRatio.
        0 -> budgetRatio = stringAdapter.fromJson(reader) ?: throw unexpectedNull("budgetRatio", "budgetRatio", reader)
        1 -> businessDate = localDateAdapter.fromJson(reader) ?: throw unexpectedNull("businessDate", "businessDate", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SalesBudgetRatioDaily(
        budgetRatio = budgetRatio ?: throw missingProperty("budgetRatio", "budgetRatio", reader),
        businessDate = businessDate ?: throw missingProperty("businessDate", "businessDate", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: SalesBudgetRatioDaily?) {
    // A null value throws. Use nullSafe() to write null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("budgetRatio")
    stringAdapter.toJson(writer, value.budgetRatio)
    writer.name("businessDate")
    localDateAdapter.toJson(writer, value.businessDate)
    writer.endObject()
  }

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("SalesBudgetRatioDaily").append(')')
    }
}
