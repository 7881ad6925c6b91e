/*
 * Maps a menu list response to TalraDorReportMenuList, keeping akrCode and converting each menu in
 * order. Each menu becomes the same TalraDorReportMenu model that the config mapper builds.
 */
package jp.valnoria.infrastructure.api.response.mapper.focusmenureport

import talrador.report.TalraDorReportMenu
import talrador.report.TalraDorReportMenuList
import jp.valnoria.infrastructure.api.response.focusmenureport.TalraDorReportMenuListWrapper

/** TalraDorReportMenuListWrapper → Model */
internal fun TalraDorReportMenuListWrapper.toModel(): TalraDorReportMenuList {
    return TalraDorReportMenuList(
        akrCode = this.akrCode,
        menuList = menuList.map { it.toModel() }
    )
}

/** TalraDorReportMenuListWrapper.TalraDorReportMenu → Model */
private fun TalraDorReportMenuListWrapper.TalraDorReportMenu.toModel(): TalraDorReportMenu {
    // All six fields copy over unchanged, and an empty menuList yields an empty list.
    return TalraDorReportMenu(
        menuName = menuName,
        menuId = menuId,
        menuDispNo = menuDispNo,
        categoryId = categoryId,
        categoryDispNo = categoryDispNo,
        isTempStop = isTempStop,
    )
}
