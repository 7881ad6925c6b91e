/*
 * Pages cash-flow records for one selected akrCode from the repository's API into its database,
 * and shows them by observing the database through PagingController. changeAkrCode stores the
 * code, points the pager at the repository flow for that code, then starts a load. apiLoad turns
 * each scroll state into a cursor, fetches one page, and stores the next cursor for the following
 * bottom load. Load errors are pushed into a state flow as events, and refresh drives the loading
 * LiveData around a forced initial reload.
 */
package app.regi

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.collections.createNullStateFlow
import app.collections.setEventValue
import app.collections.setValueOrPost
import app.veltatix.CashFlowEntity
import app.repository.RegiDataRepository
import app.ui.state.ListScrollState
import app.ui.state.PagingController
import jp.valnoria.infrastructure.api.response.mapper.regi.toCashFlowEntities
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

// CashFlowViewModelとDailyDorviTixViewModel、大部分が同じでマージをすべき

internal class CashFlowViewModel(private val regiRepository: RegiDataRepository) : ViewModel() {
    /** イベント通知用 */
    private val scope = createNullStateFlow<Throwable>()

    /**
     * Read-only view of the errors that the pager's onError pushes in as events.
     */
    val state = scope.asStateFlow()

    private val loadingLiveData = MutableLiveData<Boolean>()
    /**
     * True only while a reload started by refresh is running.
     */
    val loading: LiveData<Boolean> get() = loadingLiveData

    /**
     * レジ連携親コードの設定
     */
    private var akrCode = ""


    /**
     * Pages only at the bottom edge, starting with 100 items; clearDb and apiLoad read akrCode
     * when they run, not when they are built.
     */
    val pager = PagingController<CashFlowEntity, CashFlowEntity> (
        enablePagingTop = false,
        enablePagingBottom = true,
        initialPageSize = 100,
        launchScope = { this@CashFlowViewModel.viewModelScope },
        onError = {
            scope.setEventValue(it)
        },
        clearDb = { regiRepository.clearCashFlows(akrCode) },
        upsertDb = { _,entities ->
            entities.firstOrNull()?.let {
                // The code is taken from the first entity, so an empty page writes nothing.
                regiRepository.upsertCashFlows(it.akrCode, entities)
            }
        },

        apiLoad = { state, _ ->
            if (akrCode.isEmpty()) {
                // With no code selected yet, no request is sent and the page is empty.
                emptyList()
            }
            else {
                val cursor = when(state) {
                    // "-1" asks the API for the first page.
                    ListScrollState.Initial -> "-1"
                    // Bottom continues from the cursor saved by the last page that returned data.
                    ListScrollState.Bottom -> nextCursor
                    ListScrollState.Top -> error("top loading not supported.")
                }
                val res = regiRepository.fetchCashFlows(akrCode, cursor)
                // A repeated cursor means there is no further page, so an empty list ends paging.
                // For example, sending "abc" and getting nextCursor "abc" returns nothing and
                // leaves nextCursor unchanged.
                if (res.nextCursor == cursor) {
                    emptyList()
                }
                else {
                    nextCursor = res.nextCursor
                    res.toCashFlowEntities(akrCode)
                }
            }
        },
    )
    /** 次に読み込むcursor(initialのみ空文字列） */
    private var nextCursor: String = ""

    /**
     * DBから取得するakrcodeの変更、Flowの差し替え
     */
    fun changeAkrCode(akrCode: String) {
        // Set before load, because clearDb and apiLoad read this field.
        this@CashFlowViewModel.akrCode = akrCode
        pager.observeQuery(regiRepository.cashFlowFlow(akrCode))
        pager.load()
    }


    fun refresh() {
        // Ignores the call while an earlier refresh is still running.
        if (loadingLiveData.value == true) {
            timber.log.Timber.d("already refreshing")
            return
        }

        when {
            // Another load is already in progress, so no second one starts and the indicator is
            // turned off.
            pager.isLoadRunning -> {
                loadingLiveData.setValueOrPost(false)
                timber.log.Timber.d("already loading")
            }
            else -> {
                loadingLiveData.setValueOrPost(true)
                viewModelScope.launch {
                    try {
                        pager.loadSuspend(ListScrollState.Initial)
                    } finally {
                        // In finally, so the indicator clears even if the load throws or is
                        // cancelled.
                        loadingLiveData.setValueOrPost(false)
                    }
                }
            }
        }

    }

    companion object
}
