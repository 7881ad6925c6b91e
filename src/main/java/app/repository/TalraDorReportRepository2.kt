package app.repository

import talrador.report.TalraDorReportCategoryList
import talrador.report.TalraDorReportConfig2
import talrador.report.TalraDorReportMenuList
import talrador.report.TalraDorReportStatusList

/**
 * Focus-menu report settings on the server: per-store status list, one store's config, and the
 * categories and menus to pick from; [TalraDorReportRepository] implements it.
 */
interface TalraDorReportRepository2 {
    suspend fun getCategoryList(akrCode: String): TalraDorReportCategoryList

    suspend fun getConfig(akrCode: String): TalraDorReportConfig2

    suspend fun postConfig(config: TalraDorReportConfig2)

    suspend fun getMenuList(akrCode: String, categoryCode: String?): TalraDorReportMenuList

    suspend fun getConfigList(): TalraDorReportStatusList
}
