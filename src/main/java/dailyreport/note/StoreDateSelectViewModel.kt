/*
 * Keeps the header state for a store and date selection screen. The mode, store name and date are
 * held in three state flows, and combineThree merges them into topBarTitles. The store name comes
 * from the loadStore repository lookup, or from applyCostStatus or setStoreName. The date comes
 * from setDate, applyCostStatus or setSelectedDate, and clearDate removes it. Snackbar messages go
 * out as one-shot events through events, and repository subscriptions are held in disposables
 * until onCleared.
 */
package dailyreport.note

import androidx.lifecycle.ViewModel
import androidx.lifecycle.DefaultLifecycleObserver
import app.chat.SnackbarMessage
import app.collections.asLiveData
import app.collections.combineThree
import app.collections.createMutableLiveData
import app.collections.postEventValue
import app.boxing.dayOfWeekSymbol
import app.boxing.formatJapaneseMonthDay
import app.repository.StoreRepository
import app.domain.ServiceLocator
import dailyreport.R
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.time.LocalDate
import jp.valnoria.domain.model.dailyreport.edit.DailyReportCostStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class StoreDateSelectViewModel(
    private val storeRepository: StoreRepository
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Holds the loadStore subscriptions so that onCleared can drop them together when the
     * ViewModel is destroyed.
     */
    private val disposables = CompositeDisposable()
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    private val eventChannel = createMutableLiveData<SnackbarMessage>()
    val events = eventChannel.asLiveData()

    // region 初期表示
    private val selectMode = MutableStateFlow<StoreSelectMode?>(null)
    enum class StoreSelectMode { StoreAndDate, SelectStore }

    // ヘッダーのテキスト
    data class TopBarTitles(val title: String, val subtitle: String)
    private val storeName = MutableStateFlow("")
    private val date = MutableStateFlow<LocalDate?>(null)
    /**
     * In StoreAndDate mode the title is the store name, and the subtitle is the month-day text
     * followed by the weekday symbol, or empty while the date is null. SelectStore mode ignores
     * both values and shows a fixed string resource as the title. A null mode gives two empty
     * strings.
     */
    val topBarTitles: StateFlow<TopBarTitles> = combineThree(selectMode, storeName, date) { selectMode, storeName, date ->
        when (selectMode) {
            StoreSelectMode.StoreAndDate -> {
                val date = date?.let { "${it.formatJapaneseMonthDay()}${it.dayOfWeekSymbol()}" } ?: ""
                TopBarTitles(storeName, date)
            }
            StoreSelectMode.SelectStore -> {
                val storeName = ServiceLocator.application.getString(R.string.store_select_title)
                TopBarTitles(storeName, "")
            }
            else -> TopBarTitles("", "")
        }
    }

    // endregion

    // region 画面遷移制御
    fun navigateToReport(messageId: Int) {
        // Passes messageId to observers of events as a SnackbarMessage.
        eventChannel.postEventValue(SnackbarMessage(messageId = messageId))
    }
    // endregion

    fun clearDate() {
        // In StoreAndDate mode this empties the subtitle while the store name stays.
        date.value = null
    }
    // region 基本情報取得
    fun loadStore(akrCode: String) {
        // Errors are ignored, so the header keeps whatever store name it had before.
        storeRepository.getStore(akrCode).subscribeBy(
            onError = { },
            onSuccess = { setStoreName(it.storeName) }
        ).addTo(disposables)
    }

    // endregion

    fun applyCostStatus(src: DailyReportCostStatus) {
        // Updates both header inputs, so in StoreAndDate mode the title and subtitle change
        // together.
        setStoreName(src.storeName)
        setSelectedDate(src.businessDate)
    }
    // region EventHandler
    fun setDate(newDate: LocalDate) {
        setSelectedDate(newDate)
    }
    // endregion

    // region Setter, Getter
    fun setSelectMode(mode: StoreSelectMode?) { selectMode.value = mode }
    fun setSelectedDate(date: LocalDate) { this.date.value = date }
    fun setStoreName(storeName: String) { this.storeName.value = storeName }
    // endregion
}
