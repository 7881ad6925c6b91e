package app.repository2

import Ea.b_2
import Y1.r_2
import jp.valnoria.infrastructure.api.response.StoreSummary
import jp.valnoria.infrastructure.api.response.mapper.toSummaryEntities
import app.database.dao.SummarySink

class StoreSummaryRepository(private val database: r_2, private val summaryDao: SummarySink) : StoreSummarySource {

    override fun save(response: StoreSummary): b_2 {
        // The summaries are written inside database.D, and b_2.d() is returned only after that
        // block finishes.
        database.D {
            summaryDao.onSummaries(response.summaries.toSummaryEntities())
        }
        return b_2.d()
    }

    override fun observeSummaries() = summaryDao.getStore()
}
