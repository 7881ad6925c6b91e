/*
 * Runs MonthlySummaryRepositoryImpl with the API from the Koin graph. AppStandIn is started once
 * for the class and signed in again before each test. The test loads S0001's summary with
 * blockingGet and checks the mapped fields. It then checks that the same object sits in the
 * ExpiringCache passed in.
 */
package app.repository

import app.cache.ExpiringCache
import app.domain.koin
import app.model.MessagePatterns
import app.model.MonthlySummary
import app.model.Weather
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A store's monthly summary is read, mapped (message pattern, weather, response time) and cached by store. */
@RunWith(RobolectricTestRunner::class)
class MonthlySummaryRepositoryImplTest {
    companion object {
        @JvmStatic @BeforeClass fun startServer() = AppStandIn.start()
        @JvmStatic @AfterClass fun stopServer() = AppStandIn.stop()
    }

    @Before
    fun setUp() = AppStandIn.signIn()

    @Test
    fun monthlySummaryIsMappedAndCached() {
        val cache = ExpiringCache<String, MonthlySummary>(1)
        // koin.get() supplies the API client of the signed-in app. blockingGet waits for the
        // Single and rethrows its error.
        val summary = MonthlySummaryRepositoryImpl(koin.get(), cache).loadMonthlySummary("S0001").blockingGet()

        assertEquals("S0001", summary.summary.akrCode)
        assertTrue(summary.summary.respondedAt.isNotBlank())
        val monthly = summary.summary.monthly
        // The expected pattern follows the sign of salesGoalDiff, with null counted as 0. For
        // example, 0 or 1200 gives REACHED_GOAL, and -500 gives UNDER_THAN_TOTAL_GOAL.
        val expected = if ((monthly.salesGoalDiff ?: 0) >= 0) MessagePatterns.REACHED_GOAL else MessagePatterns.UNDER_THAN_TOTAL_GOAL
        assertEquals(expected, monthly.message.messagePattern)
        // Every day's weather must map to UNDEFINED. An empty daily list also passes.
        assertTrue(summary.summary.dailyList.all { it.weather == Weather.UNDEFINED })
        // assertSame requires the cache to hold the returned instance itself, not an equal copy.
        assertSame(summary, cache.get("S0001", null))
    }
}
