/*
 * Holds an akrCode with a list of menus, and each menu gives its name, id, display number, an
 * optional category id and number, and an isTempStop flag.
 */
package jp.valnoria.infrastructure.api.response.focusmenureport

data class TalraDorReportMenuListWrapper(
    val akrCode: String,
    val menuList: List<TalraDorReportMenu>) {
    data class TalraDorReportMenu(
        val menuName: String,
        val menuId: String,
        val menuDispNo: Long,
        val categoryId: String?,
        val categoryDispNo: Long?,
        val isTempStop: Boolean
    )
}
