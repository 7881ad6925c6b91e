/*
 * Fetches a store's weekly reports from the API and turns the envelope's weeklyReports into
 * WeeklyReport models through a stateless unwrapper.
 */
package app.repository

import app.batch.WeeklyReport
import app.collections.ProviderPair
import io.reactivex.rxjava3.functions.Function
import jp.valnoria.domain.model.Envelope
import jp.valnoria.infrastructure.api.ValnoRiaApi
import jp.valnoria.infrastructure.api.response.ReportsWrapper
import jp.valnoria.infrastructure.api.response.mapper.toWeeklyReportModels

class ReportRepository(
    private val valnoRiaApi: ValnoRiaApi,
    private val schedulerProvider: ProviderPair
) : domain.ReportRepository {

    /**
     * Returns the mapped Rx stream without subscribing, so the conversion runs on each emission.
     */
    override fun getWeeklyReports(akrCode: String) = valnoRiaApi.getReports(akrCode).map(WeeklyReportsUnwrapper)

    object WeeklyReportsUnwrapper : Function<Envelope<ReportsWrapper>, List<WeeklyReport>> {
        override fun apply(envelope: Envelope<ReportsWrapper>) = envelope.result.weeklyReports.toWeeklyReportModels()
    }
}
