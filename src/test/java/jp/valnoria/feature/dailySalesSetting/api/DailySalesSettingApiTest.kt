/*
 * Reads and saves the per-store daily sales data source settings against a fresh local server, and
 * checks the list of stores whose setting changed automatically. A server is started before each
 * test and stopped after it.
 */
package jp.valnoria.feature.dailySalesSetting.api

import app.network.signedInRetrofit
import jp.valnoria.infrastructure.database.entity.DailySalesConfigEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import standin.ValnoRiaStandIn

/** The daily sales data source settings are read from and saved to the server. */
class DailySalesSettingApiTest {

    private lateinit var server: ValnoRiaStandIn
    private lateinit var api: DailySalesSettingApi

    @Before
    fun setUp() {
        server = ValnoRiaStandIn.start(0)
        api = signedInRetrofit(server).create(DailySalesSettingApi::class.java)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun changedImportTypeIsSavedAndReadBack() = runBlocking {
        // Maps each akrCode to its data import type; if a code repeats, the last row wins.
        val before = api.getStoresConfigDailySales().result.configDailySalesList.associate { it.akrCode to it.dataImportType }
        assertEquals("regi", before["S0001"])

        // Posts a change for only one store.
        api.postStoresConfigDailySales(StoresConfigDailySalesForm(listOf(DailySalesConfigEntity("S0001", "cashless"))))

        val after = api.getStoresConfigDailySales().result.configDailySalesList.associate { it.akrCode to it.dataImportType }
        assertEquals("cashless", after["S0001"])
        // With S0001 removed from both maps the rest must match, so saving one store changed no
        // other store.
        assertEquals(before - "S0001", after - "S0001")
    }

    @Test
    fun autoChangedStoresAreListedUntilMarkedRead() = runBlocking {
        val changed = api.getExistOfDailySalesAutoSettingChange().result.storeList
        // The seed must list at least one changed store, otherwise marking them read would prove
        // nothing.
        assertTrue(changed.isNotEmpty())
        // Every listed store is posted back by its akrCode.
        api.postStoresConfigReadDailySalesAutoSettingChange(
            jp.valnoria.infrastructure.api.commonEntity.WrapStoreList(changed.map {
                jp.valnoria.infrastructure.api.commonEntity.WrapAkrCode(it.akrCode)
            })
        )
        // After the mark, no store is listed any more.
        assertEquals(0, api.getExistOfDailySalesAutoSettingChange().result.storeList.size)
    }
}
