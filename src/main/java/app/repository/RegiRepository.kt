/*
 * Moves store register data between the API and the local RegiDatabase using coroutines and flows.
 * Cash flows and daily register checks are written to the database by the upsert methods and read
 * back as flows, while detail register checks are fetched from the API and converted without being
 * stored.
 */
package app.repository

import app.boxing.awaitMaybe
import app.mapper.toVeltaTixDbEntities
import app.mapper.toVeltaTixList
import app.veltatix.CashFlowEntity
import app.entity.VeltaTixEntity
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx3.await
import jp.valnoria.infrastructure.api.response.regi.CashFlowsWrapper
import app.collections.ProviderPair
import app.repository2.RegiDatabase
import jp.valnoria.infrastructure.api.ValnoRiaApi
import jp.valnoria.infrastructure.api.response.mapper.toDetailDorviTixModels
import java.time.LocalDate

/**
* 店舗のレギ情報を取得するリポジトリ
*/
class RegiRepository(
    private val valnoRiaApi: ValnoRiaApi,
    private val regiDatabase: RegiDatabase,
    private val schedulerProvider: ProviderPair
) : RegiDataRepository {

    /**
     * Returns the envelope's result directly, with no caching and no local write. Storing it is
     * left to upsertCashFlows.
     */
    override suspend fun fetchCashFlows(akrCode: String, cursor: String): CashFlowsWrapper = valnoRiaApi.getCashFlows(akrCode, cursor).result

    /**
     * Entities are converted to database form with toVeltaTixDbEntities before being passed to
     * syncDailyRegiChecks.
     */
    override suspend fun upsertDailyRegiChecks(list: List<VeltaTixEntity>) {
        regiDatabase.syncDailyRegiChecks(list.toVeltaTixDbEntities())
    }

    override suspend fun clearDailyRegiChecks() {
        regiDatabase.loadDailyRegiChecks().await()
    }

    /**
     * Each list that the database flow emits for akrCode is converted with toVeltaTixList before
     * it reaches collectors.
     */
    override fun veltaTixFlow(akrCode: String) = regiDatabase.observeDailyRegiChecks(akrCode).map { it.toVeltaTixList() }

    override suspend fun clearCashFlows(akrCode: String) {
        regiDatabase.deleteCashFlows(akrCode)
    }

    override suspend fun upsertCashFlows(akrCode: String, entities: List<CashFlowEntity>) {
        regiDatabase.insertCashFlows(entities)
    }

    /**
     * Returns the database flow for akrCode as it is, with no conversion, unlike veltaTixFlow.
     */
    override fun cashFlowFlow(akrCode: String) = regiDatabase.observeCashFlows(akrCode)

    /**
     * businessDate is sent as LocalDate.toString(), the ISO-8601 year-month-day form. The awaited
     * envelope's detailRegiChecks are then converted with toDetailDorviTixModels.
     */
    override suspend fun fetchDetailRegiChecks(akrCode: String, businessDate: LocalDate) =
        valnoRiaApi.getDetailRegiChecks(akrCode, businessDate.toString()).awaitMaybe(schedulerProvider)
            .result.detailRegiChecks.toDetailDorviTixModels()
}
