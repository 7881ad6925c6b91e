/*
 * Runs a paged list load against a server and keeps a cache and a UI state flow in step with it. A
 * call to load or loadSuspend takes a single mutex, then repeats prepareLoad, apiLoad and
 * upsertPages, one page at a time. The first page uses the requested mode and every later page
 * uses Bottom. Loaded rows go to the cache through upsertDb. The items shown come back only
 * through the flow given to observeQuery. The paging flags, bottomLoading and pageDisplay are
 * shared by the load coroutine and the UI, and createUiState copies them into a snapshot.
 */
package app.ui.state

import app.logging.Logger
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

/**
 * @param enablePagingTop enabled(should show) 'read more top' progress
 * @param enablePagingBottom enabled(should show) 'read more bottom' progress
 *
 * @param launchScope lambda to call launch coroutine block function
 *
 * @param onError lambda called on error. It is also called with null before each load step.
 * @param clearDb lambda called when clear
 * @param upsertDb lambda called on insert data
 * @param apiLoad suspend lambda called on load data from server.
 * T: items shown (observeQuery), L: rows of a loaded page (apiLoad, upsertDb).
 *
 * @param willContinueRepeatLoading called during the initial load when the result is not empty but the loaded total is still less than initialPageSize; returns whether loading should be repeated
 */
