/*
 * One menu entry with its category link, display order and stop flag.
 */
package talrador.report

data class TalraDorReportMenu(
  val menuName: String,
  val menuId: String,
  val menuDispNo: Long,
  val categoryId: String?,
  val categoryDispNo: Long?,
  val isTempStop: Boolean,
)
