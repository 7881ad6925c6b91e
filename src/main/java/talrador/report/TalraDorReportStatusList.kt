/*
 * Lists the store name and valid flag for each akrCode.
 */
package talrador.report

data class TalraDorReportStatusList(
  val statusList: List<TalraDorReportStatus>,
) {
  data class TalraDorReportStatus(
    val akrCode: String,
    val storeName: String,
    val isValid: Boolean,
  )
}
