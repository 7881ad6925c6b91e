/*
 * Tests ReportRepository's weekly report list against a ValnoRiaStandIn server started per test on
 * a free port. The repository's scheduler pair is replaced by Immediate, so blockingGet runs the
 * work on the test thread. S0001 must get its weeks newest first, each ending six days after it
 * starts, all in the weekly category. S0003 must get none.
 */
package app.repository

import android.app.Application
import app.batch.WeeklyReport
import app.collections.ProviderPair
import app.network.ApiServiceProvider
import app.network.signedInRetrofit
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.ValnoRiaStandIn
import java.time.LocalDate

/** A store's weekly reports are listed for the complete weeks it has sales in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReportRepositoryTest {

    private lateinit var server: ValnoRiaStandIn

    /**
     * Both schedulers are trampoline, which runs queued work in order on the current thread.
     */
    private object Immediate : ProviderPair {
        override fun getUiScheduler() = Schedulers.trampoline()
        override fun getIoScheduler() = Schedulers.trampoline()
    }

    @Before
    fun setUp() {
        server = ValnoRiaStandIn.start(0)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun weeklyReportsOfTheStoreAreListedNewestFirst() {
        val repository = ReportRepository(ApiServiceProvider.getInstance().createValnoRiaApi(signedInRetrofit(server)), Immediate)

        // Listed newest first: the later week comes before the earlier one.
        val reports = repository.getWeeklyReports("S0001").blockingGet()
        assertEquals(listOf(LocalDate.of(2026, 12, 7), LocalDate.of(2026, 11, 30)), reports.map { it.thisWeekStartDate })
        // Each end date equals its start plus six days. For example, a start on day 7 gives an end
        // on day 13.
        assertEquals(reports.map { it.thisWeekStartDate.plusDays(6) }, reports.map { it.thisWeekEndDate })
        assertEquals(setOf(WeeklyReport.ReportCategory.WEEKLY_REPORT), reports.map { it.category }.toSet())
        // A store whose only week is not over yet has none.
        assertEquals(emptyList<WeeklyReport>(), repository.getWeeklyReports("S0003").blockingGet())
    }
}
