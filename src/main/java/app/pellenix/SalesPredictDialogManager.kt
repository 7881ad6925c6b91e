/*
 * Decides whether the sales-predict introduction should be offered, and can force the monthly
 * predicted item's visibility. Dialogs passed to trackDialog are kept in a companion registry of
 * weak references, shared by every instance along with one Mutex.
 * willShowSalesPredictIntroduceDialog consults that registry before reading the monthly items, so
 * registering open dialogs suppresses the offer. Because the lock is tried rather than awaited,
 * overlapping checks from any instance get null immediately.
 */
package app.pellenix

import android.app.Dialog
import app.batch.DisplayItem.SummaryItemType
import app.deeplink3.DeepLinkParams
import app.logging.Logger
import app.repository.StoreSummaryRepository
import app.domain.ServiceLocator
import java.lang.ref.WeakReference
import java.util.LinkedList
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

class SalesPredictDialogManager(
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val summaryItemRepository: StoreSummaryRepository = ServiceLocator.koin.get()
) {

    fun trackDialog(dialog: Dialog) {
        registerDialog(dialog)
    }

    /**
     * Throws IllegalStateException if no MONTHLY_SALES_PREDICTED item exists. Example:
     * visible=true with enable=true writes nothing unless the item is still default. Otherwise it
     * rewrites the whole monthly list with only that item's visibility replaced.
     */
    suspend fun forceEnableMonthlySalesPredicted(enable: Boolean) {
        withContext(ioDispatcher) {
            val monthlyItems = summaryItemRepository.getMonthlyItems()
            val predictedItem = monthlyItems.firstOrNull {
                it.type == SummaryItemType.MONTHLY_SALES_PREDICTED
            } ?: error("missing monthlySalesPredicted.")

            if (predictedItem.isDefault || predictedItem.visible != enable) {
                val saveItems = monthlyItems.map {
                    if (it.type == SummaryItemType.MONTHLY_SALES_PREDICTED) {
                        it.copy(visible = enable)
                    } else {
                        it
                    }
                }
                summaryItemRepository.saveMonthlyItems(saveItems)
            } else {
                ServiceLocator.logcat.i("forceEnableMonthlySalesPredicted: already !isDefault and already visible==$enable")
            }
        }
    }

    /**
     * - 互斥锁保护
     * - 已有弹窗显示时不弹出
     */
    suspend fun willShowSalesPredictIntroduceDialog(): DeepLinkParams? {

        // tryLock never suspends, so a second concurrent caller returns null at once instead of
        // waiting its turn.
        if (mutex.tryLock()) {

            try {
                return withContext(ioDispatcher) {

                    if (isAnyDialogShowing()) {
                        Logger.w("willShowSalesPredictIntroduceDialog: dialog is already open.")
                        return@withContext null
                    }

                    val monthlyItems = summaryItemRepository.getMonthlyItems()

                    // 月度销售预测
                    val predictedItem = monthlyItems.firstOrNull {
                        it.type == SummaryItemType.MONTHLY_SALES_PREDICTED
                    }

                    // The deep link is produced only while the predicted item exists and is still
                    // default; a missing item yields null rather than an error.
                    if (predictedItem != null && predictedItem.isDefault) {
                        DeepLinkParams(DeepLinkParams.DeepLinkTarget.SalesPredictIntroduce)
                    } else {
                        null
                    }
                }
            } catch (cause: Throwable) {
                // Rethrowing keeps coroutine cancellation working, and the lock is still released
                // by the finally block.
                if (cause is CancellationException) {
                    // Don't report CancellationException
                    throw cause
                } else {
                    Logger.error(cause)
                    ServiceLocator.crashRecorder.report(cause)
                    return null
                }
            } finally {
                // Reached only on the path where tryLock succeeded, so the mutex is never unlocked
                // by a caller that does not hold it.
                mutex.unlock()
            }

        } else {
            Logger.w("willShowSalesPredictIntroduceDialog: tryLock failed.")

            return null
        }
    }


    companion object DialogRegistry {

        private val mutex: Mutex = Mutex()

        /**
         * Weak references let tracked dialogs be garbage-collected; cleared entries are pruned by
         * isAnyDialogShowing.
         */
        private val dialogs = LinkedList<WeakReference<Dialog>>()

        private fun registerDialog(dialog: Dialog) {
            // Registration and the check can run on different threads, the check running on
            // ioDispatcher, so both lock the list itself.
            synchronized(dialogs) {
                dialogs.addLast(WeakReference(dialog))
            }
        }

        /**
         * 是否有任意弹窗正在显示，同时移除已回收的弹窗引用
         */
        fun isAnyDialogShowing(): Boolean {
            synchronized(dialogs) {
                val iterator = dialogs.iterator()
                var anyShowing = false
                while (iterator.hasNext()) {
                    val dialog = iterator.next().get()
                    if (dialog == null) {
                        iterator.remove()
                        continue
                    }
                    // The non-short-circuit or keeps the loop going after a showing dialog is
                    // found, so every cleared reference is still removed.
                    anyShowing = anyShowing or dialog.isShowing
                }
                return anyShowing
            }
        }
    }
}
