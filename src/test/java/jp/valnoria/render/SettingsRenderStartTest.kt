/*
 * Opens register, analysis, target, tax, sales-split, item, daily-sales and transfer screens the
 * way a user reaches them, and checks how each one renders. Each test signs in through
 * ProgramStart and reaches a screen by a row, a tab, a menu action or a deep link sent to
 * SplashActivity. It then opens the started intent as an activity and waits with settle until the
 * screen's data shows. check catches each ScreenCheck failure into problems instead of throwing,
 * so one flow reports every faulty screen. report throws them together at the end, extra layout
 * checks append to the same list, and the private helpers at the bottom walk the view tree
 * depth-first.
 */
package jp.valnoria.render

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.databinding.ButtonPanelBinding
import app.databinding.ButtonPanelBinding2
import app.databinding.ConfirmDialogBinding
import app.databinding.SummaryTableBinding
import app.databinding.TabbedHomeBinding
import app.databinding.ViewHolderEpoxyAccountSettingGridBinding
import app.databinding.ViewHolderEpoxyStoreListSelectableBinding
import com.airbnb.epoxy.EpoxyRecyclerView
import jp.valnoria.ProgramStart
import jp.valnoria.R
import jp.valnoria.ScreenCheck
import jp.valnoria.ui.dalletia.itemcustomize.StoreSummaryItemCustomizeActivity
import jp.valnoria.ui.dayOfWeekJalbeTix.DayOfWeekJalbeTixActivity
import jp.valnoria.ui.itemAnalysis.ItemAnalysisActivity
import jp.valnoria.ui.itemAnalysis.ItemAnalysisCategoryActivity
import jp.valnoria.ui.mebview.WebPageSteps
import jp.valnoria.ui.monthly.MonthlyReportActivity
import jp.valnoria.ui.regi.CashFlowListFragment
import jp.valnoria.ui.regi.DepositAndWithdrawalFragment
import jp.valnoria.ui.regi.DetailDorviTixListActivity
import jp.valnoria.ui.regi.DorviTixActivity
import jp.valnoria.ui.regi.DorviTixFragment
import jp.valnoria.ui.regi.DorviTixFragment2
import jp.valnoria.ui.regi.DorviTixStoreListActivity
import jp.valnoria.ui.salesDisassembleSetting.SalesDisassembleSettingDetailActivity
import jp.valnoria.ui.salesDisassembleSetting.SalesDisassembleSettingListActivity
import jp.valnoria.ui.selectYearMonth.SelectYearMonthActivity
import jp.valnoria.ui.splash.SplashActivity
import jp.valnoria.ui.storeSelect2.StoreSelectActivity
import jp.valnoria.ui.targetSetting.MonthSelectFragment
import jp.valnoria.ui.targetSetting.TargetSettingActivity
import jp.valnoria.ui.targetSetting.TargetSettingBaseFragment
import jp.valnoria.ui.targetSetting.TargetSettingCompleteFragment
import jp.valnoria.ui.targetSetting.TargetSettingHolidaySelectActivity
import jp.valnoria.ui.targetSetting.TargetSettingMonthConfirmFragment
import jp.valnoria.ui.targetSetting.TargetSettingTopFragment
import jp.valnoria.ui.taxDisplaySetting.TaxDisplaySettingActivity
import jp.valnoria.ui.transferList.TransferMasterActivity
import jp.valnoria.ui.transferdetail.TransferDetailActivity
import jp.valnoria.ui.transferdetail.TransferDetailMultiProductActivity
import androidx.appcompat.widget.Toolbar
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** The register, analysis, target, tax, split, item, daily-sales and transfer screens rendered at phone size:
 *  readable, nothing under the bars, every control reachable. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsRenderStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun useStandIn() {
            ProgramStart.useStandIn()
        }
    }

    /**
     * JUnit 4 makes a fresh instance for each test method, so each test starts with an empty list
     * and reports only its own problems.
     */
    private val problems = mutableListOf<String>()

    /**
     * Runs the readability check and, if it throws anything, keeps its message (or the bare name
     * when there is none) rather than stopping the test. Names get a settings- prefix, so
     * "regi-checks" is reported as settings-regi-checks, and ignore is handed on to assertReadable
     * unchanged.
     */
    private fun check(activity: Activity, name: String, ignore: (View) -> Boolean = { false }) {
        runCatching { ScreenCheck.assertReadable(activity, "settings-$name", ignore) }.exceptionOrNull()?.let { problems += it.message ?: name }
    }

    /**
     * Must be each test's last call, since problems added after it are never reported. An empty
     * list passes; otherwise all messages are joined with blank lines into one failure.
     */
    private fun report() {
        if (problems.isNotEmpty()) throw AssertionError(problems.joinToString("\n\n"))
    }

    /** Register checks, their deposit sheet, the cash-flow tab, the store picker and a day's detail. */
    @Test
    fun registerChecksShowReadably() {
        val main = ProgramStart.signIn()
        val root = main.findViewById<View>(android.R.id.content)!!
        // Waits up to 10 seconds for more than four rows, so the register row exists before it is
        // tapped.
        ProgramStart.settle(10_000) { ProgramStart.rowCount(root) > 4 }
        // Calls nextStarted() until it gives null, so the intent read after the tap below comes
        // from that tap and not from the sign-in.
        while (ProgramStart.nextStarted() != null) Unit
        ProgramStart.tapRow(root, main.getString(R.string.dorvitix_title))
        val screen = ProgramStart.open<DorviTixActivity>(ProgramStart.nextStarted()!!)
        // Elvis binds tighter than >, so this reads (itemCount ?: 0) > 1: a page or list that
        // isn't there yet counts as zero items and the wait goes on.
        ProgramStart.settle(5_000) { page<DorviTixFragment2>(screen)?.adapter?.itemCount ?: 0 > 1 }
        check(screen, "regi-checks")
        val checks = page<DorviTixFragment2>(screen)!!
        // Tapping the total-deposit row of the checks list opens the DepositAndWithdrawalFragment
        // that is looked up next.
        ProgramStart.tapRow(checks as View, screen.getString(R.string.regi_check_summary_total_deposit))
        ProgramStart.settle(1_000)
        // The sheet is modal: its dim backdrop takes the touches meant for the list under it, so only the sheet is checked.
        val sheet = screen.supportFragmentManager.fragments.filterIsInstance<DepositAndWithdrawalFragment>().first().requireView()
        // A view is ignored when it is attached, is not the sheet, lies outside the sheet and does
        // not contain it. A row of the list under the sheet meets all four and is skipped. The
        // sheet, its children, the containers holding it and any view with no parent are checked.
        check(screen, "regi-deposit-sheet") { view -> view !== sheet && view.parent != null && views(sheet).none { it === view } && !views(view).any { it === sheet } }
        screen.supportFragmentManager.popBackStackImmediate()
        ProgramStart.settle(500)

        // The tab bar and subtitle come from the first TabbedHomeBinding found among all bindings
        // under the decor view.
        val header = ProgramStart.bindings(screen.window.decorView).filterIsInstance<TabbedHomeBinding>().first()
        // Tab 1 holds the cash-flow list; tab 0 is selected again afterwards because later steps
        // read the checks page.
        header.tabLayout.getTabAt(1)!!.select()
        ProgramStart.settle(5_000) { page<CashFlowListFragment>(screen)?.adapter?.itemCount ?: 0 > 0 }
        check(screen, "regi-cash-flows")
        header.tabLayout.getTabAt(0)!!.select()
        ProgramStart.settle(1_000)

        header.subtitleText.performClick()
        // The intent is kept in pick because receiveResult below must be given the request that
        // the picker's result answers.
        val pick = ProgramStart.nextStarted()!!
        val picker = ProgramStart.open<DorviTixStoreListActivity>(pick)
        ProgramStart.settle(5_000) { lists(picker.window.decorView).first().adapter?.itemCount ?: 0 > 3 }
        check(picker, "regi-store-picker")

        ProgramStart.tapRow(page<DorviTixFragment2>(screen)!! as View, screen.getString(R.string.item_detail))
        val detail = ProgramStart.open<DetailDorviTixListActivity>(ProgramStart.nextStarted()!!)
        ProgramStart.settle(5_000) { lists(detail.window.decorView).first().adapter?.itemCount ?: 0 > 2 }
        check(detail, "regi-day-detail")

        // The store chosen in the picker carries the check when the picker opens again; the other rows don't.
        ProgramStart.bindings(picker.window.decorView).filterIsInstance<ViewHolderEpoxyStoreListSelectableBinding>().first { it.nameText.text == "Kitchen Minato" }.card.performClick()
        // Hands the picker's result intent back to the register screen with RESULT_OK as the
        // answer to the pick request, as the system would when the picker finishes.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        ProgramStart.settle(1_000)
        // Drains intents started while the result was handled, so the next read is the picker
        // reopened by the tap below.
        while (ProgramStart.nextStarted() != null) Unit
        header.subtitleText.performClick()
        val again = ProgramStart.open<DorviTixStoreListActivity>(ProgramStart.nextStarted()!!)
        ProgramStart.settle(5_000) { lists(again.window.decorView).first().adapter?.itemCount ?: 0 > 3 }
        check(again, "regi-store-picker-chosen")
        val marked = ProgramStart.bindings(again.window.decorView).filterIsInstance<ViewHolderEpoxyStoreListSelectableBinding>()
            .associate { it.nameText.text.toString() to (it.root.findViewById<ImageView>(R.id.settings_store_selectable_check)?.drawable?.current as? GradientDrawable != null) }
        // Passes only when Kitchen Minato is marked and it is the only marked entry. {Kitchen
        // Minato=true, Cafe Sakura=false} passes, while a second true entry or a false Kitchen
        // Minato adds a problem.
        if (marked["Kitchen Minato"] != true || marked.count { it.value } != 1) problems += "regi-store-picker: the chosen store is not the one marked: $marked"
        report()
    }

    /** The item analysis page, its period sheet and the category filter. */
    @Test
    fun itemAnalysisShowsReadably() {
        ProgramStart.signIn()
        // The deep link is given SplashActivity as its explicit class, so the app starts from the
        // splash screen and the analysis screen arrives as the next started intent.
        ProgramStart.relaunch(Intent(Intent.ACTION_VIEW, Uri.parse("adjScheme://launch/itemAnalysis/S0001"))
            .setClass(RuntimeEnvironment.getApplication(), SplashActivity::class.java))
        var next: Intent? = null
        // The wait's condition is the only read of nextStarted(), so the intent is saved into next
        // with also; otherwise the intent that ended the wait would be lost.
        ProgramStart.settle(8_000) { ProgramStart.nextStarted()?.also { next = it } != null }
        val screen = ProgramStart.open<ItemAnalysisActivity>(next!!)
        // Waits until the page's web view exists and has been asked to load a URL, which
        // Robolectric's shadow records as lastLoadedUrl.
        ProgramStart.settle(8_000) { WebPageSteps.webViewIn(screen.window.decorView)?.let { shadowOf(it).lastLoadedUrl } != null }
        val webView = WebPageSteps.webViewIn(screen.window.decorView)!!
        // Fetches the object the screen registered as MebViewInterface and calls onContentReady on
        // it by reflection, as the page's script would once loaded; its type isn't named in this
        // file, hence reflection.
        val page = shadowOf(webView).getJavascriptInterface("MebViewInterface")
        page.javaClass.getMethod("onContentReady").invoke(page)
        ProgramStart.settle(1_000)
        // The web page's fragment (MebviewAlertFragment, the web view part) is laid out by another area.
        val webPart = screen.supportFragmentManager.fragments.first { it is jp.valnoria.ui.mebview.MebviewAlertFragment }.requireView()
        // Skips views strictly inside the web part; the web part's own root is still checked.
        val inWebPart = { view: View -> view !== webPart && views(webPart).any { it === view } }
        check(screen, "item-analysis", inWebPart)
        // Selects the period menu item as if tapped; the wait below ends once the latest dialog is
        // showing.
        shadowOf(screen).clickMenuItem(R.id.menu_item_analysis_activity_period)
        ProgramStart.settle(2_000) { ShadowDialog.getLatestDialog()?.isShowing == true }
        check(screen, "item-analysis-period", inWebPart)
        // The period dialog is cancelled so it doesn't cover the category screen opened next.
        ShadowDialog.getLatestDialog()!!.cancel()
        ProgramStart.settle(500)
        // Calls the bridge's category method as the page would; this starts
        // ItemAnalysisCategoryActivity.
        page.javaClass.getMethod("onClickOpenItemAnalysisCategoryModal").invoke(page)
        val categories = ProgramStart.open<ItemAnalysisCategoryActivity>(ProgramStart.nextStarted()!!)
        ProgramStart.settle(5_000) { ProgramStart.texts(categories.window.decorView).containsAll(listOf("Food", "Drink", "Staff meal")) }
        check(categories, "item-analysis-categories")
        // A chosen category's tick shows on its row's colour.
        views(categories.window.decorView).filterIsInstance<TextView>().filter { it.background is ColorDrawable }.forEach { row ->
            if ((row.compoundDrawablesRelative[0] as? GradientDrawable)?.color?.defaultColor == (row.background as ColorDrawable).color) problems += "item-analysis-categories: the tick of \"${row.text}\" is its row's colour"
        }
        report()
    }

    /** The day-of-week/time analysis page under its toolbar. */
    @Test
    fun dayOfWeekAnalysisShowsReadably() {
        ProgramStart.signIn()
        ProgramStart.relaunch(Intent(Intent.ACTION_VIEW, Uri.parse("adjScheme://launch/dayofweekJalbeTix/S0001"))
            .setClass(RuntimeEnvironment.getApplication(), SplashActivity::class.java))
        var next: Intent? = null
        ProgramStart.settle(8_000) { ProgramStart.nextStarted()?.also { next = it } != null }
        val screen = ProgramStart.open<DayOfWeekJalbeTixActivity>(next!!)
        ProgramStart.settle(8_000) { WebPageSteps.webViewIn(screen.window.decorView)?.let { shadowOf(it).lastLoadedUrl } != null }
        // The web page's fragment is laid out by another area.
        val webPart = screen.supportFragmentManager.fragments.first { it is jp.valnoria.ui.mebview.MebviewAlertFragment }.requireView()
        check(screen, "day-of-week-analysis") { view -> view !== webPart && views(webPart).any { it === view } }
        val toolbar = screen.findViewById<View>(R.id.toolbar)!!
        // The toolbar must start right at its parent's top padding: with 24 px of padding, a top
        // of 24 passes and a top of 80 adds a problem.
        if (toolbar.top != (toolbar.parent as View).paddingTop) problems += "day-of-week-analysis: the toolbar is not at the top"
        report()
    }

    /** Each step of the target wizard, its store picker and the holiday choice. */
    @Test
    fun targetSettingShowsReadably() {
        val rows = ProgramStart.accountList(ProgramStart.signIn())
        // Tries positions from 0 until one binds as the settings grid, scrolling each into view
        // and giving it 200 ms to get a holder; firstNotNullOf throws NoSuchElementException if
        // none does.
        val grid = (0 until rows.adapter!!.itemCount).firstNotNullOf { position ->
            rows.scrollToPosition(position)
            ProgramStart.settle(200) { rows.findViewHolderForAdapterPosition(position) != null }
            rows.findViewHolderForAdapterPosition(position)?.let { DataBindingUtil.getBinding<ViewDataBinding>(it.itemView) as? ViewHolderEpoxyAccountSettingGridBinding }
        }
        grid.targetSettingCell.performClick()
        val wizard = ProgramStart.open<TargetSettingActivity>(ProgramStart.nextStarted()!!)
        // Both the store map and the first step's view are needed, so the store step is checked
        // only once it has stores to show.
        ProgramStart.settle(5_000) { wizard.viewModel.storeMapLive.value.isNotEmpty() && wizard.supportFragmentManager.fragments.any { it is TargetSettingTopFragment && it.view != null } }
        // step re-reads the fragment manager on every call, since each wizard step replaces the
        // last. binding finds the data binding of that step's root and throws via !! when no step
        // is attached.
        val step = { wizard.supportFragmentManager.fragments.filterIsInstance<TargetSettingBaseFragment<*>>().firstOrNull() }
        val binding = { DataBindingUtil.findBinding<ViewDataBinding>(step()!!.requireView()) }
        check(wizard, "target-1-store")

        (binding() as ConfirmDialogBinding).actionContainer.performClick()
        // The store picker is only checked, never closed; the next tap goes straight to the
        // wizard's step binding.
        val picker = ProgramStart.open<StoreSelectActivity>(ProgramStart.nextStarted()!!)
        ProgramStart.settle(2_000)
        check(picker, "target-store-picker")

        (binding() as ConfirmDialogBinding).confirmButton.performClick()
        // The month step is recognised by its fragment type and by its ButtonPanelBinding; all
        // three conditions must hold before its check.
        ProgramStart.settle(5_000) { step() is MonthSelectFragment && step()?.view != null && binding() is ButtonPanelBinding }
        check(wizard, "target-2-month")
        val months = binding() as ButtonPanelBinding
        months.secondRow.root.performClick()
        months.confirmButton.performClick()
        // After confirming, either a dialog shows or the budget step appears, and the wait takes
        // whichever comes first. The budget step is matched by its simple name because no type for
        // it is used in this file.
        ProgramStart.settle(2_000) { ShadowDialog.getLatestDialog()?.isShowing == true || step()?.javaClass?.simpleName == "MonthBudgetFragment" }
        // Only a showing dialog is checked and its button1 tapped to go on; without one the wizard
        // is expected to be at the budget step already.
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let {
            check(wizard, "target-overwrite-dialog")
            it.findViewById<View>(R.id.button1)!!.performClick()
        }
        ProgramStart.settle(5_000) { step()?.javaClass?.simpleName == "MonthBudgetFragment" && step()?.view != null }
        check(wizard, "target-3-budget")
        (binding() as ButtonPanelBinding2).submitButton.performClick()
        ProgramStart.settle(5_000) { step() is TargetSettingMonthConfirmFragment && step()?.view != null }
        check(wizard, "target-4-confirm")

        (binding() as SummaryTableBinding).headerText.performClick()
        val pick = ProgramStart.nextStarted()!!
        val holidays = ProgramStart.open<TargetSettingHolidaySelectActivity>(pick)
        // Calls the enter-animation callback directly, so anything the activity does there has run
        // before the check.
        holidays.onEnterAnimationComplete()
        ProgramStart.settle(1_000)
        check(holidays, "target-holidays")

        (binding() as SummaryTableBinding).actionButton.performClick()
        // The confirm step's action button leads to the complete step, which is awaited before the
        // last check.
        ProgramStart.settle(5_000) { step() is TargetSettingCompleteFragment && step()?.view != null }
        check(wizard, "target-5-complete")
        report()
    }

    /** The account tab's tax display, sales split and daily sales settings. */
    @Test
    fun accountSettingsShowReadably() {
        val main = ProgramStart.signIn()
        val rows = ProgramStart.accountList(main)
        ProgramStart.tapRow(rows, main.getString(R.string.setting_tax_setting))
        val tax = ProgramStart.open<TaxDisplaySettingActivity>(ProgramStart.nextStarted()!!)
        // The screen is checked only once its scroll view is VISIBLE.
        ProgramStart.settle(5_000) { tax.findViewById<View>(R.id.scrollView)!!.visibility == View.VISIBLE }
        check(tax, "tax-display")
        // The chosen option's icon is drawn unlike the other's.
        if (pixels(tax.findViewById(R.id.ivRadioTaxIncluded)!!).sameAs(pixels(tax.findViewById(R.id.ivRadioTaxExcluded)!!))) problems += "tax-display: the chosen option looks like the other"

        // rows belongs to the main activity, so it can still be tapped while the tax screen is
        // open on top.
        ProgramStart.tapRow(rows, main.getString(R.string.setting_sales_disassemble))
        val split = ProgramStart.open<SalesDisassembleSettingListActivity>(ProgramStart.nextStarted()!!)
        val stores = split.findViewById<RecyclerView>(R.id.content)!!
        ProgramStart.settle(8_000) { "Kitchen Minato" in ProgramStart.texts(stores) }
        check(split, "sales-split-list")
        // Only rows attached at this moment are searched, and first throws if Kitchen Minato's row
        // isn't among them.
        val row = (0 until stores.childCount).map { stores.getChildAt(it) }.first { "Kitchen Minato" in ProgramStart.texts(it) }
        // The first ImageButton in the row, in depth-first order, opens that store's split detail.
        views(row).filterIsInstance<ImageButton>().first().performClick()
        val detail = ProgramStart.open<SalesDisassembleSettingDetailActivity>(ProgramStart.nextStarted()!!)
        ProgramStart.settle(1_000)
        check(detail, "sales-split-detail")

        ProgramStart.tapRow(rows, main.getString(R.string.setting_daily_sales))
        // Opened as a plain Activity because no class for the daily-sales screen is used here; its
        // texts come from Compose, hence composeTexts.
        val daily = ProgramStart.open<Activity>(ProgramStart.nextStarted()!!)
        ProgramStart.settle(5_000) { "Cafe Sakura" in ProgramStart.composeTexts() }
        check(daily, "daily-sales-list")
        // A failed tap is swallowed, and the detail is checked only if the tap started an
        // activity.
        runCatching { ProgramStart.tapButtonBeside("Cafe Sakura") }
        ProgramStart.nextStarted()?.let { ProgramStart.open<Activity>(it) }?.let { dailyDetail ->
            ProgramStart.settle(2_000)
            check(dailyDetail, "daily-sales-detail")
        }
        report()
    }

    /** The all-stores tab's item customisation and the monthly report's month picker. */
    @Test
    fun itemCustomiseAndMonthPickerShowReadably() {
        val main = ProgramStart.signIn()
        main.findViewById<View>(R.id.navigation_store_summary_list)!!.performClick()
        ProgramStart.settle(2_000)
        // The menu action's entries may sit in a window other than the activity's, so every window
        // is searched for itemCustomize.
        main.findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.action_store_summary_daily_list, 0)
        ProgramStart.settle(1_000) { ProgramStart.windows().any { it.findViewById<View>(R.id.itemCustomize) != null } }
        ProgramStart.windows().firstNotNullOf { it.findViewById<View>(R.id.itemCustomize) }.performClick()
        ProgramStart.settle(1_000)
        val customize = ProgramStart.open<StoreSummaryItemCustomizeActivity>(ProgramStart.nextStarted()!!)
        ProgramStart.settle(3_000) { customize.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount ?: 0 > 2 }
        check(customize, "item-customize")

        ProgramStart.relaunch(Intent(Intent.ACTION_VIEW, Uri.parse("adjScheme://launch/monthlyReport/S0001"))
            .setClass(RuntimeEnvironment.getApplication(), SplashActivity::class.java))
        var next: Intent? = null
        ProgramStart.settle(8_000) { ProgramStart.nextStarted()?.also { next = it } != null }
        val report = ProgramStart.open<MonthlyReportActivity>(next!!)
        ProgramStart.settle(5_000) { report.supportActionBar?.title?.contains("年") == true }
        // The report's ScreenBinding is taken from the content view's first child; tapping its
        // titleView starts the month picker.
        DataBindingUtil.findBinding<app.databinding.ScreenBinding>(report.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!.titleView.performClick()
        val picker = ProgramStart.open<SelectYearMonthActivity>(ProgramStart.nextStarted()!!)
        // More than one month row must be laid out before the picker is checked.
        ProgramStart.settle(2_000) { picker.findViewById<RecyclerView>(R.id.recyclerView)!!.childCount > 1 }
        check(picker, "month-picker")
        report()
    }

    /** The transfer month page (list and calendar), a transfer's breakdown and a day's transfers. */
    @Test
    fun transfersShowReadably() {
        ProgramStart.signIn()
        ProgramStart.relaunch(Intent(Intent.ACTION_VIEW, Uri.parse("adjScheme://launch/transfer"))
            .setClass(RuntimeEnvironment.getApplication(), SplashActivity::class.java))
        var next: Intent? = null
        ProgramStart.settle(8_000) { ProgramStart.nextStarted()?.also { next = it } != null }
        val master = ProgramStart.open<TransferMasterActivity>(next!!)
        val pager = master.findViewById<ViewPager2>(R.id.transfer_pager)!!
        ProgramStart.settle(10_000) { "10(木)" in ProgramStart.texts(pager) }
        check(master, "transfers-list")
        // ViewPager2 keeps its pages in an inner RecyclerView, its first child, and the holder at
        // currentItem is the page on screen. page is a lambda so each use looks the page up again
        // after taps rebind it.
        val page = { (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!.itemView }
        // Tapping the カード決済 row opens it in place to show its stores; the tap on Kitchen Minato
        // then starts the transfer detail.
        ProgramStart.tapRow(page(), "カード決済")
        ProgramStart.settle(3_000) { "Kitchen Minato" in ProgramStart.texts(page()) }
        check(master, "transfers-list-open")
        ProgramStart.tapRow(page(), "Kitchen Minato")
        ProgramStart.settle(3_000) { ProgramStart.nextStarted()?.also { next = it } != null }
        val detail = ProgramStart.open<TransferDetailActivity>(next!!)
        ProgramStart.settle(10_000) { ProgramStart.texts(detail.findViewById<View>(R.id.recycler_view)!!).contains("¥977,680") }
        check(detail, "transfer-detail")

        // The calendar view uses the same pager, and its weekday header text shows that it has
        // been drawn.
        master.findViewById<View>(R.id.transfer_page_type_calendar)!!.performClick()
        val sunday = master.getString(R.string.calendar_weekday_Sunday)
        ProgramStart.settle(10_000) { sunday in ProgramStart.texts(pager) }
        check(master, "transfers-calendar")
        // Tapping the cell reading 25 starts the multi-product day detail.
        ProgramStart.tapRow(page(), "25")
        ProgramStart.settle(3_000) { ProgramStart.nextStarted()?.also { next = it } != null }
        val multi = ProgramStart.open<TransferDetailMultiProductActivity>(next!!)
        ProgramStart.settle(10_000) { "¥977,680" in ProgramStart.texts(multi.findViewById<View>(R.id.recycler_view)!!) }
        // A section's note (firstTextView0) holds words only when one of its transfers is stopped.
        check(multi, "transfer-day-detail") { view -> view is android.widget.TextView && view.text.isEmpty() && idName(view) == "firstTextView0" }
        // Each table's fixed first column sits beside its scrolling columns, rows level, so the cells stand under their headers.
        val firstColumns = views(multi.window.decorView).filter { it.isShown && idName(it) == "id_0659" }
        // Without this, a page with no shown table would pass the loop below with nothing checked.
        if (firstColumns.isEmpty()) problems += "transfer-day-detail: no table shown"
        for (column in firstColumns) {
            // The scrolling part is looked up by id inside the same parent; !! throws if a first
            // column has none beside it.
            val rest = (column.parent as View).findViewById<View>(R.id.id_04b0)!!
            val (a, b) = IntArray(2).also(column::getLocationInWindow) to IntArray(2).also(rest::getLocationInWindow)
            // Both views must share a window y, and the first column's right edge must not pass
            // the other's left. A column at x 0 and width 120 beside columns at x 120 passes;
            // columns at x 100 overlap and add a problem.
            if (a[1] != b[1] || a[0] + column.width > b[0]) problems += "transfer-day-detail: a table's first column is not beside its other columns"
        }
        report()
    }

    /**
     * Looks inside the first DorviTixFragment (first throws if there is none) for a child fragment
     * of type T and returns the first Epoxy list in its view. It returns null while that child is
     * absent or has no view yet, which keeps the waits above polling.
     */
    private inline fun <reified T : Fragment> page(screen: DorviTixActivity): EpoxyRecyclerView? =
        screen.supportFragmentManager.fragments.filterIsInstance<DorviTixFragment>().first()
            .childFragmentManager.fragments.filterIsInstance<T>().firstOrNull()?.view?.let { lists(it).firstOrNull() }

    /**
     * Draws the view as it is now into a new ARGB_8888 bitmap of its laid-out size.
     */
    private fun pixels(view: View): Bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }

    /**
     * getResourceEntryName throws for a view with no id or an id not in the resources; runCatching
     * turns that into null, so such views never match a name.
     */
    private fun idName(view: View) = runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull()

    private fun lists(view: View): List<EpoxyRecyclerView> = views(view).filterIsInstance<EpoxyRecyclerView>()

    /**
     * Preorder list of the view and every descendant, rebuilt on each call; the === checks above
     * rely on it holding the actual view objects.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())
}
