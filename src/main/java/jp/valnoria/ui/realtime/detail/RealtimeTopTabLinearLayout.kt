/*
 * Builds and maintains a row of store tabs, one per store summary, and tracks which store code is
 * selected. setTabs must run first: it stores the logger and the scroll and navigate callbacks
 * that later clicks, updateStoreStatus and selectStore rely on. Clicking a tab or calling
 * selectStore moves the selection, scrolls the parent to that tab's child index and swaps the
 * selected and unselected icons. updateStoreStatus rebuilds one tab in place with fresh sales
 * figures, keeping its position in the row.
 */
package jp.valnoria.ui.realtime.detail

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.databinding.ItemSummaryBindingBase as TabItemBinding
import jp.valnoria.R
import jp.valnoria.domain.model.Store
import jp.valnoria.logging.MateLogger
import app.analytics.RealtimeLogger
import app.model.RealTimeStoreStatus2
import app.realtime.RealTimeStoreSummariesPaging.Summary
import app.view.rx.clicks
import app.ui.util.getDrawable

class RealtimeTopTabLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(
    context, attrs, defStyleAttr
) {

    companion object

    /**
     * Holds the data and view for each tab; its order can differ from the child order, so
     * positions are always read from the views.
     */
    private val tabItems = mutableListOf<RealtimeTopTabItem>()
    private lateinit var selectedTabAkrCode: String
    private lateinit var mateLogger: MateLogger
    private lateinit var scrollParentHorizontalScrollView: (Int) -> Unit
    private lateinit var navigateToChildFragment: (String) -> Unit

    /**
     * One shared drawable instance is set on whichever tab is selected.
     */
    private val selectedIconDrawable = getDrawable(context, R.drawable.ic_selected_nearspace)

    fun setTabs(
        selectedTabAkrCode: String,
        summaries: List<Pair<Store, Summary>>,
        mateLogger: MateLogger,
        scroll: (Int) -> Unit,
        navigate: (String) -> Unit,
    ) {
        // If the selected code is not among the summaries, the call returns before touching any
        // state, so earlier tabs, callbacks and selection stay as they were.
        if (summaries.none { it.first.akrCode == selectedTabAkrCode }) return
        this.selectedTabAkrCode = selectedTabAkrCode
        this.mateLogger = mateLogger
        this.navigateToChildFragment = navigate
        this.scrollParentHorizontalScrollView = scroll

        // 既存のタブをクリア
        tabItems.clear()

        // 選択中の店舗の画面へ遷移
        summaries.first { it.first.akrCode == this.selectedTabAkrCode }.let { selectedElement ->
            navigate.invoke(selectedElement.first.akrCode)
        }

        // Each tab's click handler is attached during inflation, and the tab that matches the
        // selected code gets the selected icon at that point.
        summaries.forEach { (store, summary) ->
            // 各店舗のタブを作成
            val itemBinding = inflateTabItem(store.akrCode, store.storeName, summary)
            // タブアイテムを保存
            tabItems.add(
                RealtimeTopTabItem(
                    akrCode = store.akrCode,
                    storeName = store.storeName,
                    summary = summary,
                    view = itemBinding.root
                )
            )
            // 親LinearLayoutにアイテムを追加
            this.addView(itemBinding.root)
        }
        // The scroll callback receives the selected tab's child index, which is valid only once
        // its view has been added above.
        this.scrollParentHorizontalScrollView.invoke(indexOfTab(this.selectedTabAkrCode))
    }

    /**
     * The click subscription's result is not kept, so it lives as long as the tab view does.
     */
    @SuppressLint("CheckResult")
    private fun inflateTabItem(
        akrCode: String,
        storeName: String,
        summary: Summary
    ): TabItemBinding {
        val itemBinding = TabItemBinding.inflate(LayoutInflater.from(context))
        if (akrCode == selectedTabAkrCode) {
            itemBinding.icon.setImageDrawable(selectedIconDrawable)
        }

        itemBinding.setTitle(storeName)
        summary.let { itemBinding.setItem(it) }

        itemBinding.container.clicks()
            .subscribe {
                // The click is acted on only while a tab with this code is still tracked; the
                // icons are all reset first and then only the clicked tab is marked.
                if (containsTab(akrCode)) {
                    selectedTabAkrCode = akrCode
                    RealtimeLogger.logTabSelected(mateLogger, storeName, summary.sales, summary.salesGoalRate)
                    navigateToChildFragment.invoke(akrCode)
                    scrollParentHorizontalScrollView.invoke(indexOfTab(selectedTabAkrCode))
                    clearTabIcons()
                    itemBinding.icon.setImageDrawable(selectedIconDrawable)
                }
            }
        return itemBinding
    }

    private fun containsTab(akrCode: String): Boolean {
        return tabItems.any { it.akrCode == akrCode }
    }

    /**
     * Throws if no tab has this code, so callers check containsTab first; the result is -1 if the
     * tab's view is no longer a child.
     */
    private fun indexOfTab(akrCode: String): Int {
        return indexOfChild(tabItems.first { it.akrCode == akrCode }.view)
    }

    /**
     * Keeps the values needed to rebuild a tab later, because updateStoreStatus re-inflates it
     * from them.
     */
    data class RealtimeTopTabItem(
        val akrCode: String,
        val storeName: String,
        val summary: Summary,
        val view: View,
    )

    /**
     * Each child must be a LinearLayout whose second child is the ImageView icon; any other
     * structure fails the casts.
     */
    private fun clearTabIcons() {
        for (i in 0 until childCount) {
            val itemLayout = getChildAt(i) as LinearLayout
            val tabIcon = itemLayout.getChildAt(1) as ImageView // iconはLinearLayoutの2番目の子要素
            tabIcon.setImageDrawable(getDrawable(context, R.drawable.ic_unselected_nearspace))
        }
    }

    // 現在選択されているタブを反映する
    private fun updateTabIcons(selectedIndex: Int) {
        // Marks only the child at selectedIndex as selected, so an index of -1 leaves every tab
        // unselected.
        for (i in 0 until childCount) {
            val itemLayout = getChildAt(i) as LinearLayout
            val tabIcon = itemLayout.getChildAt(1) as ImageView // iconはLinearLayoutの2番目の子要素
            if (i == selectedIndex) {
                tabIcon.setImageDrawable(selectedIconDrawable)
            } else {
                tabIcon.setImageDrawable(
                    getDrawable(context, R.drawable.ic_unselected_nearspace))
            }
        }
    }

    /**
     * Does nothing for a store code with no tab; otherwise the old tab is swapped for a new one
     * built from the stored name and a summary carrying the new sales and goal rate.
     */
    fun updateStoreStatus(storeStatus: RealTimeStoreStatus2) {
        // 対象の店舗タブが存在しない場合は何もしない
        if (containsTab(storeStatus.akrCode)) {
            // 既存のタブを取得
            val existingTabItem = tabItems.first { it.akrCode == storeStatus.akrCode }
            val itemBinding = existingTabItem.view
            val storeName = existingTabItem.storeName
            // Only sales and salesGoalRate change; every other summary field is kept from the
            // existing tab.
            val summary = existingTabItem.summary.copy(sales = storeStatus.sales, salesGoalRate = storeStatus.salesGoalRate)

            // 既存のタブを更新
            // 更新したい店舗のindexを取得
            val index = indexOfTab(storeStatus.akrCode)
            // 一時的に削除
            removeView(itemBinding)
            // The index is read before the view is removed, so the new view can be inserted at the
            // same position; for example, a tab at index 2 goes back to index 2.
            tabItems.removeAll { matchesAkrCode(storeStatus, it) }
            // inflateTabItem marks the new tab as selected if its code matches the current
            // selection, so the highlight survives the rebuild.
            val newItemBinding = inflateTabItem(storeStatus.akrCode, storeName, summary)
            // 削除した店舗の順番のまま追加
            tabItems.add(
                RealtimeTopTabItem(
                    akrCode = storeStatus.akrCode,
                    storeName = storeName,
                    summary = summary,
                    view = newItemBinding.root
                )
            )
            // The new item was appended to the end of tabItems, but indexOfTab reads the view's
            // child index, so this insertion alone sets the tab's on-screen order.
            addView(newItemBinding.root, index)
        }
    }

    private fun matchesAkrCode(storeStatus: RealTimeStoreStatus2, item: RealtimeTopTabItem): Boolean {
        return item.akrCode == storeStatus.akrCode
    }

    /**
     * The containsTab guard also ensures that setTabs has set the callbacks, because tabItems can
     * only have entries after it has stored them.
     */
    fun selectStore(store: Store) {
        if (containsTab(store.akrCode)) {
            selectedTabAkrCode = store.akrCode
            scrollParentHorizontalScrollView.invoke(indexOfTab(selectedTabAkrCode))
            updateTabIcons(indexOfTab(store.akrCode))
        }
    }
}
