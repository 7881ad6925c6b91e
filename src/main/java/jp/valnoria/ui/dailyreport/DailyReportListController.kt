/*
 * Builds the Epoxy model list for a paged list of daily reports from the paging UI state and a
 * flag saying whether the register is used. buildModels adds the initial progress, initial error
 * and empty models only when the load state fits each one. For a ready, non-empty page it walks
 * the reports in order and adds a date header, a report group, then each note's stamp group,
 * comments and reaction row, and finally a footer. buildItemModel creates each report group and
 * connects its callbacks to the constructor lambdas, the navigator and DailyReportLogger. It also
 * keeps the top report between rebuilds so it can detect a change to today's report.
 */
package jp.valnoria.ui.dailyreport

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.View
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.TypedEpoxyController
import com.airbnb.epoxy.VisibilityState
import app.boxing.dayOfWeekSymbol
import app.boxing.formatShortMonthDay
import app.boxing.formatSlashedDate
import app.boxing.nextDay
import jp.valnoria.infrastructure.remoteConfig.crossSell.CrossSellData
import feature.StoreFeatureGroup as CrossSellScreen
import app.store.feature.StoreFeature
import java.time.LocalDate
import java.time.ZonedDateTime
import jp.valnoria.R
import app.databinding.LabelTextBinding as ViewHolderEpoxyEmptyBinding
import jp.valnoria.domain.model.dailyreport.DailyReport
import jp.valnoria.infrastructure.preferences.UserInfoPrefs
import jp.valnoria.infrastructure.remoteConfig.crossSell.CrossSellBannerAndModalParams
import jp.valnoria.infrastructure.remoteConfig.crossSell.CrossSellConfig
import jp.valnoria.infrastructure.remoteConfig.crossSell.CrossSellLink
import jp.valnoria.infrastructure.remoteConfig.crossSell.CrossSellState
import jp.valnoria.infrastructure.remoteConfig.crossSell.buildCrossUseKey
import jp.valnoria.infrastructure.remoteConfig.crossSell.selectListCrossSell
import jp.valnoria.logging.MateLogger
import app.markup.forEachClickableSpan
import app.markup.createMarkupStyle
import app.markup.toSpanned
import app.ui.models.BottomLoadingModel
import app.ui.models.DailyReportBottomBindingModel_ as DailyReportBottomBindingModel
import app.ui.models.DailyReportFooterBindingModel
import app.ui.models.DailyReportHeaderBindingModel
import app.ui.models.DailyReportItemBindingModel
import app.ui.models.DailyReportItemCommentModel
import app.ui.models.DailyReportItemReactionModel
import app.ui.models.EmptyBindingModel
import app.ui.models.ErrorBindingModel
import app.ui.models.InitialProgressBindingModel
import app.deeplink2.Navigator
import app.ui.state.LoadState
import app.ui.state.PagingController
import app.time.ZoneProvider
import app.ui.showTooltipRes
import dailyreport.note.DailyReportUsable

/**
 * 日報一覧画面のコントローラー
 */
