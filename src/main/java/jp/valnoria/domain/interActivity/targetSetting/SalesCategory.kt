/*
 * Enumerates the sales categories of a month budget field, each carrying a SelectionOption in
 * logType; NotDisassemble carries TotalSales.
 */
package jp.valnoria.domain.interActivity.targetSetting

import app.analytics.event.SelectionOption
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class SalesCategory(val logType: SelectionOption) {
  NotDisassemble(SelectionOption.TotalSales),
  Inside(SelectionOption.Inside),
  Outside(SelectionOption.Outside),
  Dinner(SelectionOption.Dinner),
  Lunch(SelectionOption.Lunch),
}
