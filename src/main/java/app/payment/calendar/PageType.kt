/*
 * Pairs each page with a view type and a key; fromViewType looks a page up by number and throws on
 * an unknown one.
 */
package app.payment.calendar

/**
 * ページ種別
 */
enum class PageType(val viewType: Int, val key: String) {

  Summary(0, "list"),
  Calendar(1, "calendar"),
  ;

  companion object {
    private val byViewType = entries.associateBy { it.viewType }

    fun fromViewType(viewType: Int): PageType {
      return checkNotNull(byViewType[viewType]) { "invalid viewType $viewType" }
    }
  }
}
