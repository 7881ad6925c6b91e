package domain

import app.batch.WeeklyReport
import io.reactivex.rxjava3.core.Single

/**
 * Periodic reports of one store; app.repository.ReportRepository implements it over the API.
 */
interface ReportRepository {
    /** The store's weekly reports, newest first as the server sends them. */
    fun getWeeklyReports(akrCode: String): Single<List<WeeklyReport>>
}
