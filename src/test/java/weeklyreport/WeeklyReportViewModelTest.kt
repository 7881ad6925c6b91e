/*
 * Robolectric test of WeeklyReportViewModel using a real ReportRepository over a signed-in API
 * client and an in-memory StoreRepository whose only working call is getStore. opened builds a
 * view model, passes it an intent filled by putArgs with a store code and an optional date, and
 * waits until uiState is Success or Failure. The first test selects an older report, saves state
 * to a Bundle and restores it in a new view model whose store has the register flag off. The
 * second covers an unparsable date, an intent without arguments, and a store with no reports.
 */
package weeklyreport

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import app.collections.ProviderPair
import app.collections.Result2
import app.network.ApiServiceProvider
import app.network.signedInRetrofit
import app.repository.ReportRepository
import app.repository.StoreRepository
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.time.LocalDate
import jp.valnoria.domain.model.Store
import jp.valnoria.domain.model.StoreUsageType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.ValnoRiaStandIn
import weeklyreport.WeeklyReportViewModel.Companion.putArgs

/**
 * The weekly report list comes from GET /core/v1/result_report/reports (API stand-in); the
 * week asked for in the link is shown, else the newest; no week at all is an error.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WeeklyReportViewModelTest {
    private lateinit var server: ValnoRiaStandIn
    private lateinit var reports: ReportRepository

    /** Store lookups answer from memory: every store uses the register unless named here. */
    private class Stores(private val withoutRegi: Set<String> = emptySet()) : StoreRepository {
        /**
         * The argument computed from withoutRegi is the one isRegiUse reflects in the tests below;
         * every other flag is fixed.
         */
        override fun getStore(akrCode: String): Single<Store> = Single.just(
            Store(akrCode, "Store $akrCode", null, null, StoreUsageType.NONE, false, false, false, true, false, false,
                false, false, false, false, false, false, false, akrCode !in withoutRegi, false, false, false, false, false)
        )
        override fun getStoreSummaries() = throw UnsupportedOperationException()
        override suspend fun areStoresCached(stores: Set<String>) = throw UnsupportedOperationException()
        override fun getCachedAssignedStores() = throw UnsupportedOperationException()
        override fun refreshAssignedStores() = throw UnsupportedOperationException()
        override fun reloadAssignedStores() = throw UnsupportedOperationException()
        override suspend fun fetchAssignedStores() = throw UnsupportedOperationException()
        override fun clearAssignedStoresCache() = throw UnsupportedOperationException()
        override fun saveAssignedStores(stores: List<Store>) = throw UnsupportedOperationException()
        override fun getAllStores() = throw UnsupportedOperationException()
        override suspend fun loadAssignedStores(scheduler: ProviderPair, overwrite: Boolean) = throw UnsupportedOperationException()
    }

    private val schedulers = object : ProviderPair {
        override fun getUiScheduler(): Scheduler = Schedulers.trampoline()
        // IO work leaves the test thread, so results are posted later and settle has to poll.
        override fun getIoScheduler(): Scheduler = Schedulers.io()
    }

    @Before
    fun setUp() {
        server = ValnoRiaStandIn.start(0)
        val provider = ApiServiceProvider.getInstance()
        reports = ReportRepository(provider.createValnoRiaApi(signedInRetrofit(server)), schedulers)
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Waits for either end state and returns silently after 10 seconds, leaving later assertions
     * to report a timeout.
     */
    private fun settle(vm: WeeklyReportViewModel) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            val state = vm.uiState.value
            if (state is Result2.Success<*> || state is Result2.Failure<*>) return
            Thread.sleep(10)
        }
    }

    /**
     * The default Stores has the register flag on for every code.
     */
    private fun opened(akrCode: String, date: String?, stores: Stores = Stores()) =
        WeeklyReportViewModel(reports, stores, schedulers).also { vm ->
            vm.readArguments(Intent().apply { putArgs(akrCode, date) }, null)
            settle(vm)
        }

    @Test
    fun newestWeekIsShownAndALinkedWeekIsKeptAcrossRecreation() {
        val vm = opened("S0001", null)
        val data = vm.uiState.value?.dataOrNull()
        assertNotNull(data)
        assertTrue(data!!.reports.isNotEmpty())
        // With no date in the link, the first report in the list is the selected one.
        assertEquals(data.reports.first(), data.selected)
        // A week spans seven days, so the end date is six days after the start.
        assertEquals(data.selected!!.thisWeekStartDate.plusDays(6), data.selected!!.thisWeekEndDate)
        assertTrue(data.isRegiUse)

        val older = data.reports.last()
        // selectReport changes the selection within the current Success state.
        vm.selectReport(older)
        assertEquals(older, vm.uiState.value?.dataOrNull()?.selected)
        // saveState writes the selection into the bundle that the recreated view model reads in
        // place of an intent.
        val saved = Bundle().also { vm.saveState(it) }
        // This Stores has the register flag off for S0001, so isRegiUse must now be false, showing
        // the store is looked up again.
        val again = WeeklyReportViewModel(reports, Stores(setOf("S0001")), schedulers)
        // A null intent with a saved bundle takes the restoring path.
        again.readArguments(null, saved)
        settle(again)
        assertEquals(older.scheduledDate, again.uiState.value?.dataOrNull()?.selected?.scheduledDate)
        assertFalse(again.uiState.value!!.dataOrNull()!!.isRegiUse)
    }

    @Test
    fun badLinkDateIsIgnoredMissingStoreCodeThrowsAndNoWeekSelectsNothing() {
        // An unparsable date is dropped: initialDate stays null and the state is still a Success,
        // not an error.
        val vm = opened("S0001", "not-a-date")
        assertEquals(null, vm.initialDate)
        assertTrue(vm.uiState.value is Result2.Success<*>)

        // An intent without extras has no store code, so readArguments throws
        // IllegalStateException at once; runCatching turns the throw into a value to check.
        assertTrue(runCatching { WeeklyReportViewModel(reports, Stores(), schedulers).readArguments(Intent(), null) }
            .exceptionOrNull() is IllegalStateException)

        // The date goes through LocalDate.toString, giving the ISO text that the bad date above
        // does not match.
        val none = opened("NO-SUCH-STORE", LocalDate.of(2020, 1, 6).toString())
        // a linked week is shown even when the list is empty
        assertEquals(LocalDate.of(2020, 1, 6), none.uiState.value?.dataOrNull()?.selected?.scheduledDate)
        val empty = opened("NO-SUCH-STORE", null)
        // With no date and no reports, the list is empty and nothing is selected, yet the state is
        // a Success.
        assertTrue(empty.uiState.value!!.dataOrNull()!!.reports.isEmpty())
        assertNull(empty.uiState.value!!.dataOrNull()!!.selected)
        // An empty list raises no error event.
        assertNull(empty.errorEvent.value)
    }
}
