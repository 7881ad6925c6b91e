/*
 * Caches a BatchDate in preferences as separate fields: dates as dashed strings, the finish time
 * as epoch milliseconds, and the oes part as a flag plus a date string. updateBatchDate compares
 * each new value with the stored one and collects a writer only for fields that changed. It then
 * applies those writers together with a fresh save time inside one Kotpref bulk edit.
 * readBatchDate rebuilds the object from the stored fields.
 */
package jp.valnoria.infrastructure.preferences

import app.batch.BatchDate
import app.boxing.formatDashedDate
import app.boxing.nullIfBlank
import app.boxing.ofEpochMillis
import app.boxing.parseDashedDate
import app.boxing.toEpochMillis
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import com.chibatching.kotpref.KotprefModel
import app.time.ZoneProvider

object BatchPrefs : KotprefModel() {
    private val prefsName: String = "valnoria_batch_prefs"

    override val kotprefName: String = prefsName

    private var _latestDate: String by stringPref()
    private var _lastFinishDatetime by longPref()
    private var _oesIsCompleted by booleanPref(true)
    private var _oesLatestDate by stringPref()
    private var _saveTime by longPref(0L)

    fun updateBatchDate(batchDate: BatchDate) {
        // 変更のあった値だけをまとめて書き込む
        val updaters = buildList<() -> Unit> {
            val newLatestDate = batchDate.latestDate.formatDashedDate()
            if (_latestDate != newLatestDate) {
                add { _latestDate = newLatestDate }
            }

            // Only the wall-clock fields are kept, reinterpreted in UTC; readBatchDate reads them
            // back in UTC and attaches them to ZoneProvider's zone, so the original zone is not
            // preserved.
            val newLastFinishDatetime = batchDate.lastFinishDatetime.toLocalDateTime().atZone(ZoneId.of("UTC")).toEpochMillis()
            if (_lastFinishDatetime != newLastFinishDatetime) {
                add { _lastFinishDatetime = newLastFinishDatetime }
            }

            // A missing oes counts as completed, which matches the pref's default of true.
            val newOesIsCompleted = batchDate.oes?.isCompleted ?: true
            if (_oesIsCompleted != newOesIsCompleted) {
                add { _oesIsCompleted = newOesIsCompleted }
            }

            val newOesLatestDate: String? = batchDate.oes?.latestDate?.let(LocalDate::formatDashedDate)
            // A null oes date never clears a stored one, so the previous date stays.
            if (newOesLatestDate != null && _oesLatestDate != newOesLatestDate) {
                add { _oesLatestDate = newOesLatestDate }
            }
        }

        // When nothing changed, nothing is written and _saveTime keeps its old value.
        if (updaters.isNotEmpty()) {
            beginBulkEdit()
            try {
                // If any write throws, cancelBulkEdit() is called and the exception is rethrown, so commitBulkEdit() is
                // skipped.
                _saveTime = System.currentTimeMillis()
                updaters.forEach { it() }
            } catch (exception: Exception) {
                cancelBulkEdit()
                throw exception
            }
            commitBulkEdit()
        }
    }

    fun readBatchDate(): BatchDate? {
        // A blank stored date, which is the state before any update, ends the read with null.
        val latestDate = this._latestDate.nullIfBlank() ?: return null
        // The whole read also returns null when the stored latest date fails to parse.
        return BatchDate(
            latestDate = latestDate.parseDashedDate() ?: return null,
            lastFinishDatetime = ofEpochMillis(this._lastFinishDatetime, ZoneOffset.UTC).toLocalDateTime().atZone(ZoneProvider.zoneId()),
            oes = BatchDate.Oes(
                isCompleted = this._oesIsCompleted,
                latestDate = this._oesLatestDate.nullIfBlank()?.parseDashedDate(),
            )
        )
    }
}