internal class DailyReportListController(
    private val context: Context,
    private val navigationController: Navigator,
    private var crossSellInfo: CrossSellConfig.DailyReportListCrossSell? = null,
    private val dailyReportUsable: DailyReportUsable,
    private val onModifiedTodayDailyReport: () -> Unit,
    private val onClickShowCostEdit: (String, String, Boolean) -> Unit,
    private val onClickStoreNameHeaderItem: (String, String, Boolean) -> Unit,
    private val onClickFetchDailyLaborCost: (String) -> Unit,
    private val onClickUpdateLaborCostCrossSell: (String) -> Unit,
    private val onClickLogEvent: () -> Unit,
    private val onClickEmptyCrossSellRegi: () -> Unit,
    private val onVisibleEmptyCrossSellRegi: () -> Unit,
    private val stampToggler: DailyReportStampToggler,
    private val onHandyQscTooltipIconClick: (View, String) -> Unit,
    private val onHandyQscTooltipLinkClick: (View, String) -> Unit,
    private val onHandyQscBannerImpression: (String) -> Unit,
    private val onHandyQscBannerClick: (String, CrossSellBannerAndModalParams) -> Unit,
) : TypedEpoxyController<DailyReportListController.Data>() {

    init {
        // 同じIDのモデルを追加した場合に例外を発生させないようにする。
        setFilterDuplicates(true)
    }

    /**
     * 日報が0件のときに表示するモデル。
     */
    lateinit var empty: EmptyBindingModel

    /**
     * 日報の読み込みに失敗したときに表示するモデル。
     */
    lateinit var error: ErrorBindingModel

    /**
     * 初回読み込み中に表示するモデル。
     */
    lateinit var progress: InitialProgressBindingModel

    /**
     * データ保持用の集合
     */
    data class Data(
        val paginatorState: PagingController.ListUiState<DailyReport>,
        val isRegiUsed: Boolean?,
    )

    /**
     * モデルの生成処理
     */
    override fun buildModels(data: Data?) {
        /**
         * When data is null, uiState, pageDisplay and dailyReports are all null, so no addIf
         * condition below holds and the list is built with no models.
         */
        val uiState = data?.paginatorState
        val pageDisplay = uiState?.pageDisplay
        val dailyReports = uiState?.items

        // InitialProgress --------

        progress.addIf(pageDisplay == LoadState.InitialProgress, this)

        // InitialError --------

        error.setTitle(context.getString(R.string.dailyReport_empty_message))
        /**
         * Reloading goes to dailyReportUsable, and the model is added only while the first load
         * has failed.
         */
        error.setListener { dailyReportUsable.onClickReload() }
        error.addIf(pageDisplay == LoadState.InitialError, this)

        // Ready:{dailyReports.isEmpty} --------

        val readyEmpty = pageDisplay == LoadState.Clear ||
            (pageDisplay == LoadState.Ready && dailyReports.isNullOrEmpty())
        /**
         * A null isRegiUsed counts as "used", so the cross-sell text in the empty state shows only
         * when the flag is explicitly false.
         */
        val isUsedRegi = data?.isRegiUsed ?: true
        val isUsedCrossSellRegi = !isUsedRegi
        empty.setTitle(context.getString(R.string.dailyReport_empty_message))
        /**
         * In the cross-sell case the description is a resource string turned into spans with the
         * markup style; otherwise it stays null and the empty model shows only its title.
         */
        val emptyDescription = if (isUsedCrossSellRegi) {
            context.getString(R.string.dailyReport_regi_empty_crossSell_message)
                .toSpanned(context.createMarkupStyle())
                .also { spannable ->
                    spannable.forEachClickableSpan {
                        // The lambda passed to forEachClickableSpan calls
                        // onClickEmptyCrossSellRegi, so tapping a link in the text goes to the
                        // host screen.
                        onClickEmptyCrossSellRegi.invoke()
                    }
                }
        } else {
            null
        }
        empty.setVarDesc(emptyDescription)
        /**
         * The listener gets every visibility change, but it reports only VISIBLE, and only for the
         * cross-sell variant, so plain empty states log no impression.
         */
        empty.setVisibilityListener { _, _, visibilityState ->
            if (isUsedCrossSellRegi && visibilityState == VisibilityState.VISIBLE) {
                onVisibleEmptyCrossSellRegi.invoke()
            }
        }

        // 説明文にlinkfyを適用
        empty.setBoundListener { _, h, _ ->
            val binding = h.dataBinding as ViewHolderEpoxyEmptyBinding
            // A TextView passes taps to clickable spans only when it has LinkMovementMethod, so
            // without this line the cross-sell link could not be clicked; the cast expects the
            // empty model's binding to be LabelTextBinding.
            binding.subtitleView.movementMethod = LinkMovementMethod.getInstance()
        }
        /**
         * readyEmpty is true for LoadState.Clear, or for Ready with null or empty items, so the
         * empty view covers both a cleared list and a finished load with no results.
         */
        empty.addIf(readyEmpty, this)

        // Ready:{dailyReports.isNotEmpty} --------

        if (uiState != null && pageDisplay == LoadState.Ready && dailyReports?.isNotEmpty() == true) {
            // The date is taken from the device default zone, while buildItemModel uses
            // ZoneProvider's zone.
            val now = LocalDate.now()
            // Starting the marker at tomorrow makes sure the first report gets a header: if today
            // is the 10th, the marker is the 11th, and a first report dated the 10th is earlier.
            var previousBusinessDate = now.nextDay()

            dailyReports.forEachIndexed { index, dailyReport ->
                val itemModel = buildItemModel(index, dailyReport)

                val businessDate = dailyReport.businessDate
                // A header is added only when this report's date is strictly earlier than the
                // previous one. Reports dated 10th, 10th, 9th get headers before the first and
                // third reports only, and a report dated later than the one before it gets none.
                if (businessDate.isBefore(previousBusinessDate)) {
                    add(
                        DailyReportHeaderBindingModel()
                            .id(businessDate.formatSlashedDate())
                            .setYear(businessDate.year.toString())
                            .setDate(businessDate.formatShortMonthDay())
                            .setDay(businessDate.dayOfWeekSymbol()),
                    )
                }

                // The report group always comes after its header, if there is one, and before its
                // notes.
                add(itemModel)

                // Each note adds, in this order, its stamp group (id = noteId), its comments, and
                // its reaction row, so the rows of a note stay together under its report.
                dailyReport.notes.forEach { note ->
                    add(
                        NoteStampModelGroup(note, dailyReport, dailyReportUsable)
                            .id(note.noteId),
                    )

                    // setFlag is true when the comment's author is the signed-in user, as stored
                    // in UserInfoPrefs.
                    note.noteComments.forEach { comment ->
                        add(
                            DailyReportItemCommentModel()
                                .setIdentifier(comment.commentId)
                                .setOptions(dailyReportUsable)
                                .setFlag(comment.clientUserId == UserInfoPrefs.clientUserId)
                                .setItem(comment),
                        )
                    }

                    // The "reaction" suffix keeps this row's key apart from the note group's id,
                    // which is the bare noteId; setOwnStamp gets the user's first stamp on the
                    // note, or null.
                    add(
                        DailyReportItemReactionModel()
                            .key(note.noteId + "reaction")
                            .setCallbacks(dailyReportUsable)
                            .setStampToggler(stampToggler)
                            .setNote(note)
                            .setOwnStamp(
                                note.noteStamps.firstOrNull { stamp -> stamp.clientUserId == UserInfoPrefs.clientUserId },
                            )
                            .setDailyReport(dailyReport),

                    )
                }
                // The footer closes the report's block; its "-footer" suffix keeps its id apart
                // from the "-group" id of the same report.
                add(
                    DailyReportFooterBindingModel()
                        .id(dailyReport.reportId + "-footer"),
                )

                // The marker moves to this report's date, so the next report gets a header only if
                // its date is earlier.
                previousBusinessDate = businessDate
            }

            // A bottom spinner takes priority over the end marker. The end row is added only when
            // no further page can load, and when more pages can load but none is loading, neither
            // is added; last() cannot fail here because the list was checked to be non-empty.
            if (uiState.isBottomLoading) {
                add(BottomLoadingModel().withId("BottomLoadingBindingModel"))
            } else if (uiState.canPagingBottom.not()) {
                /**
                 * 最後のアイテムを追加表示する。
                 * データが0件の場合は追加しない。
                 */
                add(
                    DailyReportBottomBindingModel()
                        .setKey(dailyReports.last().reportId + "-bottom"),
                )
            }
        }
    }

    /** 最初の日報Item */
    private var firstDailyReport: DailyReport? = null

    /**
     * Creates the group model for one report and, for the report at index 0, calls
     * onModifiedTodayDailyReport when today's top report has changed since the last build.
     */
    private fun buildItemModel(
        currentPosition: Int,
        item: DailyReport?,
    ): EpoxyModel<*> {
        if (item == null) {
            // A null report gets a placeholder model whose id is its position; buildModels always
            // passes a non-null report.
            return DailyReportItemBindingModel().id(currentPosition)
        }

        // "Today" is taken in ZoneProvider's zone, and modifiedAt is compared with it by local
        // date only.
        val currentDate = ZonedDateTime.now(ZoneProvider.zoneId()).toLocalDate()
        // Only the first report is checked, and only if it was modified today; any other position
        // skips the check and leaves firstDailyReport as it is.
        if (currentPosition == 0 && (item.modifiedAt.toLocalDate() == currentDate)) {
            // 当日の日報の更新を検知した時の処理
            if ((firstDailyReport != item) && hasDiffNotOnlyCommentsOrStamps(item)) {
                // On the first build firstDailyReport is null, so the modifiedAt check is true and
                // the callback fires. Later, if the top report is unequal by equals but has the
                // same modifiedAt, the callback is skipped.
                onModifiedTodayDailyReport.invoke()
            }
            // Stored even when no callback fired, so the next build compares against the latest
            // top report.
            firstDailyReport = item
        }

        // Each logging callback makes a new MateLogger from context, and the cross-sell clicks
        // open the cross-sell screen through the navigator with an id of reportId plus "-group".
        return DailyReportModelGroup(
            item = item,
            dailyReportType = DailyReportModelGroup.DisplayMode.LIST,
            crossSellState = crossSellInfo?.run {
                // Inside run, crossSellInfo is the receiver. When crossSellInfo is null, no
                // cross-sell state is passed; otherwise the state is chosen from the report's
                // store together with the default shift-and-card link.
                selectListCrossSell(item.store, context.makeShiftAndCardCrossSellLink())
            },
            params = crossSellInfo?.ord,
            onClickStoreNameHeader = {
                onClickStoreNameHeaderItem.invoke(
                    item.akrCode,
                    item.businessDate.toString(),
                    item.isVisibleTo(UserInfoPrefs.clientUserId),
                )
                DailyReportLogger.logOpenCostInput(
                    logger = MateLogger(context),
                    viewName = "daily_report_list",
                    feature = DailyReportLogger.LogScreen.DAILY_REPORT_LIST.code,
                    description = DailyReportLogger.CostInputSource.EDIT_BUTTON,
                )
            },
            onClickShowCostEdit = {
                onClickShowCostEdit.invoke(
                    item.akrCode,
                    item.businessDate.toString(),
                    true,
                )
                DailyReportLogger.logOpenCostInput(
                    logger = MateLogger(context),
                    viewName = "daily_report_list",
                    feature = DailyReportLogger.LogScreen.DAILY_REPORT_LIST.code,
                    description = DailyReportLogger.CostInputSource.AUTO_CREATE_ATTENTION,
                )
            },
            onVisibilityCrossSellLink = { cs ->
                DailyReportLogger.logCrossusePanelImpressions(
                    logger = MateLogger(context),
                    types = cs.makeServiceTypes(),
                    akrCode = item.akrCode,
                )
            },
            onClickCrossSellLink = { cs ->
                val services = cs.makeServiceTypes()
                DailyReportLogger.logCrossusePanelOpens(
                    logger = MateLogger(context),
                    types = services,
                    akrCode = item.akrCode,
                )
                navigationController.openCrossSell(
                    CrossSellData(
                        akrCode = item.akrCode,
                        title = cs.link.lpTitle,
                        serviceType = services.map { it.code },
                        from = "daily_report_list",
                        viewName = CrossSellScreen.DAILY_REPORT_LIST.buildCrossUseKey(*services),
                    ).toCrossSellParams(),
                )
            },
            onVisibilityCrossSellBanner = {
                DailyReportLogger.logCrossusePanelImpression(
                    logger = MateLogger(context),
                    type = StoreFeature.SFT,
                    akrCode = item.akrCode,
                )
            },
            onClickCrossSellBanner = {
                DailyReportLogger.logCrossusePanelOpen(
                    logger = MateLogger(context),
                    type = StoreFeature.SFT,
                    akrCode = item.akrCode,
                )
                navigationController.openCrossSell(
                    CrossSellData(
                        akrCode = item.akrCode,
                        title = it.title,
                        serviceType = listOf(StoreFeature.SFT.code),
                        from = "daily_report_list",
                        viewName = CrossSellScreen.DAILY_REPORT_LIST.buildCrossUseKey(StoreFeature.SFT),
                    ).toCrossSellParams(),
                )
            },
            onClickTooltip = {
                DailyReportLogger.logHelpOpen(
                    it.value,
                    context,
                    "daily_report_list",
                    DailyReportLogger.LogScreen.DAILY_REPORT_LIST.code,
                )
                it.view.showTooltipRes(it.value.messageRes)
            },
            onClickFetchDailyLaborCost = onClickFetchDailyLaborCost,
            onClickUpdateLaborCostCrossSell = onClickUpdateLaborCostCrossSell,
            onClickLogEvent = { onClickLogEvent.invoke() },
            onHandyQscTooltipIconClick = onHandyQscTooltipIconClick,
            onHandyQscTooltipLinkClick = onHandyQscTooltipLinkClick,
            onHandyQscBannerImpression = onHandyQscBannerImpression,
            onHandyQscBannerClick = onHandyQscBannerClick,
        ).id(item.reportId + "-group")
    }

    /**
     * コメント以外の変更が無いかチェックする
     *
     * @return true: コメント以外の変更内容あり、false:内容変更なし
     */
    private fun hasDiffNotOnlyCommentsOrStamps(item: DailyReport): Boolean =
        !(firstDailyReport?.modifiedAt == item.modifiedAt)

    /**
     * Maps each cross-sell state to its services: ShiftAndCard gives SFT and ACD, Shift gives SFT,
     * and Card gives ACD. The array feeds the logs, the service codes and the cross-use key.
     */
    private fun CrossSellState.makeServiceTypes(): Array<StoreFeature> = when (this) {
        is CrossSellState.ShiftAndCard ->
            arrayOf(StoreFeature.SFT, StoreFeature.ACD)
        is CrossSellState.Shift ->
            arrayOf(StoreFeature.SFT)
        is CrossSellState.Card -> arrayOf(StoreFeature.ACD)
    }

    /**
     * Builds the default cross-sell link from two string resources, given as the LP title and the
     * label text.
     */
    fun Context.makeShiftAndCardCrossSellLink() =
        CrossSellLink(
            lpTitle = getString(R.string.cross_use_default_lp_title_ex_shift_and_card),
            labelText = getString(R.string.cross_use_default_lp_url_shift_and_card),
        )
}
