package app.repository

import app.collections.ProviderPair
import jp.valnoria.domain.model.Envelope
import jp.valnoria.infrastructure.api.ValnoRiaApi
import jp.valnoria.infrastructure.api.response.ReportsWrapper
import jp.valnoria.infrastructure.api.response.mapper.toWeeklyReportModels

class ReportRepository(
    private val valnoRiaApi: ValnoRiaApi,
    private val schedulerProvider: ProviderPair
) : domain.ReportRepository {

    /**
     * Not cached, so each call requests the reports again.
     */
    override fun getWeeklyReports(akrCode: String) = valnoRiaApi.getReports(akrCode).i(WeeklyReportsUnwrapper)

    /**
     * Keeps only the weekly reports from the envelope's result, converted to models.
     */
    object WeeklyReportsUnwrapper : Ha.d_2<Envelope<ReportsWrapper>, List<WeeklyReport>> {
        override fun apply(envelope: Envelope<ReportsWrapper>) = envelope.result.weeklyReports.toWeeklyReportModels()
    }
}
