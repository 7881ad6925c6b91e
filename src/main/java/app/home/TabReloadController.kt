/*
 * Coalesces reload requests for the main navigation screen's tabs and header. Callers bump event
 * triggers. The tab trigger is exposed as a flow debounced with 500 ms for an observer to collect.
 * The header trigger is debounced with 333 ms and collected inside the view model's scope, which
 * then refreshes notifications and unread counts. Calling reloadHeaderContents directly skips that
 * debounce.
 */
package app.home

import androidx.lifecycle.viewModelScope
import app.collections.Event
import app.collections.createEmptyStateFlow
import app.collections.debounce
import app.collections.setNextEventValue
import app.log.Logger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * MainNavigationSharedViewModel の機能のうちのタブリロードに関する処理を抽出したクラス。
 */
class TabReloadController(
    private val viewModel: MainNavigationSharedViewModel
) {
    /** タブリロード用の trigger */
    private val reloadTrigger: MutableStateFlow<Event<Int>?> = createEmptyStateFlow()
    /**
     * Only this debounced stream is public, so observers react to a burst of
     * replaceTabFragmentsDelayed calls through the debounce rather than once per call.
     */
    val debouncedReload: Flow<Event<Int>?> = reloadTrigger.debounce(
        500L
    )

    /** HeaderContents リロード用の trigger */
    private val headerReload: MutableStateFlow<Event<Int>?> = createEmptyStateFlow()

    /**
     * The collector lives in viewModelScope, so it runs for the view model's lifetime and stops
     * when that scope is cancelled.
     */
    init {
        // delayed の deploy 処理
        viewModel.viewModelScope.launch {
            headerReload.debounce(333L).collect {
                // The initial null value and events whose content was already handled do not
                // trigger a reload.
                if (it?.contentIfNotHandled != null) {
                    Logger.log("_delayedReloadHeaderContents collected")
                    reloadHeaderContents()
                }
            }
        }
    }

    /**
     * 今表示しているタブフラグメントを delay 付きで置き換える。
     */
    fun replaceTabFragmentsDelayed() {
        Logger.log("delayedReplaceTabFragments")
        reloadTrigger.setNextEventValue()
    }

    /**
     * ヘッダー表示内容をリロードする。
     */
    fun reloadHeaderContents() {
        Logger.log("reloadHeaderContents")
        viewModel.refreshNotifications(false)
        viewModel.subscribeNotificationCount()
        viewModel.subscribeUnreadDailyReportCount()
    }

    /**
     * 表示されているタブフラグメントの置き換えと、ヘッダー部分のリロードを delay 付きで実施する。
     */
    fun requestReloadTabsAndHeaderContents() {
        Logger.log("requestReloadTabsAndHeaderContents")
        // Both triggers are bumped, so tabs and header each reload after their own debounce
        // window.
        reloadTrigger.setNextEventValue()
        headerReload.setNextEventValue()
    }
}
