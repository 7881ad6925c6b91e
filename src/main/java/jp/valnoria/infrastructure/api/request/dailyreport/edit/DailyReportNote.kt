/*
 * Holds the note-update request for one business date. Its nested Note is read and written through
 * its own Moshi adapter, as noteAdapter in DailyReportNoteJsonAdapter shows.
 */
package jp.valnoria.infrastructure.api.request.dailyreport.edit

import com.squareup.moshi.JsonClass
import java.time.LocalDate

/**
 * 日報メモ更新リクエストモデル
 *
 * @property businessDate 対象日
 * @property note メモ情報
 */
@JsonClass(generateAdapter = true)
data class DailyReportNote(
    val akrCode: String,
    val businessDate: LocalDate,
    val note: Note
) {
    @JsonClass(generateAdapter = true)
    data class Note(
        val message: String,
        val sales: Long,
        val visitorNum: Long,
        val customerPayment: Long,
    )
}
