/*
 * Pages daily check records into the database and shows them through PagingController, following
 * the same pattern as the cash-flow screen. An empty akrCode requests records for every code
 * through a separate API call; otherwise only the selected code's records are requested. The first
 * page asks for 5 items and later bottom pages ask for 30, each continuing from the cursor of the
 * last item shown. The pager observes the repository's database flow through MappedFlow, which
 * converts every emitted list of VeltaTix rows into VeltaTixEntity items. refresh and the loading
 * LiveData behave as on the cash-flow screen.
 */
package app.regi

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.boxing.awaitMaybe
import app.collections.ProviderPair
import app.collections.createNullStateFlow
import app.collections.setEventValue
import app.collections.setValueOrPost
import app.entity.VeltaTixEntity
import app.mapper.toVeltaTixEntityList
import app.repository.RegiDataRepository
import app.ui.state.ListScrollState
import app.ui.state.PagingController
import jp.valnoria.infrastructure.api.ValnoRiaApi
import jp.valnoria.infrastructure.api.response.mapper.regi.toVeltaTixEntities
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import dorvitix.VeltaTix

internal class VeltaTixViewModel(
private val api: ValnoRiaApi,
private val regiRepository: RegiDataRepository,
private val schedulerProvider: ProviderPair
) :
    ViewModel() {

    /** イベント通知用 */
    private val scope = createNullStateFlow<Throwable>()

    /**
     * Read-only view of the load errors that onError pushes in as events.
     */
    val state = scope.asStateFlow()

    private val loadingLiveData = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> get() = loadingLiveData

    /**
     * Empty by default, which selects the query across all codes.
     */
    var akrCode: String = ""
        private set

    /**
     * clearDb removes every daily check, not only those for akrCode, and upsertDb writes each
     * fetched page unchanged.
     */
    val pager =
        PagingController<VeltaTixEntity, VeltaTixEntity>(
            enablePagingTop = false,
            enablePagingBottom = true,
            launchScope = { viewModelScope },
            onError = {
                scope.setEventValue(it)
            },
            clearDb = {
                regiRepository.clearDailyRegiChecks()
            },
            upsertDb = { _, list ->
                regiRepository.upsertDailyRegiChecks(
                    list
                )
            },
            apiLoad = { state, controller ->
                val cursor = when (state) {
                    // "-1" asks the API for the first page.
                    ListScrollState.Initial -> "-1"
                    ListScrollState.Bottom -> {
                        // 続きは表示中の最後の項目のcursorから読み込む
                        controller.items.lastOrNull()?.cursor
                    }
                    // The pager is built with top paging disabled.
                    ListScrollState.Top -> error("loading top edge is not supported.")
                }

                val pageSize = when (state) {
                    // Initial loads fetch 5 items and bottom loads fetch 30.
                    ListScrollState.Initial -> 5
                    else -> 30
                }
                when {
                    // With no items shown yet, a bottom load has no cursor, so it returns an empty
                    // page without calling the API.
                    cursor == null -> emptyList()
                    else -> {
                        val isAll = akrCode.isEmpty()
                        val request = when {
                            // The all-codes request takes no akrCode.
                            isAll -> api.getAllDailyRegiChecks(cursor, pageSize)
                            else -> api.getDailyRegiChecks(akrCode, cursor, pageSize)
                        }
                        // Blocks this load until the request finishes, using the scheduler pair,
                        // then reads its result.
                        val res = request.awaitMaybe(schedulerProvider).result
                        when {
                            // A repeated cursor means no further page, so paging stops with an
                            // empty result.
                            res.nextCursor == cursor -> emptyList()
                            else -> res.toVeltaTixEntities(isAll=isAll)
                        }
                    }
                }
            },
        )

    fun changeAkrCode(akrCode: String) {
        // Set first, because apiLoad reads akrCode when it runs.
        this.akrCode = akrCode

        // DBのFlowを変換してから監視する
        pager.observeQuery(
          MappedFlow(regiRepository.veltaTixFlow(akrCode)))

        // Fetches the first page for the new code, while the database flow observed above supplies
        // what is shown.
        pager.load()
    }

    /**
     * 流れてくるリストを変換するFlow
     */
    private class MappedFlow(private val source: Flow<List<VeltaTix>>): Flow<List<VeltaTixEntity>> {
        /**
         * Each collection reads the source again, and every list is mapped before it reaches the
         * collector.
         */
        override suspend fun collect(collector: FlowCollector<List<VeltaTixEntity>>) {
            source.collect(MappingCollector(collector))
        }

        private class MappingCollector(private val collector: FlowCollector<List<VeltaTixEntity>>): FlowCollector<List<VeltaTix>> {
            override suspend fun emit(value: List<VeltaTix>) {
                // Converts the whole list at once, keeping emissions in step with the source.
                val result = toVeltaTixEntityList(value)
                // publish
                collector.emit(result)
            }
        }
    }

    fun refresh() {
        // Ignores the call while an earlier refresh is still running.
        if (loadingLiveData.value == true) {
            timber.log.Timber.d("onClickReloadButton: already refreshing.")
            return
        }
        when {
            // Another load is already running, so no second one starts and the indicator is turned
            // off.
            pager.isLoadRunning -> {
                timber.log.Timber.d("onClickReloadButton: already loading.")
                loadingLiveData.setValueOrPost(false)
            }
            else -> {
                loadingLiveData.setValueOrPost(true)
                viewModelScope.launch {
                    try {
                        pager.loadSuspend(ListScrollState.Initial)
                    } finally {
                        // In finally, so the indicator clears even if the load fails or is
                        // cancelled.
                        loadingLiveData.setValueOrPost(false)
                    }
                }
            }
        }
    }

    companion object
}
