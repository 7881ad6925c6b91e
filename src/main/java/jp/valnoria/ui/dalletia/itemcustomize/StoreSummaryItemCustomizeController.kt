/*
 * Builds the Epoxy list for choosing which summary items are shown. Each DisplayItem becomes
 * either a removable visible row or an addable hidden row, grouped under visible and invisible
 * headers. A progress row appears while idle and a reload error row appears on failure. Data
 * arrives through the two-argument setData of Typed2EpoxyController, which calls buildModels, and
 * item clicks go back to the host through the constructor callbacks.
 */
package jp.valnoria.ui.dalletia.itemcustomize

import android.content.Context
import android.view.View
import app.batch.DisplayItem
import app.state.LoadState
import app.ui.models.AddItemModel
import app.ui.models.ErrorBindingModel
import app.ui.models.InitialProgressBindingModel
import app.ui.models.StoreSummaryItemCustomizeHeaderModel
import app.ui.models.StoreSummaryItemCustomizeVisibleModel
import app.ui.util.setEmptyData
import com.airbnb.epoxy.Typed2EpoxyController
import jp.valnoria.R

class StoreSummaryItemCustomizeController(
    private val context: Context,
    private val onClickRemoveButton: (DisplayItem) -> Unit,
    private val onClickAddButton: (DisplayItem) -> Unit,
    private val onClickReloadButton: () -> Unit
) : Typed2EpoxyController<List<DisplayItem>, LoadState>() {

    private val displayItems = mutableListOf<DisplayItem>()
    /**
     * Both error and progress must be assigned before the first build, because buildModels reads
     * them unconditionally.
     */
    lateinit var error: ErrorBindingModel

    lateinit var progress: InitialProgressBindingModel

    override fun buildModels(items: List<DisplayItem>, state: LoadState?) {
        progress.addIf(state == LoadState.IdleState, this)
        displayItems.clear()
        // For example, [A visible, B hidden, C hidden] yields visible_header, A, invisible_header,
        // B, C. If the first item is hidden, both headers come before it, and an empty list yields
        // no headers.
        var isFirstShowHidden = true
        items.forEachIndexed { index, item ->
            if (index == 0) {
                val model = StoreSummaryItemCustomizeHeaderModel()
                model.id("visible_header")
                model.setLabel(context.getString(R.string.store_summary_item_customize_visible_item_title))
                model.setFlag(true)
                add(model)
            }
            if (isFirstShowHidden && !item.visible) {
                isFirstShowHidden = false
                val model = StoreSummaryItemCustomizeHeaderModel()
                model.id("invisible_header")
                model.setLabel(context.getString(R.string.store_summary_item_customize_invisible_item_title))
                model.setFlag(false)
                add(model)
            }
            when (item.visible) {
                true -> {
                    val model = StoreSummaryItemCustomizeVisibleModel()
                    model.withKey(item.type.name)
                    model.setReportData(item)
                    model.setHidden(item.type.isGourmetOnly)
                    model.setListener { onClickRemoveButton.invoke(item) }
                    add(model)
                }
                false -> {
                    val model = AddItemModel()
                    model.setText(item.type.name)
                    model.setItem(item)
                    model.setIsShowGourmetOnlyLabel(item.type.isGourmetOnly)
                    model.setListener { onClickAddButton(item) }
                    add(model)
                }
            }
        }
        val message = context.getString(R.string.store_summary_item_customize_no_data)
        error.setTitle(message)
        // The click first asks the host to reload, then calls setEmptyData on this controller.
        error.setListener(View.OnClickListener {
            onClickReloadButton()
            setEmptyData()
        })
        // The error row is configured on every build but is only added in FailedState.
        error.addIf(state is LoadState.FailedState, this)
    }
}
