/*
 * Builds the report-config post body, sending a null menuGroupName as an empty string and reducing
 * the menu list to its menu IDs in order.
 */
package jp.valnoria.infrastructure.api.request.mapper

import talrador.report.TalraDorReportConfig2
import jp.valnoria.infrastructure.api.request.focusmenureport.TalraDorReportConfigPost

fun TalraDorReportConfig2.toRequest(): TalraDorReportConfigPost {
    return TalraDorReportConfigPost(
        akrCode = akrCode,
        isValid = isValid,
        menuGroupName = menuGroupName ?: "",
        orderRateBudget = orderRateBudget,
        menuIds = menuList.map { it.menuId },
    )
}
