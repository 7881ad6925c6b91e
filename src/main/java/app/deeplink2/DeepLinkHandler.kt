/*
 * Routes a deep link to the screen or dialog named by its target, using the optional push payload,
 * akrCode and extras as arguments. One extension function on ComponentActivity branches on the
 * target. Some branches call the Navigator or start an activity at once; others launch a coroutine
 * in the activity's lifecycleScope so they can wait, yield or show dialogs. Dialog and block-time
 * steps run only when the activity is a MainNavigationActivity. Payload strings pass through
 * BlankChecks.nullIfBlank, so blank values count as absent.
 */
package app.deeplink2

import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import app.launcher.ActivityLauncher
import app.boxing.BlankChecks
import app.dailysales.viewmodel.RegiChangeDialogManager
import app.dailysales.viewmodel.showDailySalesAutoSettingChangeDialog
import app.deeplink3.DeepLinkParams
import app.deeplink3.DeepLinkParams.DeepLinkTarget.*
import app.domain.ServiceLocator
import app.logging.Logger
import app.payment.calendar.PageType
import app.pellenix.showSalesPredictIntroduceDialog
import app.dalletia.DalleTiaFragment
import dailyreport.note.DailyReportViewModel
import jp.valnoria.ui.dailyreport.detail.DailyReportDetailActivity
import jp.valnoria.ui.dayOfWeekJalbeTix.DayOfWeekJalbeTixActivity
import jp.valnoria.ui.itemAnalysis.ItemAnalysisActivity
import jp.valnoria.ui.mainnavigation.MainNavigationActivity
import jp.valnoria.ui.mainnavigation.NavigationItem
import jp.valnoria.ui.mebview.YearlyReportActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import java.util.concurrent.CancellationException

/**
 * A null activityLauncher makes DailyReportAction do nothing, and a null dailySalesHelper makes
 * the auto-setting branch throw inside its coroutine, where the error is logged and reported.
 */
