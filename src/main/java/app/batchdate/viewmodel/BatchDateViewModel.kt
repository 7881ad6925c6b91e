/*
 * Keeps the month picker's list and selection plus a loading flag, and forwards each
 * BatchDateDelegate member to the delegate passed in; monthList stays empty until setupMonths
 * runs.
 */
package app.batchdate.viewmodel

import androidx.lifecycle.ViewModel
import app.boxing.toYearMonth
import app.chat.BatchDateDelegate
import app.collections.asLiveData
import app.collections.createMutableLiveData
import app.collections.postEventValue
import java.time.LocalDate
import java.time.YearMonth

/**
 * 月選択の状態を保持し、バッチ日付の処理は委譲先に任せる ViewModel
 */
class BatchDateViewModel(private val batchDateDelegate: BatchDateDelegate): ViewModel(), BatchDateDelegate by batchDateDelegate {

    var selectedMonth: YearMonth? = null
    var monthList: List<YearMonth> = mutableListOf()
        private set

    private val isLoading = createMutableLiveData<Boolean>()

    val loadingState = isLoading.asLiveData()

    fun setLoading(loading: Boolean) {
        isLoading.postEventValue(loading)
    }

    /**
     * Months count back from the day after latestDate, newest first: if latestDate is the last day
     * of month M the list starts at M, otherwise at the month before M; a count of zero or less
     * gives an empty list.
     */
    fun buildMonths(latestDate: LocalDate, numLatestMonths: Int): List<YearMonth> {
        // 翌日を基準にするため、latestDate が月末日ならその月から始まる
        val latestMonth = latestDate.plusDays(1)
        return (1..numLatestMonths).map { index -> latestMonth.minusMonths(index.toLong()).toYearMonth() }
    }

    fun setupMonths(latestDate: LocalDate, selectedMonth: String?) {
        monthList = buildMonths(latestDate, 13)
        // A null or empty string picks the newest month; any other value must parse as yyyy-MM.
        this.selectedMonth = if (selectedMonth.isNullOrEmpty()) {
            monthList.first()
        } else {
            YearMonth.parse(selectedMonth)
        }
    }

    companion object
}
