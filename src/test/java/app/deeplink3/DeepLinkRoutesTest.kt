package app.deeplink3

import app.deeplink3.DeepLinkParams.DeepLinkTarget
import jp.valnoria.infrastructure.deepLink.AdjustData
import jp.valnoria.infrastructure.deepLink.AdjustPageViewScreen
import jp.valnoria.infrastructure.deepLink.AdjustTransitionType
import jp.valnoria.infrastructure.preferences.AdjustPrefs
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DeepLinkRoutesTest {

    private fun data(path: String) = AdjustData(AdjustTransitionType.DEEPLINK, path, "t", "cp", "ag", "cr", "lb")

    /** Resolves [path] with store "FALLBACK" as the current store and only "AKR1" assigned to the user. */
    private fun resolve(path: String, fallback: String? = "FALLBACK") = runBlocking {
        DeepLinkRoutes.resolveDeepLink(data(path), { fallback }, { it == "AKR1" })
    }

    /** The route table picks the target and store, and remembers the screen for the page view. */
    @Test
    fun routesResolveTargetsAndStores() {
        RuntimeEnvironment.getApplication()
        assertEquals(DeepLinkParams(DeepLinkTarget.MonthlyReport, akrCode = "AKR1"), resolve("/launch/monthlyReport/AKR1"))
        assertEquals(AdjustPageViewScreen.MonthlyReport, AdjustPrefs.adjustPageViewScreen)
        // A store not assigned to the user falls back to the current store.
        assertEquals("FALLBACK", resolve("/launch/weeklyReport/OTHER")?.akrCode)
        assertEquals(DeepLinkTarget.TransferCalendar, resolve("/launch/transfer/calendar")?.target)
        assertEquals(DeepLinkTarget.DalleTiaMonthlySalesPredicted, resolve("/launch/dalleTia/addMonthlySalesPredicted")?.target)
        // The literal typeCategory segment wins over the {akrCode} placeholder.
        val category = resolve("/launch/itemAnalysis/typeCategory")
        assertEquals("FALLBACK", category?.akrCode)
        assertEquals("category", category?.extras?.getString("analysisType"))
        val yearly = resolve("/launch/yearlyReport/2025")
        assertEquals(DeepLinkTarget.YearlyReport, yearly?.target)
        assertEquals("2025", yearly?.pushPayload?.targetYear)
    }

    /** With no store to fall back on, store-bound routes are rejected; unknown paths clear the stored link. */
    @Test
    fun routesWithoutStoreOrMatchAreRejected() {
        RuntimeEnvironment.getApplication()
        AdjustPrefs.adjustDataJson = "{}"
        assertNull(resolve("/launch/itemAnalysis/OTHER", fallback = null))
        assertNull(resolve("/launch/dayofweekJalbeTix", fallback = null))
        assertEquals("", AdjustPrefs.adjustDataJson)
        assertNull(resolve("/launch/unknown"))
        assertNull(AdjustPrefs.adjustPageViewScreen)
    }
}
