/*
 * Declares a contract for receiving summary records: onSummaries calls beginUpdate before
 * handleSummaries, and store exposes the stored summaries with their stores as a Single.
 */
package app.database.dao

import io.reactivex.rxjava3.core.Single
import notification2.SummaryEntity
import notification2.SummaryWithStoreEntity

abstract class SummarySink {
    abstract val store: Single<List<SummaryWithStoreEntity>>
    abstract fun handleSummaries(summaries: List<SummaryEntity>)
    abstract fun beginUpdate()

    open fun onSummaries(newSummaries: List<SummaryEntity>) {
        beginUpdate()
        handleSummaries(newSummaries)
    }
}
