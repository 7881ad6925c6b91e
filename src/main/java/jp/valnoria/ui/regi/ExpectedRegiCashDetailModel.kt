/*
 * Defines an Epoxy list row that shows the expected register cash. The setters fill the fields and
 * return the model for chaining. bind pushes the amount, the optional breakdown and the listeners
 * into a CashDetailView. unbind collapses the view and clears the listeners so a recycled view
 * starts fresh. equals and hashCode cover only the amount and the detail, so Epoxy's diffing
 * rebinds a row only when one of those changes.
 */
package jp.valnoria.ui.regi

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import dorvitix.ExpectedRegiCashDetail
import jp.valnoria.R

/**
 * List row of the expected cash: a [CashDetailView] showing the amount in its header and the
 * breakdown below. The click listener runs on expand and on collapse; the press and touch
 * listeners get the detail when the total deposit or total withdrawal row is tapped.
 */
class ExpectedRegiCashDetailModel : EpoxyModel<CashDetailView>() {

    /**
     * The amount defaults to 0, so a row that is never given an amount shows 0 in its header.
     */
    private var expectedRegiCash: Long = 0L
    private var expectedRegiCashDetail: ExpectedRegiCashDetail? = null
    private var clickListener: () -> Unit = {}
    /**
     * Press and touch are only local names: bind routes them to the total deposit and total
     * withdrawal rows.
     */
    private var pressListener: (ExpectedRegiCashDetail?) -> Unit = {}
    private var touchListener: (ExpectedRegiCashDetail?) -> Unit = {}

    /**
     * The string id is passed to Epoxy's id(), which hashes it into the model's long id.
     */
    fun setModelId(id: String) = apply { id(id) }

    fun setExpectedRegiCash(expectedRegiCash: Long) = apply { this.expectedRegiCash = expectedRegiCash }

    fun setExpectedRegiCashDetail(detail: ExpectedRegiCashDetail) = apply { expectedRegiCashDetail = detail }

    fun setClickListener(listener: () -> Unit) = apply { clickListener = listener }

    fun setPressListener(listener: (ExpectedRegiCashDetail?) -> Unit) = apply { pressListener = listener }

    fun setTouchListener(listener: (ExpectedRegiCashDetail?) -> Unit) = apply { touchListener = listener }

    /**
     * Epoxy still uses this layout id as the row's view type, even though buildView creates the
     * view in code.
     */
    override fun getDefaultLayout(): Int = R.layout.component_customer_commission_pane

    override fun buildView(parent: ViewGroup): View = CashDetailView(parent.context)

    override fun bind(view: CashDetailView) {
        view.updateHeaderValue(expectedRegiCash)
        // With no detail set, bind leaves the breakdown untouched and only the header amount
        // changes.
        expectedRegiCashDetail?.let { view.bind(it) }
        // The same callback handles both expand and collapse, so it cannot tell which of the two
        // happened.
        view.setOnExpand(clickListener)
        view.setOnCollapse(clickListener)
        view.setOnTotalDepositClick(pressListener)
        view.setOnTotalWithdrawalClick(touchListener)
    }

    override fun unbind(view: CashDetailView) {
        // Collapsing without animation means a recycled view never shows another row's expanded
        // state.
        view.collapseWithoutAnimation()
        view.clearOnExpand()
        view.clearOnCollapse()
        view.clearOnTotalDepositClick()
        view.clearOnTotalWithdrawalClick()
    }

    /**
     * The listeners are left out on purpose, so changing only a listener does not make Epoxy
     * rebind the row.
     */
    override fun equals(other: Any?): Boolean =
        other is ExpectedRegiCashDetailModel && super.equals(other) &&
            expectedRegiCash == other.expectedRegiCash && expectedRegiCashDetail == other.expectedRegiCashDetail

    override fun hashCode(): Int =
        31 * (31 * super.hashCode() + expectedRegiCash.hashCode()) + expectedRegiCashDetail.hashCode()
}
