/*
 * Builds the Epoxy rows of the store summary detail list from two inputs, the sales result and the
 * topics state, each time Typed2EpoxyController.setData hands both to buildModels. The sales part
 * shows a progress row, an error row with retry, or the full figures. The full figures are a
 * closed-store alert, the monthly info row with its balloon text, an optional banner row, the
 * segmented tabs, the calendar and a fixed set of link rows. The topics part always follows,
 * headed by the topic header. Every tap or impression goes back to the host through the
 * constructor callbacks, so the controller holds no screen state of its own.
 */
package jp.valnoria.ui.storesummarydetail

import android.content.Context
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import app.banner.AbtBannerView
import app.batch.BatchDate
import app.collections.Result2
import app.model.MonthlySummary
import app.model.Topic
import app.sales.topics.StoreSummaryDetailDto
import app.sales.topics.StoreSummaryDetailTopicsDto
import app.ui.models.AbtBannerHolderModel
import app.ui.models.AlertBindingModel
import app.ui.models.ErrorBindingModel
import app.ui.models.InitialProgressBindingModel
import app.ui.models.StoreSummaryDetailLinkModel
import app.ui.models.StoreSummaryDetailMonthlyInfoBindingModel
import app.ui.models.TopicErrorModel
import app.ui.models.TopicHeaderBindingModel_
import app.ui.models.TopicItemReviewModel
import app.ui.models.TopicItemTellModel
import app.ui.models.TopicItemVoucherVoidBindingModel
import app.ui.models.TopicMoreFooterBindingModel
import app.ui.models.TopicProgressModel
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.Typed2EpoxyController
import jp.valnoria.R
import jp.valnoria.view.DebugFrameLayout

/**
 * List of the store summary detail screen: the sales part built from the sales state, then the
 * topics part built from the topics state. The nine fixed models are reset by
 * StoreSummaryDetailController_EpoxyHelper before each build.
 */
