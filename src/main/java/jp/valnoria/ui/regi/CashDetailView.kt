/*
 * Collapsible pane that shows an expected register-cash breakdown: a header with an amount and an
 * arrow, and a body of six labeled yen rows. The layout is inflated and every row is cached in
 * init. bind stores the detail and fills or hides each row, while the header amount is set
 * separately through updateHeaderValue. Tapping the header, or calling clickListener, toggles the
 * expanded state through the inherited expand and collapse calls and fires the registered
 * callback. The deposit and withdrawal row listeners hand back the most recently bound detail.
 */
package jp.valnoria.ui.regi

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.expand.ExpandableLinearLayout
import app.format.formatGrouped
import jp.valnoria.R
import dorvitix.ExpectedRegiCashDetail
import app.ui.util.hide
import app.ui.util.setStatusIcon
import app.ui.util.show

class CashDetailView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ExpandableLinearLayout(context, attrs, defStyleAttr) {

    /**
     * The views below are looked up once in init with requireViewById, which throws if the
     * inflated layout lacks an id, so renaming an id in the layout breaks construction.
     */
    private val layoutView: LinearLayout
    private val headerView: LinearLayout
    private val arrowView: ImageView
    private val containerView: LinearLayout
    private val startRegiRow: LinearLayout
    private val taxIncludedRow: LinearLayout
    private val totalDepositRow: LinearLayout
    private val changeRow: LinearLayout
    private val totalWithdrawalRow: LinearLayout
    private val todayRetainedRow: LinearLayout

    /**
     * Kept only so the deposit and withdrawal click listeners can pass on the latest bound detail;
     * it stays null until bind is first called.
     */
    private var expectedDetail: ExpectedRegiCashDetail? = null

    /**
     * Both overrides hand the base class views that are assigned in init.
     */
    override val container: LinearLayout
        get() = containerView

    override val layout: LinearLayout
        get() = layoutView

    init {
        LayoutInflater.from(context).inflate(R.layout.component_customer_commission_pane, this)

        layoutView = requireViewById(R.id.ll_pane_layout)
        headerView = requireViewById(R.id.ll_pane_heading)
        // The arrow is searched for inside the header only, not the whole pane.
        arrowView = headerView.requireViewById(R.id.iv_pane_arrow)
        containerView = requireViewById(R.id.ll_pane_contents)
        startRegiRow = requireViewById(R.id.ll_row_start_regi)
        taxIncludedRow = requireViewById(R.id.ll_row_tax_included)
        totalDepositRow = requireViewById(R.id.ll_row_total_deposit)
        changeRow = requireViewById(R.id.ll_row_change)
        totalWithdrawalRow = requireViewById(R.id.ll_row_total_withdrawal)
        todayRetainedRow = requireViewById(R.id.ll_row_today_retained)

        // The pane starts collapsed, so the arrow starts in its false state to match.
        arrowView.setStatusIcon(false)
        headerView.setOnClickListener { toggleExpanded() }
    }

    /**
     * Runs the same toggle as tapping the header, for callers that handle the click elsewhere.
     */
    val clickListener: () -> Unit = { toggleExpanded() }
    /**
     * In both branches the expanded flag is set before the callback runs, so a callback that reads
     * isExpanded already sees the new state.
     */
    private fun toggleExpanded() {
        if (isExpanded) {
            collapse(this)
            setExpanded(false)
            onCollapse()
            arrowView.setStatusIcon(false)
        } else {
            expand(this)
            setExpanded(true)
            onExpand()
            arrowView.setStatusIcon(true)
        }
    }

