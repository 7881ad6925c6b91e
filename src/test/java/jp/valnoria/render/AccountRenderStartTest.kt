/*
 * Renders account-related screens, dialogs and sheets at 360 by 740 dp with native graphics, and
 * runs ScreenCheck on each one. Each test opens a first screen, then walks through named steps.
 * check and checkDialog record problems instead of throwing. step turns any exception into a
 * could-not-be-opened entry, and report throws one AssertionError listing all of them. That way
 * one failing screen does not hide the rest. problems is cleared before each test, and
 * closeDialogs dismisses leftover dialogs after it.
 */
package jp.valnoria.render

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ConfirmDialogBinding
import app.databinding.ViewHolderEpoxyAccountSettingGridBinding
import app.dialog.ImageDialogFragment
import app.ui.models.AccountInformationMateWebModel
import jp.valnoria.ProgramStart
import jp.valnoria.R
import jp.valnoria.ScreenCheck
import jp.valnoria.domain.model.dailyreport.common.DailyReportCostCategoryType
import jp.valnoria.ui.crosssell.CrossSellActivity
import jp.valnoria.ui.itemAnalysis.ItemAnalysisActivity
import jp.valnoria.ui.mebview.LinkableServicesActivity
import jp.valnoria.ui.mebview.MebViewHost
import jp.valnoria.ui.mebview.WebPageSteps
import jp.valnoria.ui.splash.SplashActivity
import jp.valnoria.ui.targetSetting.TargetSettingActivity
import jp.valnoria.ui.targetSetting.TargetSettingTopFragment
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog

