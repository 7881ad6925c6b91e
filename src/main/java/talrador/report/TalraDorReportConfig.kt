package talrador.report

import app.domain.ServiceLocator

data class TalraDorReportConfig(
  val akrCode: String,
  val isValid: Boolean,
  val menuGroupName: String?,
  val orderRateBudget: Long,
  val menuList: List<TalraDorReportMenu>,
) {

  /** If all data in the arguments match, return true, otherwise return false. */
  fun checkAgainst(
    caption: String,
    isValid: Boolean,
    menuGroupName: String?,
    orderRateBudget: Long,
    menuList: List<TalraDorReportMenu>?,
  ): Boolean {
    val errorName = findMismatch(isValid, menuGroupName, orderRateBudget, menuList)
    return if (errorName == null) {
      ServiceLocator.logcat.info("$caption: all parameters match.")
      true
    } else {
      ServiceLocator.logcat.info("$caption: $errorName not match.")
      false
    }
  }

  /** If all data in the arguments match, return null, otherwise return the name. */
  fun findMismatch(
    isValid: Boolean,
    menuGroupName: String?,
    orderRateBudget: Long,
    menuList: List<TalraDorReportMenu>?,
  ): String? =
    when {
      // Fields are checked in this order and only the first mismatch is named.
      isValid != this.isValid -> "isValid"
      // Elvis binds tighter than !=, so null and an empty group name count as equal.
      menuGroupName ?: "" != this.menuGroupName ?: "" -> "menuGroupName"
      orderRateBudget != this.orderRateBudget -> "orderRateBudget"
      (menuList ?: emptyList<TalraDorReportMenu>()) != this.menuList -> "menuList"
      else -> null
    }
}