class StoreSummaryDetailController(
    private val context: Context,
    private val fragmentManager: FragmentManager,
    private val onSalesRetry: () -> Unit,
    private val onDiffTypeClick: (MonthNavigationButton) -> Unit,
    private val onSalesListClick: () -> Unit,
    private val onLaborListClick: () -> Unit,
    private val onSegmentedTabSelect: (SummaryTabType) -> Unit,
    private val onBatchDateSelect: (BatchDate) -> Unit,
    private val onLaborCostClick: () -> Unit,
    private val onSalesGoalClick: () -> Unit,
    private val onSalesSummaryClick: () -> Unit,
    private val onSalesDetailClick: () -> Unit,
    private val onTopicClick: (Topic) -> Unit,
    private val onTopicMoreClick: () -> Unit,
    private val onCrossSellClick: (String) -> Unit,
    private val onCrossShiftPanelMoreClick: (String, String) -> Unit,
    private val onCrossShiftPanelDescClick: () -> Unit,
    private val onArgBannerClick: () -> Unit,
    private val onCashlessNoticeClick: () -> Unit,
    private val findAbtBanner: (String) -> AbtBannerView?,
    private val onMateKunImpression: (MateKunBalloonInfo, Boolean) -> Unit,
    private val onMateKunLinkClick: (MateKunBalloonInfo) -> Unit,
    private val onItemAnalysisClick: () -> Unit,
    private val onDayOfWeekAnalysisClick: () -> Unit,
) : Typed2EpoxyController<Result2<StoreSummaryDetailDto>?, StoreSummaryDetailTopicsDto?>() {

    /**
     * These lateinit rows are filled in before buildModels runs; reading one before the first
     * build throws UninitializedPropertyAccessException.
     */
    lateinit var storeSummaryDetailCalendarLayout: StoreSummaryDetailCalendarLayoutModel
    lateinit var progress: InitialProgressBindingModel
    lateinit var error: ErrorBindingModel
    lateinit var storeSummaryDetailMonthlyInfo: StoreSummaryDetailMonthlyInfoBindingModel
    lateinit var topicError: TopicErrorModel
    lateinit var storeSummaryDetailCalendarSegmentedGroupLayout: StoreSummaryDetailCalendarSegmentedGroupLayoutModel
    lateinit var topicProgress: TopicProgressModel
    lateinit var alert: AlertBindingModel
    lateinit var topicHeader: TopicHeaderBindingModel_

    /**
     * The sales diff help button that was tapped: the view the tooltip points at and its text.
     */
    sealed class MonthNavigationButton(val tooltip: View, @StringRes val message: Int) {
        /**
         * Each subclass fixes the string resource, so a handler of onDiffTypeClick only needs the
         * view and message it carries.
         */
        class LastYearMonth(tooltip: View) :
            MonthNavigationButton(tooltip, R.string.storesummarydetail_sales_diff_title_from_last_year_same_month)

        class LastMonth(tooltip: View) :
            MonthNavigationButton(tooltip, R.string.storesummarydetail_sales_diff_title_from_last_month)
    }

    /**
     * The sales part comes first and the topics part second. A null sales state, or any state
     * other than Success or Failure, shows the progress row. Failure shows the error row, whose
     * listener calls onSalesRetry.
     */
    override fun buildModels(
        salesState: Result2<StoreSummaryDetailDto>?,
        topicsState: StoreSummaryDetailTopicsDto?
    ) {
        when (salesState) {
            is Result2.Success -> buildSales(salesState.data)
            is Result2.Failure -> error
                .setTitle(context.getString(R.string.storesummarydetail_common_error_message))
                .setListener { onSalesRetry() }
                .addTo(this)
            else -> progress.addTo(this)
        }
        // Topics are built whatever the sales state is, so they can appear while sales are still
        // loading or have failed.
        buildTopics(topicsState)
    }

    private fun buildSales(dto: StoreSummaryDetailDto) {
        val summary = dto.monthlySummary.summary
        // A closed store shows the alert above the figures.
        alert.addIf(dto.isClosed, this)

        // The balloon is computed once per build and captured by the link and impression lambdas
        // below, so taps and impressions report the text that is currently shown.
        val balloon = summary.monthly.message.buildSalesStatus(context, summary.monthly, dto.isSalesVisible)
        // The row shows at most two messages. With a single message, text2 is null and hidden
        // because size is 1. The link is visible only when statusHintType is non-null.
        storeSummaryDetailMonthlyInfo
            .setSummary(summary)
            .setVarMateKunText1(balloon.messages.firstOrNull())
            .setVarMateKunText2(balloon.messages.getOrNull(1))
            .setVarMateKunText2Visible(balloon.messages.size > 1)
            .setVarMateKunLinkVisible(balloon.statusHintType != null)
            .setVarMateKunLinkText(balloon.extra)
            .setVarMateKunLinkClick { onMateKunLinkClick(balloon) }
            .setSalesDiffHelpListener { view ->
                when (summary.monthly.toSalesDiff()) {
                    is MonthlySummary.Summary.Monthly.SalesDiffSource.LastYearMonth ->
                        onDiffTypeClick(MonthNavigationButton.LastYearMonth(view))
                    is MonthlySummary.Summary.Monthly.SalesDiffSource.LastMonth ->
                        onDiffTypeClick(MonthNavigationButton.LastMonth(view))
                    // When there is no diff source, tapping help does nothing and no tooltip is
                    // requested.
                    MonthlySummary.Summary.Monthly.SalesDiffSource.Nothing -> {}
                }
            }
            .setVisibilityChangedListener { _, _, visibilityState ->
                if (visibilityState == com.airbnb.epoxy.VisibilityState.VISIBLE) {
                    // This fires on each change to VISIBLE, so the impression callback can run
                    // more than once per bind. The flag tells whether the link was shown.
                    onMateKunImpression(balloon, balloon.statusHintType != null)
                }
            }
            .addTo(this)

        // The banner's WebView moves into this row while it is bound and back to its fixed parent after.
        findAbtBanner("0")?.let { banner ->
            AbtBannerHolderModel()
                .setTitle("abt_banner")
                .setClickListener { _, holder, _ -> banner.bindAdapterRow((holder as DataBindingEpoxyModel.DataBindingHolder).dataBinding.root as DebugFrameLayout) }
                .setVisibilityStateChangedListener { _, _ -> banner.unbindAdapterRow() }
                .addTo(this)
        }

        // The segmented group gets the current tab type paired with the select callback as one
        // argument.
        storeSummaryDetailCalendarSegmentedGroupLayout
            .segmentedGroupDetail(dto.segmentedTabType to onSegmentedTabSelect)
            .addTo(this)
        // The calendar receives the whole DTO and the fragment manager.
        storeSummaryDetailCalendarLayout
            .calendarDetail(StoreSummaryCalendarView.CalendarParams(dto, fragmentManager) { _, _, _ -> })
            .addTo(this)

        // Each link row is a new model with a fixed key, which gives Epoxy a stable id across
        // rebuilds. A new row needs a key not already used here.
        StoreSummaryDetailLinkModel()
            .setKey("record")
            .setTitle(context.getString(R.string.record_registration))
            .setClickListener { onSalesListClick() }
            .addTo(this)
        StoreSummaryDetailLinkModel()
            .setKey("preparation")
            .setTitle(context.getString(R.string.preparation_title))
            .setClickListener { onLaborListClick() }
            .addTo(this)
        // The batch date is captured from this build's DTO, so a tap passes the date that was
        // current when the rows were built.
        StoreSummaryDetailLinkModel()
            .setKey("daily_labor_cost")
            .setTitle(context.getString(R.string.daily_labor_cost_mybatis_title))
            .setClickListener { onBatchDateSelect(dto.batchDate) }
            .addTo(this)
        StoreSummaryDetailLinkModel()
            .setKey("item_analysis")
            .setTitle(context.getString(R.string.item_analysis_activity_title))
            .setClickListener { onItemAnalysisClick() }
            .addTo(this)
        StoreSummaryDetailLinkModel()
            .setKey("day_of_week_hourly_analysis")
            .setTitle(context.getString(R.string.daysales_tab))
            .setClickListener { onDayOfWeekAnalysisClick() }
            .addTo(this)
        StoreSummaryDetailLinkModel()
            .setKey("transfer_list")
            .setTitle(context.getString(R.string.transfer_master_title))
            .setClickListener { onSalesSummaryClick() }
            .addTo(this)
        StoreSummaryDetailLinkModel()
            .setKey("regi_check")
            .setTitle(context.getString(R.string.dorvitix_title))
            .setClickListener { onSalesDetailClick() }
            .addTo(this)
    }

    /**
     * The header is added before the status check, so it appears in every topics state. A null DTO
     * makes dto?.loadStatus null, which falls to the progress branch.
     */
    private fun buildTopics(dto: StoreSummaryDetailTopicsDto?) {
        topicHeader.addTo(this)
        when (dto?.loadStatus) {
            StoreSummaryDetailTopicsDto.LoadStatus.Ok -> {
                // The row type follows the topic subtype. Tel and review rows take the topic id as
                // their Epoxy key, while voucher-void rows set it through setSequenceId.
                dto.list.forEach { topic ->
                    when (topic) {
                        is Topic.TelTopic -> TopicItemTellModel()
                            .key(topic.topicId)
                            .setTopic(topic)
                            .setMarkedRead(topic.isMarkedRead)
                            .setListener { onTopicClick(topic) }
                            .addTo(this)
                        is Topic.ReviewTopic -> TopicItemReviewModel()
                            .key(topic.topicId)
                            .setTopic(topic)
                            .setMarkedRead(topic.isMarkedRead)
                            .setListener { onTopicClick(topic) }
                            .addTo(this)
                        is Topic.VoucherVoidTopic -> TopicItemVoucherVoidBindingModel()
                            .setSequenceId(topic.topicId)
                            .setTopic(topic)
                            .setMarkedRead(topic.isMarkedRead)
                            .setListener { onTopicClick(topic) }
                            .addTo(this)
                    }
                }
                // The footer row appears only after a successful load whose moreStatus is HasMore.
                // Its fixed id keeps it stable across rebuilds.
                if (dto.moreStatus == StoreSummaryDetailTopicsDto.MoreStatus.HasMore) {
                    TopicMoreFooterBindingModel()
                        .id(-10L)
                        .setText(context.getString(R.string.topics_view_more))
                        .setClickListener { onTopicMoreClick() }
                        .addTo(this)
                }
            }
            // Error shows the topic error row. Any other status, including null, shows the topic
            // progress row.
            StoreSummaryDetailTopicsDto.LoadStatus.Error -> topicError.addTo(this)
            else -> topicProgress.addTo(this)
        }
    }
}
