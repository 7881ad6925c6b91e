/*
 * Tests StoreSummaryApiSource with the API from the Koin graph. AppStandIn is started once for the
 * class and signed in again before each test. Both tests read an item list, save a changed copy
 * and read again, so the server must keep what was saved. Monthly items are checked for order,
 * visibility and default flags. Today's items are checked for being all default and for keeping
 * the saved order.
 */
package app.repository

import app.batch.DisplayItem.SummaryItemType
import app.domain.koin
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The monthly and today's summary items come from the server, are saved there and read back. */
@RunWith(RobolectricTestRunner::class)
class StoreSummaryApiSourceTest {
    companion object {
        @JvmStatic @BeforeClass fun startServer() = AppStandIn.start()
        @JvmStatic @AfterClass fun stopServer() = AppStandIn.stop()
    }

    @Before
    fun setUp() = AppStandIn.signIn()

    /**
     * A getter, so each use builds a new StoreSummaryApiSource from Koin's API.
     */
    private val source get() = StoreSummaryApiSource(koin.get())

    @Test
    fun monthlyItemsAreReadSavedAndReadBack() = runBlocking {
        val items = source.getMonthlyItems()
        assertEquals(
            listOf(SummaryItemType.SALES, SummaryItemType.SALES_TARGET_RATE, SummaryItemType.FOOD_COST_RATE, SummaryItemType.LABOR_COST_RATE, SummaryItemType.MONTHLY_SALES_PREDICTED),
            items.map { it.type },
        )
        // Visible and default are independent flags. FOOD_COST_RATE is default but hidden, and
        // LABOR_COST_RATE is visible but not default.
        assertEquals(listOf(true, true, false, true, false), items.map { it.visible })
        assertEquals(listOf(true, true, true, false, true), items.map { it.isDefault })

        // copy changes only visible, so types and default flags are saved as read.
        source.saveMonthlyItems(items.map { it.copy(visible = true) })
        assertTrue(source.getMonthlyItems().all { it.visible })
    }

    // The today list has no default flag: every item counts as default.
    @Test
    fun todayItemsAreDefaultAndSavedInOrder() = runBlocking {
        val items = source.getTodayItems()
        assertEquals(listOf(SummaryItemType.SALES, SummaryItemType.VISITOR_NUM, SummaryItemType.CUSTOMER_PAYMENT), items.map { it.type })
        assertTrue(items.all { it.isDefault })

        // A reversed list must come back reversed, which shows the order itself is saved.
        source.saveTodayItems(items.reversed())
        assertEquals(items.reversed().map { it.type }, source.getTodayItems().map { it.type })
    }
}
