/*
 * Robolectric tests that open the periodic report screens the way the program reaches them: from a
 * notice in the notice list, from a push URI through the splash activity, from rows on the first
 * tab, or from the account tab's settings grid. Many of these screens are WebView pages, and
 * pageUrl reads the last URL loaded through Robolectric's WebView shadow, so a non-null URL
 * signals that a page has started loading. Screens that a web page would open are reached by
 * calling the JavaScript interfaces the host registered on its WebView, through bridge. As in the
 * daily tests, check collects ScreenCheck failures and assertNoProblems throws them together at
 * the end of each test.
 */
package jp.valnoria.render

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SettingsFormBinding
import app.databinding.ViewHolderEpoxyAccountSettingGridBinding
import jp.valnoria.ProgramStart
import jp.valnoria.R
import jp.valnoria.ScreenCheck
import jp.valnoria.ui.mainnavigation.NotificationListActivity
import jp.valnoria.ui.mebview.MebViewHost
import jp.valnoria.ui.splash.SplashActivity
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** The periodic reports' screens rendered at phone size, opened as their jobs open them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PeriodicRenderStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun useStandIn() {
            ProgramStart.useStandIn()
        }
    }

    private val problems = mutableListOf<String>()

    /**
     * Only a failure's message is kept. The test goes on, and assertNoProblems reports it at the
     * end.
     */
    private fun check(screen: Activity, name: String) {
        runCatching { ScreenCheck.assertReadable(screen, name) }.exceptionOrNull()?.message?.let { problems += it }
    }

    private fun assertNoProblems() {
        if (problems.isNotEmpty()) throw AssertionError(problems.joinToString("\n\n"))
    }

    /** The weekly store chooser, the week's report, its week list, and the
     *  record detail and preparation pages its page opens. */
    @Test
    fun weeklyReportScreensShowReadably() {
        // The weekly chooser is the screen started by tapping the notice whose text contains this
        // string.
        val chooser = fromNotice("ウィークリーレポート")
        ProgramStart.settle(5_000) { "Kitchen Minato" in ProgramStart.texts(chooser.window.decorView) }
        check(chooser, "periodic-weekly-stores")
        ProgramStart.tapRow(chooser.findViewById<View>(android.R.id.content)!!, "Kitchen Minato")
        val weekly = ProgramStart.open<Activity>(ProgramStart.nextStarted()!!)
        ProgramStart.settle(5_000) { pageUrl(weekly) != null }
        check(weekly, "periodic-weekly")

        // icon_11 on the weekly screen starts the week list, which counts as loaded once it has
        // more than one row.
        weekly.findViewById<View>(R.id.icon_11)!!.performClick()
        val weeks = ProgramStart.open<Activity>(ProgramStart.nextStarted()!!)
        ProgramStart.settle(3_000) { ProgramStart.rowCount(weeks.window.decorView) > 1 }
        check(weeks, "periodic-week-list")

        // The record detail is opened by calling the host's record interface directly, as the
        // page's script would, with a date argument.
        bridge<MebViewHost.RecordItemInterface>(weekly, "RecordWebInterface").onClickRecordItem("2026-12-03")
        val detail = ProgramStart.open<Activity>(ProgramStart.nextStarted()!!)
        ProgramStart.settle(5_000) { pageUrl(detail) != null }
        check(detail, "periodic-record-detail")

        // The same weekly host exposes the preparation entry. The preparation page's own interface
        // then opens a day, given the JSON its script would pass.
        bridge<MebViewHost.MebViewInterface>(weekly, "MebViewInterface").navigateToPreparation()
        val preparation = ProgramStart.open<Activity>(ProgramStart.nextStarted()!!)
        ProgramStart.settle(5_000) { pageUrl(preparation) != null }
        check(preparation, "periodic-preparation")
        bridge<MebViewHost.MebViewInterface>(preparation, "MebViewInterface").onClickPreparationDate("""{"date":"2026-12-24","isNationalHoliday":false}""")
        val day = ProgramStart.open<Activity>(ProgramStart.nextStarted()!!)
        ProgramStart.settle(5_000) { pageUrl(day) != null }
        check(day, "periodic-preparation-detail")
        assertNoProblems()
    }

    /** The monthly report and the month picker its title opens. */
    @Test
    fun monthlyReportScreensShowReadably() {
        val monthly = afterPush("""{"category":"monthly_report","targetYearMonth":"2026-11"}""")
        ProgramStart.settle(5_000) { pageUrl(monthly) != null }
        check(monthly, "periodic-monthly")
        // The title is the first TextView child of the toolbar that has a click listener, and
        // tapping it starts the month picker.
        monthly.findViewById<Toolbar>(R.id.toolbar)!!.let { bar -> (0 until bar.childCount).map(bar::getChildAt) }
            .first { it is TextView && it.hasOnClickListeners() }.performClick()
        // The intent is kept from inside the condition, so the one that ended the wait is the one
        // opened, without calling nextStarted again.
        var next: Intent? = null
        ProgramStart.settle(3_000) { ProgramStart.nextStarted()?.also { next = it } != null }
        val picker = ProgramStart.open<Activity>(next!!)
        ProgramStart.settle(3_000) { ProgramStart.rowCount(picker.window.decorView) > 0 }
        check(picker, "periodic-month-picker")
        assertNoProblems()
    }

    /** The monthly report's store chooser. */
    @Test
    fun monthlyStoreChooserShowsReadably() {
        val app = RuntimeEnvironment.getApplication()
        // The notice is picked by the formatted summary string, so it matches whatever the string
        // resource holds for this argument.
        val chooser = fromNotice(app.getString(R.string.weekly_report_summary_text, "11月"))
        ProgramStart.settle(5_000) { "Kitchen Minato" in ProgramStart.texts(chooser.window.decorView) }
        check(chooser, "periodic-monthly-stores")
        assertNoProblems()
    }

    /** The focus-menu report, and the settings' store list, store form, categories and menus. */
    @Test
    fun focusMenuScreensShowReadably() {
        val report = afterPush("""{"category":"focus_menu_report","weekStartDate":"2026-12-07","weekEndDate":"2026-12-13"}""")
        ProgramStart.settle(5_000) { pageUrl(report) != null }
        check(report, "periodic-focus-menu-report")

        // relaunch gives a fresh main activity for the settings path after the push screen. The
        // store list is checked on the way in.
        val (setting, root) = openFocusMenuSetting(ProgramStart.relaunch(), "periodic-focus-menu-stores")
        check(setting, "periodic-focus-menu-top")
        // The first settings form's start text opens the categories inside the same activity,
        // which is why root is reused for the waits.
        ProgramStart.bindings(root).filterIsInstance<SettingsFormBinding>().first().startText.performClick()
        ProgramStart.settle(5_000) { "Drinks" in ProgramStart.texts(root) }
        check(setting, "periodic-focus-menu-categories")
        ProgramStart.tapRow(root, "Drinks")
        ProgramStart.settle(5_000) { "Draft beer" in ProgramStart.texts(root) }
        check(setting, "periodic-focus-menu-menus")
        assertNoProblems()
    }

    /** The record page, a calendar day's record detail and the daily labor cost page,
     *  opened from the first tab. */
    @Test
    fun storeSummaryLinkedScreensShowReadably() {
        val main = ProgramStart.signIn()
        val root = main.findViewById<View>(android.R.id.content)!!
        ProgramStart.settle(10_000) { ProgramStart.rowCount(root) > 4 }
        val links = listOf(
            main.getString(R.string.record_registration) to "periodic-record",
            "14" to "periodic-record-detail-single",
            main.getString(R.string.daily_labor_cost_mybatis_title) to "periodic-daily-labor-cost"
        )
        for ((text, name) in links) {
            // Any intents still pending are drained first, so the intent read after the tap is the
            // one this tap started.
            while (ProgramStart.nextStarted() != null) Unit
            ProgramStart.tapRow(root, text)
            val screen = ProgramStart.open<Activity>(ProgramStart.nextStarted()!!)
            ProgramStart.settle(5_000) { pageUrl(screen) != null }
            check(screen, name)
            // Each screen is finished after its check, so the next link is tapped on the first tab
            // again.
            screen.finish()
            ProgramStart.settle(500)
        }
        assertNoProblems()
    }

    /** Opens the account tab's focus-menu setting from [main] (its store list checked as [storesName], when given) and Kitchen Minato's form. */
    private fun openFocusMenuSetting(main: Activity, storesName: String?): Pair<Activity, View> {
        val rows = ProgramStart.accountList(main)
        val grid = (0 until rows.adapter!!.itemCount).firstNotNullOf { position ->
            rows.scrollToPosition(position)
            ProgramStart.settle(200) { rows.findViewHolderForAdapterPosition(position) != null }
            rows.findViewHolderForAdapterPosition(position)?.let { DataBindingUtil.getBinding<ViewDataBinding>(it.itemView) as? ViewHolderEpoxyAccountSettingGridBinding }
        }
        // talraDorReportSettingCell is the grid cell that opens the focus-menu setting screen.
        grid.talraDorReportSettingCell.performClick()
        val setting = ProgramStart.open<Activity>(ProgramStart.nextStarted()!!)
        val root = setting.findViewById<View>(android.R.id.content)!!
        // The store list counts as loaded once it shows a store. Tapping the second store opens
        // its form, which counts as loaded once it shows its menu text.
        ProgramStart.settle(5_000) { "Cafe Sakura" in ProgramStart.texts(root) }
        storesName?.let { check(setting, it) }
        ProgramStart.tapRow(root, "Kitchen Minato")
        ProgramStart.settle(5_000) { "Lunch sets" in ProgramStart.texts(root) }
        return setting to root
    }

    /** Saving a store's budget shows the completion dialog. */
    @Test
    fun focusMenuSavedDialogShowsReadably() {
        val (setting, root) = openFocusMenuSetting(ProgramStart.signIn(), null)
        // The first EditText not holding the menu name is the budget field that receives the new
        // value.
        edits(root).first { it.text.toString() != "Lunch sets" }.setText("45")
        ProgramStart.settle(500)
        setting.findViewById<View>(R.id.toolbarSubmit)!!.performClick()
        // The save counts as done once a dialog is showing.
        ProgramStart.settle(5_000) { ShadowDialog.getLatestDialog()?.isShowing == true }
        check(setting, "periodic-focus-menu-saved")
        assertNoProblems()
    }

    /**
     * All EditTexts under view in depth-first order, hidden ones included.
     */
    private fun edits(view: View): List<EditText> = when (view) {
        is EditText -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { edits(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Signs in, opens the notice list from the account icon and taps the notice that shows [text]; returns the screen it opens. */
    private fun fromNotice(text: String): Activity {
        val main = ProgramStart.signIn()
        // The notice list is started from the action view of this toolbar menu item, and its
        // intent is caught within 1 s.
        main.findViewById<Toolbar>(R.id.toolbar)!!.menu.findItem(R.id.action_logout).actionView!!.performClick()
        var next: Intent? = null
        ProgramStart.settle(1_000) { ProgramStart.nextStarted()?.also { next = it } != null }
        val notices = ProgramStart.open<NotificationListActivity>(next!!).window.decorView
        ProgramStart.settle(5_000) { ProgramStart.rowCount(notices) > 3 }
        // The row matched is the first one where any of its texts contains text, as a substring
        // rather than an exact match.
        ProgramStart.tapRow(recycler(notices)!!) { _, row -> ProgramStart.texts(row).any { text in it } }
        ProgramStart.settle(3_000) { ProgramStart.nextStarted()?.also { next = it } != null }
        return ProgramStart.open(next!!)
    }

    /** Signs in, then opens the push's URI as the system would; returns the screen the program opens for it. */
    private fun afterPush(payload: String): Activity {
        ProgramStart.signIn()
        val app = RuntimeEnvironment.getApplication()
        // The JSON payload is URI-encoded into the query, so its braces and quotes survive
        // parsing.
        val uri = Uri.parse("SCHEME://push?payload=" + Uri.encode(payload))
        // Two starts follow the splash: the activity it starts, and then the screen that activity
        // starts for the push. Each intent is awaited in turn.
        ProgramStart.open<SplashActivity>(Intent(Intent.ACTION_VIEW, uri, app, SplashActivity::class.java))
        var next: Intent? = null
        ProgramStart.settle(5_000) { ProgramStart.nextStarted()?.also { next = it } != null }
        ProgramStart.open<Activity>(next!!)
        var screen: Intent? = null
        ProgramStart.settle(5_000) { ProgramStart.nextStarted()?.also { screen = it } != null }
        return ProgramStart.open(screen!!)
    }

    /**
     * The first RecyclerView in depth-first order, view itself included, or null if there is none.
     */
    private fun recycler(view: View): RecyclerView? = view as? RecyclerView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { recycler(group.getChildAt(it)) } }

    /**
     * The name must match the one the host registered. The !! throws when the activity has no
     * WebView, and a missing interface fails the cast to the non-null T.
     */
    private inline fun <reified T> bridge(activity: Activity, name: String): T =
        shadowOf(webView(activity.window.decorView)!!).getJavascriptInterface(name) as T

    /**
     * Null while the activity has no WebView or its WebView has loaded nothing yet.
     */
    private fun pageUrl(activity: Activity): String? = webView(activity.window.decorView)?.let { shadowOf(it).lastLoadedUrl }

    /**
     * The first WebView in depth-first order, view itself included.
     */
    private fun webView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webView(view.getChildAt(it)) }
        else -> null
    }
}
