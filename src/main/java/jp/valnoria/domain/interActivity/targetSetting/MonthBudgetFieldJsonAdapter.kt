/*
 * Converts MonthBudgetField to and from a JSON object with five keys: three constructor arguments
 * and the two mutable properties that the init block sets. fromJson collects each key into a
 * nullable local and then constructs the object, which runs the baseline-based pre-fill.
 * Afterwards it overwrites willShowAutoInputBalloon and budget, but only when the JSON supplied
 * them. toJson always writes all five keys, so an object that is written and read back keeps its
 * stored budget and balloon flag instead of recomputing them.
 */
package jp.valnoria.domain.interActivity.targetSetting

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MonthBudgetFieldJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MonthBudgetField>() {
  private val options: JsonReader.Options = JsonReader.Options.of("category", "oldBudget",
      "baseline", "willShowAutoInputBalloon", "budget")

  private val salesCategoryAdapter: JsonAdapter<SalesCategory> =
      moshi.adapter(SalesCategory::class.java, emptySet(), "category")

  /**
   * Shared by oldBudget and budget, both non-null Long keys.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "oldBudget")

  /**
   * Unlike the other keys, a null or absent baseline is accepted and passed to the constructor as
   * null.
   */
  private val nullableBaselineAdapter: JsonAdapter<Baseline?> =
      moshi.adapter(Baseline::class.java, emptySet(), "baseline")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "willShowAutoInputBalloon")

  override fun fromJson(reader: JsonReader): MonthBudgetField {
    var category: SalesCategory? = null
    var oldBudget: Long? = null
    var baseline: Baseline? = null
    var willShowAutoInputBalloon: Boolean? = null
    var budget: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          category = salesCategoryAdapter.fromJson(reader) ?: throw
              JsonUtil.unexpectedNull("category", "category", reader)
        }

        1 -> {
          oldBudget = longAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("oldBudget",
              "oldBudget", reader)
        }

        2 -> {
          baseline = nullableBaselineAdapter.fromJson(reader)
        }

        3 -> {
          willShowAutoInputBalloon = booleanAdapter.fromJson(reader) ?: throw
              JsonUtil.unexpectedNull("willShowAutoInputBalloon", "willShowAutoInputBalloon",
              reader)
        }

        4 -> {
          budget = longAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("budget",
              "budget", reader)
        }

        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Construction runs MonthBudgetField's init, which may pre-fill budget from the baseline, and
    // the apply block then restores the values that were read. Example: with oldBudget 0 and a
    // baseline, init computes a budget, but a JSON "budget": 3000 leaves budget at 3000.
    return MonthBudgetField(
        category = category ?: throw JsonUtil.missingProperty("category", "category", reader),
        oldBudget = oldBudget ?: throw JsonUtil.missingProperty("oldBudget", "oldBudget",
            reader),
        baseline = baseline
    ).apply {
      // A missing key keeps the value init chose instead of failing.
      this.willShowAutoInputBalloon = willShowAutoInputBalloon ?: this.willShowAutoInputBalloon
      this.budget = budget ?: this.budget
    }
  }

  override fun toJson(writer: JsonWriter, value: MonthBudgetField?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("category")
    salesCategoryAdapter.toJson(writer, value.category)
    writer.name("oldBudget")
    longAdapter.toJson(writer, value.oldBudget)
    writer.name("baseline")
    nullableBaselineAdapter.toJson(writer, value.baseline)
    writer.name("willShowAutoInputBalloon")
    booleanAdapter.toJson(writer, value.willShowAutoInputBalloon)
    writer.name("budget")
    longAdapter.toJson(writer, value.budget)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("MonthBudgetField").append(')') }
}
