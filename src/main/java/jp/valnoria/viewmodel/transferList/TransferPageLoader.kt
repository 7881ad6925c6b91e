/*
 * Caches page results by PageKey, keeps at most one listener per key, and tracks the keys now
 * loading and the running jobs. subscribe returns a cached result or starts load. load runs
 * prefetch in a fresh scope from scopeFactory on mainDispatcher. It stores every page prefetch
 * returns and notifies each page's listener. Only pageResults is read and written inside
 * synchronized; listeners, loadingKeys and jobs are changed without a lock.
 */
package jp.valnoria.viewmodel.transferList

import app.collections.Result2
import app.domain.ServiceLocator
import app.payment.calendar.TransferPage
import com.squareup.moshi.JsonClass
import jp.valnoria.viewmodel.transferList.NeighborPrefetch.prefetch
import jp.valnoria.viewmodel.transferList.NotifyCallbacks.notify
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import loading.LoadResult
import java.time.YearMonth

/**
 * 入金予定一覧の1ページ(月)ごとのデータを読み込み、保持し、表示中のページへ通知する
 *
 * calculatePages(key, forward, backward) は key を含む複数ページを返す。
 */
class TransferPageLoader(
    private val scopeFactory: () -> CoroutineScope,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
    private val calculatePages: suspend (PageKey, Boolean, Boolean) -> Array<out Pair<PageKey, TransferPage>>,
) {
    val pageResults = mutableMapOf<PageKey, LoadResult<TransferPage>>()
    private val listeners = mutableMapOf<PageKey, Listener>()
    private val loadingKeys = mutableSetOf<PageKey>()
    private val jobs = mutableListOf<Job>()

    /**
     * 表示するページを登録する。読み込み済みならその結果を返し、未読み込みなら読み込みを始めて null を返す
     */
    fun subscribe(key: PageKey, listener: Listener): LoadResult<TransferPage>? {
        // A second subscriber for the same key replaces the first.
        listeners[key] = listener
        val result = synchronized(this) { pageResults[key] }
        if (result == null) {
            load(key)
        }
        return result
    }

    fun unsubscribe(key: PageKey, listener: Listener) {
        // The identity check stops an old listener leaving after a newer one subscribed from
        // removing the newer one.
        if (listeners[key] === listener) {
            listeners.remove(key)
        }
    }

    fun reload(key: PageKey) {
        synchronized(this) { pageResults.remove(key) }
        // The matching entries are copied before launch, so the notification goes to the listeners
        // registered at this moment.
        val targets = listeners.entries.filter { it.key == key }.map { java.util.AbstractMap.SimpleEntry(it.key, it.value) }
        scopeFactory().launch(mainDispatcher) { targets.notify() }
        load(key)
    }

    /**
     * 読み込み済みのページを差し替えて(行の展開など)表示中のページへ通知する
     */
    fun update(key: PageKey, page: TransferPage) {
        val result = Result2.success(page)
        synchronized(this) { pageResults[key] = result }
        listeners[key]?.onPageUpdated(key, result)
    }

    /**
     * 読み込み済みのページと読み込み中の処理を破棄する
     */
    fun reset() {
        jobs.forEach { it.cancel() }
        jobs.clear()
        loadingKeys.clear()
        synchronized(this) { pageResults.clear() }
    }

    fun dispose() {
        reset()
        listeners.clear()
    }

    suspend fun fetch(key: PageKey, prevLoaded: Boolean, nextLoaded: Boolean): Array<out Pair<PageKey, TransferPage>> =
        withContext(ioDispatcher) {
            // 前のページが読み込み済みなら先の月を、次のページが読み込み済みなら前の月を読む
            calculatePages(key, prevLoaded, nextLoaded)
        }

    private fun load(key: PageKey) {
        // A key that is already loading is not loaded again.
        if (!loadingKeys.add(key)) return
        val job = scopeFactory().launch(mainDispatcher) {
            val results = try {
                prefetch(key)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                ServiceLocator.logger.e(e, "TransferPageLoader.load failed.")
                arrayOf(key to Result2.failure<TransferPage>(e))
            } finally {
                // The key is freed whether the load succeeds, fails or is cancelled, so a later
                // subscribe or reload can start it again.
                loadingKeys.remove(key)
            }
            synchronized(this@TransferPageLoader) {
                results.forEach { (pageKey, result) -> pageResults[pageKey] = result }
            }
            // prefetch may return pages besides the requested key. Each one whose key has a
            // listener is notified.
            results.forEach { (pageKey, result) -> listeners[pageKey]?.onPageUpdated(pageKey, result) }
        }
        jobs += job
        // Removing the job on completion leaves jobs holding only unfinished work for reset to
        // cancel.
        job.invokeOnCompletion { jobs.remove(job) }
    }

    interface Listener {
        fun onPageUpdated(pageKey: PageKey, result: LoadResult<TransferPage>?)
    }

    @JsonClass(generateAdapter = true)
    data class PageKey(
        val akrCodesJoined: String,
        val month: YearMonth,
    ) {
        /**
         * A negative count goes back in time, and YearMonth handles crossing a year boundary.
         */
        fun relative(months: Int): PageKey = PageKey(akrCodesJoined, month.plusMonths(months.toLong()))
    }
}
