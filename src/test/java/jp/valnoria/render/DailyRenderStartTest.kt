package jp.valnoria.render

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CostFormBinding
import app.databinding.DailyReportItemBinding
import app.databinding.DailyReportStampBinding
import app.databinding.DualTextRowBinding
import app.databinding.ImageLabelBinding2
import app.databinding.ViewHolderEpoxyAccountSettingGridBinding
import app.databinding.ViewHolderEpoxyHandyQscBinding
import databinding.DailyReportCostEditBinding
import jp.valnoria.ProgramStart
import jp.valnoria.R
import jp.valnoria.ScreenCheck
import jp.valnoria.domain.model.dailyreport.common.DailyReportCostCategoryType
import jp.valnoria.ui.dailyReportCostSetting.DailyReportCostSettingDetailActivity
import jp.valnoria.ui.dailyReportCostSetting.DailyReportCostSettingListActivity
import jp.valnoria.ui.dailyreport.DailyReportEditActivity
import jp.valnoria.ui.dailyreport.detail.DailyReportDetailActivity
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** The report tab and the screens its jobs open, rendered at phone size: readable, nothing under the bars, every control reachable. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DailyRenderStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun useStandIn() {
            ProgramStart.useStandIn()
        }
    }

    /**
     * JUnit builds a new instance for each test method, so this list starts empty in every test
     * and never carries messages across tests.
     */
    private val problems = mutableListOf<String>()

    /**
     * A thrown assertion becomes its message in problems, and the test goes on to the next screen.
     * The ignore predicate is handed to ScreenCheck unchanged, and the default passes over no
     * view.
     */
    private fun check(activity: Activity, name: String, ignore: (View) -> Boolean = { false }) {
        runCatching { ScreenCheck.assertReadable(activity, name, ignore) }.exceptionOrNull()?.message?.let { problems += it }
    }

    /**
     * Messages are joined with a blank line between them, so every screen's failure shows in one
     * error. With no problems nothing is thrown.
     */
    private fun report() {
        if (problems.isNotEmpty()) throw AssertionError(problems.joinToString("\n\n"))
    }

    /** The feed page by page with a day's labor panel loaded; the stamp picker. */
    @Test
    fun reportFeedShowsReadably() {
        val main = ProgramStart.signIn()
        // The first tab reloads every tab once its store shows (see DailyLaborPanelStartTest): wait for it.
        ProgramStart.settle(10_000) { "Cafe Sakura" in ProgramStart.texts(main.findViewById<View>(android.R.id.content)!!) }
        // A plain wait after the store name shows, so the reload that follows it has time to run
        // before the report tab is opened.
        ProgramStart.settle(1_000)
        val list = reportList(main)
        // The first child of the first ImageLabelBinding2 row is the control that loads the day's
        // labor panel for the feed.
        val load = firstBinding<ImageLabelBinding2>(list)
        (load.root as ViewGroup).getChildAt(0).performClick()
        ProgramStart.row(list, "Mori Yui")
        list.scrollToPosition(0)
        ProgramStart.settle(500)
        // The feed is paged by three quarters of the list's height, so each page overlaps the one
        // before by a quarter. For example, a list 1200 px high scrolls 900 px per page. The loop
        // stops at the bottom or after page 12, so at most 13 pages are checked.
        var page = 0
        while (true) {
            check(main, "daily-feed-$page")
            if (!list.canScrollVertically(1) || page == 12) break
            list.scrollBy(0, list.height * 3 / 4)
            ProgramStart.settle(500)
            page++
        }
        // The QSC rows' tooltip buttons are icons beside their labels, and the divider between the rows shows.
        val qsc = firstBinding<ViewHolderEpoxyHandyQscBinding>(list).llQscParent
        val tooltips = views(qsc).filter { it.id == R.id.button }
        // An icon must be no wider than 48 dp converted to pixels (96 px at density 2.0) and must
        // have a drawable. An empty list of buttons also counts as a problem.
        if (tooltips.isEmpty() || tooltips.any { it.width > 48 * it.resources.displayMetrics.density || (it as android.widget.ImageButton).drawable == null }) problems += "daily-feed: a QSC tooltip button is no icon"
        // The divider is taken to be a direct child of the QSC parent that is an empty ViewGroup
        // with a nonzero height.
        if ((0 until qsc.childCount).map { qsc.getChildAt(it) }.none { it is ViewGroup && it.childCount == 0 && it.height > 0 }) problems += "daily-feed: the QSC divider does not show"
        // A QSC row's tooltip, its help link readable on the tooltip.
        tooltips.first().performClick()
        // Waits until some window holds the Balloon library's text view, which means the tooltip
        // has opened.
        ProgramStart.settle(1_000) { ProgramStart.windows().any { it.findViewById<View>(com.skydoves.balloon.R.id.balloon_text) != null } }
        check(main, "daily-qsc-tooltip")
        // A stamp of one's own (another test of this class may have posted one) is taken back by the tap; the next opens the picker.
        val windows = ProgramStart.windows().size
        firstBinding<DailyReportStampBinding>(list).eveningDivider.performClick()
        ProgramStart.settle(2_000)
        if (ProgramStart.windows().size == windows) {
            firstBinding<DailyReportStampBinding>(list).eveningDivider.performClick()
            ProgramStart.settle(2_000)
        }
        check(main, "daily-stamp-popup")
        report()
    }

    /** A note's menu opens its action sheet; edit opens the note input. */
    @Test
    fun noteMenuAndNoteEditShowReadably() {
        // Posting the note before signIn means the feed loads with it already present.
        ProgramStart.call("POST", "/core/v3/daily_reports/note", """{"akrCode":"S0001","businessDate":"2026-12-14","note":{"message":"Busy lunch."}}""")
        val main = ProgramStart.signIn()
        val list = reportList(main)
        // Each position is scrolled into view and given time to bind, because only bound holders
        // have bindings. The first item row whose texts contain the posted note supplies its menu
        // icon. firstNotNullOf throws if no row matches.
        val menu = (0 until list.adapter!!.itemCount).firstNotNullOf { position ->
            list.scrollToPosition(position)
            ProgramStart.settle(200) { list.findViewHolderForAdapterPosition(position) != null }
            list.findViewHolderForAdapterPosition(position)?.itemView?.let { ProgramStart.bindings(it).filterIsInstance<DailyReportItemBinding>().firstOrNull() }
                ?.takeIf { "Busy lunch." in ProgramStart.texts(it.root) }?.iconView
        }
        menu.performClick()
        ProgramStart.settle(1_000)
        check(main, "daily-note-menu")
        // The last DualTextRowBinding ProgramStart.bindings reports is taken as the sheet's row.
        // Its edit control starts the editor, whose intent nextStarted then yields.
        ProgramStart.bindings().filterIsInstance<DualTextRowBinding>().last().edit.performClick()
        ProgramStart.settle(1_000)
        val edit = ProgramStart.open<DailyReportEditActivity>(ProgramStart.nextStarted()!!)
        // The editor counts as loaded once some EditText holds the note's text, which also shows
        // that the input was filled from the note.
        ProgramStart.settle(5_000) { views(edit.window.decorView).any { it is EditText && it.text.toString() == "Busy lunch." } }
        check(edit, "daily-note-edit")
        report()
    }

    /** A stamped note's stamp row opens the note's detail with the list of who stamped it. */
    @Test
    fun detailAndStampListShowReadably() {
        // The stamp is posted before signIn, so the first stamp row the feed binds has one to
        // open.
        ProgramStart.call("POST", "/core/v2/daily_reports/note_stamp", """{"akrCode":"S0001","noteId":"n-1","stampCode":"THANKS"}""")
        val list = reportList(ProgramStart.signIn())
        firstBinding<DailyReportStampBinding>(list).morningDivider.performClick()
        val detail = ProgramStart.open<DailyReportDetailActivity>(ProgramStart.nextStarted()!!)
        // Waits until the reacted-stamp sheet fragment exists and its view lists a stamper's name.
        ProgramStart.settle(5_000) { detail.supportFragmentManager.findFragmentByTag("DailyReportReactedStampSheet")?.view?.let { "Sato Hana" in ProgramStart.texts(it) } == true }
        // The sheet's opaque panel covers the list rows under it; ScreenCheck does not see that cover, so the rows it hides are passed over.
        val sheet = detail.supportFragmentManager.findFragmentByTag("DailyReportReactedStampSheet")!!.requireView().findViewById<View>(R.id.view_6cd)!!
        val covered = detail.findViewById<View>(R.id.epoxyRecyclerView)
        val sheetRect = android.graphics.Rect().also { sheet.getGlobalVisibleRect(it) }
        // A view is passed over only when its parent chain, including itself, reaches the covered
        // list and its visible rectangle meets the sheet's. getGlobalVisibleRect returns false for
        // a view with nothing on screen, so such a view is not passed over.
        check(detail, "daily-detail-stamp-list") { view ->
            generateSequence(view) { it.parent as? View }.any { it === covered } &&
                android.graphics.Rect().let { view.getGlobalVisibleRect(it) && android.graphics.Rect.intersects(it, sheetRect) }
        }
        report()
    }

    /** The add button's store list, the cost input, and the note input after saving. */
    @Test
    fun addReportScreensShowReadably() {
        val main = ProgramStart.signIn()
        reportList(main)
        // The feed's top is checked here, once the list has more than one item, before the add
        // button is tapped.
        check(main, "daily-feed-top")
        main.findViewById<View>(R.id.addButton)!!.performClick()
        val edit = ProgramStart.open<DailyReportEditActivity>(ProgramStart.nextStarted()!!)
        ProgramStart.settle(5_000) { find(edit.window.decorView, "Cafe Sakura") != null }
        check(edit, "daily-store-list")
        // The store name is a TextView, so the walk climbs to the nearest clickable ancestor. If
        // there is none, row ends up null and the !! throws.
        var row: View? = find(edit.window.decorView, "Cafe Sakura")
        while (row != null && !row.isClickable) row = row.parent as? View
        row!!.performClick()
        // The cost step counts as shown once a DailyReportCostEditBinding's content view is
        // VISIBLE.
        ProgramStart.settle(5_000) { ProgramStart.bindings(edit.window.decorView).any { it is DailyReportCostEditBinding && it.contentView.visibility == View.VISIBLE } }
        check(edit, "daily-cost-edit")
        // A cost field's sign switch and its label show only while the field has focus, at the field's start.
        val fields = ProgramStart.bindings(edit.window.decorView).filterIsInstance<CostFormBinding>()
        // Before any field has focus, no sign switch or unit label may show. No cost fields at all
        // is also reported.
        if (fields.isEmpty() || fields.any { it.enabledSwitch.isShown || it.unitText.isShown }) problems += "daily-cost-edit: a sign switch shows without focus"
        fields.first().noteInput.requestFocus()
        ProgramStart.settle(1_000) { fields.first().enabledSwitch.isShown }
        check(edit, "daily-cost-edit-focus")
        val field = android.graphics.Rect().also { fields.first().noteInput.getGlobalVisibleRect(it) }
        val sign = android.graphics.Rect().also { fields.first().enabledSwitch.getGlobalVisibleRect(it) }
        // Besides the unit label showing, the switch's centre point has to lie inside the focused
        // field's visible rectangle.
        if (!fields.first().unitText.isShown || !field.contains(sign.centerX(), sign.centerY())) problems += "daily-cost-edit-focus: the sign switch does not show beside its field"
        // Focus is cleared first, so the submit tap is not taken while the field is being edited.
        fields.first().noteInput.clearFocus()
        find(edit.window.decorView, edit.getString(R.string.daily_report_cost_submit))!!.performClick()
        ProgramStart.settle(5_000) { views(edit.window.decorView).any { it is EditText && it.isShown } && ProgramStart.server.requests.any { it.startsWith("GET /core/v2/daily_reports/note_status") } }
        ProgramStart.settle(1_000)
        check(edit, "daily-note-input")
        report()
    }

    /** The cost item list, an item's editor with its category picker, and an admin's editor with stores. */
    @Test
    fun costSettingScreensShowReadably() {
        // The default account's cost list, with at least one item row loaded.
        val (list, items) = openCostList()
        check(list, "daily-cost-setting-list")
        ProgramStart.tapRow(items as View, "Fish market")
        val detail = ProgramStart.open<DailyReportCostSettingDetailActivity>(ProgramStart.nextStarted()!!)
        ProgramStart.settle(3_000) { views(detail.window.decorView).any { it is EditText } }
        check(detail, "daily-cost-setting-detail")
        // The options menu item opens a second detail screen for a new item, started from the list
        // activity.
        shadowOf(list).clickMenuItem(R.id.menu_option_loss)
        val added = ProgramStart.open<DailyReportCostSettingDetailActivity>(ProgramStart.nextStarted()!!)
        ProgramStart.settle(3_000) { views(added.window.decorView).any { it is EditText } }
        // The titles of all category entries are matched against the editor's text views. The
        // first TextView showing one of them is the current category, and the tap goes to the
        // nearest ancestor, itself included, that has a click listener.
        val titles = DailyReportCostCategoryType.entries.map { added.getString(it.titleResId()) }
        val category = views(added.window.decorView).filterIsInstance<TextView>().first { it.text.toString() in titles }
        generateSequence(category as View) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        ProgramStart.settle(1_000) { ShadowDialog.getLatestDialog()?.isShowing == true }
        check(added, "daily-cost-setting-category")
        // The picker dialog is dismissed so it does not stay open over the rest of the test.
        ShadowDialog.getLatestDialog()?.dismiss()
        ProgramStart.settle(500)

        // Signs in again with a second account and opens its cost list.
        val (_, adminItems) = openCostList("kato@example.test")
        ProgramStart.tapRow(adminItems as View, "Part-time wages")
        val admin = ProgramStart.open<DailyReportCostSettingDetailActivity>(ProgramStart.nextStarted()!!)
        // The admin editor counts as loaded once some RecyclerView in it has more than three rows.
        ProgramStart.settle(3_000) { views(admin.window.decorView).any { it is RecyclerView && ProgramStart.rowCount(it) > 3 } }
        check(admin, "daily-cost-setting-detail-admin")
        report()
    }

    /**
     * Taps the report item of the bottom navigation and waits up to 10 s for the list to hold more
     * than one item. The !! throws if the list never appears.
     */
    private fun reportList(main: Activity): RecyclerView {
        main.findViewById<View>(R.id.navigation_report)!!.performClick()
        ProgramStart.settle(10_000) { (main.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount ?: 0) > 1 }
        return main.findViewById(R.id.recyclerView)!!
    }

    /** The first binding of type [T] in the rows of [list], scrolled into view. */
    private inline fun <reified T : ViewDataBinding> firstBinding(list: RecyclerView): T = (0 until list.adapter!!.itemCount).firstNotNullOf { position ->
        list.scrollToPosition(position)
        // Scrolling alone does not bind a holder until layout runs, so each position waits up to
        // 200 ms for its holder. A position that never gets one is skipped, and firstNotNullOf
        // throws if no row holds a T.
        ProgramStart.settle(200) { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)?.itemView?.let { ProgramStart.bindings(it).filterIsInstance<T>().firstOrNull() }
    }

    /**
     * A null account leaves the choice of account to signIn. The account tab's grid row is found
     * by its binding type, as in firstBinding.
     */
    private fun openCostList(account: String? = null): Pair<DailyReportCostSettingListActivity, RecyclerView> {
        val rows = ProgramStart.accountList(ProgramStart.signIn(account))
        val grid = (0 until rows.adapter!!.itemCount).firstNotNullOf { position ->
            rows.scrollToPosition(position)
            ProgramStart.settle(200) { rows.findViewHolderForAdapterPosition(position) != null }
            rows.findViewHolderForAdapterPosition(position)?.let { DataBindingUtil.getBinding<ViewDataBinding>(it.itemView) as? ViewHolderEpoxyAccountSettingGridBinding }
        }
        grid.costSettingCell.performClick()
        val list = ProgramStart.open<DailyReportCostSettingListActivity>(ProgramStart.nextStarted()!!)
        val items = list.findViewById<RecyclerView>(R.id.content)!!
        // The cost list counts as loaded once the content RecyclerView has at least one row.
        ProgramStart.settle(5_000) { ProgramStart.rowCount(items) > 0 }
        return list to items
    }

    /**
     * Every view under view, in pre-order with each parent before its children, hidden views
     * included.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /**
     * Depth-first search for the first view whose text equals text exactly. A view that is not
     * VISIBLE is skipped together with its whole subtree.
     */
    private fun find(view: View, text: String): View? = when {
        view.visibility != View.VISIBLE -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }
}
