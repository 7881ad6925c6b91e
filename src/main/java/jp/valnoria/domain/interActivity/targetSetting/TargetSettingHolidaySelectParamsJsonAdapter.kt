/*
 * Converts TargetSettingHolidaySelectParams to and from a JSON object with six keys. fromJson
 * reads the keys in any order into nullable locals and skips unknown ones. It calls the
 * constructor only after endObject, so every required key must have appeared by then. startMonth
 * is the only key that may be missing or null. Nested values go through delegate adapters taken
 * from the Moshi instance, so each MonthBudgetField element is read by whatever adapter that
 * instance supplies. toJson writes all six keys in declaration order.
 */
package jp.valnoria.domain.interActivity.targetSetting

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.time.LocalDate
import java.time.YearMonth
import jp.valnoria.domain.model.budgetSetting.StoreBudgetDaily

class TargetSettingHolidaySelectParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TargetSettingHolidaySelectParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("selectedMonth", "startMonth",
      "storeBudgetDaily", "monthBudgetFields", "initialHolidays", "nationalHolidays")

  /**
   * Moshi has no built-in adapter for YearMonth or LocalDate, so the Moshi instance passed in must
   * supply them; otherwise creating this adapter throws.
   */
  private val yearMonthAdapter: JsonAdapter<YearMonth> =
      moshi.adapter(YearMonth::class.java, emptySet(), "selectedMonth")

  /**
   * Same type as yearMonthAdapter but typed nullable, so a JSON null for startMonth is kept as
   * null.
   */
  private val nullableYearMonthAdapter: JsonAdapter<YearMonth?> =
      moshi.adapter(YearMonth::class.java, emptySet(), "startMonth")

  private val storeBudgetDailyAdapter: JsonAdapter<StoreBudgetDaily> =
      moshi.adapter(StoreBudgetDaily::class.java, emptySet(), "storeBudgetDaily")

  /**
   * Types.newParameterizedType builds the List<MonthBudgetField> type at runtime, since a class
   * literal cannot carry the element type.
   */
  private val listOfMonthBudgetFieldAdapter: JsonAdapter<List<MonthBudgetField>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MonthBudgetField::class.java),
      emptySet(), "monthBudgetFields")

  /**
   * Shared by initialHolidays and nationalHolidays; both are non-null lists, though either may be
   * empty.
   */
  private val listOfLocalDateAdapter: JsonAdapter<List<LocalDate>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LocalDate::class.java),
      emptySet(), "initialHolidays")

  override fun fromJson(reader: JsonReader): TargetSettingHolidaySelectParams {
    var selectedMonth: YearMonth? = null
    var startMonth: YearMonth? = null
    var storeBudgetDaily: StoreBudgetDaily? = null
    var monthBudgetFields: List<MonthBudgetField>? = null
    var initialHolidays: List<LocalDate>? = null
    var nationalHolidays: List<LocalDate>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indexes follow the order in options, from 0 for selectedMonth through 5 for
      // nationalHolidays; -1 marks any unlisted key, which is skipped along with its value.
      when (reader.selectName(options)) {
        0 -> {
          selectedMonth = yearMonthAdapter.fromJson(reader) ?: throw
              JsonUtil.unexpectedNull("selectedMonth", "selectedMonth", reader)
        }

        1 -> {
          startMonth = nullableYearMonthAdapter.fromJson(reader)
        }

        2 -> {
          storeBudgetDaily = storeBudgetDailyAdapter.fromJson(reader) ?: throw
              JsonUtil.unexpectedNull("storeBudgetDaily", "storeBudgetDaily", reader)
        }

        3 -> {
          monthBudgetFields = listOfMonthBudgetFieldAdapter.fromJson(reader) ?: throw
              JsonUtil.unexpectedNull("monthBudgetFields", "monthBudgetFields", reader)
        }

        4 -> {
          initialHolidays = listOfLocalDateAdapter.fromJson(reader) ?: throw
              JsonUtil.unexpectedNull("initialHolidays", "initialHolidays", reader)
        }

        5 -> {
          nationalHolidays = listOfLocalDateAdapter.fromJson(reader) ?: throw
              JsonUtil.unexpectedNull("nationalHolidays", "nationalHolidays", reader)
        }

        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required key absent from the JSON throws here, after the whole object has been consumed,
    // while a JSON null throws earlier, inside the loop.
    return TargetSettingHolidaySelectParams(
        selectedMonth = selectedMonth ?: throw JsonUtil.missingProperty("selectedMonth",
            "selectedMonth", reader),
        startMonth = startMonth,
        storeBudgetDaily = storeBudgetDaily ?: throw JsonUtil.missingProperty("storeBudgetDaily",
            "storeBudgetDaily", reader),
        monthBudgetFields = monthBudgetFields ?: throw
            JsonUtil.missingProperty("monthBudgetFields", "monthBudgetFields", reader),
        initialHolidays = initialHolidays ?: throw JsonUtil.missingProperty("initialHolidays",
            "initialHolidays", reader),
        nationalHolidays = nationalHolidays ?: throw
            JsonUtil.missingProperty("nationalHolidays", "nationalHolidays", reader)
    )
  }

  /**
   * Rejects a null value; the nested adapters decide how each property, including a null
   * startMonth, is written.
   */
  override fun toJson(writer: JsonWriter, value: TargetSettingHolidaySelectParams?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("selectedMonth")
    yearMonthAdapter.toJson(writer, value.selectedMonth)
    writer.name("startMonth")
    nullableYearMonthAdapter.toJson(writer, value.startMonth)
    writer.name("storeBudgetDaily")
    storeBudgetDailyAdapter.toJson(writer, value.storeBudgetDaily)
    writer.name("monthBudgetFields")
    listOfMonthBudgetFieldAdapter.toJson(writer, value.monthBudgetFields)
    writer.name("initialHolidays")
    listOfLocalDateAdapter.toJson(writer, value.initialHolidays)
    writer.name("nationalHolidays")
    listOfLocalDateAdapter.toJson(writer, value.nationalHolidays)
    writer.endObject()
  }

  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("TargetSettingHolidaySelectParams").append(')') }
}
