package app.domain

import app.model.MonthlySummary
import io.reactivex.rxjava3.core.Single

/**
 * A store's monthly summary (sales, rates and days of the month) from the server.
 */
interface MonthlySummaryRepository {
    fun loadMonthlySummary(akrCode: String): Single<MonthlySummary>
}
