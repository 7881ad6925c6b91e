/*
 * Gives suspending access to the TalraDor report endpoints: category list, menu list, reading and
 * writing the config, and the config status across stores. The reads await the API and map the
 * result to a model. The status list instead awaits Rx sources through awaitMaybe with the
 * scheduler provider and joins the stored stores by akrCode.
 */
package app.repository

import app.boxing.awaitMaybe
import app.collections.ProviderPair
import talrador.report.TalraDorReportConfig2
import jp.valnoria.infrastructure.api.ValnoRiaApi
import jp.valnoria.infrastructure.api.request.mapper.toRequest
import jp.valnoria.infrastructure.api.response.mapper.focusmenureport.toModel
import app.database.dao.SyncSource

class TalraDorReportRepository(
    private val valnoRiaApi: ValnoRiaApi,
    private val storeDao: SyncSource,
    private val schedulerProvider: ProviderPair
) : TalraDorReportRepository2 {

    override suspend fun getCategoryList(
        akrCode: String
    ) = valnoRiaApi.getTalraDorReportCategoryList(akrCode).result.toModel()

    // 設定機能のみレスポンスが違う
    override suspend fun getConfig(akrCode: String) =
        valnoRiaApi.getTalraDorReportConfig(akrCode).result.toModel()

    override suspend fun postConfig(
        config: TalraDorReportConfig2
    ) {
        // The response is discarded, so only an exception from the call signals failure.
        valnoRiaApi.postTalraDorReportConfig(config.toRequest())
    }

    override suspend fun getMenuList(
        akrCode: String,
        categoryCode: String?
    ) = valnoRiaApi.getTalraDorReportMenu(akrCode, categoryCode).result.toModel()

    /**
     * associateBy keeps the last store for a repeated akrCode, so duplicate stores collapse into
     * one map entry before the join.
     */
    override suspend fun getConfigList() =
        valnoRiaApi.getTalraDorReportConfigStatusList().awaitMaybe(schedulerProvider).result.let { configListWrapper ->
            storeDao.store.awaitMaybe(schedulerProvider)
                .associateBy { store -> store.akrCode }
                .let { akrCodeToStoreMap ->
                    configListWrapper.toModel(akrCodeToStoreMap)
                }
        }

}
