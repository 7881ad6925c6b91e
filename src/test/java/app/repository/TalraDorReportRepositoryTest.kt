/*
 * Tests TalraDorReportRepository with the API and AppDatabase from Koin. AppStandIn is started
 * once for the class and signed in again before each test. The test first stores only S0001 in the
 * local stores table. It then gets, posts and re-gets the S0001 config, and finally checks that
 * the status list is cut down to the stores kept locally.
 */
package app.repository

import app.domain.koin
import jp.valnoria.infrastructure.api.ValnoRiaApi
import jp.valnoria.infrastructure.api.response.mapper.toDbStoreEntity
import jp.valnoria.infrastructure.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The focus-menu report setting is read, saved and read back; the status list names only stores kept locally. */
@RunWith(RobolectricTestRunner::class)
class TalraDorReportRepositoryTest {
    companion object {
        @JvmStatic @BeforeClass fun startServer() = AppStandIn.start()
        @JvmStatic @AfterClass fun stopServer() = AppStandIn.stop()
    }

    @Before
    fun setUp() = AppStandIn.signIn()

    @Test
    fun configIsSavedAndStatusesListStoredStoresOnly() = runBlocking {
        val api = koin.get<ValnoRiaApi>()
        val storeDao = koin.get<AppDatabase>().getStoreDao()
        // Only S0001 of the assigned stores (S0001, S0002) is kept locally.
        val stores = api.getUserInfo().result.stores.filter { it.akrCode == "S0001" }.map { it.toDbStoreEntity() }
        // push runs on Dispatchers.IO, because Room refuses database work on the main thread
        // unless it is allowed.
        withContext(Dispatchers.IO) { storeDao.push(stores) }
        val repository = TalraDorReportRepository(api, storeDao, AppStandIn.IoSchedulers)

        val config = repository.getConfig("S0001")
        assertEquals("Lunch sets", config.menuGroupName)
        assertEquals(listOf("m-1", "m-2"), config.menuList.map { it.menuId })

        // Turns the setting off and keeps only the first menu. The read-back must then show both
        // changes.
        repository.postConfig(config.copy(isValid = false, menuList = config.menuList.take(1)))
        val saved = repository.getConfig("S0001")
        assertFalse(saved.isValid)
        assertEquals(listOf("m-1"), saved.menuList.map { it.menuId })

        // S0002 is assigned but not stored locally, so only S0001 is listed.
        assertEquals(listOf("S0001"), repository.getConfigList().statusList.map { it.akrCode })
    }
}