class PagingController<T, L>(
    private val enablePagingTop: Boolean,
    private val enablePagingBottom: Boolean,
    private val initialPageSize: Int = 0,

    initialPageDisplay: LoadState = LoadState.InitialProgress,

    private val launchScope: () -> CoroutineScope,

    private val onError: suspend (Throwable?) -> Unit,
    private val clearDb: suspend () -> Unit,
    private val upsertDb: suspend (ListScrollState, List<L>) -> Unit,
    private val apiLoad: suspend (ListScrollState, PagingController<T, L>) -> List<L>,

    private val willContinueRepeatLoading: suspend () -> Boolean = { true },
) {

    // Set to enablePagingTop by a non-empty Initial page and cleared by an empty Initial or Top
    // page; a Top load is refused while it is false.
    @Volatile
    private var canPagingTop = false

    // Set to enablePagingBottom by a non-empty Initial page and cleared by an empty Initial or
    // Bottom page; a Bottom load is refused while it is false.
    @Volatile
    private var canPagingBottom = false

    // True only while a Bottom page is being fetched, so the UI can show the bottom progress row.
    @Volatile
    private var bottomLoading = false

    // Held weakly; once the collector job has been reclaimed, get() returns null and the cancel in
    // observeQuery is skipped.
    @Volatile
    private var dbTriggerJob: WeakReference<Job>? = null

    private var loadJob: WeakReference<Job>? = null

    @Volatile
    var items: List<T> = emptyList()

    // Reports whether the mutex is held, including while a forced load is still waiting to acquire
    // it.
    val isLoadRunning: Boolean get() = loadMutex.isLocked

    @Volatile
    private var pageDisplay: LoadState = initialPageDisplay

    data class ListUiState<T>(
        val pageDisplay: LoadState,
        val canPagingTop: Boolean,
        val canPagingBottom: Boolean,
        val enablePagingTop: Boolean,
        val enablePagingBottom: Boolean,
        val isBottomLoading: Boolean,
        val items: List<T>
    )

    /**
     * UI state
     */
    val uiStateLiveData: MutableStateFlow<ListUiState<T>> by lazy {
        /**
         * The first value is built from the fields as they stand at the first access, not at
         * construction time.
         */
        MutableStateFlow(createUiState())
    }

    private val loadMutex = Mutex(false)

    /**
     * 初回、更新の取得
     * 下へのたぐりの取得
     * 全て削除してからの取得
     *
     * @param mode Mode.Bottom: reachBottom
     * @param ioDispatcher 以降UI以外の処理は指定のDispatcherで実行される
     * @return full load sequence started.
     */
    fun load(
        mode: ListScrollState = ListScrollState.Initial,
        ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
        silent: Boolean = false,
        force: Boolean = false,
    ): Boolean {
        // When force is set, this call does not return false; it cancels the current job and then
        // launches a load that waits on the mutex instead of giving up.
        if (isLoadRunning) {
            if (!force) {
                Logger.w("load: running another job.")
                return false
            }
            loadJob?.get()?.cancel()
        }
        launchScope().launch {
            loadSuspend(
                mode = mode,
                ioDispatcher = ioDispatcher,
                silent = silent,
                force = force
            )
        }
        return true
    }

    /**
     * @return full load sequence started.
     */
    suspend fun loadSuspend(
        mode: ListScrollState,
        ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
        silent: Boolean = false,
        force: Boolean = false,
        onLoaded: suspend () -> Unit = {},
    ): Boolean {
        // lock
        try {
            // A normal call gives up at once if the lock is held. A forced call waits inside a
            // cancellable SupervisorJob stored in loadJob, so a later forced load can cancel it
            // while it is still waiting.
            if (!force) {
                if (!loadMutex.tryLock()) {
                    Logger.w("loadSuspend: tryLock returns false")
                    return false
                }
            } else {
                val job = SupervisorJob()
                loadJob = WeakReference(job)
                withContext(job) {
                    loadMutex.lock()
                }
            }
        } catch (e: Throwable) {
            Logger.e(e, "lock failed.")
            return false
        }

        try {
            var page = 0
            var pageMode = mode
            // The job is a child of the caller's job, so cancelling the caller stops the page
            // loop. Storing it in loadJob lets load(force = true) cancel only this sequence.
            val job = SupervisorJob(coroutineContext[Job])
            loadJob = WeakReference(job)
            val loadedSize = AtomicInteger(0)
            try {
                withContext(ioDispatcher + job) {
                    while (true) {
                        page++
                        Logger.i("loadSuspend mode=$pageMode loadStep=$page")
                        // Clears any earlier error before each page is fetched.
                        onError(null)

                        // before load to server.
                        if (!prepareLoad(pageMode, silent)) {
                            break
                        }

                        // load
                        val loadResult = if (page == 1) {
                            try {
                                apiLoad(pageMode, this@PagingController)
                            } finally {
                                onLoaded()
                            }
                        } else {
                            apiLoad(pageMode, this@PagingController)
                        }

                        // after load from server
                        val willContinue = upsertPages(mode, pageMode, silent, loadResult, loadedSize)
                        if (!willContinue) {
                            break
                        }
                        // Pages after the first always continue downward. upsertPages still
                        // receives the original mode, so the repeat rule for an Initial load keeps
                        // applying across these pages.
                        pageMode = ListScrollState.Bottom
                        delay(333)
                    }

                    Logger.i("load sequence complete.")
                }
            } catch (e: Throwable) {
                // Cancellation is only logged differently. Both cases are reported to onError, and
                // neither is rethrown.
                if (e !is CancellationException) {
                    Logger.e(e, "load failed.")
                } else {
                    Logger.w("load cancelled.")
                }
                onError(e)
                // A failure on the first page of an Initial load shows the initial error state. A
                // failure on a later page only hides the bottom progress and keeps the current
                // pageDisplay.
                if (pageMode == ListScrollState.Initial) {
                    postUiState("initialError", LoadState.InitialError)
                } else {
                    bottomLoading = false
                    postUiState("error.", null)
                }
            } finally {
                // Completing the child job lets the parent finish; the mutex is released in the
                // outer finally even if the loop threw.
                job.complete()
            }
        } finally {
            loadMutex.unlock()
        }
        return true
    }

    // Returns false when a Top or Bottom load has nothing more to fetch, which ends the loop
    // without calling apiLoad.
    private suspend fun prepareLoad(pageMode: ListScrollState, silent: Boolean): Boolean {
        // before load to server.
        when (pageMode) {
            ListScrollState.Initial -> {
                bottomLoading = false

                // A silent Initial load keeps the cached items on screen here; upsertPages clears
                // them only after the first page has arrived.
                if (!silent) {
                    clear(false)
                    postUiState("initialProgress", LoadState.InitialProgress)
                }
            }

            ListScrollState.Top -> {
                bottomLoading = false
                if (!canPagingTop) {
                    Logger.w("canPagingTop is false.")
                    return false
                }
            }

            ListScrollState.Bottom -> {
                if (canPagingBottom) {
                    bottomLoading = true
                    postUiState("bottom start", null)
                } else {
                    Logger.w("reachBottomEnd is true.")
                    return false
                }
            }
        }
        return true
    }

    /**
     * @return willContinue
     */
    private suspend fun upsertPages(
        mode: ListScrollState,
        pageMode: ListScrollState,
        silent: Boolean,
        loadResult: List<L>,
        loadedSize: AtomicInteger,
    ): Boolean {
        var willContinue = false
        // page modeに応じた各種フラグ更新
        val size = loadResult.size
        // A non-empty Initial page turns paging on in both directions, as far as the enable flags
        // allow. An empty page turns off only the direction it was loading: both for Initial, only
        // top for Top, only bottom for Bottom.
        if (pageMode == ListScrollState.Initial) {
            if (silent) {
                // first page loading and then remove all of cached data
                clear(false)
            }

            pageDisplay = LoadState.Ready
            if (size > 0) {
                canPagingTop = enablePagingTop
            }
            if (size > 0) {
                canPagingBottom = enablePagingBottom
            }
        }
        if (size == 0) {
            if (pageMode != ListScrollState.Bottom) {
                canPagingTop = false
            }
            if (pageMode != ListScrollState.Top) {
                canPagingBottom = false
            }
        }

        if (loadResult.isEmpty()) {
            bottomLoading = false
            if (pageDisplay == LoadState.InitialProgress) {
                pageDisplay = LoadState.Ready
            }
            postUiState("empty data.", null)
        } else {
            // loadedSize accumulates across the pages of a single loadSuspend call. For example,
            // with initialPageSize 50 and pages of 20 rows, the totals are 20 and 40, so
            // willContinueRepeatLoading is asked each time; at 60 the loop stops. With the default
            // of 0, no load is repeated.
            val loadedSizeUpdated = loadedSize.addAndGet(size)

            // 初回取得はpageSize毎に連続で実行。1度のloadでpageSize件を取得出来ている場合は終了させる
            if (mode == ListScrollState.Initial && loadedSizeUpdated < initialPageSize) {
                // もう読めないことを保持していれば一旦全件取得出来たということで終了にする
                willContinue = willContinueRepeatLoading()
                Logger.i("willContinueRepeatLoading=$willContinue")
            }

            if (pageDisplay == LoadState.InitialProgress) {
                pageDisplay = LoadState.Ready
            }
            // When another page follows, bottomLoading is left as it is; the next Bottom step in
            // prepareLoad sets it again.
            if (!willContinue) {
                bottomLoading = false
            }
            Logger.i("upsertDb: pageDisplay=${pageDisplay} bottomLoading=${bottomLoading}")

            // No UI state is posted after the upsert; the new rows reach items only when the
            // observed query flow emits.
            upsertDb(pageMode, loadResult)
        }
        return willContinue
    }

    // Resets every paging flag and sets pageDisplay to Clear before clearDb runs. With sendEvent
    // false, the UI is not notified until a later post.
    suspend fun clear(sendEvent: Boolean) {
        Logger.i("clear: fireEvent=$sendEvent")
        items = emptyList()
        canPagingTop = false
        canPagingBottom = false
        bottomLoading = false
        pageDisplay = LoadState.Clear
        clearDb()

        if (sendEvent) {
            postUiState("clear", null)
        }
    }

    /**
     * @param queryFlow flow of cached items; each emission replaces items and updates the UI state.
     */
    fun observeQuery(
        queryFlow: Flow<List<T>>,
        dispatcher: CoroutineDispatcher = Dispatchers.IO,
    ) {
        // Only one collector is kept; starting a new observation cancels the previous one if it is
        // still reachable.
        dbTriggerJob?.get()?.cancel()
        val dbTriggerJob = launchScope().launch(dispatcher) {
            val causeMode = "dbTrigger"
            queryFlow.collect { cachedItems ->
                items = cachedItems
                Logger.i("postUiState: caller=$causeMode, size=${cachedItems.size}, pageDisplay=$pageDisplay (not changed)")
                // The state is set directly rather than through postUiState, so pageDisplay is
                // never changed by a cache emission.
                uiStateLiveData.value = createUiState()
            }
        }
        this.dbTriggerJob = WeakReference(dbTriggerJob)
    }

    // A null newPageDisplay republishes the current fields and keeps pageDisplay unchanged.
    private fun postUiState(
        causeMode: String,
        newPageDisplay: LoadState?
    ) {
        if (newPageDisplay == null) {
            // not change
            Logger.i("postUiState: ${listOf("caller=$causeMode", "size=${items.size}", "pageDisplay=$pageDisplay (not changed)").joinToString(", ")}")
        } else {
            Logger.i("postUiState: ${listOf("caller=$causeMode", "size=${items.size}", "pageDisplay=$pageDisplay \u2192 $newPageDisplay").joinToString(", ")}")
            // 状態が変わるのだけ気にする
            pageDisplay = newPageDisplay
        }
        uiStateLiveData.value = createUiState()
    }

    // Copies the volatile fields one by one, so a snapshot taken during a load can mix values from
    // before and after an update.
    private fun createUiState(): ListUiState<T> {
        return ListUiState(
            pageDisplay,
            canPagingTop,
            canPagingBottom,
            enablePagingTop,
            enablePagingBottom,
            bottomLoading,
            items
        )
    }

}