    // Rows whose amount is zero are hidden
    private fun setContentValue(detail: ExpectedRegiCashDetail) {
        // Each row's title is rewritten on every bind, and its value is the formatGrouped output
        // placed into the yen-suffix string; for example, a startRegiCash of 0 hides this row,
        // while any nonzero value, negative included, shows it.
        detail.startRegiCash.let {
            if (it == 0L) {
                startRegiRow.hide()
            } else {
                startRegiRow.show()
                startRegiRow.requireViewById<TextView>(R.id.tb_row_title).text = context.getString(R.string.regi_check_summary_start)
                startRegiRow.requireViewById<TextView>(R.id.tv_row_value).text = context.getString(R.string.common_label_rows_suffix_yen, formatGrouped(it))
            }
        }
        detail.taxIncludedCashSales.let {
            if (it == 0L) {
                taxIncludedRow.hide()
            } else {
                taxIncludedRow.show()
                taxIncludedRow.requireViewById<TextView>(R.id.tb_row_title).text = context.getString(R.string.regi_check_summary_tax_included)
                taxIncludedRow.requireViewById<TextView>(R.id.tv_row_value).text = context.getString(R.string.common_label_rows_suffix_yen, formatGrouped(it))
            }
        }
        detail.totalDeposit.let {
            if (it == 0L) {
                totalDepositRow.hide()
            } else {
                totalDepositRow.show()
                totalDepositRow.requireViewById<TextView>(R.id.tb_row_title).text = context.getString(R.string.regi_check_summary_total_deposit)
                totalDepositRow.requireViewById<TextView>(R.id.tv_row_value).text = context.getString(R.string.common_label_rows_suffix_yen, formatGrouped(it))
            }
        }
        detail.changeWithoutCashPayment.let {
            if (it == 0L) {
                changeRow.hide()
            } else {
                changeRow.show()
                changeRow.requireViewById<TextView>(R.id.tb_row_title).text = context.getString(R.string.regi_check_summary_change)
                changeRow.requireViewById<TextView>(R.id.tv_row_value).text = context.getString(R.string.common_label_rows_suffix_yen, formatGrouped(it))
            }
        }
        detail.totalWithdrawal.let {
            if (it == 0L) {
                totalWithdrawalRow.hide()
            } else {
                totalWithdrawalRow.show()
                totalWithdrawalRow.requireViewById<TextView>(R.id.tb_row_title).text = context.getString(R.string.regi_check_summary_total_withdrawal)
                totalWithdrawalRow.requireViewById<TextView>(R.id.tv_row_value).text = context.getString(R.string.common_label_rows_suffix_yen, formatGrouped(it))
            }
        }
        // Only this amount is nullable, and null is treated the same as zero, so the row is
        // hidden.
        detail.todayRetainedAdjustment.let {
            if (it == null || it == 0L) {
                todayRetainedRow.hide()
            } else {
                todayRetainedRow.show()
                todayRetainedRow.requireViewById<TextView>(R.id.tb_row_title).text = context.getString(R.string.regi_check_summary_today_retained)
                todayRetainedRow.requireViewById<TextView>(R.id.tv_row_value).text = context.getString(R.string.common_label_rows_suffix_yen, formatGrouped(it))
            }
        }
    }

    /**
     * bind never calls this, so the header amount changes only through updateHeaderValue.
     */
    private fun setHeaderValue(amount: Long) {
        headerView.requireViewById<TextView>(R.id.tv_pane_heading_commission).apply {
            text = context.getString(R.string.common_label_rows_suffix_yen, formatGrouped(amount))
        }
    }

    fun updateHeaderValue(amount: Long) {
        setHeaderValue(amount)
    }

    /**
     * Every row is recomputed on each call, so rebinding with a zero amount hides a row that an
     * earlier bind showed.
     */
    fun bind(expectedRegiCashDetail: ExpectedRegiCashDetail) {
        expectedDetail = expectedRegiCashDetail
        setContentValue(expectedRegiCashDetail)
    }

    private var onExpand: () -> Unit = {}

    fun clearOnExpand() {
        setOnExpand()
    }

    /**
     * The stored lambda wraps the listener, so passing null, or calling with no argument as
     * clearOnExpand does, leaves a callback that does nothing.
     */
    fun setOnExpand(
            listener: (() -> Unit)? = {}
    ) {
        onExpand = { listener?.invoke() }
    }

    private var onCollapse: () -> Unit = {}

    fun clearOnCollapse() {
        setOnCollapse()
    }

    /**
     * Uses the same wrapping as setOnExpand, so clearing leaves a no-op.
     */
    fun setOnCollapse(
            listener: (() -> Unit)? = {}
    ) {
        onCollapse = { listener?.invoke() }
    }

    fun clearOnTotalDepositClick() {
        setOnTotalDepositClick()
    }

    /**
     * The detail is read when the row is clicked, not when the listener is set, so it reflects the
     * latest bind and is null before any bind; the row keeps a click listener even after clearing.
     */
    fun setOnTotalDepositClick(listener: ((ExpectedRegiCashDetail?) -> Unit)? = {}) {
        totalDepositRow.setOnClickListener { listener?.invoke(expectedDetail) }
    }

    fun clearOnTotalWithdrawalClick() {
        setOnTotalWithdrawalClick()
    }

    fun setOnTotalWithdrawalClick(listener: ((ExpectedRegiCashDetail?) -> Unit)? = {}) {
        totalWithdrawalRow.setOnClickListener { listener?.invoke(expectedDetail) }
    }

    /**
     * Unlike toggleExpanded, this uses restoreHeight instead of the collapse animation and does
     * not run the collapse callback; it does nothing if the pane is already collapsed.
     */
    fun collapseWithoutAnimation() {
        if (isExpanded) {
            arrowView.setStatusIcon(false)
            restoreHeight()
            setExpanded(false)
        }
    }
}
