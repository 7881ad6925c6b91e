package app.repository2

import io.reactivex.rxjava3.core.Completable as b_2
import androidx.room.RoomDatabase as r_2
import jp.valnoria.infrastructure.api.response.StoreSummary
import jp.valnoria.infrastructure.api.response.mapper.toSummaryEntities
import app.database.dao.SummarySink

class StoreSummaryRepository(private val database: r_2, private val summaryDao: SummarySink) : SummaryDatabase {

    override fun save(response: StoreSummary): b_2 {
        // The summaries are written inside one transaction, and the completed Completable is
        // returned only after that block finishes.
        database.runInTransaction {
            summaryDao.onSummaries(response.summaries.toSummaryEntities())
        }
        return b_2.complete()
    }

    override fun observeSummaries() = summaryDao.store
}
