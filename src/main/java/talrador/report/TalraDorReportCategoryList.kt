/*
 * Holds the categories reported for one akrCode, each with its display number and temporary-stop
 * flag.
 */
package talrador.report

data class TalraDorReportCategoryList(
  val akrCode: String,
  val categoryList: List<TalraDorReportCategory>,
) {
  data class TalraDorReportCategory(
    val categoryName: String,
    val categoryId: String?,
    val categoryDispNo: Long?,
    val isTempStop: Boolean,
  )
}
