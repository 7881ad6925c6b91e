package jp.valnoria.domain.interActivity.targetSetting

import app.analytics.event.applyBaselinePercent
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MonthBudgetField(
  val category: SalesCategory,
  val oldBudget: Long,
  val baseline: Baseline?,
) {
  /**
   * These two live outside the constructor, so equals, hashCode and copy ignore them. Copy reruns
   * init and re-derives both.
   */
  var willShowAutoInputBalloon: Boolean = false

  var budget: Long

  // Without a positive previous budget, the budget is pre-filled from the baseline
  // and the auto-input balloon is flagged
  init {
    var initialBudget = oldBudget
    if (initialBudget <= 0L) {
      val baseline = baseline
      val autoInput = if (baseline == null) {
        null
      } else {
        baseline.applyBaselinePercent(105.toBigDecimal())
      }
      // A zero result counts as no suggestion, so the balloon stays off.
      if (autoInput == null || autoInput == 0L) {
        initialBudget = 0L
      } else {
        initialBudget = autoInput
        willShowAutoInputBalloon = true
      }
    }
    budget = initialBudget
  }

  companion object
}
