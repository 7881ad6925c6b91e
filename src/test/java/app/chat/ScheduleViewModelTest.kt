/*
 * Builds ScheduleViewModel with a fake batch source, a one-store fake repository and fixed
 * schedulers, then reads the delay dates it publishes. All times fall in December 2026 in UTC
 * around a latest batch date of the 10th, so each rule can be checked with chosen hours for when
 * processing finished and what the clock reads. A helper starts the load and pumps the main looper
 * until the state leaves its starting value, because the view model publishes on the main thread.
 */
package app.chat

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.batch.BatchDate
import app.collections.ProviderPair
import app.collections.Result2
import app.repository.StoreRepository
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.ZonedDateTime
import jp.valnoria.domain.model.Store
import jp.valnoria.domain.model.StoreUsageType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The dates behind the delay banners: the batch date once its deadline has passed,
 * and the day after the order (OES) data for stores with an active handy terminal.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ScheduleViewModelTest {
    private val latest = LocalDate.of(2026, 12, 10)
    /**
     * For example, at(13, 11) is the 13th at 11:00 UTC, and at(12, 9) is the 12th at 09:00.
     */
    private fun at(day: Int, hour: Int) = ZonedDateTime.of(2026, 12, day, hour, 0, 0, 0, ZoneOffset.UTC)

    /**
     * A null date makes fetchBatchDate throw. getResultData and refresh are inert, so only
     * fetchBatchDate feeds the view model.
     */
    private class Batch(var date: BatchDate?) : BatchDateDelegate {
        override fun getResultData() = MutableLiveData<Result2<BatchDate>>()
        override fun refresh() {}
        override suspend fun fetchBatchDate(): BatchDate = date ?: throw IllegalStateException("no batch date")
    }

    /**
     * Only getCachedAssignedStores answers, with a single store whose handy-terminal flag comes
     * from handyActive. Every other call throws, so any unexpected repository use fails the test.
     */
    private class Stores(private val handyActive: Boolean) : StoreRepository {
        override fun getCachedAssignedStores(): Single<List<Store>> = Single.just(listOf(
            Store("S0001", "Store", null, null, StoreUsageType.NONE, false, false, false, true, false, handyActive,
                false, false, false, false, false, false, false, true, false, false, false, false, false)))
        override fun getAllStores() = throw UnsupportedOperationException()
        override fun getStore(akrCode: String) = throw UnsupportedOperationException()
        override fun getStoreSummaries() = throw UnsupportedOperationException()
        override suspend fun areStoresCached(stores: Set<String>) = throw UnsupportedOperationException()
        override fun refreshAssignedStores() = throw UnsupportedOperationException()
        override fun reloadAssignedStores() = throw UnsupportedOperationException()
        override suspend fun fetchAssignedStores() = throw UnsupportedOperationException()
        override fun clearAssignedStoresCache() = throw UnsupportedOperationException()
        override fun saveAssignedStores(stores: List<Store>) = throw UnsupportedOperationException()
        override suspend fun loadAssignedStores(scheduler: ProviderPair, overwrite: Boolean) = throw UnsupportedOperationException()
    }

    /**
     * The UI scheduler is trampoline, so results are delivered on whichever thread emits them,
     * with no looper hop on the Rx side.
     */
    private val schedulers = object : ProviderPair {
        override fun getUiScheduler(): Scheduler = Schedulers.trampoline()
        override fun getIoScheduler(): Scheduler = Schedulers.io()
    }
    /**
     * SupervisorJob keeps one failing child from cancelling the scope shared by every view model
     * built in a test.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private fun delays(batch: Batch, handyActive: Boolean, before: BatchDelays? = null): BatchDelays {
        val vm = ScheduleViewModel(schedulers, Stores(handyActive), batch) { scope }
        vm.startLoadDelays()
        val end = System.currentTimeMillis() + 5_000
        // The loop stops once the state differs from before, or from BatchDelays(null, null) when
        // before is not given, or after 5 s. A result equal to that starting value cannot be told
        // from no result, so it costs the full 5 s.
        while (vm.getUiState().value == (before ?: BatchDelays(null, null)) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return vm.getUiState().value
    }

    @Test
    fun lateBatchAndOrderDataGiveBannerDates() {
        val oes = BatchDate.Oes(isCompleted = false, latestDate = LocalDate.of(2026, 12, 9))
        // finished on the 11th, now the 13th after 10:00: past the deadline
        val batch = Batch(BatchDate(latest, at(11, 5), at(13, 11), oes))
        // The order-data date is the day after the OES latest date: the 9th plus one gives the
        // 10th. The batch date stays the late 10th.
        assertEquals(BatchDelays(latest, LocalDate.of(2026, 12, 10)), delays(batch, handyActive = true))
        // no store with an active handy terminal: no order-data banner
        assertEquals(BatchDelays(latest, null), delays(batch, handyActive = false))
        // no order data date yet: the day after the late batch date
        val noOes = Batch(BatchDate(latest, at(11, 5), at(13, 11), BatchDate.Oes(isCompleted = false, latestDate = null)))
        // With no OES date, the order-data banner falls back to the late batch date plus one, that
        // is the 11th.
        assertEquals(BatchDelays(latest, latest.plusDays(1)), delays(noOes, handyActive = true))
    }

    @Test
    fun beforeTheDeadlineOnlyCompletedOrderDataCounts() {
        // finished on the 11th, now the 12th before 10:00: two days are needed before 10:00
        val open = Batch(BatchDate(latest, at(11, 5), at(12, 9), BatchDate.Oes(isCompleted = false, latestDate = latest)))
        // done differs from open only in isCompleted, so any difference in the output comes from
        // that flag.
        val done = Batch(BatchDate(latest, at(11, 5), at(12, 9), BatchDate.Oes(isCompleted = true, latestDate = latest)))
        val vm = ScheduleViewModel(schedulers, Stores(true), open) { scope }
        vm.startLoadDelays()
        // The expected state equals the starting one, so the helper's loop cannot detect
        // completion. Twenty fixed rounds of about 10 ms are used instead.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertEquals(BatchDelays(null, null), vm.getUiState().value)
        // Completed OES data with a latest date of the 10th gives a banner date of the 11th, even
        // before the deadline, while the batch banner stays null.
        assertEquals(BatchDelays(null, latest.plusDays(1)), delays(done, handyActive = true))
    }
}
