/*
 * Exercises the report screens reached from pushes, notices and report pages, and every test signs
 * in first through afterPush or fromNotice. afterPush opens the splash screen with a URI carrying
 * the encoded payload, then follows two started intents to the screen. fromNotice opens the notice
 * list and taps the row showing the given text. A web page is judged by the last URL loaded into
 * the first WebView a depth-first search finds. Page-to-app calls are made by fetching the
 * JavaScript interface registered under a name and calling it directly.
 */
package jp.valnoria.ui.weekly

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.batch.WeeklyReport
import app.boxing.formatShortWithWeekday
import app.boxing.previousDay
import app.boxing.toBusinessDate
import app.databinding.DateRangeWebBinding
import java.time.LocalDate
import java.time.LocalDateTime
import jp.valnoria.ProgramStart
import jp.valnoria.R
import jp.valnoria.ui.mainnavigation.NotificationListActivity
import jp.valnoria.ui.mebview.MebViewHost
import jp.valnoria.ui.monthly.MonthlyReportActivity
import jp.valnoria.ui.monthly.MonthlyReportStoreListActivity
import jp.valnoria.ui.preparation.PreparationActivity
import jp.valnoria.ui.preparation.PreparationDetailActivity
import jp.valnoria.ui.recorddetail.RecordDetailActivity
import jp.valnoria.ui.reportlist.ReportListActivity
import jp.valnoria.ui.splash.SplashActivity
import jp.valnoria.ui.talraDorReport.TalraDorReportActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PeriodicReportsStartTest {

    companion object {
        /**
         * Runs once before any test of the class.
         */
        @BeforeClass
        @JvmStatic
        fun useStandIn() {
            ProgramStart.useStandIn()
        }
    }

    /** A weekly report push opens the weekly report of the selected store as its web page. */
    @Test
    fun weeklyReportPushShowsTheWeekPage() {
        val screen = afterPush("""{"category":"weekly_report","scheduledDate":"2026-12-08"}""")
        assertEquals(WeeklyReportActivity::class.java, screen.javaClass)
        // pageUrl is null until a WebView has loaded, so the safe call with == true keeps the wait
        // going instead of throwing.
        ProgramStart.settle(5_000) { pageUrl(screen)?.contains("/weeklyReport?date=") == true }
        assertTrue(pageUrl(screen).toString(), pageUrl(screen)!!.contains("/weeklyReport?date="))
        // The request log is searched by prefix, so any query string after the path still matches.
        assertTrue(ProgramStart.server.requests.toString(), ProgramStart.server.requests.any { it.startsWith("GET /core/v1/result_report/reports") })
    }

    /** A focus-menu report push opens that week's report page. */
    @Test
    fun focusMenuReportPushShowsTheWeekPage() {
        val screen = afterPush("""{"category":"focus_menu_report","weekStartDate":"2026-12-07","weekEndDate":"2026-12-13"}""")
        assertEquals(TalraDorReportActivity::class.java, screen.javaClass)
        ProgramStart.settle(5_000) { pageUrl(screen) != null }
        assertTrue(pageUrl(screen).toString(), pageUrl(screen)!!.contains("/talraDorReport?week_start_date=2026-12-07"))
    }

    /** A weekly report notice asks for a store (the stores by name), then opens that store's report of the notice's week. */
    @Test
    fun weeklyReportNoticeOpensTheChosenStoresWeek() {
        val chooser = fromNotice<WeeklyReportStoreListActivity>("ウィークリーレポート")
        val list = recycler(chooser.window.decorView)!!
        // Rows off screen have no view holder, so each index is scrolled into view and given up to
        // 200 to bind. The first index whose row texts contain the name is returned, and first
        // throws if no row matches.
        fun position(name: String) = (0 until list.adapter!!.itemCount).first { at ->
            list.scrollToPosition(at)
            ProgramStart.settle(200) { list.findViewHolderForAdapterPosition(at) != null }
            name in ProgramStart.texts(list.findViewHolderForAdapterPosition(at)!!.itemView)
        }
        // The store list must put Cafe Sakura above Kitchen Minato.
        assertTrue(position("Cafe Sakura") < position("Kitchen Minato"))
        ProgramStart.tapRow(chooser.findViewById<View>(android.R.id.content)!!, "Cafe Sakura")
        val screen = ProgramStart.open<WeeklyReportActivity>(ProgramStart.nextStarted()!!)
        ProgramStart.settle(5_000) { pageUrl(screen) != null }
        assertTrue(pageUrl(screen).toString(), pageUrl(screen)!!.contains("/weeklyReport?date=2026-12-08"))
        // After Cafe Sakura is tapped, a report request carrying S0002 is expected.
        assertTrue(ProgramStart.server.requests.toString(), ProgramStart.server.requests.any { it.startsWith("GET /core/v1/result_report/reports") && "S0002" in it })
    }

    /** The weekly report's title lists the store's finished weeks; the week picked there is the one shown. */
    @Test
    fun weekListPicksTheWeekShown() {
        val chooser = fromNotice<WeeklyReportStoreListActivity>("ウィークリーレポート")
        ProgramStart.settle(5_000) { "Kitchen Minato" in ProgramStart.texts(chooser.window.decorView) }
        ProgramStart.tapRow(chooser.findViewById<View>(android.R.id.content)!!, "Kitchen Minato")
        val screen = ProgramStart.open<WeeklyReportActivity>(ProgramStart.nextStarted()!!)
        ProgramStart.settle(5_000) { pageUrl(screen) != null }
        // The click on icon_11 is expected to start the report list, and its intent is kept as the
        // request the result is later delivered under.
        screen.findViewById<TextView>(R.id.icon_11)!!.performClick()
        val request = ProgramStart.nextStarted()!!
        val list = ProgramStart.open<ReportListActivity>(request)
        val rows = list.findViewById<RecyclerView>(R.id.epoxyRecyclerView)!!
        ProgramStart.settle(3_000) { rows.adapter!!.itemCount > 1 }
        // The wait needs more than one row; the check then pins exactly two.
        assertEquals(2, rows.adapter!!.itemCount)
        val last = rows.adapter!!.itemCount - 1
        rows.scrollToPosition(last)
        // A settle with no condition just lets 300 pass so the scrolled-to row can bind.
        ProgramStart.settle(300)
        // The last row is tapped by its first text, so the test picks whichever week ends the list
        // without knowing its date.
        ProgramStart.tapRow(rows as View, ProgramStart.texts(rows.findViewHolderForAdapterPosition(last)!!.itemView).first())
        val picked = shadowOf(list).resultIntent.getParcelableExtra<WeeklyReport>("EXTRA_WEEKLY_REPORT")!!
        // Robolectric does not route the list's result back to the report screen by itself, so
        // receiveResult delivers it under the original request.
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, shadowOf(list).resultIntent)
        // The week read from the result's EXTRA_WEEKLY_REPORT must become the date parameter of
        // the next loaded URL.
        ProgramStart.settle(3_000) { pageUrl(screen)!!.contains("date=${picked.scheduledDate}") }
        assertTrue(pageUrl(screen), pageUrl(screen)!!.contains("/weeklyReport?date=${picked.scheduledDate}"))
    }

    /** A monthly report push opens the month's look-back page under the month's title. */
    @Test
    fun monthlyReportPushShowsTheMonthPage() {
        val screen = afterPush("""{"category":"monthly_report","targetYearMonth":"2026-11"}""")
        assertEquals(MonthlyReportActivity::class.java, screen.javaClass)
        ProgramStart.settle(5_000) { pageUrl(screen) != null }
        assertTrue(pageUrl(screen).toString(), pageUrl(screen)!!.contains("/monthlyLookback"))
        assertTrue(pageUrl(screen), pageUrl(screen)!!.contains("2026-11"))
        // The action bar title only has to contain 11, the month of the push.
        assertTrue((screen as AppCompatActivity).supportActionBar!!.title.toString().contains("11"))
    }

    /** A monthly report notice asks for a store, then opens that store's report of the notice's month. */
    @Test
    fun monthlyReportNoticeOpensTheChosenStoresMonth() {
        val app = RuntimeEnvironment.getApplication()
        // The notice is found by the resource string formatted with 11月, as the notice list is
        // expected to show it.
        val chooser = fromNotice<MonthlyReportStoreListActivity>(app.getString(R.string.weekly_report_summary_text, "11月"))
        ProgramStart.settle(5_000) { "Kitchen Minato" in ProgramStart.texts(chooser.window.decorView) }
        ProgramStart.tapRow(chooser.findViewById<View>(android.R.id.content)!!, "Kitchen Minato")
        val next = ProgramStart.nextStarted()!!
        assertEquals(MonthlyReportActivity::class.java.name, next.component!!.className)
        // Kitchen Minato is expected to be passed as S0001, and the month from the notice as
        // EXTRA_SELECTED_DATE.
        assertEquals("S0001", next.getStringExtra("EXTRA_AKR_CODE"))
        assertEquals("2026-11", next.getStringExtra("EXTRA_SELECTED_DATE"))
    }

    /** A day tapped on a report page opens the record detail of that day as its page; its previous-day button shows the day before. */
    @Test
    fun recordItemOnAReportPageOpensTheDaysRecordDetail() {
        val page = afterPush("""{"category":"weekly_report","scheduledDate":"2026-12-08"}""")
        ProgramStart.settle(5_000) { pageUrl(page) != null }
        // The page's script is skipped: the registered interface is called as the script would
        // call it, with the day as an ISO string.
        bridge<MebViewHost.RecordItemInterface>(page, "RecordWebInterface").onClickRecordItem("2026-12-03")
        val detail = ProgramStart.open<RecordDetailActivity>(ProgramStart.nextStarted()!!)
        ProgramStart.settle(5_000) { pageUrl(detail) != null }
        assertTrue(pageUrl(detail).toString(), pageUrl(detail)!!.contains("/recordDetail"))
        assertTrue(pageUrl(detail), pageUrl(detail)!!.contains("2026-12-03"))

        // The shown page of the detail is taken to be the first resumed fragment; its binding
        // gives the controls of that page.
        val shown = detail.supportFragmentManager.fragments.first { it.isResumed }
        DataBindingUtil.getBinding<DateRangeWebBinding>(shown.requireView())!!.secondDivider.performClick()
        // The expected title is 2026-12-02 formatted the same way the screen formats it, one day
        // before the tapped 2026-12-03.
        val dayBefore = LocalDate.parse("2026-12-02").formatShortWithWeekday()
        ProgramStart.settle(3_000) { detail.supportActionBar?.title == dayBefore }
        assertEquals(dayBefore, detail.supportActionBar?.title)
    }

    /** The record detail of the business day before today is its pager's newest page: swiping on reaches no later day. */
    @Test
    fun recordDetailPagesStopAtTheDayBeforeToday() {
        // The day depends on the clock: now is turned into a business date and stepped back one
        // day.
        val lastDay = LocalDateTime.now().toBusinessDate().previousDay()
        val page = afterPush("""{"category":"weekly_report","scheduledDate":"2026-12-08"}""")
        ProgramStart.settle(5_000) { pageUrl(page) != null }
        bridge<MebViewHost.RecordItemInterface>(page, "RecordWebInterface").onClickRecordItem(lastDay.toString())
        val detail = ProgramStart.open<RecordDetailActivity>(ProgramStart.nextStarted()!!)
        ProgramStart.settle(5_000) { pageUrl(detail) != null }
        val pager = detail.findViewById<ViewPager2>(R.id.pager_3)!!
        // Asking for the page one index lower without animation must leave the title on lastDay.
        pager.setCurrentItem(pager.currentItem - 1, false)
        ProgramStart.settle(1_000)
        assertEquals(lastDay.formatShortWithWeekday(), detail.supportActionBar?.title)
        // The page count must equal lastDay's day of month, for example 14 pages when lastDay is
        // the 14th.
        assertEquals(lastDay.dayOfMonth, pager.adapter!!.itemCount)
    }

    /** With the network lost the record detail asks to reload; はい closes the dialog and loads the day's page again. */
    @Test
    fun recordDetailWithTheNetworkLostReloadsOnYes() {
        val page = afterPush("""{"category":"weekly_report","scheduledDate":"2026-12-08"}""")
        ProgramStart.settle(5_000) { pageUrl(page) != null }
        bridge<MebViewHost.RecordItemInterface>(page, "RecordWebInterface").onClickRecordItem("2026-12-03")
        val detail = ProgramStart.open<RecordDetailActivity>(ProgramStart.nextStarted()!!)
        ProgramStart.settle(5_000) { pageUrl(detail) != null }
        val shown = detail.supportFragmentManager.fragments.first { it.isResumed }
        val webView = DataBindingUtil.getBinding<DateRangeWebBinding>(shown.requireView())!!.webView
        val connectivity = detail.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Both the default network flag and the active network info are cleared so the
        // connectivity service reads as offline.
        shadowOf(connectivity).setDefaultNetworkActive(false)
        shadowOf(connectivity).setActiveNetworkInfo(null)
        // onPageStarted is called directly with the last URL so the client runs its start-of-load
        // handling while offline.
        shadowOf(webView).webViewClient.onPageStarted(webView, shadowOf(webView).lastLoadedUrl, null)
        ProgramStart.settle(1_000) { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The cast to AlertDialog fails the test if some other dialog is shown, and it gives
        // access to getButton.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(detail.getString(R.string.refreshMsg), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // Each load hands the WebView a new header map.
        val headers = shadowOf(webView).lastAdditionalHttpHeaders
        // BUTTON_POSITIVE is the はい button of the reload dialog.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ProgramStart.settle(500)
        assertFalse(dialog.isShowing)
        // assertNotSame compares identity, so a fresh header map shows that a new load call took
        // place after the click.
        assertNotSame(headers, shadowOf(webView).lastAdditionalHttpHeaders)
        assertTrue(pageUrl(detail), pageUrl(detail)!!.contains("2026-12-03"))
    }

    /** A report page's preparation link opens the preparation list page; a day there opens that day's page. */
    @Test
    fun preparationLinkOpensTheListAndItsDay() {
        val page = afterPush("""{"category":"weekly_report","scheduledDate":"2026-12-08"}""")
        ProgramStart.settle(5_000) { pageUrl(page) != null }
        // navigateToPreparation is called the way the report page's script would call it.
        bridge<MebViewHost.MebViewInterface>(page, "MebViewInterface").navigateToPreparation()
        val list = ProgramStart.open<PreparationActivity>(ProgramStart.nextStarted()!!)
        ProgramStart.settle(5_000) { pageUrl(list) != null }
        assertTrue(pageUrl(list).toString(), pageUrl(list)!!.contains("/preparation"))
        // The day is passed as a JSON string with its date and holiday flag, as the list page's
        // script would send it.
        bridge<MebViewHost.MebViewInterface>(list, "MebViewInterface").onClickPreparationDate("""{"date":"2026-12-24","isNationalHoliday":false}""")
        val day = ProgramStart.open<PreparationDetailActivity>(ProgramStart.nextStarted()!!)
        ProgramStart.settle(5_000) { pageUrl(day) != null }
        assertTrue(pageUrl(day).toString(), pageUrl(day)!!.contains("/preparationDetail"))
        assertTrue(pageUrl(day), pageUrl(day)!!.contains("2026-12-24"))
    }

    /** Signs in, opens the notice list from the account icon and taps the notice that shows [text]; returns the screen it opens. */
    private fun <T : Activity> fromNotice(text: String): T {
        val main = ProgramStart.signIn()
        // The action view of the action_logout item is clicked; the test expects that click to
        // start the notice list.
        main.findViewById<Toolbar>(R.id.toolbar)!!.menu.findItem(R.id.action_logout).actionView!!.performClick()
        var next: Intent? = null
        ProgramStart.settle(1_000) { ProgramStart.nextStarted()?.also { next = it } != null }
        val notices = ProgramStart.open<NotificationListActivity>(next!!).window.decorView
        // More than three rows must be shown before a notice is searched for.
        ProgramStart.settle(5_000) { ProgramStart.rowCount(notices) > 3 }
        // A row matches when any of its texts contains text, so a longer notice line still
        // matches.
        ProgramStart.tapRow(recycler(notices)!!) { _, row -> ProgramStart.texts(row).any { text in it } }
        ProgramStart.settle(3_000) { ProgramStart.nextStarted()?.also { next = it } != null }
        // The activity type is inferred from the caller's type argument; a mismatch fails at the
        // cast.
        return ProgramStart.open(next!!)
    }

    /**
     * Depth-first, the view itself first, then children in order; the first RecyclerView found is
     * returned, or null when there is none.
     */
    private fun recycler(view: View): RecyclerView? = view as? RecyclerView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { recycler(group.getChildAt(it)) } }

    /** The bridge the page of [activity] reaches under [name], as its JavaScript calls it. */
    private inline fun <reified T> bridge(activity: Activity, name: String): T =
        shadowOf(webView(activity.window.decorView)!!).getJavascriptInterface(name) as T

    /** Signs in, then opens the push's URI as the system would; returns the screen the program opens for it. */
    private fun afterPush(payload: String): Activity {
        ProgramStart.signIn()
        val app = RuntimeEnvironment.getApplication()
        // The payload is URL-encoded into the payload query parameter, so its JSON quotes and
        // braces survive parsing.
        val uri = Uri.parse("SCHEME://push?payload=" + Uri.encode(payload))
        ProgramStart.open<SplashActivity>(Intent(Intent.ACTION_VIEW, uri, app, SplashActivity::class.java))
        var next: Intent? = null
        ProgramStart.settle(5_000) { ProgramStart.nextStarted()?.also { next = it } != null }
        // The splash screen starts one more screen first; it is opened as a plain Activity so that
        // it starts the report screen.
        ProgramStart.open<Activity>(next!!)
        var screen: Intent? = null
        // The second started intent is the report screen the push aims at.
        ProgramStart.settle(5_000) { ProgramStart.nextStarted()?.also { screen = it } != null }
        return ProgramStart.open(screen!!)
    }

    /**
     * Null when the view tree has no WebView or when that WebView has loaded nothing yet.
     */
    private fun pageUrl(activity: Activity): String? = webView(activity.window.decorView)?.let { shadowOf(it).lastLoadedUrl }

    /**
     * The same depth-first search as recycler, for the first WebView.
     */
    private fun webView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webView(view.getChildAt(it)) }
        else -> null
    }
}
