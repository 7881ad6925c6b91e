package app.repository2

import io.reactivex.rxjava3.core.Completable
import androidx.room.RoomDatabase
import jp.valnoria.infrastructure.api.response.StoreSummary
import jp.valnoria.infrastructure.api.response.mapper.toSummaryEntities
import app.database.dao.SummarySink

class StoreSummaryRepository(private val database: RoomDatabase, private val summaryDao: SummarySink) : SummaryDatabase {

    override fun save(response: StoreSummary): Completable {
        // The summaries are written inside one transaction, and the completed Completable is
        // returned only after that block finishes.
        database.runInTransaction {
            summaryDao.onSummaries(response.summaries.toSummaryEntities())
        }
        return Completable.complete()
    }

    override fun observeSummaries() = summaryDao.store
}
