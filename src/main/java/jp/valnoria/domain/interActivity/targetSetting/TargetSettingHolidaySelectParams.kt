/*
 * Bundles selected and start months, a daily store budget, month budget fields and two holiday
 * date lists into one JSON object; only startMonth may be null.
 */
package jp.valnoria.domain.interActivity.targetSetting

import com.squareup.moshi.JsonClass
import java.time.LocalDate
import java.time.YearMonth
import jp.valnoria.domain.model.budgetSetting.StoreBudgetDaily

@JsonClass(generateAdapter = true)
class TargetSettingHolidaySelectParams(
  val selectedMonth: YearMonth,
  val startMonth: YearMonth?,
  val storeBudgetDaily: StoreBudgetDaily,
  val monthBudgetFields: List<MonthBudgetField>,
  val initialHolidays: List<LocalDate>,
  val nationalHolidays: List<LocalDate>,
)
