/*
 * Exercises the comment, note-delete and stamp actions of the daily report screens against an
 * in-memory repository that records each call by name and throws on request. Actions launch on
 * Dispatchers.Main, which Robolectric runs on the main looper, so each test idles that looper
 * until the expected state appears. Snackbars are collected through an observer registered when
 * the test instance is built, and the tests read the latest one to see whether an action reported
 * success, failure or offered a retry.
 */
package dailyreport.note

import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModel
import app.collections.Result2
import app.dailyreport.note.Note2
import app.dailyreport.note.NoteComment2
import app.dailyreport.note.NoteStamp2
import app.dailyreport.note.ShiftApiStatus
import app.dailyreport.note.StampCode
import app.entity.DailyReportWithNotesAndCommentsAndStamps
import app.entity.DailyReportWriteEntity
import app.entity.PerformanceEntity
import app.entity.NoteEntity
import app.repository.DailyReportRepository2
import dailyreport.mapper.toDailyReportData
import io.reactivex.rxjava3.core.Single
import java.time.LocalDate
import java.time.LocalDateTime
import jp.valnoria.R
import jp.valnoria.domain.model.Store
import jp.valnoria.domain.model.dailyreport.DailyReport
import jp.valnoria.domain.model.StoreUsageType
import jp.valnoria.infrastructure.api.response.dailyreport.DailyReportsWrapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Stamps, comments and note deletion: the note actions of the daily report
 * screens, with the repository answering from memory (failing on request).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DailyReportNoteActionsTest {

    /** Answers the calls the note actions make; throws while [failing] is set. */
    private class Repository : DailyReportRepository2 {
        /**
         * Read at call time, so flipping it between two actions makes only the later one fail.
         */
        var failing = false
        /**
         * Names are added before the failure check, so failed calls appear here too, as two
         * entries in the delete tests show.
         */
        val calls = mutableListOf<String>()

        private fun call(name: String) {
            calls += name
            // Throws only after recording, making the recorded list the same whether or not the
            // call succeeds.
            if (failing) throw IllegalStateException("$name failed")
        }

        override val dailyReports: Flow<List<DailyReportWithNotesAndCommentsAndStamps>> = emptyFlow()
        override val unreadDailyReportCount: Single<Int> = Single.just(0)
        override fun saveCrossSellStatus(dailyReport: DailyReport) = call("saveCrossSellStatus")
        override suspend fun fetchDailyLaborCost(dailyReport: DailyReport, dispatcher: CoroutineDispatcher) = call("fetchDailyLaborCost")
        override suspend fun insertDailyReports(dailyReports: List<DailyReportWriteEntity>) = call("insertDailyReports")
        /**
         * Throws outright; the tests here never call it.
         */
        override suspend fun fetchDailyReports(dailyReportId: String, contentsCount: Int, reverseOrder: Boolean): DailyReportsWrapper = throw UnsupportedOperationException()
        override suspend fun observeDailyReport(akrCode: String, reportId: String): Flow<DailyReport?> = emptyFlow()
        override fun saveDailyReport(dailyReport: DailyReport) = call("saveDailyReport")
        /**
         * The stamp's code is part of the name, so a THANKS stamp records as "addStamp 02".
         */
        override suspend fun addDailyReportStamp(akrCode: String, dailyReportId: String, noteId: String, stamp: StampCode) = call("addStamp ${stamp.code}")
        override suspend fun loadDailyReport(akrCode: String): DailyReportWithNotesAndCommentsAndStamps? = null
        override suspend fun clearLocalDailyReports() = call("clear")
        override suspend fun findNote(noteId: String): NoteEntity? = null
        override suspend fun deleteComment(comment: NoteComment2) = call("deleteComment ${comment.commentId}")
        override suspend fun postComment(report: DailyReport, parentNoteId: String, message: String) = call("postComment $parentNoteId $message")
        override suspend fun deleteStamp(stamp: NoteStamp2) = call("deleteStamp ${stamp.stampId}")
        override suspend fun deleteNote(report: DailyReport, note: Note2) = call("deleteNote ${note.noteId}")
        /**
         * Echoes the id back without recording the call.
         */
        override suspend fun fetchDailyReport(dailyReportId: String): String = dailyReportId
        override suspend fun readDailyReports() = call("read")
    }

    private val repository = Repository()
    private val snackBars = SnackBarMessenger()
    /**
     * The SupervisorJob keeps one failed child from cancelling the scope, so later actions in the
     * same test can still launch.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val now = LocalDateTime.of(2026, 12, 1, 9, 0)

    private val store = Store(
        "A001", "Store A", null, null, StoreUsageType.NONE, false, false, false, true, false, false,
        false, false, false, false, false, false, false, false, false, false, false, false, false,
    )
    /**
     * Note N1 belongs to the report below and is the note the comment, delete and stamp actions
     * target.
     */
    private val note = Note2("A001-2026-12-01", "N1", "U1", "Writer", now, "Busy day", emptyList(), emptyList())
    private val report = DailyReport(
        akrCode = "A001", store = store, businessDate = LocalDate.of(2026, 12, 1), isTodayInput = false,
        isAutoCreateReport = false, modifiedAt = now, isInputCost = true,
        performance = PerformanceEntity(
            isLunchUse = false, isOutsideUse = false, isInputGoalSales = false, isInputGoalLaborRate = false,
            isInputGoalFoodRate = false, salesGoalRate = null, totalSalesGoalRate = null, sales = 1000,
            lunchSales = null, dinnerSales = null, insideSales = null, outsideSales = null, goalSales = null,
            visitorNum = 1, lunchVisitorNum = null, dinnerVisitorNum = null, insideVisitorNum = null,
            outsideVisitorNum = null, customerPayment = 1000, lunchCustomerPayment = null,
            dinnerCustomerPayment = null, insideCustomerPayment = null, outsideCustomerPayment = null,
            laborCostRate = 0.0, totalLaborCostRate = 0.0, foodCostRate = 0.0, totalFoodCostRate = 0.0,
            goalLaborCostRate = null, goalFoodCostRate = null,
        ).toDailyReportData(false),
        dorviTix = null, laborCost = null, laborCostState = ShiftApiStatus.NOT_LOADING, notes = listOf(note),
        cursor = "-1", handyQsc = null,
    )
    /**
     * Comment C1 hangs off note N1; the delete test records it by that id.
     */
    private val comment = NoteComment2("A001-2026-12-01", "N1", "A001", "U2", "C1", "Well done", now, "Reader")

    /** Runs the main looper until [until] holds; the actions run on [Dispatchers.Main] here. */
    private fun settle(until: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + 5_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(5)
        } while (System.currentTimeMillis() < end)
    }

    /**
     * Every snackbar message seen, oldest first.
     */
    private val shown = mutableListOf<app.chat.SnackbarMessage>()

    init {
        // Registered in the constructor, so messages from every action in a test are captured;
        // events or contents that come back null are skipped.
        snackBars.getSnackBarState().observeForever { event -> event?.getContent()?.let { shown += it } }
    }

    private fun lastSnackBar() = shown.lastOrNull()

    @Test
    fun commentIsPostedThenAFailedPostReportsAnErrorAndASnackBar() {
        val viewModel = DailyReportCommentViewModel(repository, snackBars)
        viewModel.postComment(scope, report, "N1", "Thanks", Dispatchers.Main)
        // Waits for the post to finish; a success must leave the call recorded and show no
        // snackbar.
        settle { viewModel.postState.value is Result2.Success }
        assertTrue(viewModel.postState.value is Result2.Success)
        assertEquals(listOf("postComment N1 Thanks"), repository.calls)
        assertNull(lastSnackBar())

        // From here the repository throws, so the second post ends in Failure and a long error
        // snackbar.
        repository.failing = true
        viewModel.postComment(scope, report, "N1", "Again", Dispatchers.Main)
        settle { viewModel.postState.value is Result2.Failure }
        assertTrue(viewModel.postState.value is Result2.Failure)
        assertEquals(R.string.error_message_update_comment, lastSnackBar()?.messageId)
        assertTrue(lastSnackBar()!!.longDuration)
    }

    @Test
    fun deletingACommentTellsWhetherItWentThrough() {
        val viewModel = DailyReportCommentViewModel(repository, snackBars)
        viewModel.deleteComment(scope, comment, Dispatchers.Main)
        // Any snackbar ends the wait; the first delete succeeds, so it must be the done message.
        settle { lastSnackBar() != null }
        assertEquals(R.string.dialog_delete_comment_done_message, lastSnackBar()?.messageId)

        repository.failing = true
        viewModel.deleteComment(scope, comment, Dispatchers.Main)
        // Waiting for the error id specifically skips past the earlier done message still at the
        // end of the list.
        settle { lastSnackBar()?.messageId == R.string.error_message_delete_comment }
        assertEquals(R.string.error_message_delete_comment, lastSnackBar()?.messageId)
        assertEquals(listOf("deleteComment C1", "deleteComment C1"), repository.calls)
    }

    @Test
    fun aFailedNoteDeleteOffersARetryThatDeletesAgain() {
        val viewModel = DailyReportNoteViewModel(repository, snackBars)
        repository.failing = true
        // Deleting while failing must offer a retry action and leave editState unset.
        viewModel.deleteDailyReportNote(scope, DailyReportNoteActions.NoteNavigationItem(report, note), Dispatchers.Main)
        settle { lastSnackBar() != null }
        val failure = lastSnackBar()!!
        assertEquals(R.string.error_deleted_daily_report_comment_message, failure.messageId)
        assertEquals(R.string.retry, failure.actionMessageId)
        assertNull(viewModel.editState.value)

        repository.failing = false
        // With the repository working again, the retry action runs the delete a second time, which
        // then publishes the deleted note through editState.
        failure.actionClickListener!!.invoke()
        settle { viewModel.editState.value != null }
        assertEquals(note, viewModel.editState.value?.getContent())
        assertEquals(listOf("deleteNote N1", "deleteNote N1"), repository.calls)
    }

    @Test
    fun stampTapWithoutOwnStampOpensThePickerAndAFailedStampIsRolledBack() {
        val updated = mutableListOf<String>()
        val errors = mutableListOf<Throwable>()
        // The callbacks record the note ids reported as updated and the errors raised; the bare
        // ViewModel has no behaviour of its own.
        val controller = DailyReportStampController(object : ViewModel() {}, repository, { updated += it }, { errors += it })
        val view = View(RuntimeEnvironment.getApplication())

        // Passing null as the first argument opens the picker popup for note N1 without touching
        // the repository.
        controller.inactivateStamp(null, view, report, "N1", Dispatchers.Main)
        settle()
        val popup = controller.popups.value?.getContent()
        assertNotNull(popup)
        assertEquals("N1", popup!!.nodeId)
        assertTrue(repository.calls.isEmpty())

        repository.failing = true
        // The stamp post fails: the call is still recorded, N1 is reported as updated, exactly one
        // error is passed on, and the stamps state stays set.
        controller.postStamp("A001", report.reportId, "N1", StampCode.THANKS, Dispatchers.Main)
        settle { updated.isNotEmpty() }
        assertEquals(listOf("addStamp 02"), repository.calls)
        assertEquals(listOf("N1"), updated)
        assertEquals(1, errors.size)
        assertNotNull(controller.stamps.value)
    }
}
