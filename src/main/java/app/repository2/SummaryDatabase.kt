/*
 * Saves a StoreSummary response locally and reads the saved summaries back; observeSummaries
 * returns a Single, so it gives one snapshot, not later changes.
 */
package app.repository2

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import jp.valnoria.infrastructure.api.response.StoreSummary
import notification2.SummaryWithStoreEntity

/**
 * Local copy of the stores' sales summaries.
 */
interface SummaryDatabase {
    fun save(response: StoreSummary): Completable

    fun observeSummaries(): Single<List<SummaryWithStoreEntity>>
}
