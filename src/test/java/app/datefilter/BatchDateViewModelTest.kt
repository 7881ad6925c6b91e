/*
 * Drives BatchDateViewModel with a fake delegate that counts refresh calls and hands out an empty
 * LiveData, so a batch date arrives only when a test calls updateBatchDate. Preferences are
 * initialised and cleared before every test, so each test starts with no saved period.
 */
package app.datefilter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.MutableLiveData
import app.batch.BatchDate
import app.chat.BatchDateDelegate
import app.collections.Result2
import com.chibatching.kotpref.Kotpref
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.ZonedDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The period filter's range: nothing before the batch date is known, then the saved custom
 * period, each end falling back to the latest batch date on its own.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BatchDateViewModelTest {
    private class Delegate : BatchDateDelegate {
        var refreshes = 0
        override fun getResultData() = MutableLiveData<Result2<BatchDate>>()
        override fun refresh() {
            refreshes++
        }
        /**
         * fetchBatchDate throws, so any path that fetches on its own instead of waiting for
         * updateBatchDate fails the test.
         */
        override suspend fun fetchBatchDate(): BatchDate = throw UnsupportedOperationException()
    }

    private val latest = LocalDate.of(2026, 12, 14)
    /**
     * The latest date is one day before the batch timestamp's day, and the range expectations use
     * the latest date, not the timestamp.
     */
    private val batch = BatchDate(latest, ZonedDateTime.of(2026, 12, 15, 5, 0, 0, 0, ZoneOffset.UTC))

    @Before
    fun init() {
        Kotpref.init(RuntimeEnvironment.getApplication())
        jp.valnoria.infrastructure.preferences.UserInfoPrefs.clear()
    }

    @Test
    fun rangeWaitsForTheBatchDateThenUsesTheSavedPeriod() {
        val delegate = Delegate()
        val vm = BatchDateViewModel(delegate)
        val owner = object : LifecycleOwner {
            // createUnsafe skips the main-thread check, so the registry can be driven directly
            // from the test.
            val registry = LifecycleRegistry.createUnsafe(this)
            override val lifecycle: Lifecycle get() = registry
        }
        owner.registry.addObserver(vm)
        // Moving to created is what should trigger the single refresh counted below.
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        assertEquals(1, delegate.refreshes)
        assertNull(vm.getDateRange())

        vm.updateBatchDate(batch)
        assertEquals(DateRange(latest, latest), vm.getDateRange())

        val start = LocalDate.of(2026, 12, 1)
        vm.saveDateRange(start, LocalDate.of(2026, 12, 7))
        // A fresh view model reads the saved period back, which shows that saveDateRange persists
        // the range rather than only updating this instance.
        assertEquals(DateRange(start, LocalDate.of(2026, 12, 7)), BatchDateViewModel(Delegate()).apply { updateBatchDate(batch) }.getDateRange())
    }

    @Test
    fun onlyTheSavedStartFallsBackEndToTheLatestDate() {
        val vm = BatchDateViewModel(Delegate())
        vm.updateBatchDate(batch)
        jp.valnoria.infrastructure.preferences.UserInfoPrefs.setDalleTiaCustomPeriodStart(LocalDate.of(2026, 11, 30))
        assertEquals(DateRange(LocalDate.of(2026, 11, 30), latest), vm.getDateRange())
    }
}
