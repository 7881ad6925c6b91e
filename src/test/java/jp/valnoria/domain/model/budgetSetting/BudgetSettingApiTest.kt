/*
 * Posts a month of daily sales targets for store S0001 to a fresh local server, then reads them
 * back through the daily endpoint and the yearly summary endpoint. A new server is started before
 * each test and stopped after it, so the test sees no data posted by another test.
 */
package jp.valnoria.domain.model.budgetSetting

import android.app.Application
import app.network.ApiServiceProvider
import app.network.signedInRetrofit
import jp.valnoria.infrastructure.api.ValnoRiaApi
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.ValnoRiaStandIn
import java.time.LocalDate
import java.time.YearMonth

/** A month's daily sales targets are saved and read back, and the yearly summary follows them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BudgetSettingApiTest {

    private lateinit var server: ValnoRiaStandIn
    private lateinit var api: ValnoRiaApi

    @Before
    fun setUp() {
        server = ValnoRiaStandIn.start(0)
        // The API is built on a Retrofit already signed in to this server.
        api = ApiServiceProvider.getInstance().createValnoRiaApi(signedInRetrofit(server))
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun postedDailyTargetsAreReadBackAndSummed() = runBlocking {
        val month = YearMonth.of(2027, 1)
        // January 2027 has 31 days: days 1 to 10 get 100,000 and days 11 to 31 get 50,000.
        val days = (1..month.lengthOfMonth()).map { BudgetSalesDaily(month.atDay(it), 0L, 0L, 0L, if (it <= 10) 100_000L else 50_000L) }
        api.upsertDailyBudgetV2(
            RequestDailyBudgetV2(
                "S0001", 3_000L, 3_500L, 500_000L, CostInputType.MONEY_AMOUNT, "0.0", 400_000L, CostInputType.SALES_RATIO, "25.0",
                2_000L, 0L, CostInputType.SALES_RATIO, "0.0", 0L, days, month,
            )
        )

        val daily = api.getDailyBudgetV2("S0001", month.toString()).result.storeBudget
        // 10 × 100,000 + 21 × 50,000 = 2,050,000.
        assertEquals(100_000L * 10 + 50_000L * 21, daily.monthlyBudgetSales)
        assertEquals(LocalDate.of(2027, 1, 31), daily.dailyBudgetSales.last().businessDate)
        // MONEY_AMOUNT is the first CostInputType in the posted request.
        assertEquals(CostInputType.MONEY_AMOUNT, daily.budgetFoodCostInputType)

        // The summary starts at 2026-12, so details[0] is December 2026 and details[1] is the
        // posted January 2027.
        val yearly = api.getStoreBudgetSummary("S0001", "2026-12").result.storeBudget
        assertEquals("2026-12", yearly.startYearMonth)
        assertEquals(daily.monthlyBudgetSales, yearly.details[1].budgetSales)
        // The summary total must equal the sum of its monthly rows.
        assertEquals(yearly.details.sumOf { it.budgetSales }, yearly.summary.budgetSales)
    }
}
