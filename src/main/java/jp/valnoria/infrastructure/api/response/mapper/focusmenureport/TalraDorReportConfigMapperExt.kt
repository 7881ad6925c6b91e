/*
 * Maps one report config response to TalraDorReportConfig2. It copies akrCode, validity, menu
 * group name and order-rate budget as they are, and converts each menu through the private
 * per-menu mapper.
 */
package jp.valnoria.infrastructure.api.response.mapper.focusmenureport

import talrador.report.TalraDorReportConfig2
import talrador.report.TalraDorReportMenu
import jp.valnoria.infrastructure.api.response.focusmenureport.TalraDorReportConfig

/** TalraDorReportConfig → Model */
internal fun TalraDorReportConfig.toModel(): TalraDorReportConfig2 {
    return TalraDorReportConfig2(
        akrCode = this.akrCode,
        isValid = this.isValid,
        menuGroupName = this.menuGroupName,
        orderRateBudget = this.orderRateBudget,
        menuList = this.menuList.map { it.toModel() }
    )
}

/** TalraDorReportConfig.TalraDorReportMenu → TalraDorReportMenu */
private fun TalraDorReportConfig.TalraDorReportMenu.toModel(): TalraDorReportMenu {
    // Display numbers and category IDs are copied as given. Nothing here sorts by menuDispNo or
    // categoryDispNo, so menus stay in response order.
    return TalraDorReportMenu(
        menuName = this.menuName,
        menuId = this.menuId,
        menuDispNo = this.menuDispNo,
        categoryId = this.categoryId,
        categoryDispNo = this.categoryDispNo,
        isTempStop = this.isTempStop,
    )
}
