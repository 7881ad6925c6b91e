/*
 * Maps SalesBudgetRatioMonthly to and from a JSON object holding budgetRatio as a string and
 * yearMonth as a YearMonth. The YearMonth is converted by an adapter obtained from the supplied
 * Moshi. Names are matched in one pass in any order and unknown ones are skipped. Missing or null
 * values throw JsonDataException. Writing emits budgetRatio, then yearMonth.
 */
package jp.valnoria.domain.model.budgetSetting

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.time.YearMonth

/**
 * Both fields are required and may not be null. Unknown keys are skipped.
 */
public class SalesBudgetRatioMonthlyJsonAdapter(moshi: Moshi) : JsonAdapter<SalesBudgetRatioMonthly>() {
  private val options: JsonReader.Options = JsonReader.Options.of("budgetRatio", "yearMonth")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "budgetRatio")

  /**
   * Moshi has no built-in YearMonth adapter, so construction fails unless the given Moshi has one
   * registered.
   */
  private val yearMonthAdapter: JsonAdapter<YearMonth> =
      moshi.adapter(YearMonth::class.java, emptySet(), "yearMonth")

  public override fun fromJson(reader: JsonReader): SalesBudgetRatioMonthly {
    var budgetRatio: String? = null
    var yearMonth: YearMonth? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> budgetRatio = stringAdapter.fromJson(reader) ?: throw unexpectedNull("budgetRatio", "budgetRatio", reader)
        1 -> yearMonth = yearMonthAdapter.fromJson(reader) ?: throw unexpectedNull("yearMonth", "yearMonth", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When both keys are missing, the budgetRatio check runs first, so the error names budgetRatio
    // rather than yearMonth.
    return SalesBudgetRatioMonthly(
        budgetRatio = budgetRatio ?: throw missingProperty("budgetRatio", "budgetRatio", reader),
        yearMonth = yearMonth ?: throw missingProperty("yearMonth", "yearMonth", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: SalesBudgetRatioMonthly?) {
    // A null value throws. Use nullSafe() to write null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("budgetRatio")
    stringAdapter.toJson(writer, value.budgetRatio)
    writer.name("yearMonth")
    yearMonthAdapter.toJson(writer, value.yearMonth)
    writer.endObject()
  }

  /**
   * 45 = 21 prefix characters + 23 name characters + 1 closing parenthesis, the exact length of
   * the result.
   */
  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("SalesBudgetRatioMonthly").append(')')
    }
}
