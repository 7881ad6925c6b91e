/*
 * Enumerates four split types, each carrying the same-named SelectionOption in logDisassembleType,
 * read and written in JSON by constant name.
 */
package jp.valnoria.domain.interActivity.targetSetting

import app.analytics.event.SelectionOption
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class SalesDisassembleType(val logDisassembleType: SelectionOption) {
  LunchDinnerOutside(SelectionOption.LunchDinnerOutside),
  InsideOutside(SelectionOption.InsideOutside),
  LunchDinner(SelectionOption.LunchDinner),
  NotDisassemble(SelectionOption.NotDisassemble),
}
