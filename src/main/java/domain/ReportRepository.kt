package domain

import app.batch.WeeklyReport
import io.reactivex.rxjava3.core.Single

/**
 * Periodic (weekly) result reports of a store.
 */
interface ReportRepository {
    fun getWeeklyReports(akrCode: String): Single<List<WeeklyReport>>
}
