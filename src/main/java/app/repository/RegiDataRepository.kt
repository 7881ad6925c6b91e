package app.repository

import app.veltatix.CashFlowEntity
import app.entity.VeltaTixEntity
import dorvitix.DetailDorviTix
import dorvitix.VeltaTix
import jp.valnoria.infrastructure.api.response.regi.CashFlowsWrapper
import kotlinx.coroutines.flow.Flow
import java.time.LocalDate

/**
 * Register data of a store: daily register checks and cash flows, read from the server a page at
 * a time and kept locally for the lists.
 */
interface RegiDataRepository {
    /** One page of cash flows from [cursor] ("-1" for the first). */
    suspend fun fetchCashFlows(akrCode: String, cursor: String): CashFlowsWrapper

    suspend fun clearCashFlows(akrCode: String)

    suspend fun upsertCashFlows(akrCode: String, entities: List<CashFlowEntity>)

    fun cashFlowFlow(akrCode: String): Flow<List<CashFlowEntity>>

    suspend fun clearDailyRegiChecks()

    suspend fun upsertDailyRegiChecks(list: List<VeltaTixEntity>)

    fun veltaTixFlow(akrCode: String): Flow<List<VeltaTix>>

    /** Every register's check of [akrCode] for one business day, straight from the server. */
    suspend fun fetchDetailRegiChecks(akrCode: String, businessDate: LocalDate): List<DetailDorviTix>
}
