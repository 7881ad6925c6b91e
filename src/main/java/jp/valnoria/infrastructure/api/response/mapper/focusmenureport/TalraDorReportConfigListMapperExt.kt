/*
 * Builds the report status list from config statuses. Each store's name comes from a StoreEntity
 * looked up by akrCode, not from the response.
 */
package jp.valnoria.infrastructure.api.response.mapper.focusmenureport

import talrador.report.TalraDorReportStatusList
import jp.valnoria.infrastructure.api.response.focusmenureport.TalraDorReportConfigListWrapper
import notification2.StoreEntity

internal fun TalraDorReportConfigListWrapper.toModel(storeEntities: Map<String, StoreEntity>): TalraDorReportStatusList {
    return TalraDorReportStatusList(
        statusList = configList.mapNotNull { config ->
            // Statuses of stores without a stored entity are skipped
            val store = storeEntities[config.akrCode] ?: return@mapNotNull null
            // Two configs with the same akrCode each yield an entry, and both carry that store's
            // name. The output keeps the config order.
            config.toModel(store)
        }
    )
}

private fun TalraDorReportConfigListWrapper.TalraDorReportConfigStatus.toModel(storeEntity: StoreEntity): TalraDorReportStatusList.TalraDorReportStatus {
    return TalraDorReportStatusList.TalraDorReportStatus(
        akrCode = this.akrCode,
        storeName = storeEntity.storeName,
        isValid = this.isValid,
    )
}
