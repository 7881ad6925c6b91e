/*
 * Maps status strings to ShiftApiStatus entries through a lookup built once from each entry's
 * state. An exact match is required, and any unrecognised string falls back to NOT_LOADING.
 */
package app.dailyreport.note

enum class ShiftApiStatus(private val state: String) {
  NOT_LOADING(state = "NOT_LOADING"),
  LOADED(state = "LOADED"),
  LOADING(state = "LOADING"),
  FAILURE(state = "FAILURE"),
  CROSS_SELL(state = "CROSS_SELL"),
  ;

  companion object {
    private val byState = entries.associateBy { it.state }

    fun fromState(state: String): ShiftApiStatus {
      return byState[state] ?: NOT_LOADING
    }
  }
}
