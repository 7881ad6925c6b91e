/*
 * Moves daily report note and cost data between the remote API and local storage. Fetched note and
 * cost statuses are converted to models together with the store name looked up in storeDao by
 * akrCode. Posting a note also writes the daily report returned by the server into the local
 * database before the status is emitted. Registering costs only reads the local report and lays
 * the server's returned fields over it.
 */
package app.repository

import io.reactivex.rxjava3.core.Single
import app.batch.NoteEditStatus
import app.batch.ResultWithNullable as Result
import app.repository2.DailyReportDatabase
import dailyreport.mapper.toDailyReport
import jp.valnoria.domain.model.dailyreport.DailyReport
import jp.valnoria.domain.model.dailyreport.edit.DailyReportCostStatus
import jp.valnoria.domain.model.dailyreport.edit.DailyReportNoteStatus
import jp.valnoria.infrastructure.api.ValnoRiaApi
import jp.valnoria.infrastructure.api.request.mapper.toCostRequest
import jp.valnoria.infrastructure.api.request.mapper.toNoteRequest
import jp.valnoria.infrastructure.api.response.dailyreport.DailyReportCostEdit
import jp.valnoria.infrastructure.api.response.mapper.toEntity
import jp.valnoria.infrastructure.api.response.mapper.toModel
import java.time.LocalDate
import app.database.dao.SyncSource

class DailyReportRepository(
    private val valnoRiaApi: ValnoRiaApi,
    private val storeDao: SyncSource,
    private val dailyReportDatabase: DailyReportDatabase
) : DailyReportCostNoteRepository {

    override fun postNoteStatus(noteStatus: DailyReportNoteStatus): Single<NoteEditStatus> {
        return valnoRiaApi.postDailyReportNote(noteStatus.toNoteRequest())
            .doOnSuccess {
                val mapper =
                    it.result.dailyReport.toEntity()
                // Inserts when no report with this id exists yet and saves over it otherwise, so
                // posting the same report again updates the existing row rather than inserting a
                // second time.
                when(dailyReportDatabase.findDailyReport(mapper.dailyReportId)) {
                    null -> dailyReportDatabase.insertDailyReports(listOf(mapper))
                    else -> dailyReportDatabase.saveDailyReport(mapper)
                }

            }
            .map { NoteEditStatus(it.result.status) }
    }

    override fun getNoteStatus(akrCode: String, businessDate: LocalDate): Single<DailyReportNoteStatus> {
        return valnoRiaApi.getNoteStatus(akrCode, businessDate.toString())
            .map { it.result }
            .map { wrapper ->
                storeDao.getEntity(akrCode).storeName.let { storeConfig ->
                    wrapper.noteStatus.toModel(storeConfig)
                }
            }
    }

    /**
     * Same store-name lookup as getNoteStatus, applied to the cost status.
     */
    override fun getCostStatus(akrCode: String, businessDate: LocalDate): Single<DailyReportCostStatus> {
        return valnoRiaApi.getCostStatus(akrCode, businessDate.toString())
            .map { it.result }
            .map { wrapper ->
                storeDao.getEntity(akrCode).storeName.let { storeConfig ->
                    wrapper.costStatus.toModel(storeConfig)
                }
            }
    }

    /**
     * Unlike postNoteStatus, this writes nothing to the database; the local report only feeds the
     * returned Result.
     */
    override fun registerCostStatus(costStatus: DailyReportCostStatus): Single<Result> {
        return valnoRiaApi.postDailyReportCost(costStatus.toCostRequest())
            .map { wrapper ->
                wrapper.result.let { edit ->
                    Result(edit.status, mapDailyReport(edit.dailyReport))
                }
            }

    }

    /**
     * Returns null when the response has no report, when no local report matches the key built
     * from akrCode, a dash and businessDate, or when toDailyReport yields null. Otherwise the
     * stored report's fields are replaced by the server's values, with performance converted
     * according to isTodayInput.
     */
    private fun mapDailyReport(report: DailyReportCostEdit.DailyReport?): DailyReport? {
        return report?.let {
            dailyReportDatabase.findDailyReport("${it.akrCode}-${it.businessDate}")?.let { mapper ->
                mapper.toDailyReport()
                    ?.copy(
                        businessDate = it.businessDate,
                        isTodayInput = it.isTodayInput,
                        isAutoCreateReport = it.isAutoCreateReport,
                        modifiedAt = it.modifiedAt,
                        isInputCost = it.isInputCost,
                        performance = it.performance.toModel(it.isTodayInput)
                        )
            }
        }
    }
}
