package app.repository2

import app.veltatix.CashFlowEntity
import app.veltatix.VeltaTixEntity
import app.veltatix.VeltaTixWithRelation
import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.flow.Flow

/**
 * Local copy of a store's cash flows and daily register checks.
 */
interface RegiDatabase {
    suspend fun insertCashFlows(list: List<CashFlowEntity>)

    suspend fun syncDailyRegiChecks(list: List<VeltaTixEntity>)

    fun observeCashFlows(akrCode: String): Flow<List<CashFlowEntity>>

    /** Every store's checks for an empty [akrCode]. */
    fun observeDailyRegiChecks(akrCode: String): Flow<List<VeltaTixWithRelation>>

    suspend fun deleteCashFlows(akrCode: String)

    /** Deletes every daily register check. */
    fun loadDailyRegiChecks(): Completable
}
