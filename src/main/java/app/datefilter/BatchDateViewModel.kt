/*
 * Holds the latest batch date and the user's saved custom period for the period filter, and
 * forwards the rest of BatchDateDelegate to the injected delegate. As a lifecycle observer it
 * calls refresh() when the owner is created. batchDate changes only through updateBatchDate, and
 * getDateRange returns null until that has happened.
 */
package app.datefilter

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import app.batch.BatchDate
import app.chat.BatchDateDelegate
import jp.valnoria.infrastructure.preferences.UserInfoPrefs
import java.time.LocalDate

/**
 * [BatchDateDelegate] に加えて、対象期間(日付)の情報等を保持する画面個別実装
 * - [batchDate] はデータの最終更新情報
 * - [refresh] は [batchDate] の再取得
 */
class BatchDateViewModel(
    private val batchDateDelegate: BatchDateDelegate,
) : ViewModel(), BatchDateDelegate by batchDateDelegate, DefaultLifecycleObserver {

    /**
     * 期間フィルタの表示日付に影響を与えるデータ最終更新
     */
    var batchDate: BatchDate? = null
        private set

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

        // refresh() is forwarded to batchDateDelegate by the by clause, so this method only
        // triggers it when the owner is created.
        refresh()
    }

    /** 期間フィルタの対象期間(日付)を取得 */
    fun getDateRange(): DateRange? {
        val defaultPeriod = batchDate ?: return null
        // Each end falls back on its own. For example, a saved start with no saved end gives
        // DateRange(savedStart, latestDate), and with nothing saved both ends are latestDate, a
        // one-day range.
        val startDate = UserInfoPrefs.dalleTiaCustomPeriodStartDate ?: defaultPeriod.latestDate
        val endDate = UserInfoPrefs.dalleTiaCustomPeriodEndDate ?: defaultPeriod.latestDate
        return DateRange(startDate, endDate)
    }

    /** 期間フィルタの対象期間(日付)を保存 */
    fun saveDateRange(startDate: LocalDate, endDate: LocalDate) {
        // ユーザーが入力した期間を保持する
        UserInfoPrefs.setDalleTiaCustomPeriodStart(startDate)
        // The dates are stored as given, and their order is left to the caller.
        UserInfoPrefs.setDalleTiaCustomPeriodEnd(endDate)
    }

    fun updateBatchDate(batchDate: BatchDate) {
        this.batchDate = batchDate
    }
}
