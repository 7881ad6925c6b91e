/*
 * Holds the selected period type and the search text as LiveData, exposing read-only views while
 * all changes go through the setters. Both start empty, so observers get nothing and
 * isCustomPeriod returns false until setPeriodType is called.
 */
package app.datefilter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * 期間フィルタの状態 + 検索テキストの状態を保持する [ViewModel]
 * @see PeriodFilterViewModel.PeriodType 期間の種別
 */
class PeriodFilterViewModel : ViewModel() {

    enum class PeriodType {
        /** 当月 */
        THIS_MONTH,

        /** 先月 */
        LAST_MONTH,

        /** 期間 */
        CUSTOM_PERIOD,

        /** 昨日 */
        YESTERDAY,
    }

    private val searchText = MutableLiveData<String>()
    private val periodType = MutableLiveData<PeriodType>()

    fun getSearchTextLiveData(): LiveData<String> {
        return searchText
    }

    fun getPeriodTypeLiveData(): LiveData<PeriodType> {
        return periodType
    }

    fun isCustomPeriod(): Boolean =
        getPeriodTypeLiveData().value == PeriodType.CUSTOM_PERIOD

    fun setSearchText(value: String) {
        // LiveData.setValue requires the main thread, so both setters must be called from it.
        searchText.value = value
    }

    fun setPeriodType(value: PeriodType) {
        periodType.value = value
    }
}
