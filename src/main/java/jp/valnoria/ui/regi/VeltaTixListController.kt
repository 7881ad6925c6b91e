/*
 * Builds a paged list of VeltaTix from a ListUiState, reading its pageDisplay load state, items
 * and bottom-loading flag. A progress, error or empty placeholder covers the non-ready cases. When
 * the state is Ready with items, each item gets an optional date header, store name row,
 * expected-cash row, content row, comment rows, an optional link to details and a footer. A bottom
 * loading row may follow the last item. isSelectedStore turns off the date headers.
 */
package jp.valnoria.ui.regi

import android.content.Context
import com.airbnb.epoxy.TypedEpoxyController
import app.boxing.formatSlashedDate
import app.boxing.nextDay
import app.ui.models.BottomLoadingModel
import app.ui.models.VeltaTixHeaderBindingModel
import app.ui.models.VeltaTixNavigateToDetailBindingModel
import app.ui.models.VeltaTixStoreNameBindingModel
import app.ui.models.DorviTixCommentBindingModel
import app.ui.models.DorviTixCommentHeaderModel
import app.ui.models.DorviTixContentBindingModel
import app.ui.models.DorviTixEmptyBindingModel
import app.ui.models.DorviTixErrorBindingModel
import app.ui.models.DorviTixFooterModel
import app.ui.models.DorviTixInitialProgressModel
import dorvitix.VeltaTix
import dorvitix.ExpectedRegiCashDetail
import app.ui.state.PagingController.ListUiState
import app.ui.state.LoadState
import jp.valnoria.R
import java.time.LocalDate

class VeltaTixListController(
    private val context: Context,
    private val onReload: () -> Unit,
    private val onExpand: () -> Unit,
    private val onSelectTotalDeposit: (ExpectedRegiCashDetail?) -> Unit,
    private val onSelectTotalWithdrawal: (ExpectedRegiCashDetail?) -> Unit,
    private val onNavigateToDetail: (VeltaTix) -> Unit,
    private val isSelectedStore: Boolean
) : TypedEpoxyController<ListUiState<VeltaTix>>() {
    /**
     * All three models must be assigned before the first build, because buildModels uses them
     * unconditionally.
     */
    lateinit var empty: DorviTixEmptyBindingModel
    lateinit var error: DorviTixErrorBindingModel
    lateinit var progress: DorviTixInitialProgressModel

    init {
        setFilterDuplicates(true)
    }

    override fun buildModels(data: ListUiState<VeltaTix>?) {
        // Null data counts as Clear, which shows the empty view.
        val loadState = data?.pageDisplay ?: LoadState.Clear
        val list = data?.items

        // Progress appears only for InitialProgress.
        progress.addIf(loadState == LoadState.InitialProgress, this)
        error.setTitle(context.getString(R.string.regi_check_empty_title))
        error.setListener { onReload() }
        // This reads pageDisplay directly, so null data yields null, which never equals
        // InitialError.
        error.addIf(data?.pageDisplay == LoadState.InitialError, this)

        // Clear always shows the empty view. Ready shows it only for null or empty items. Every
        // other state shows no empty view.
        val showEmptyView = when (loadState) {
            LoadState.Clear -> true
            LoadState.Ready -> list.isNullOrEmpty()
            else -> false
        }
        empty.setTitle(context.getString(R.string.regi_check_empty_title))
        empty.addIf(showEmptyView, this)

        // Item rows are built only in Ready with items. Any other state shows just the
        // placeholders, even if items exist.
        if (loadState == LoadState.Ready && !list.isNullOrEmpty()) {
            // Seeded from LocalDate.now().nextDay(), so the first item gets a header when its
            // businessDate is before that. For dates D, D, D-1 the first item gets a header, the
            // second does not (D is not before D), and the third does.
            var lastTransactionDate = LocalDate.now().nextDay()
            list.forEach { item ->
                // 日付が変わったら日付ヘッダーを追加
                if (!isSelectedStore && item.businessDate.isBefore(lastTransactionDate)) {
                    // The header ID is the formatted date. If a date recurs after a later date, as
                    // in D-1, D, D-1, the second D-1 header repeats the ID and is filtered out.
                    add(
                        VeltaTixHeaderBindingModel()
                            .withId(item.businessDate.formatSlashedDate())
                            .setTitle(item.businessDate.formatSlashedDate())
                    )
                }

                // The previous date is tracked only when headers are in use.
                if (!isSelectedStore) {
                    lastTransactionDate = item.businessDate
                }

                // IDs here are keyed by item.id rather than position, so rows keep their IDs as
                // pages are appended.
                add(
                    VeltaTixStoreNameBindingModel()
                        .setIdentifier("${item.id}-VeltaTixStoreNameBindingModel")
                        .setSelectedStore(isSelectedStore)
                        .setVeltaTix(item)
                )

                // The deposit and withdrawal taps go to the same kind of callbacks as on the
                // detail screen.
                add(
                    ExpectedRegiCashDetailModel()
                        .setModelId("${item.id}-ExpectedRegiCashDetailViewModel")
                        .setExpectedRegiCash(item.expectedRegiCash)
                        .setExpectedRegiCashDetail(item.expectedRegiCashDetail)
                        .setClickListener { onExpand() }
                        .setPressListener(onSelectTotalDeposit)
                        .setTouchListener(onSelectTotalWithdrawal)
                )

                // The amount shown is nextDayRetainedAdjustment.
                add(
                    DorviTixContentBindingModel()
                        .setLabelId("${item.id}-VeltaTixContentBindingModel")
                        .setDateValue(item)
                        .setAmount(item.nextDayRetainedAdjustment)
                )

                // One comment header, then one row per comment. Each row is keyed by item.id and
                // the comment's index, so IDs stay distinct within an item.
                if (item.comments.isNotEmpty()) {
                    add(
                        DorviTixCommentHeaderModel()
                            .id("${item.id}-VeltaTixCommentHeaderBindingModel")
                    )
                    item.comments.forEachIndexed { index, message ->
                        add(
                            DorviTixCommentBindingModel()
                                .key("${item.id}-$index-DorviTixCommentBindingModel")
                                .tag(message.toString())
                        )
                    }
                }

                // Only items with isMultiple get a link to the detail screen, and the lambda
                // passes that same item.
                if (item.isMultiple) {
                    add(
                        VeltaTixNavigateToDetailBindingModel()
                            .withId("${item.id}-DorviTixNavigateToDetailBindingModel")
                            .setListener { onNavigateToDetail(item) }
                    )
                }

                // A footer ends every item's block.
                add(
                    DorviTixFooterModel()
                        .id("${item.id}-VeltaTixFooterBindingModel")
                )
            }

            // Appended after all items and only inside the Ready-with-items branch, so it never
            // appears on an empty list. Its ID is constant, so at most one is shown.
            if (data?.isBottomLoading == true) {
                add(BottomLoadingModel().withId("BottomLoadingBindingModel"))
            }
        }
    }
}