/** The account tab, the screens its rows open, the entry and web screens and the shared dialogs and sheets,
 *  rendered at phone size: readable, nothing under the bars, every control reachable. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AccountRenderStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun useStandIn() {
            ProgramStart.useStandIn()
        }
    }

    /**
     * Messages for the current test: check, checkDialog and step append to it, and report reads
     * it.
     */
    private val problems = mutableListOf<String>()

    @Before
    fun clearProblems() = problems.clear()

    /** Closes the dialogs a test left showing: the next test's start ends the screens under them. */
    @After
    fun closeDialogs() {
        // Only dialogs still showing are dismissed; the short settle afterwards lets the
        // dismissals run before the next test starts.
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { it.dismiss() }
        ProgramStart.settle(500)
    }

    /** The account tab, top and bottom, and what its rows open. */
    @Test
    fun accountTabAndTheScreensItsRowsOpen() {
        val main = ProgramStart.signIn()
        val list = ProgramStart.accountList(main)
        // The tab is checked as first drawn, before any scrolling.
        check(main, "tab")
        step("tab-end") {
            // Scrolls to the last adapter position so the bottom rows are drawn for the tab-end
            // check.
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            ProgramStart.settle(1_000)
            check(main, "tab-end")
        }
        step("logout-confirm") {
            // Remembers the latest dialog from before the tap, so the wait only accepts a
            // different dialog that is showing.
            val before = ShadowDialog.getLatestDialog()
            ProgramStart.tapRow(list, main.getString(R.string.setting_logout))
            // !== compares identity; a dialog left from earlier would otherwise satisfy the wait
            // at once.
            ProgramStart.settle(1_000) { ShadowDialog.getLatestDialog().let { it !== before && it?.isShowing == true } }
            check(main, "logout-confirm")
            // Dismissed so the dialog does not cover the rows tapped in the later steps.
            ShadowDialog.getLatestDialog()?.dismiss()
            ProgramStart.settle(500)
        }
        step("app-information") {
            ProgramStart.tapRow(list) { _, view -> (view as? TextView)?.text == main.getString(R.string.setting_app_information) }
            val information = ProgramStart.open<Activity>(ProgramStart.nextStarted()!!)
            ProgramStart.settle(1_000)
            check(information, "app-information")
            val licences = information.getString(R.string.settings_android_license)
            ProgramStart.tapRow(information.findViewById<RecyclerView>(R.id.recyclerView)!!) { _, view -> licences in ProgramStart.texts(view) }
            val libraries = ProgramStart.open<Activity>(ProgramStart.nextStarted()!!)
            // The licence list fills later, so the check waits up to 10000 ms for Moshi among the
            // Compose texts.
            ProgramStart.settle(10_000) { "Moshi" in ProgramStart.composeTexts() }
            check(libraries, "licences")
        }
        // screenFromRow taps the row with this label, opens what the tap started and checks it
        // under the given name.
        screenFromRow(list, "other-setting", main.getString(R.string.setting_about_other_setting))
        screenFromRow(list, "faq", main.getString(R.string.setting_faq))
        step("important-message") {
            // This row is found by its model class instead of its text.
            ProgramStart.tapRow(list) { model, _ -> model is AccountInformationMateWebModel }
            check(ProgramStart.open(ProgramStart.nextStarted()!!), "important-message")
        }
        step("assigned-stores") {
            ProgramStart.tapRow(list, main.getString(R.string.setting_role_assigned_store))
            val screen = ProgramStart.open<ComponentActivity>(ProgramStart.nextStarted()!!)
            // The first RecyclerView in the screen's view tree, searched depth-first by list; if
            // there is none, the !! throws and step records it.
            val stores = list(screen.window.decorView)!!
            // A CheckBox among the rows is taken as the sign the store list has loaded.
            ProgramStart.settle(3_000) { (0 until stores.childCount).any { stores.getChildAt(it) is CheckBox } }
            check(screen, "assigned-stores")
            (0 until stores.childCount).map { stores.getChildAt(it) }.filterIsInstance<CheckBox>().first().performClick()
            // One checkbox was toggled just before, so going back must raise a confirm dialog.
            // checkDialog inspects only that dialog, and it is then dismissed.
            screen.onBackPressedDispatcher.onBackPressed()
            ProgramStart.settle(1_000) { ShadowDialog.getLatestDialog()?.isShowing == true }
            checkDialog(screen, "leave-confirm")
            ShadowDialog.getLatestDialog()?.dismiss()
        }
        step("store-picker") {
            // Scans positions in order, scrolling each into view because only laid-out positions
            // have view holders. It stops at the first row whose binding is the grid binding, and
            // firstNotNullOf throws if no row matches.
            val grid = (0 until list.adapter!!.itemCount).firstNotNullOf { position ->
                list.scrollToPosition(position)
                ProgramStart.settle(200) { list.findViewHolderForAdapterPosition(position) != null }
                list.findViewHolderForAdapterPosition(position)?.let { DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(it.itemView) as? ViewHolderEpoxyAccountSettingGridBinding }
            }
            grid.targetSettingCell.performClick()
            val wizard = ProgramStart.open<TargetSettingActivity>(ProgramStart.nextStarted()!!)
            // Waits for both a non-empty store map and a TargetSettingTopFragment with a view,
            // since the next lines need that fragment's view.
            ProgramStart.settle(5_000) { wizard.viewModel.storeMapLive.value.isNotEmpty() && wizard.supportFragmentManager.fragments.any { it is TargetSettingTopFragment && it.view != null } }
            val top = wizard.supportFragmentManager.fragments.filterIsInstance<TargetSettingTopFragment>().first()
            // The top fragment's view has a ConfirmDialogBinding; clicking its actionContainer
            // must start the store picker.
            DataBindingUtil.findBinding<ConfirmDialogBinding>(top.requireView())!!.actionContainer.performClick()
            val picker = ProgramStart.open<Activity>(ProgramStart.nextStarted()!!)
            // The picker is checked only once rowCount over its views is above zero.
            ProgramStart.settle(2_000) { ProgramStart.rowCount(picker.window.decorView) > 0 }
            check(picker, "store-picker")
        }
        report()
    }

    /** The notification list the account icon opens, the page its announcement opens, its error view and its menu. */
    @Test
    fun notificationListAndTheAnnouncementPage() {
        val main = ProgramStart.signIn()
        // The toolbar item with id action_logout carries an action view; clicking that view must
        // start the notification list.
        val icon = main.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)!!.menu.findItem(R.id.action_logout).actionView!!
        icon.performClick()
        var next: Intent? = null
        ProgramStart.settle(1_000) { ProgramStart.nextStarted()?.also { next = it } != null }
        val screen = ProgramStart.open<Activity>(next!!)
        // More than one item must be in the first RecyclerView before the list is checked.
        ProgramStart.settle(5_000) { list(screen.window.decorView)?.adapter?.itemCount ?: 0 > 1 }
        check(screen, "notification-list")
        step("notification-announcement") {
            // The announcement row is found by its text.
            ProgramStart.row(list(screen.window.decorView)!!, "Year-end opening hours").performClick()
            ProgramStart.settle(3_000)
            val page = ProgramStart.open<Activity>(ProgramStart.nextStarted()!!)
            check(page, "notification-announcement")
            val webView = page.findViewById<WebView>(R.id.view_7e1)!!
            @Suppress("DEPRECATION")
            shadowOf(webView).webViewClient.onReceivedError(webView, -2, "offline", shadowOf(webView).lastLoadedUrl)
            ProgramStart.settle(500)
            check(page, "web-error")
            // A RoboMenuItem with id more is handed to onOptionsItemSelected to open the page's
            // menu for the web-menu check.
            page.onOptionsItemSelected(RoboMenuItem(R.id.more))
            ProgramStart.settle(500)
            check(page, "web-menu")
        }
        report()
    }

    /** The linkable-services page, the image dialog and the cross-sell page it opens. */
    @Test
    fun webPagesAndTheImageDialog() {
        val screen = ProgramStart.open<LinkableServicesActivity>(WebPageSteps.linkableServicesIntent())
        // bridge gives a MebViewInterface for the loaded web view's MebViewInterface name; the
        // steps below call its methods directly.
        val page = WebPageSteps.bridge<MebViewHost.MebViewInterface>(WebPageSteps.loadedWebView(screen, R.id.webView), "MebViewInterface")
        check(screen, "web-linkable-services")
        step("web-image-dialog") {
            page.onClickOpenMenuAnalysisModal()
            // The image dialog belongs to the fragment in R.id.content, so it is looked up in that
            // fragment's childFragmentManager by ImageDialogFragment's tag.
            val host = screen.supportFragmentManager.findFragmentById(R.id.content)!!
            ProgramStart.settle(2_000) { (host.childFragmentManager.findFragmentByTag(ImageDialogFragment.getTag()) as? ImageDialogFragment)?.dialog?.isShowing == true }
            check(screen, "web-image-dialog")
            (host.childFragmentManager.findFragmentByTag(ImageDialogFragment.getTag()) as ImageDialogFragment).dismiss()
            ProgramStart.settle(500)
        }
        step("web-error-page") {
            val webView = WebPageSteps.loadedWebView(screen, R.id.webView)
            // Reports a 500 response for the last loaded URL, so the screen shows its HTTP error
            // page; any dialogs it raised are dismissed afterwards.
            shadowOf(webView).webViewClient.onReceivedHttpError(webView, WebPageSteps.linkTo(shadowOf(webView).lastLoadedUrl),
                WebResourceResponse("text/html", "utf-8", 500, "Server Error", emptyMap(), null))
            ProgramStart.settle(1_000)
            check(screen, "web-error-page")
            ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { it.dismiss() }
            ProgramStart.settle(500)
        }
        step("web-cross-sell") {
            // Passes a cross-sell JSON with a store code, a title, service types and source
            // fields. CrossSellActivity must start, and its web view must load a URL.
            page.onClickOpenCrossSellModal("""{"akrCode":"S0001","title":"Order service","serviceType":["order"],"from":"productIdeaList","viewName":"connected_services"}""")
            val crossSell = ProgramStart.open<CrossSellActivity>(ProgramStart.nextStarted()!!)
            ProgramStart.settle(2_000) { WebPageSteps.webViewIn(crossSell.window.decorView)?.let { shadowOf(it).lastLoadedUrl } != null }
            check(crossSell, "web-cross-sell")
        }
        report()
    }

    /** The login, mail-permission and no-store screens, the item analysis image dialog,
     *  the choice sheet and the date range picker. */
    @Test
    fun entryScreensAndSharedDialogs() {
        val login = ProgramStart.openLogin()
        check(login, "entry-login")
        // The login screen already opened and checked is passed in, so signIn continues from it.
        val main = ProgramStart.signIn(login = login)
        step("sheet-choice") {
            val rows = ProgramStart.accountList(main)
            // Same scan as for the store picker: the first row whose binding is the grid binding.
            val grid = (0 until rows.adapter!!.itemCount).firstNotNullOf { position ->
                rows.scrollToPosition(position)
                ProgramStart.settle(200) { rows.findViewHolderForAdapterPosition(position) != null }
                rows.findViewHolderForAdapterPosition(position)?.let { DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(it.itemView) as? ViewHolderEpoxyAccountSettingGridBinding }
            }
            grid.costSettingCell.performClick()
            val costs = ProgramStart.open<Activity>(ProgramStart.nextStarted()!!)
            ProgramStart.settle(3_000) { ProgramStart.rowCount(costs.window.decorView) > 0 }
            // Selecting menu_option_loss on the cost screen must start the detail screen.
            costs.onOptionsItemSelected(RoboMenuItem(R.id.menu_option_loss))
            val detail = ProgramStart.open<Activity>(ProgramStart.nextStarted()!!)
            // Every cost category title as a string; the wait ends once any of them is drawn.
            val titles = DailyReportCostCategoryType.entries.map { detail.getString(it.titleResId()) }
            ProgramStart.settle(3_000) { views(detail.window.decorView).any { it is TextView && it.text.toString() in titles } }
            val shown = views(detail.window.decorView).filterIsInstance<TextView>().first { it.text.toString() in titles }
            // Climbs from the title's TextView through its parents to the first view with a click
            // listener, because the row rather than the text takes the click.
            generateSequence(shown as View) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
            ProgramStart.settle(1_000) { ShadowDialog.getLatestDialog()?.isShowing == true }
            checkDialog(detail, "sheet-choice")
            ShadowDialog.getLatestDialog()?.dismiss()
        }
        step("dialog-image") {
            // A launch link routed through SplashActivity, which must lead to
            // ItemAnalysisActivity.
            ProgramStart.relaunch(Intent(Intent.ACTION_VIEW, Uri.parse("adjScheme://launch/itemAnalysis/S0001"))
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity::class.java))
            var next: Intent? = null
            ProgramStart.settle(8_000) { ProgramStart.nextStarted()?.also { next = it } != null }
            val screen = ProgramStart.open<ItemAnalysisActivity>(next!!)
            ProgramStart.settle(8_000) { WebPageSteps.webViewIn(screen.window.decorView)?.let { shadowOf(it).lastLoadedUrl } != null }
            // onClickOpenDialog with abcAnalysis must show the image dialog.
            WebPageSteps.bridge<MebViewHost.MebViewInterface>(WebPageSteps.webViewIn(screen.window.decorView)!!, "MebViewInterface").onClickOpenDialog("abcAnalysis")
            ProgramStart.settle(2_000) { ShadowDialog.getLatestDialog()?.isShowing == true }
            checkDialog(screen, "dialog-image")
            ShadowDialog.getLatestDialog()?.dismiss()
        }
        step("dialog-date-range") {
            // relaunch with no Intent must give a FragmentActivity, on which the store summary tab
            // is clicked.
            val home = ProgramStart.relaunch() as FragmentActivity
            home.findViewById<View>(R.id.navigation_store_summary_list)!!.performClick()
            ProgramStart.settle(8_000) { home.findViewById<View>(R.id.tabCustomPeriod) != null }
            // The custom period tab is clicked through its first ancestor that has a click
            // listener.
            generateSequence(home.findViewById<View>(R.id.tabCustomPeriod)!!) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
            ProgramStart.settle(8_000) { ShadowDialog.getLatestDialog()?.isShowing == true }
            checkDialog(home, "dialog-date-range")
            ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { it.dismiss() }
            ProgramStart.settle(500)
        }
        step("entry-no-store") {
            // withoutStores is reset in finally, so a failure in this step cannot leave later
            // sign-ins without stores.
            ProgramStart.server.withoutStores = true
            try {
                val screen = ProgramStart.signIn()
                ProgramStart.settle(3_000) { screen.findViewById<View>(R.id.no_store_container)?.visibility == View.VISIBLE }
                check(screen, "entry-no-store")
            } finally {
                ProgramStart.server.withoutStores = false
            }
        }
        step("entry-mail-permission") {
            val screen = ProgramStart.signIn("ito@example.test")
            // A sign-in with another account; the wait looks for the advance label among the
            // Compose texts.
            ProgramStart.settle(5_000) { screen.getString(R.string.advance) in ProgramStart.composeTexts() }
            check(screen, "entry-mail-permission")
        }
        report()
    }

    /**
     * Runs as a step, so a missing row or a failed open becomes a problem named after the screen.
     */
    private fun screenFromRow(list: RecyclerView, name: String, label: String) = step(name) {
        ProgramStart.tapRow(list) { _, view -> (view as? TextView)?.text == label }
        val screen = ProgramStart.open<Activity>(ProgramStart.nextStarted()!!)
        ProgramStart.settle(1_000)
        check(screen, name)
    }

    private fun check(activity: Activity, name: String) {
        // A failure becomes a problem entry, using its message, or its toString when the message
        // is null.
        runCatching { ScreenCheck.assertReadable(activity, "account-$name") }.exceptionOrNull()?.let { problems += it.message ?: it.toString() }
    }

    /** Checks only the dialogs and sheets shown over [activity] (the screen under them is another job's), and draws them all. */
    private fun checkDialog(activity: Activity, name: String) {
        // The whole activity is still run through assertReadable, but its result is dropped.
        runCatching { ScreenCheck.assertReadable(activity, "account-$name") }
        // Keeps only the windows after the activity's decor view. For windows main, activity,
        // dialog, sheet, this leaves dialog and sheet; if the activity's view is not found,
        // nothing remains.
        val dialogs = ProgramStart.windows().dropWhile { it !== activity.window.decorView }.drop(1)
        val found = dialogs.flatMap { ScreenCheck.problems(it) }
        // An empty list means nothing showed over the screen, which is recorded as a problem in
        // itself.
        if (dialogs.isEmpty()) problems += "account-$name: no dialog showing"
        if (found.isNotEmpty()) problems += "account-$name:\n" + found.joinToString("\n")
    }

    private fun step(name: String, block: () -> Unit) {
        // The exception is kept in the message, and the test carries on with its next step.
        runCatching(block).exceptionOrNull()?.let { problems += "$name: could not be opened: $it" }
    }

    private fun report() {
        // Problems are joined with a blank line between them, all in one AssertionError.
        if (problems.isNotEmpty()) throw AssertionError(problems.joinToString("\n\n"))
    }

    /**
     * Depth-first search: returns the view itself if it is a RecyclerView, otherwise the first one
     * found among its children in order, or null.
     */
    private fun list(view: View): RecyclerView? = view as? RecyclerView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { list(group.getChildAt(it)) } }

    /**
     * Lists the view and all of its descendants in pre-order, each parent before its children.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())
}
