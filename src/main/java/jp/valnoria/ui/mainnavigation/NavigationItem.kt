package jp.valnoria.ui.mainnavigation

import androidx.annotation.IdRes
import androidx.annotation.StringRes
import app.analytics.ReportDestination
import app.analytics.TransitionDestination
import app.callback.ActionCallback
import app.dalletia.DalleTiaFragment
import jp.valnoria.R
import jp.valnoria.ui.account.AccountFragment
import jp.valnoria.ui.dailyreport.DailyReportListFragment
import jp.valnoria.ui.realtime.RealtimeTabFragment
import jp.valnoria.ui.storesummarydetail.StoreSummaryDetailFragment

/**
 * The five bottom-navigation tabs of the main screen.
 *
 * @property id the bottom-navigation menu item id; also the tag of the tab's fragment
 * @property value the destination sent in the bottom-navigation tap log
 * @property reportDestination the screen name of the tab in logs
 * @property titleRes the toolbar title while the tab is shown
 * @property tag creates the tab's fragment the first time the tab is shown
 */
enum class NavigationItem(
    @IdRes val id: Int,
    val value: TransitionDestination,
    val reportDestination: ReportDestination,
    @StringRes val titleRes: Int,
    val tag: ActionCallback,
) {
    STORE_SUMMARY_DETAIL(
        R.id.navigation_store_summary_detail,
        TransitionDestination.TRANSITION_INDIVIDUAL_STORES_SUMMARY,
        ReportDestination.INDIVIDUAL_STORES_SUMMARY,
        R.string.navigation_store_summary_detail,
        { StoreSummaryDetailFragment() },
    ),
    STORE_SUMMARY_LIST(
        R.id.navigation_store_summary_list,
        TransitionDestination.TRANSITION_COO_RECORD,
        ReportDestination.STORES_COO_SUMMARY,
        R.string.navigation_store_summary_list,
        { DalleTiaFragment() },
    ),
    REALTIME(
        R.id.navigation_realtime,
        TransitionDestination.TRANSITION_REALTIME,
        ReportDestination.REALTIME,
        R.string.navigation_realtime,
        { RealtimeTabFragment() },
    ),
    REPORT(
        R.id.navigation_report,
        TransitionDestination.TRANSITION_DAILY_REPORT,
        ReportDestination.DAILY_REPORT_LIST,
        R.string.navigation_report,
        { DailyReportListFragment.newInstance() },
    ),
    ACCOUNT(
        R.id.navigation_account,
        TransitionDestination.TRANSITION_ACCOUNT,
        ReportDestination.ACCOUNT,
        R.string.navigation_account,
        { AccountFragment() },
    );

    companion object {
        /** The tab of a bottom-navigation item id, or null for an id that is no tab. */
        fun fromId(@IdRes id: Int): NavigationItem? = entries.find { it.id == id }
    }
}
