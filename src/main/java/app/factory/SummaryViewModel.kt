/*
 * Holds the summary item list for a chosen BatchInterval, whether it has been edited, and the
 * progress and outcome of saving it. loadItems reads the list from the repository on the IO
 * dispatcher and reorders it with partitionItems. moveItem and setItemVisible edit that list only
 * while the current value is a Success. saveItems writes the list it is given, not the held one,
 * and reports the result through saveStatus and loadingStatus.
 */
package app.factory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.android.ext.Clock
import app.batch.BatchInterval
import app.batch.DisplayItem
import app.collections.Result2
import app.collections.setValueOrPost
import app.repository.StoreSummaryRepository
import app.resources.StringResources
import app.domain.ServiceLocator
import dailyreport.note.SnackBarDelegate
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SummaryViewModel(
    storeSummaryItemRepository: StoreSummaryRepository,
    private val snackBarDelegate: SnackBarDelegate
) : ViewModel(), SnackBarDelegate by snackBarDelegate {

    private val summaryItemRepository = storeSummaryItemRepository


    private val itemsResult = MutableLiveData<Result2<List<DisplayItem>>>()

    private val loading = MutableLiveData<Boolean>()

    private val saveResult = MutableLiveData<Result2<Long>>()

    /**
     * Starts false and is only ever set to true in this class, by moveItem and setItemVisible;
     * nothing here resets it after a save or reload.
     */
    private var hasChanges = MutableLiveData<Boolean>().apply { value = false }

    /**
     * 月度、今天看板数据
     * @see loadItems
     */
    val items: LiveData<Result2<List<DisplayItem>>>
        get() = itemsResult

    /**
     * for save 月度、今天看板数据
     * @see saveItems
     */
    val saveStatus: LiveData<Result2<Long>>
        get() = saveResult

    val changesStatus: LiveData<Boolean>
        get() = hasChanges

    val loadingStatus: LiveData<Boolean>
        get() = loading

    /**
     * 可见的在前（保持原顺序），不可见的在后并根据 ItemType 排序
     */
    private fun partitionItems(items: List<DisplayItem>): List<DisplayItem> {
        val result = arrayListOf<DisplayItem>()
        // partition keeps the input order inside each half, and sortedWith is stable, so hidden
        // items of equal type also keep their order. Example: [A visible, B hidden type 3, C
        // hidden type 1, D visible] becomes [A, D, C, B].
        val (visibleItems, invisibleItems) = items.partition { it.visible }
        result += visibleItems
        result += invisibleItems.sortedWith(ItemTypeComparator())
        return result.toList()
    }


    class ItemTypeComparator : Comparator<DisplayItem> {
        override fun compare(o1: DisplayItem, o2: DisplayItem): Int {
            // Orders by enum declaration position, so reordering the type enum changes where
            // hidden items appear.
            return compareValues(o1.type.ordinal, o2.type.ordinal)
        }
    }

    /**
     * 加载Model
     */
    fun loadItems(type: BatchInterval) {

        viewModelScope.launch {
            try {
                // Loading is set directly, while the final list is posted and arrives later on the
                // main thread.
                itemsResult.value = Result2.loading()

                val supportedItems = withContext(Dispatchers.IO) {
                    when (type) {

                        // TODO 需要处理已经删除店铺（城市）
                        BatchInterval.MONTHLY -> {

                            summaryItemRepository.getMonthlyItems()
                        }
                        BatchInterval.TODAY -> summaryItemRepository.getTodayItems()
                    }
                }

                val result = Result2.success(partitionItems(supportedItems))
                itemsResult.postValue(result)

            } catch (throwable: Throwable) {
                // Cancellation ends the coroutine silently: nothing is logged or reported, and no
                // error state is published.
                if (throwable is CancellationException) return@launch

                ServiceLocator.logcat.e(throwable)
                ServiceLocator.crashRecorder.report(throwable)
                itemsResult.setValueOrPost(Result2.error(throwable))
            }
        }
    }

    /**
     * 改变item的位置
     * @param from 移动起始位置
     * @param to 移动结束位置
     */
    fun moveItem(from: Int, to: Int) {

        val currentItems = itemsResult.value
        if (currentItems is Result2.Success) {
            val items = currentItems.data.toMutableList()
            // Both indices must be in range or this throws. The target index applies after
            // removal: moving 0 to 2 in [A,B,C] gives [B,C,A]. The result is not re-partitioned,
            // so hidden and visible items can mix here.
            val movedItem = items[from]
            items.removeAt(from)
            items.add(to, movedItem)
            itemsResult.postValue(Result2.success(items))
            hasChanges.postValue(true)
        }
    }

    fun hideSnackBar() {
        showSnackBar(StringResources.errorMessage)
    }

    fun setItemVisible(model: DisplayItem, visible: Boolean) {

        val currentItems = itemsResult.value
        if (currentItems is Result2.Success) {
            val items = currentItems.data.toMutableList()
            // A model absent from the list gives -1, which getOrNull turns into null, so nothing
            // is posted or marked changed.
            val pos = items.indexOf(model)
            val newModel = model.copy(visible = visible)
            val oldModel = items.getOrNull(pos)
            if (oldModel != null) {
                items[pos] = newModel

                // 排序
                val partitionItems = partitionItems(items)
                // Re-partitioning moves the toggled item. Hidden, it joins the hidden block in
                // type order. Shown, it stays at its list position, which in an already
                // partitioned list is right after the visible items.
                itemsResult.postValue(Result2.success(partitionItems))
                hasChanges.postValue(true)
            }
        }
    }

    /**
     * 保存模型
     * @see ViewModel.viewModelScope
     * @param type 保存今天、月度的模型
     * @param storeSummaryItems 保存项
     */
    fun saveItems(type: BatchInterval, storeSummaryItems: List<DisplayItem>) {

        viewModelScope.launch {

            // Set before the try so the finally block always clears it, including on error or
            // cancellation.
            loading.postValue(true)

            try {
                saveResult.postValue(Result2.loading())

                // The repository save is called directly in viewModelScope without a withContext
                // switch, unlike loadItems.
                when (type) {
                    BatchInterval.MONTHLY -> {

                        summaryItemRepository.saveMonthlyItems(storeSummaryItems)
                    }
                    BatchInterval.TODAY -> summaryItemRepository.saveTodayItems(storeSummaryItems)
                }

                // A successful save is reported as the current time from Clock rather than a count
                // or id.
                saveResult.postValue(Result2.success(Clock.now()))

            } catch (throwable: Throwable) {
                if (throwable is CancellationException) return@launch
                saveResult.postValue(Result2.error(throwable))
                showSnackBar(StringResources.errorMessage, true)
            } finally {
                loading.postValue(false)
            }
        }
    }
}
