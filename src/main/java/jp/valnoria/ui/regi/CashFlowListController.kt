/*
 * Builds the Epoxy models for a paged cash-flow list from one ListUiState. Without a selected
 * store, only a prompt model is added. Otherwise the page display state chooses between a
 * first-load spinner, an error with reload, an empty message, or the item rows followed by an
 * optional bottom loader. Rows are grouped by comparing each row's business date with the previous
 * row's, so a date header appears each time the date changes.
 */
package jp.valnoria.ui.regi

import android.content.Context
import app.callback.ActionCallback
import app.veltatix.CashFlowEntity
import app.ui.models.BottomLoadingModel as BottomLoadingBindingModel_
import app.ui.models.CashFlowItemBindingModel as CashFlowItemBindingModel_
import app.ui.models.CashFlowNoSelectedStoreBindingModel as CashFlowNoSelectedStoreBindingModel_
import app.ui.models.DorviTixEmptyBindingModel as DorviTixEmptyBindingModel_
import app.ui.models.DorviTixErrorBindingModel as DorviTixErrorBindingModel_
import app.ui.models.DorviTixInitialProgressModel as DorviTixInitialProgressModel_
import app.ui.state.LoadState
import app.ui.state.PagingController
import com.airbnb.epoxy.TypedEpoxyController

class CashFlowListController(
    private val context: Context,
    private val onReload: ActionCallback,
    private val onSelect: ActionCallback,
    private val isSelectedStore: Boolean,
) : TypedEpoxyController<PagingController.ListUiState<CashFlowEntity>>() {

    init {
        // Epoxy then drops models whose id repeats an earlier one, so two entities with the same
        // id show as a single row.
        setFilterDuplicates(true)
    }

    /**
     * All four shared models must be initialized before the first build, or the lateinit reads in
     * buildModels throw.
     */
    lateinit var empty: DorviTixEmptyBindingModel_

    lateinit var error: DorviTixErrorBindingModel_

    lateinit var progress: DorviTixInitialProgressModel_

    lateinit var noSelectedStore: CashFlowNoSelectedStoreBindingModel_

    override fun buildModels(data: PagingController.ListUiState<CashFlowEntity>?) {
        if (!isSelectedStore) {
            noSelectedStore
                .setListener { onSelect() }
                .addTo(this)
            return
        }

        val items = data?.items
        val ds = data?.pageDisplay

        progress
            .addIf(ds == LoadState.InitialProgress, this)

        // The error and the empty state share the same message resource
        error
            .setTitle(context.getString(2131952851))
            .setListener { onReload() }
            .addIf(ds == LoadState.InitialError, this)

        // Clear always shows the empty message, and Ready shows it only when items are null or
        // empty. Every other state shows no empty message, and that includes null data, whose
        // state is then null.
        val emptyIf = when (ds) {
            LoadState.Clear -> true
            LoadState.Ready -> items.isNullOrEmpty()
            else -> false
        }

        empty
            .setTitle(context.getString(2131952851))
            .addIf(emptyIf, this)

        if (ds == LoadState.Ready && items != null && items.isNotEmpty()) {
            var lastItem: CashFlowEntity? = null
            items.forEachIndexed { _, item ->
                val showDate = item.businessDate != lastItem?.businessDate
                val showTopLine = item.businessDate != lastItem?.businessDate && lastItem != null

                add(
                    CashFlowItemBindingModel_()
                        .setIdSequence(item.id)
                        .setCashFlow(item)
                        .setShowDate(showDate)
                        .setShowTopLine(showTopLine)
                )

                lastItem = item
            }
            // The bottom loader can only be added after at least one Ready row.
            if (data?.isBottomLoading == true) {
                add(BottomLoadingBindingModel_().id("BottomLoadingBindingModel"))
            }
        }
    }
}
