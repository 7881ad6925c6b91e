/*
 * Feeds JSON to loadCrossSellConfig through Values, a RemoteConfig that answers only the
 * cross_sell_android key. It then checks the parsed config, and how the daily report list picks a
 * cross-sell state from a store's shift and card flags. The inputs are the sft link, the acd link,
 * the sft banner and a combined link the caller supplies. The cost-edit section gives the sft link
 * unless water bill is enabled. A second test passes null, truncated JSON and JSON missing
 * sections, and expects no config each time.
 */
package jp.valnoria.infrastructure.remoteConfig.crossSell

import jp.valnoria.domain.model.Store
import jp.valnoria.domain.model.StoreUsageType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import remoteconfig.RemoteConfig

@RunWith(RobolectricTestRunner::class)
class CrossSellConfigTest {

    /**
     * getString returns the JSON only for cross_sell_android and null for every other key; the
     * timed variant ignores its timeout and delegates to it.
     */
    private class Values(private val json: String?) : RemoteConfig {
        override fun requestFetch() {}
        override suspend fun getStringWithTimeout(key: String, timeoutMilli: Long): String? = getString(key)
        override fun getString(key: String): String? = json.takeIf { key == "cross_sell_android" }
    }

    /**
     * All four realtimeDetail services are null. dailyReportList holds sft, its banner and acd,
     * and dailyReportCostEdit holds only sft.
     */
    private val json = """
        {"realtimeDetail":{"regi":null,"order":null,"shift":null,"rb":null},
         "storeSummaryDetail":{"abtCatalogServiceTypes":["sft","acd"]},
         "dailyReportList":{"sft":{"labelText":"shift","lpTitle":"Shift LP"},
                            "sftBanner":{"title":"banner","url":"https://cdn.example/b.png","aspectRatio":2.5},
                            "acd":{"labelText":"card","lpTitle":"Card LP"}},
         "dailyReportCostEdit":{"sft":{"labelText":"shift","lpTitle":"Shift LP"}}}
    """.trimIndent()

    /**
     * Only the shift and card use flags vary; every other flag is fixed, so the selection below
     * depends on those two alone.
     */
    private fun store(shift: Boolean, card: Boolean) = Store(
        akrCode = "A0001", storeName = "Store", storeGenreCode = null, storeGenreName = null,
        storeUsageType = StoreUsageType.NONE, isAirCardApplying = false, isAirCardUse = card,
        isRenreRenUse = false, isAssignedStore = true, isGopUse = false, isHandyActive = false,
        isHandyUse = false, isHpgUse = false, isInfomartUse = false, isPayqrUse = false,
        isRbActive = false, isRbUse = false, isRegiActive = false, isRegiUse = false,
        isReserveUse = false, isShiftActive = false, isShiftUse = shift, isWaitUse = false,
        isPayActive = false,
    )

    /** The remote value is parsed and the daily-report banner follows the store's services. */
    @Test
    fun configIsReadAndBannerFollowsTheStoresServices() {
        RuntimeEnvironment.getApplication()
        val config = Values(json).loadCrossSellConfig()!!
        assertEquals(listOf("sft", "acd"), config.storeSummaryDetail.abtCatalogServiceTypes)
        val list = config.dailyReportList
        val shift = list.sft!!
        val card = list.acd!!
        val both = CrossSellLink("both", "Both LP")

        // A store already using both services gets no cross-sell.
        assertNull(list.selectListCrossSell(store(shift = true, card = true), both))
        // A shift user without the card service is offered the acd link, with no banner.
        assertEquals(CrossSellState.Card(card), list.selectListCrossSell(store(shift = true, card = false), both))
        // A card user without the shift service is offered the sft link together with the sft
        // banner.
        assertEquals(CrossSellState.Shift(shift, list.sftBanner), list.selectListCrossSell(store(shift = false, card = true), both))
        // A store using neither gets the combined link passed as the second argument, with the sft
        // banner.
        assertEquals(CrossSellState.ShiftAndCard(both, list.sftBanner), list.selectListCrossSell(store(shift = false, card = false), both))
        // With the card link missing, a store using neither service gets the shift link.
        assertEquals(CrossSellState.Shift(shift, list.sftBanner), list.copy(acd = null).selectListCrossSell(store(shift = false, card = false), both))

        // With water bill disabled, the cost-edit link is the sft entry; with it enabled, the
        // result is null.
        assertEquals(shift, config.dailyReportCostEdit.selectCostEditLink(hasWaterBillEnabled = false))
        assertNull(config.dailyReportCostEdit.selectCostEditLink(hasWaterBillEnabled = true))
    }

    /** A missing or unreadable value gives no config. */
    @Test
    fun missingOrBrokenValueGivesNoConfig() {
        RuntimeEnvironment.getApplication()
        assertNull(Values(null).loadCrossSellConfig())
        // Truncated JSON gives null rather than throwing out of loadCrossSellConfig.
        assertNull(Values("{\"realtimeDetail\":").loadCrossSellConfig())
        // Well-formed JSON with an empty dailyReportList and no other section also gives null.
        assertNull(Values("{\"dailyReportList\":{}}").loadCrossSellConfig())
    }
}
