/*
 * Pairs one akrCode with the menus reported for it.
 */
package talrador.report

data class TalraDorReportMenuList(
  val akrCode: String,
  val menuList: List<TalraDorReportMenu>,
)
