/*
 * Robolectric test of TransferListViewModel wired to a real PaymentRepositoryImpl and
 * BatchStatusRepository over a signed-in API client pointed at a local server, with an in-memory
 * StoreRepository that offers two stores. The view model starts with one chosen store code, and
 * summaryState is polled until it ends as a Success or Failure; the resulting master is then
 * checked. A month page is requested through summaryPageLoader with a listener that records it,
 * and an unknown store code is then selected to drive summaryState to a Failure. The server and
 * the default uncaught-exception handler are set up and restored around each test.
 */
package jp.valnoria.viewmodel.transferList

import android.os.Looper
import app.batch.createStore
import app.collections.ProviderPair
import app.collections.Result2
import app.logging.activity.ActivityEventLogger
import app.network.ApiServiceProvider
import app.network.signedInRetrofit
import app.payment.calendar.PageType
import app.payment.calendar.TransferPage
import app.payment.calendar.TransferPageDtoSummary
import app.repository.BatchStatusRepository
import app.repository.PaymentRepositoryImpl
import app.repository.StoreRepository
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import jp.valnoria.domain.model.Store
import jp.valnoria.domain.model.payment.TransferProductCode
import jp.valnoria.logging.mateLogger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.ValnoRiaStandIn
import java.time.YearMonth

/**
 * The transfer list loads the payment master for the chosen stores only (codes outside the
 * user's stores leave nothing to show), and a month page is built from the payment summary.
 */
@RunWith(RobolectricTestRunner::class)
class TransferListViewModelTest {

    private lateinit var server: ValnoRiaStandIn
    private var previousHandler: Thread.UncaughtExceptionHandler? = null

    /**
     * Only loadAssignedStores answers, with the fixed list; every other member throws, so any call
     * the view model makes to them surfaces as a failure instead of returning data.
     */
    private class Stores(private val list: List<Store>) : StoreRepository {
        override suspend fun loadAssignedStores(scheduler: ProviderPair, overwrite: Boolean) = list
        override fun getCachedAssignedStores() = throw UnsupportedOperationException()
        override fun getAllStores() = throw UnsupportedOperationException()
        override fun getStore(akrCode: String) = throw UnsupportedOperationException()
        override fun getStoreSummaries() = throw UnsupportedOperationException()
        override suspend fun areStoresCached(stores: Set<String>) = throw UnsupportedOperationException()
        override fun refreshAssignedStores() = throw UnsupportedOperationException()
        override fun reloadAssignedStores() = throw UnsupportedOperationException()
        override suspend fun fetchAssignedStores() = throw UnsupportedOperationException()
        override fun clearAssignedStoresCache() = throw UnsupportedOperationException()
        override fun saveAssignedStores(stores: List<Store>) = throw UnsupportedOperationException()
    }

    /**
     * UI work runs on the calling thread through trampoline, but IO work goes to a background
     * pool, so results arrive later and the test has to poll with settle.
     */
    private val schedulers = object : ProviderPair {
        override fun getUiScheduler(): Scheduler = Schedulers.trampoline()
        override fun getIoScheduler(): Scheduler = Schedulers.io()
    }

    @Before
    fun setUp() {
        // Firebase Sessions fails under Robolectric and Crashlytics' handler would end the JVM.
        previousHandler = Thread.getDefaultUncaughtExceptionHandler()
        // The replacement only prints, so an exception on a background thread does not stop the
        // run; tearDown puts back the handler saved just above.
        Thread.setDefaultUncaughtExceptionHandler { t, e -> System.err.println("uncaught in ${t.name}: $e") }
        server = ValnoRiaStandIn.start(0)
    }

    @After
    fun tearDown() {
        server.stop()
        Thread.setDefaultUncaughtExceptionHandler(previousHandler)
    }

    /**
     * Polls until the condition holds or 10 seconds pass, draining the paused main looper each
     * round so work posted to it runs; on timeout it returns silently and the following assertions
     * fail.
     */
    private fun settle(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!until() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun chosenStoreIsLoadedAndUnknownCodesLeaveNothingToShow() {
        val api = ApiServiceProvider.getInstance().createValnoRiaApi(signedInRetrofit(server))
        val vm = TransferListViewModel(
            paymentRepository = PaymentRepositoryImpl(api),
            storeRepository = Stores(listOf(createStore("S0001", "Kitchen Minato"), createStore("S0002", "Cafe Sakura"))),
            schedulerProvider = schedulers,
            commonRepository = BatchStatusRepository(api, ActivityEventLogger(mateLogger)),
        )
        vm.restoreStateOrArguments(RuntimeEnvironment.getApplication(), null, setOf("S0001"), null, PageType.Summary)
        // Waiting for Failure as well as Success lets a failed load reach the assertions at once
        // instead of after the full 10 seconds.
        settle { vm.summaryState.value is Result2.Success<*> || vm.summaryState.value is Result2.Failure<*> }

        // Both !! fail the test with a NullPointerException when the state is still null or
        // carries no data.
        val master = vm.summaryState.value!!.dataOrNull!!
        // Only S0001 was passed to restoreStateOrArguments, so S0002 from the repository must not
        // be among the selected stores.
        assertEquals(setOf("S0001"), master.selectedStores.keys)
        // The resolved month and the range start come from the server's data; the range here
        // begins one month before the resolved month.
        assertEquals(YearMonth.of(2026, 12), vm.resolveMonth(master))
        assertEquals(YearMonth.of(2026, 11), master.monthRange.firstMonth)

        var page: TransferPage? = null
        // The listener keeps only the latest result's data, so a null result or one without data
        // leaves page null and settle keeps waiting.
        val listener = object : TransferPageLoader.Listener {
            override fun onPageUpdated(pageKey: TransferPageLoader.PageKey, result: Result2<TransferPage>?) {
                page = result?.dataOrNull
            }
        }
        // The key uses the chosen store and the month resolved above.
        vm.summaryPageLoader.subscribe(TransferPageLoader.PageKey("S0001", YearMonth.of(2026, 12)), listener)
        settle { page != null }
        // The cast fails with ClassCastException if the loader built another TransferPage kind for
        // this key.
        val summary = page as TransferPageDtoSummary
        // Newest first; the other store's transfer on the 25th is not part of this page.
        assertEquals(listOf(25, 15, 10), summary.trDailies.map { it.transferDate.dayOfMonth })
        assertEquals(listOf(TransferProductCode.APY), summary.trDailies.first().trProducts.map { it.productCode })

        // The previous Success is still in summaryState, so the wait below looks for Failure
        // specifically; S9999 is not one of the repository's stores.
        vm.setSelectedAkrCodes(setOf("S9999"))
        settle { vm.summaryState.value is Result2.Failure<*> }
        // The test requires the failure's cause to be an IllegalStateException, not some other
        // error.
        assertTrue(vm.summaryState.value?.exceptionOrNull is IllegalStateException)
    }
}
