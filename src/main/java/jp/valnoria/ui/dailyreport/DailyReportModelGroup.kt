/*
 * Builds the Epoxy rows of one daily report card as a single model group, in a fixed section
 * order: header, performance figures, a divider, register-check rows, then either shift labor-cost
 * rows or cross-sell rows, and finally whatever buildModels returns. The constructor passes the
 * parameters it receives straight to the companion's buildItems, which calls one private builder
 * per section and concatenates their lists. Each builder reads the DailyReport and wires the
 * supplied callbacks into the rows, so a row's click or visibility event goes back to the caller.
 * Every row's root view is also bound to clearBottomTextFocus, and every id string is prefixed
 * with reportId.
 */
package jp.valnoria.ui.dailyreport

import android.view.View
import androidx.annotation.StringRes
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelGroup
import com.airbnb.epoxy.VisibilityState
import app.format.formatGrouped
import jp.valnoria.R
import jp.valnoria.domain.model.dailyreport.DailyReport
import jp.valnoria.infrastructure.remoteConfig.crossSell.CrossSellBanner
import jp.valnoria.infrastructure.remoteConfig.crossSell.CrossSellBannerAndModalParams
import jp.valnoria.infrastructure.remoteConfig.crossSell.CrossSellState
import dailyreport.labor.DailyLaborModelGroup
import app.ui.models.DailyReportCrossSellBannerBindingModel_ as DailyReportCrossSellBannerBindingModel
import app.ui.models.DailyReportCrossSellModel
import app.ui.models.DailyReportItemHeaderStoreNameBindingModel
import app.ui.models.DailyReportItemHeaderUpdatedMessageModel
import app.ui.models.DailyReportItemPerformanceFoodCostRateModel
import app.ui.models.DailyReportItemPerformanceLaborCostRateModel
import app.ui.models.DailyReportItemPerformanceSalesModel
import app.ui.models.DailyReportItemDorviTixDifferenceBindingModel
import app.ui.models.DailyReportItemDorviTixDiscountModel
import app.ui.models.DailyReportItemDorviTixRetainedAdjustmentBindingModel
import app.ui.models.DailyReportItemDorviTixVoucherBindingModel
import app.ui.models.DailyReportShiftFailureBindingModel
import app.ui.models.DailyReportShiftLoadingBindingModel
import app.ui.models.DailyReportShiftNotLoadingBindingModel
import app.ui.models.DailyReportShiftReflectNextDayBindingModel
import app.ui.models.ItemDividerBindingModel_ as ItemDividerBindingModel
import app.dailyreport.note.ShiftApiStatus

/**
 * The models are built once, inside the superclass constructor call, so the group shows the report
 * and callback state it was given at construction. item is kept as a private property, but the
 * other parameters are used only for that call. The last four callbacks without a default must
 * always be supplied; the other defaults are no-op lambdas.
 */
