/*
 * Turns a report category list response into its model, keeping the akrCode and mapping each
 * category in order. The per-category mapper is private, so it is reached only through the wrapper
 * conversion.
 */
package jp.valnoria.infrastructure.api.response.mapper.focusmenureport

import talrador.report.TalraDorReportCategoryList
import jp.valnoria.infrastructure.api.response.focusmenureport.TalraDorReportCategoryListWrapper

/** TalraDorReportCategoryListWrapper → Model */
internal fun TalraDorReportCategoryListWrapper.toModel(): TalraDorReportCategoryList {
    return TalraDorReportCategoryList(
        akrCode = akrCode,
        categoryList = categoryList.map { it.toModel() }
    )
}

/** TalraDorReportCategory → Model */
private fun TalraDorReportCategoryListWrapper.TalraDorReportCategory.toModel(): TalraDorReportCategoryList.TalraDorReportCategory {
    // Copies all four fields unchanged, including the temp-stop flag.
    return TalraDorReportCategoryList.TalraDorReportCategory(
        categoryName = this.categoryName,
        categoryId = this.categoryId,
        categoryDispNo = this.categoryDispNo,
        isTempStop = this.isTempStop,
    )
}
