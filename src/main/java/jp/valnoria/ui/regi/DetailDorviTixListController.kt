/*
 * Turns a list of DetailDorviTix items plus a request state into list rows. First come a progress
 * or error placeholder, then for each item a header, the expected-cash row, a content row, an
 * optional memo header and body, and a footer. The click handlers are constructor lambdas supplied
 * by the screen that owns the list.
 */
package jp.valnoria.ui.regi

import android.content.Context
import com.airbnb.epoxy.Typed2EpoxyController
import app.ui.util.setEmptyData
import app.state.LoadState as RequestState
import app.ui.models.DetailDorviTixHeaderBindingModel
import app.ui.models.ErrorBindingModel
import app.ui.models.InitialProgressBindingModel
import app.ui.models.DorviTixCommentBindingModel
import app.ui.models.DorviTixCommentHeaderModel
import app.ui.models.DorviTixContentBindingModel
import app.ui.models.DorviTixFooterModel
import dorvitix.DetailDorviTix
import dorvitix.ExpectedRegiCashDetail
import jp.valnoria.R

class DetailDorviTixListController(
    private val context: Context,
    private val onReload: () -> Unit,
    private val onExpand: () -> Unit,
    private val onSelectTotalDeposit: (ExpectedRegiCashDetail?) -> Unit,
    private val onSelectTotalWithdrawal: (ExpectedRegiCashDetail?) -> Unit
) : Typed2EpoxyController<List<DetailDorviTix>, RequestState>() {
    /**
     * Both models must be assigned before the first build. buildModels uses them every time, and
     * an unassigned lateinit throws.
     */
    lateinit var error: ErrorBindingModel
    lateinit var progress: InitialProgressBindingModel

    init {
        // Repeated IDs within one build are dropped rather than causing a failure.
        setFilterDuplicates(true)
    }

    override fun buildModels(items: List<DetailDorviTix>, state: RequestState) {
        // 取得処理中プログレス
        progress.addIf(state == RequestState.IdleState, this)
        // データ取得できない場合
        error.setTitle(context.getString(R.string.error_unknown))
        // Retry requests the reload first and then calls setEmptyData on this controller.
        error.setListener {
            onReload()
            setEmptyData()
        }
        // Progress shows only for IdleState and the error only for FailedState. Item rows are
        // still added in either state whenever items is non-empty.
        error.addIf(state is RequestState.FailedState, this)

        // 機種名・レジチェック日時
        // ・予想現金残高
        // ・過不足
        // ・メモ
        // ・フッター
        // という順番に並ぶ。
        items.forEachIndexed { index, detailDorviTix ->
            // 機種名・レジチェック日時
            add(
                DetailDorviTixHeaderBindingModel().apply {
                    // IDs are index-based, so the item at position 2 gets
                    // "2-detailDorviTixHeader". Reordering items changes their IDs.
                    id("$index-detailDorviTixHeader")
                    setRegiNameValue(detailDorviTix.regiName)
                    setDorviTixDatetime(detailDorviTix.dorviTixDatetime)
                }
            )
            // 予想現金残高
            ExpectedRegiCashDetailModel()
                .setModelId("$index-ExpectedRegiCashDetailViewModel")
                .setExpectedRegiCash(detailDorviTix.expectedRegiCash)
                .setExpectedRegiCashDetail(detailDorviTix.expectedRegiCashDetail)
                .setClickListener { onExpand() }
                .setPressListener(onSelectTotalDeposit)
                .setTouchListener(onSelectTotalWithdrawal)
                .addTo(this)

            // 機種別のデータ
            add(
                DorviTixContentBindingModel().apply {
                    // This row shows retainedAdjustment, unlike the list screen, which shows
                    // nextDayRetainedAdjustment.
                    id("$index-dorviTixContent")
                    setDateValue(detailDorviTix)
                    setAmount(detailDorviTix.retainedAdjustment)
                    setFlag(true)
                }
            )
            // 機種別のメモ
            if (detailDorviTix.comment.isNotEmpty()) {
                // The memo header and body are added as a pair, only when the comment is
                // non-empty, and both share the item's index prefix.
                add(
                    DorviTixCommentHeaderModel().apply {
                        id("$index-dorviTixCommentHeader")
                    }
                )
                add(
                    DorviTixCommentBindingModel().apply {
                        id("$index-dorviTixComment")
                        // The memo text is handed to the model through tag.
                        tag(detailDorviTix.comment)
                    }
                )
            }
            // フッター
            add(
                DorviTixFooterModel().apply {
                    // One footer closes each item's block, whether or not it has a memo.
                    id("$index-dorviTixFooter")
                }
            )
        }
    }
}