internal class DailyReportModelGroup(
    private val item: DailyReport,
    dailyReportType: DisplayMode,
    crossSellState: CrossSellState?,
    params: CrossSellBannerAndModalParams?,
    onClickStoreNameHeader: () -> Unit,
    onClickShowCostEdit: () -> Unit,
    onVisibilityCrossSellLink: (CrossSellState) -> Unit,
    onClickCrossSellLink: (CrossSellState) -> Unit,
    onVisibilityCrossSellBanner: () -> Unit,
    onClickCrossSellBanner: (CrossSellBanner) -> Unit,
    onClickTooltip: (ClickTarget) -> Unit,
    clearBottomTextFocus: () -> Unit = { },
    onClickFetchDailyLaborCost: (String) -> Unit = {},
    onClickUpdateLaborCostCrossSell: (String) -> Unit = {},
    onClickLogEvent: () -> Unit = {},
    onHandyQscTooltipIconClick: (View, String) -> Unit,
    onHandyQscTooltipLinkClick: (View, String) -> Unit,
    onHandyQscBannerImpression: (String) -> Unit,
    onHandyQscBannerClick: (String, CrossSellBannerAndModalParams) -> Unit,
) : EpoxyModelGroup(R.layout.model_group, buildItems(
    item = item,
    dailyReportType = dailyReportType,
    crossSellState = crossSellState,
    params = params,
    onClickStoreNameHeader = onClickStoreNameHeader,
    onClickShowCostEdit = onClickShowCostEdit,
    onVisibilityCrossSellLink = onVisibilityCrossSellLink,
    onClickCrossSellLink = onClickCrossSellLink,
    onVisibilityCrossSellBanner = onVisibilityCrossSellBanner,
    onClickCrossSellBanner = onClickCrossSellBanner,
    onClickTooltip = onClickTooltip,
    clearBottomTextFocus = clearBottomTextFocus,
    onClickFetchDailyLaborCost = onClickFetchDailyLaborCost,
    onClickUpdateLaborCostCrossSell = onClickUpdateLaborCostCrossSell,
    onClickLogEvent = onClickLogEvent,
    onHandyQscTooltipIconClick = onHandyQscTooltipIconClick,
    onHandyQscTooltipLinkClick = onHandyQscTooltipLinkClick,
    onHandyQscBannerImpression = onHandyQscBannerImpression,
    onHandyQscBannerClick = onHandyQscBannerClick,
)) {
    // LIST adds the cross-sell link under the performance rows and, for stores without shift use,
    // the cross-sell rows; DETAIL adds neither of them.
    enum class DisplayMode { LIST, DETAIL }

    // Passed to onClickTooltip so the handler gets both the tapped icon view and which tooltip it
    // belongs to.
    sealed class ClickTarget {
        /**
         * The tooltip icon view from the row's tooltip listener, so the handler can anchor its
         * tooltip to it.
         */
        abstract val view: View
        /**
         * Each subclass defaults this to its matching TargetKind, though a caller may pass a
         * different one through the constructor.
         */
        abstract val value: TargetKind

        data class SalesGoalRate(
            override val view: View,
            override val value: TargetKind = TargetKind.SALES_GOAL_RATE,
        ) : ClickTarget()

        data class Difference(
            override val view: View,
            override val value: TargetKind = TargetKind.DIFFERENCE,
        ) : ClickTarget()

        data class RetainedAdjustment(
            override val view: View,
            override val value: TargetKind = TargetKind.RETAINED_ADJUSTMENT,
        ) : ClickTarget()

        data class Discount(
            override val view: View,
            override val value: TargetKind = TargetKind.DISCOUNT,
        ) : ClickTarget()

        data class VoucherVoid(
            override val view: View,
            override val value: TargetKind = TargetKind.VOUCHER_VOID,
        ) : ClickTarget()

        data class VoucherWithoutBill(
            override val view: View,
            override val value: TargetKind = TargetKind.VOUCHER_WITHOUT_BILL,
        ) : ClickTarget()
    }

    // Pairs each tooltip target with an optional logger tooltip kind, in the field named view, and
    // the string resource for the tooltip text.
    enum class TargetKind(
        val view: DailyReportLogger.TooltipKind?,
        @StringRes val messageRes: Int,
    ) {
        /**
         * The only entry with no logger kind, so a handler that reads the logger kind gets null
         * for the sales goal rate tooltip.
         */
        SALES_GOAL_RATE(
            null,
            R.string.daily_report_performance_sales_tooltips_message
        ),
        DIFFERENCE(
            DailyReportLogger.TooltipKind.DIFFERENCE,
            R.string.daily_report_log_tooltip_message_difference
        ),
        RETAINED_ADJUSTMENT(
            DailyReportLogger.TooltipKind.RETAINED_ADJUSTMENT,
            R.string.daily_report_log_tooltip_message_retained_adjustment
        ),
        DISCOUNT(
            DailyReportLogger.TooltipKind.DISCOUNT,
            R.string.daily_report_log_tooltip_message_discount
        ),
        VOUCHER_VOID(
            DailyReportLogger.TooltipKind.VOUCHER_VOID,
            R.string.daily_report_log_tooltip_message_voucher_void
        ),
        VOUCHER_WITHOUT_BILL(
            DailyReportLogger.TooltipKind.VOUCHER_WITHOUT_BILL,
            R.string.daily_report_log_tooltip_message_voucher_without_bill
        ),
    }

    // buildItems is public, so callers can produce the same model list without wrapping it in this
    // group.
    companion object ModelFactory {
        /**
         * Appends the sections in a fixed order, and that order is the display order inside the
         * group. The shift section and the cross-sell section never both appear, because the
         * store's isShiftUse flag picks one. Both use the id suffix item_divider_2, and the ids
         * stay unique only because of that choice.
         */
        fun buildItems(
            item: DailyReport,
            dailyReportType: DisplayMode,
            crossSellState: CrossSellState?,
            params: CrossSellBannerAndModalParams?,
            onClickStoreNameHeader: () -> Unit,
            onClickShowCostEdit: () -> Unit,
            onVisibilityCrossSellLink: (CrossSellState) -> Unit,
            onClickCrossSellLink: (CrossSellState) -> Unit,
            onVisibilityCrossSellBanner: () -> Unit,
            onClickCrossSellBanner: (CrossSellBanner) -> Unit,
            onClickTooltip: (ClickTarget) -> Unit,
            clearBottomTextFocus: () -> Unit,
            onClickFetchDailyLaborCost: (String) -> Unit,
            onClickUpdateLaborCostCrossSell: (String) -> Unit,
            onClickLogEvent: () -> Unit,
            onHandyQscTooltipIconClick: (View, String) -> Unit,
            onHandyQscTooltipLinkClick: (View, String) -> Unit,
            onHandyQscBannerImpression: (String) -> Unit,
            onHandyQscBannerClick: (String, CrossSellBannerAndModalParams) -> Unit,
        ): List<EpoxyModel<*>> {
            // Each builder returns a new list, and this one gathers them so no builder depends on
            // another's output.
            val items = mutableListOf<EpoxyModel<*>>()
            // ヘッダー設定 -----------------------------------------------------------
            items.addAll(
                buildHeaderRows(
                    report = item,
                    onClickStoreNameHeader = onClickStoreNameHeader,
                    onClickShowCostEdit = onClickShowCostEdit,
                    clearBottomTextFocus = clearBottomTextFocus
                )
            )
            // 実績情報設定 -----------------------------------------------------------
            items.addAll(
                buildPerformanceRows(
                    report = item,
                    displayMode = dailyReportType,
                    crossSellState = crossSellState,
                    onVisibilityCrossSellLink = onVisibilityCrossSellLink,
                    onClickCrossSellLink = onClickCrossSellLink,
                    onClickTooltip = onClickTooltip,
                    clearBottomTextFocus = clearBottomTextFocus
                )
            )
            // Separates the performance section from the register-check rows. Its suffix differs
            // from item_divider_2, which the shift or cross-sell section may add.
            items.add(ItemDividerBindingModel().id(item.reportId + "item_divider_1"))
            // レジチェック設定  ---------------------------------------------------------
            items.addAll(
                buildDorviTixRows(
                    report = item,
                    onClickTooltip = onClickTooltip,
                    clearBottomTextFocus = clearBottomTextFocus
                )
            )
            // シフト設定 ------------------------------------------------------------------
            if (item.store.isShiftUse) {
                // For stores that use shifts, the shift section replaces the cross-sell banner
                // section in both display modes.
                items.addAll(
                    buildShiftRows(
                        report = item,
                        clearBottomTextFocus = clearBottomTextFocus,
                        onClickFetchDailyLaborCost = onClickFetchDailyLaborCost,
                        onClickLogEvent = onClickLogEvent
                    )
                )
            } else {
                // クロスセル設定
                when (dailyReportType) {
                    // Cross-sell rows appear only in the list view, and only for stores that do
                    // not use shifts.
                    DisplayMode.LIST -> {
                        items.addAll(
                            buildCrossSellRows(
                                report = item,
                                crossSellState = crossSellState,
                                onVisibilityCrossSellBanner = onVisibilityCrossSellBanner,
                                onClickCrossSellBanner = onClickCrossSellBanner,
                                clearBottomTextFocus = clearBottomTextFocus,
                                onClickUpdateLaborCostCrossSell = onClickUpdateLaborCostCrossSell,
                                onClickLogEvent = onClickLogEvent
                            )
                        )
                    }
                    // No cross-sell rows in detail view.
                    DisplayMode.DETAIL -> {
                    }
                }
            }
            // ハンディQSCバナー設定 ----------------------------------------
            items.addAll(
                buildModels(
                    item = item,
                    onTooltipIconClick = onHandyQscTooltipIconClick,
                    onTooltipLinkClick = onHandyQscTooltipLinkClick,
                    params = params,
                    onBannerImpression = onHandyQscBannerImpression,
                    onBannerClick = onHandyQscBannerClick
                ) ?: emptyList()
            )
            // A null result from buildModels becomes an empty list, so in that case the group ends
            // with the shift or cross-sell rows.
            return items
        }

        /**
         * Produces two rows: the store name and the update message. Each gets its own tap
         * listener, and a bind-time listener on its root view clears bottom text focus. The root
         * listener is set on every bind, so recycled views get the current report's callback.
         */
        @Suppress("LongParameterList")
        private fun buildHeaderRows(
            report: DailyReport,
            onClickStoreNameHeader: () -> Unit,
            onClickShowCostEdit: () -> Unit,
            clearBottomTextFocus: () -> Unit
        ): List<EpoxyModel<*>> {
            // Holds the store-name row first and the update-message row second.
            val list = mutableListOf<EpoxyModel<*>>()
            // ヘッダー部 店名
            list += DailyReportItemHeaderStoreNameBindingModel()
                .id("${report.reportId}header_store_name")
                .setStoreName(report.store.storeName)
                .setOnBindListener { _, holder, _ ->
                    (holder as DataBindingEpoxyModel.DataBindingHolder).dataBinding.root.setOnClickListener { clearBottomTextFocus.invoke() }
                }
                .setListener { onClickStoreNameHeader.invoke() }

            // ヘッダー部 更新メッセージ
            list += DailyReportItemHeaderUpdatedMessageModel()
                .id("${report.reportId}header_updated_message")
                .setDailyReport(report)
                .setListener { onClickShowCostEdit.invoke() }
                .onBind { _, holder, _ ->
                    (holder as DataBindingEpoxyModel.DataBindingHolder).dataBinding.root.setOnClickListener { clearBottomTextFocus.invoke() }
                }
            // Always two models, whatever the report holds.
            return list
        }

        /**
         * Adds sales, the performance breakdown, labor cost rate and food cost rate rows in that
         * order. In LIST mode, when crossSellState is non-null, it then adds a cross-sell link
         * row. The list has four models, or five when the link is added.
         */
        @Suppress("LongParameterList")
        private fun buildPerformanceRows(
            report: DailyReport,
            displayMode: DisplayMode,
            crossSellState: CrossSellState?,
            onVisibilityCrossSellLink: (CrossSellState) -> Unit,
            onClickCrossSellLink: (CrossSellState) -> Unit,
            onClickTooltip: (ClickTarget) -> Unit,
            clearBottomTextFocus: () -> Unit,
        ): List<EpoxyModel<*>> {
            // Filled in display order, with the sales row first.
            val list = mutableListOf<EpoxyModel<*>>()
            // Its tooltip icon gets a 12 to 12 pair, while the register-check rows get 14 to 14.
            list += DailyReportItemPerformanceSalesModel()
                .setModelId("${report.reportId}performance_sales")
                .setDailyReport(report)
                .setTooltipIconResId(R.drawable.ic_info)
                .setTooltipIconLayoutParams(12 to 12)
                .setTooltipListener {
                    // it is the tapped icon view, wrapped with the SALES_GOAL_RATE kind.
                    onClickTooltip?.invoke(
                        ClickTarget.SalesGoalRate(it)
                    )
                }
                .setOnModelBoundListener { _, holder, _ ->
                    (holder as DataBindingEpoxyModel.DataBindingHolder).dataBinding.root.setOnClickListener { clearBottomTextFocus.invoke() }
                }
            // The focus-clearing callback is passed to this model's constructor instead of being
            // bound to a root view here.
            list += DailyReportPerformanceModels(
                dailyReportId = report.reportId,
                item = report.performance,
                clearBottomTextFocus = clearBottomTextFocus
            ).id("${report.reportId}performance_sales_detail")
            // Unlike the sales row, this row has no tooltip listener.
            list += DailyReportItemPerformanceLaborCostRateModel()
                .setModelId("${report.reportId}performance_labor_cost_rate")
                .setDailyReport(report)
                .setOnModelBoundListener { _, holder, _ ->
                    (holder as DataBindingEpoxyModel.DataBindingHolder).dataBinding.root.setOnClickListener { clearBottomTextFocus.invoke() }
                }
            // The flag depends only on whether crossSellState is non-null, not on the display
            // mode.
            list += DailyReportItemPerformanceFoodCostRateModel()
                .id("${report.reportId}performance_food_cost_rate")
                .setDailyReport(report)
                .setIsInsertCrossSell(crossSellState != null)
                .onBind { _, holder, _ ->
                    (holder as DataBindingEpoxyModel.DataBindingHolder).dataBinding.root.setOnClickListener { clearBottomTextFocus.invoke() }
                }
            // DETAIL mode skips the link, so both modes share the first four rows.
            when (displayMode) {
                // With state present, the list is sales, breakdown, labor, food, link; without it
                // the link is left out.
                DisplayMode.LIST -> {
                    // The smart cast on crossSellState lets the lambdas below capture the non-null
                    // state for every later event.
                    if (crossSellState != null) {
                        // The title comes from the link part of the state, while the cross-sell
                        // banner section reads the banner part.
                        list += DailyReportCrossSellModel()
                            .apply { id("${report.reportId}cross_cell") }
                            .setTitle(crossSellState.link.lpTitle)
                            .setVisibilityListener { _, _, currentState ->
                                if (currentState == VisibilityState.VISIBLE) {
                                    // Runs only when the visibility state passed to the listener
                                    // is VISIBLE; other visibility events are ignored.
                                    onVisibilityCrossSellLink?.invoke(crossSellState)
                                }
                            }
                            .setClickListener { onClickCrossSellLink?.invoke(crossSellState) }
                    }
                }
                // No link row in detail view.
                DisplayMode.DETAIL -> {
                }
            }
            return list
        }

        /**
         * Returns an empty list unless crossSellState, its banner and report.isConfirmed are all
         * present and true. If they are, it adds a divider and then at most one row chosen by
         * laborCostState. For example, a confirmed report with a banner in the LOADING state gives
         * a list holding only the divider.
         */
        private fun buildCrossSellRows(
            report: DailyReport,
            crossSellState: CrossSellState?,
            onVisibilityCrossSellBanner: () -> Unit,
            onClickCrossSellBanner: (CrossSellBanner) -> Unit,
            clearBottomTextFocus: () -> Unit,
            onClickUpdateLaborCostCrossSell: (String) -> Unit,
            onClickLogEvent: () -> Unit
        ): List<EpoxyModel<*>> {
            // Stays empty when any of the three conditions fails.
            val list = mutableListOf<EpoxyModel<*>>()
            // クロスセル クロスセル表示判定
            if (crossSellState != null) {
                // The banner part of the state is read separately from the link part used in the
                // performance section.
                val banner = crossSellState.banner
                // An unconfirmed report shows no divider and no banner, even when a banner is
                // configured.
                if (banner != null && report.isConfirmed) {
                    // Uses the item_divider_2 suffix; this can't clash with the shift section
                    // because the two are never built together.
                    list.add(ItemDividerBindingModel().id("${report.reportId}item_divider_2"))
                    // Only CROSS_SELL and NOT_LOADING add a row here; the other three states leave
                    // just the divider.
                    when (report.laborCostState) {
                        // The banner row reports taps with the banner object and reports
                        // visibility with no argument.
                        ShiftApiStatus.CROSS_SELL -> {
                            // クロスセル メイン
                            list += DailyReportCrossSellBannerBindingModel()
                                .setKey("${report.reportId}cross_sell_shift_banner")
                                .setImageUrl(banner.url)
                                .setListener { onClickCrossSellBanner.invoke(banner) }
                                .setVisibilityListener { _, _, currentState ->
                                    if (currentState == VisibilityState.VISIBLE) {
                                        // Runs only when the visibility state passed to the
                                        // listener is VISIBLE.
                                        onVisibilityCrossSellBanner.invoke()
                                    }
                                }
                        }
                        // Gives the same row class and key as in the shift section, but its
                        // callback goes to the cross-sell update handler instead of the fetch
                        // handler.
                        ShiftApiStatus.NOT_LOADING -> {
                            // A bind-time listener on the row's root view clears bottom text
                            // focus, as on the other rows.
                            list += DailyReportShiftNotLoadingBindingModel()
                                .key("${report.reportId}shift_not_loading")
                                .setOnBindListener { _, holder, _ ->
                                    (holder as DataBindingEpoxyModel.DataBindingHolder).dataBinding.root.setOnClickListener { clearBottomTextFocus.invoke() }
                                }
                                .setCallback {
                                    // The handler gets the report id, so it can tell which
                                    // report's labor cost to update.
                                    onClickUpdateLaborCostCrossSell.invoke(report.reportId)
                                    // Runs after the update callback, on every tap.
                                    onClickLogEvent.invoke()
                                }
                        }
                        // 以下は出し分けなし
                        ShiftApiStatus.LOADING -> {
                            // loading
                        }
                        // Adds no row, so only the divider shows.
                        ShiftApiStatus.FAILURE -> {
                            // failure
                        }
                        // Adds no row, so only the divider shows.
                        ShiftApiStatus.LOADED -> {
                            // not cross sell (loaded)
                        }
                    }
                }
            }
            return list
        }

        /**
         * The difference and retained-adjustment rows are always added, so the list holds two to
         * five models.
         */
        @Suppress("LongParameterList")
        private fun buildDorviTixRows(
            report: DailyReport,
            onClickTooltip: (ClickTarget) -> Unit,
            clearBottomTextFocus: () -> Unit
        ): List<EpoxyModel<*>> {
            // Filled in display order, with the two fixed rows first.
            val list = mutableListOf<EpoxyModel<*>>()
            // This row and the ones below use a 14 to 14 tooltip icon pair, larger than the sales
            // row's 12 to 12.
            list += DailyReportItemDorviTixDifferenceBindingModel()
                .setSequenceId("${report.reportId}regi_check_difference")
                .setDailyReport(report)
                .setTooltipIconResId(R.drawable.ic_info)
                .setTooltipIconLayoutParams(14 to 14)
                .setTooltipListener {
                    onClickTooltip?.invoke(
                        ClickTarget.Difference(it)
                    )
                }
                .setOnModelBoundListener { _, holder, _ ->
                    (holder as DataBindingEpoxyModel.DataBindingHolder).dataBinding.root.setOnClickListener { clearBottomTextFocus.invoke() }
                }
            // It reads the report directly, like the difference row, rather than taking
            // preformatted values.
            list += DailyReportItemDorviTixRetainedAdjustmentBindingModel()
                .apply { id("${report.reportId}regi_check_regained_adjustment") }
                .setDailyReport(report)
                .setTooltipIconResId(R.drawable.ic_info)
                .setTooltipIconLayoutParams(14 to 14)
                .setTooltipListener { onClickTooltip?.invoke(ClickTarget.RetainedAdjustment(it)) }
                .setOnBindListener { _, holder, _ ->
                    (holder as DataBindingEpoxyModel.DataBindingHolder).dataBinding.root.setOnClickListener { clearBottomTextFocus.invoke() }
                }
            // Rows are added as discount (second type), voucher void (first type), then unchecked
            // voucher (third type). Each appears only when its type reports isData, so any of
            // them may be absent.
            if (report.dorviTixSecondType.isData) {
                // The discount row takes the whole report, unlike the voucher rows below, which
                // get preformatted count and amount strings.
                list += DailyReportItemDorviTixDiscountModel()
                    .setIdentifier("${report.reportId}regi_check_discount")
                    .setDailyReport(report)
                    .setTooltipIconResId(R.drawable.ic_info)
                    .setTooltipIconLayoutParams(14 to 14)
                    .setTooltipListener {
                        // it is the tapped icon view, paired with the DISCOUNT kind.
                        onClickTooltip?.invoke(ClickTarget.Discount(it))
                    }
                    .onBind { _, holder, _ ->
                        (holder as DataBindingEpoxyModel.DataBindingHolder).dataBinding.root.setOnClickListener { clearBottomTextFocus.invoke() }
                    }
            }
            // Reads the delete-voucher count and amount.
            if (report.dorviTixFirstType.isData) {
                // Both voucher rows use the same model class, told apart by id and title resource.
                // dorviTix may be null, in which case null is passed on to MoneyFormatter for the
                // count and the amount.
                list += DailyReportItemDorviTixVoucherBindingModel()
                    .apply { id("${report.reportId}regi_check_voucher_void") }
                    .setTitleStringResId(R.string.daily_report_item_regi_check_voucher_void)
                    .setVoucherCount(formatGrouped(report.dorviTix?.deleteVoucherCount?.toLong()))
                    .setVoucherTotalAmount(formatGrouped(report.dorviTix?.deleteVoucherTotalAmount))
                    .setTooltipIconResId(R.drawable.ic_info)
                    .setTooltipIconLayoutParams(14 to 14)
                    .setTooltipListener {
                        // it is the tapped icon view, paired with the VOUCHER_VOID kind.
                        onClickTooltip?.invoke(
                            ClickTarget.VoucherVoid(it)
                        )
                    }
                    .setOnBindListener { _, holder, _ ->
                        (holder as DataBindingEpoxyModel.DataBindingHolder).dataBinding.root.setOnClickListener { clearBottomTextFocus.invoke() }
                    }
            }
            // Checked separately from the first-type flag, so this row can appear without the void
            // row.
            if (report.dorviTixThirdType.isData) {
                // Reads the unchecked-voucher count and amount instead of the delete-voucher ones.
                list += DailyReportItemDorviTixVoucherBindingModel()
                    .apply { id("${report.reportId}regi_check_delete_unchecked_voucher") }
                    .setTitleStringResId(R.string.daily_report_item_regi_check_delete_unchecked_voucher)
                    .setVoucherCount(formatGrouped(report.dorviTix?.uncheckedVoucherCount?.toLong()))
                    .setVoucherTotalAmount(formatGrouped(report.dorviTix?.uncheckedVoucherTotalAmount))
                    .setTooltipIconResId(R.drawable.ic_info)
                    .setTooltipIconLayoutParams(14 to 14)
                    .setTooltipListener {
                        // it is the tapped icon view, paired with the VOUCHER_WITHOUT_BILL kind.
                        onClickTooltip?.invoke(ClickTarget.VoucherWithoutBill(it))
                    }
                    .setOnBindListener { _, holder, _ ->
                        (holder as DataBindingEpoxyModel.DataBindingHolder).dataBinding.root.setOnClickListener { clearBottomTextFocus.invoke() }
                    }
            }
            // Two to five models, depending on the three isData flags.
            return list
        }


        /**
         * Always begins with a divider. A report entered today gets only the next-day notice row,
         * whatever its laborCostState. Otherwise laborCostState picks one row, and CROSS_SELL adds
         * nothing, leaving only the divider.
         */
        private fun buildShiftRows(
            report: DailyReport,
            clearBottomTextFocus: () -> Unit,
            onClickFetchDailyLaborCost: (String) -> Unit,
            onClickLogEvent: () -> Unit
        ): List<EpoxyModel<*>> {
            // Filled in display order, with the divider first.
            val list = mutableListOf<EpoxyModel<*>>()
            // Present in every branch, so the list is never empty.
            list += ItemDividerBindingModel().id("${report.reportId}item_divider_2")
            // isTodayInput is checked before laborCostState, so a LOADED or FAILURE state shows
            // nothing else for today's report.
            if (report.isTodayInput) {
                // The notice row has no tap or focus listeners.
                list += DailyReportShiftReflectNextDayBindingModel()
                    .id("${report.reportId}shift_reflect_next_day")
            } else {
                // Each state adds at most one row after the divider.
                when (report.laborCostState) {
                    // cross sell はクロスセル処理で出し分けるため、処理なし
                    ShiftApiStatus.NOT_LOADING -> {
                        // The same row class and key as in the cross-sell section, with a
                        // different callback.
                        list += DailyReportShiftNotLoadingBindingModel()
                            .key("${report.reportId}shift_not_loading")
                            .setOnBindListener { _, holder, _ ->
                                (holder as DataBindingEpoxyModel.DataBindingHolder).dataBinding.root.setOnClickListener { clearBottomTextFocus.invoke() }
                            }
                            .setCallback {
                                // Starts the labor cost fetch for this report, with the report id
                                // passed as the key.
                                onClickFetchDailyLaborCost.invoke(report.reportId)
                                // Logs after the fetch request, on every tap.
                                onClickLogEvent.invoke()
                            }
                    }

                    // Shows a loading row while the fetch is in progress; it has no listeners.
                    ShiftApiStatus.LOADING -> {
                        // Its id suffix differs from the other states' suffixes, so a change of
                        // state gives a row with a different id.
                        list += DailyReportShiftLoadingBindingModel().id("${report.reportId}shift_loading")
                    }

                    // The retry calls only the fetch callback and, unlike the NOT_LOADING row,
                    // doesn't call onClickLogEvent.
                    ShiftApiStatus.FAILURE -> {
                        // A tap retries the fetch for this report.
                        list += DailyReportShiftFailureBindingModel()
                            .identifier("${report.reportId}shift_failure")
                            .listener { onClickFetchDailyLaborCost.invoke(report.reportId) }
                    }

                    // The labor breakdown is a nested group holding report.laborCost.
                    ShiftApiStatus.LOADED -> {
                        // The lambda already binds reportId, so the nested group calls it with no
                        // arguments.
                        list += DailyLaborModelGroup(
                            dailyReportId = report.reportId,
                            dailyLaborCost = report.laborCost,
                            onClickFetchDailyLaborCost = { onClickFetchDailyLaborCost.invoke(report.reportId) }
                        ).id("${report.reportId}shift_loaded")
                    }

                    // Adds no row here, so only the divider shows.
                    ShiftApiStatus.CROSS_SELL -> {
                        // クロスセル処理を行うので処理なし
                    }
                }
            }
            // The divider plus at most one state or notice row.
            return list
        }
    }
}
