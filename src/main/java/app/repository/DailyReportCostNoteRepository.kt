package app.repository

import app.batch.NoteEditStatus
import app.batch.ResultWithNullable
import io.reactivex.rxjava3.core.Single
import java.time.LocalDate
import jp.valnoria.domain.model.dailyreport.edit.DailyReportCostStatus
import jp.valnoria.domain.model.dailyreport.edit.DailyReportNoteStatus

/**
 * Cost and note input of a store's daily report for one business date.
 */
interface DailyReportCostNoteRepository {
    fun postNoteStatus(noteStatus: DailyReportNoteStatus): Single<NoteEditStatus>

    fun getNoteStatus(akrCode: String, businessDate: LocalDate): Single<DailyReportNoteStatus>

    fun getCostStatus(akrCode: String, businessDate: LocalDate): Single<DailyReportCostStatus>

    /** The result's data is the updated daily report, or null when there is none locally. */
    fun registerCostStatus(costStatus: DailyReportCostStatus): Single<ResultWithNullable>
}