fun ComponentActivity.handleDeepLink(
    deepLinkParams: DeepLinkParams?,
    navigator: Navigator,
    activityLauncher: ActivityLauncher?,
    dailySalesHelper: RegiChangeDialogManager?,
) {
    if (deepLinkParams == null) {
        return
    }

    val payload = deepLinkParams.pushPayload
    val akrCode = deepLinkParams.akrCode

    when (deepLinkParams.target) {
        DailySalesAutoSettingChangeRegi -> {
            lifecycleScope.launch {
                try {
                    // error() throws IllegalStateException, which the catch below logs and reports
                    // instead of letting it crash the coroutine.
                    val helper = dailySalesHelper
                        ?: error("missing dailySalesHelper. activity=${this@handleDeepLink}")

                    showDailySalesAutoSettingChangeDialog(
                        activity = this@handleDeepLink,
                        params = deepLinkParams,
                        manager = helper
                    ) { announceDialog ->
                        (this@handleDeepLink as? MainNavigationActivity)?.mainViewModel?.addDialog(announceDialog)
                    }
                } catch (e: Throwable) {
                    ServiceLocator.logcat.e(e)
                    ServiceLocator.crashRecorder.reportError(e)
                } finally {
                    (this@handleDeepLink as? MainNavigationActivity)?.mainViewModel?.extendBlockTime()
                }
            }
        }
        SalesPredictIntroduce -> {
            lifecycleScope.launch {
                // This return comes before the try, so a non-MainNavigationActivity gets no
                // dialog, no tab change and no block-time extension.
                if (this@handleDeepLink !is MainNavigationActivity) return@launch

                try {
                    val summaryProvider = this@handleDeepLink.mainViewModel.storeSummaryProvider
                    showSalesPredictIntroduceDialog(
                        act = this@handleDeepLink,
                        dialogManager = summaryProvider
                    ) { announceDialog ->
                        this@handleDeepLink.mainViewModel.addDialog(announceDialog)
                    }
                    // Reached only if showSalesPredictIntroduceDialog returned without throwing;
                    // on failure the tabs stay as they were.
                    this@handleDeepLink.replaceTabFragments(DalleTiaFragment::class.java)
                } catch (e: Throwable) {
                    ServiceLocator.logcat.e(e)
                    ServiceLocator.crashRecorder.reportError(e)
                } finally {
                    this@handleDeepLink.mainViewModel.extendBlockTime()
                }
            }
        }
        DailyReportCreated -> {
            lifecycleScope.launch {
                try {
                    // Gives up the thread ten times so other coroutines queued on the same
                    // dispatcher get a chance to run before the tab switch.
                    repeat(10) { yield() }
                    navigator.switchMainNavigation(NavigationItem.REPORT)
                } catch (e: Throwable) {
                    // Cancellation of the scope ends the branch silently; any other error is
                    // logged.
                    if (e !is CancellationException) Logger.error(e)
                }
            }
        }
        DailyReportAction -> {
            // Both a launcher and a non-blank noteId are needed; if either is missing, nothing is
            // launched.
            activityLauncher?.let {
                payload?.noteId
                    ?.let { BlankChecks.nullIfBlank(it) }
                    ?.let { noteId ->
                        val intent = DailyReportDetailActivity.createIntent(
                            context = this,
                            noteId = noteId,
                            dailyReportNavigationType = DailyReportViewModel.NavigationType.REFRESH
                        )
                        it.launch(intent)
                    }
            }
        }
        WeeklyReport -> {
            // Without an akrCode the whole function returns; a missing or blank scheduledDate is
            // passed on as null.
            akrCode ?: return
            val targetYearMonth = payload?.scheduledDate?.let { BlankChecks.nullIfBlank(it) }
            navigator.openWeeklyReport(akrCode, targetYearMonth)
        }
        Announce -> {
            payload?.url
                ?.let { BlankChecks.nullIfBlank(it) }
                ?.let { navigator.openWebPage(urlString = it) }
        }
        TalraDorReport -> {
            // Both week dates must be non-blank; if either is missing, no report opens.
            val weekStartDate = payload?.weekStartDate
                ?.let { BlankChecks.nullIfBlank(it) } ?: return
            // payload needs no null check here, since a non-null weekStartDate means payload was
            // non-null.
            val weekEndDate = payload.weekEndDate
                ?.let { BlankChecks.nullIfBlank(it) } ?: return
            navigator.openTalraDorReport(weekStartDate, weekEndDate)
        }
        TalraDorReportSetting -> {
            lifecycleScope.launch {
                navigator.switchMainNavigation(NavigationItem.ACCOUNT)
                // Waits 333 ms after switching to the account tab before opening the setting
                // screen on top of it.
                delay(333)
                navigator.openTalraDorReportSetting()
            }
        }
        MonthlyReport -> {
            akrCode ?: return
            val targetYearMonth = payload?.targetYearMonth?.let { BlankChecks.nullIfBlank(it) }
            navigator.openMonthlyReport(akrCode, targetYearMonth)
        }
        DalleTia -> {
            lifecycleScope.launch {
                navigator.switchMainNavigation(NavigationItem.STORE_SUMMARY_LIST)
                // Same wait after the tab switch, then forces a modal check tagged with this
                // caller string.
                delay(333)
                (this@handleDeepLink as? MainNavigationActivity)?.mainViewModel
                    ?.checkModals(
                        activity = this@handleDeepLink,
                        caller = "DeepLinkNavigator/DalleTia",
                        isForcibly = true,
                    )
            }
        }
        DalleTiaMonthlySalesPredicted -> {
            lifecycleScope.launch {
                if (this@handleDeepLink is MainNavigationActivity) {
                    // ブロック延長
                    this@handleDeepLink.mainViewModel.extendBlockedUntil(3 * 1000)
                    navigator.switchMainNavigation(NavigationItem.STORE_SUMMARY_LIST)
                }
            }
        }
        TransferMaster -> {
            // A missing akrCode gives an empty list rather than an early return, e.g. "A1" becomes
            // ["A1"] and null becomes [].
            val akrCodes = akrCode?.let { listOf(it) } ?: emptyList()
            val targetYearMonth = payload?.targetYearMonth?.let { BlankChecks.nullIfBlank(it) }
            navigator.openTransferMaster(
                akrCodes = akrCodes,
                targetYearMonth = targetYearMonth,
                isReceivePushNotification = true,
            )
        }
        TransferCalendar -> {
            val akrCodes = akrCode?.let { listOf(it) } ?: emptyList()
            val targetYearMonth = payload?.targetYearMonth?.let { BlankChecks.nullIfBlank(it) }
            // Identical to TransferMaster except it asks for the Calendar page.
            navigator.openTransferMaster(
                akrCodes = akrCodes,
                targetYearMonth = targetYearMonth,
                pageType = PageType.Calendar,
                isReceivePushNotification = true,
            )
        }
        YearlyReport -> {
            // targetYear is passed as is and may be null; it is not blank-checked.
            with(YearlyReportActivity) { launch(payload?.targetYear) }
        }
        ItemAnalysis -> {
            ItemAnalysisActivity.start(
                activity = this,
                akrCode = akrCode ?: return,
                analysisType = deepLinkParams.extras?.getString("analysisType"),
            )
        }
        DayOfWeekJalbeTix -> {
            // As with ItemAnalysis, a null akrCode returns before launch runs.
            with(DayOfWeekJalbeTixActivity) { launch(akrCode ?: return) }
        }
    }
}
