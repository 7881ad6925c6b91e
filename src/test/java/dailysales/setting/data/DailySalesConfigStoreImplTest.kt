package dailysales.setting.data

import androidx.room.Room
import app.cache.TimedCache
import app.network.signedInRetrofit
import jp.valnoria.feature.dailySalesSetting.api.DailySalesSettingApi
import jp.valnoria.infrastructure.database.entity.DailySalesConfigEntity
import jp.valnoria.infrastructure.database.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.ValnoRiaStandIn

/** The daily sales source settings go through the table and the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class DailySalesConfigStoreImplTest {

    private lateinit var server: ValnoRiaStandIn
    private lateinit var db: AppDatabase
    private lateinit var api: DailySalesSettingApi
    /**
     * Held as DailyReportRepository, so each test reaches the store only through that type's
     * methods.
     */
    private lateinit var store: DailyReportRepository

    @Before
    fun setUp() {
        server = ValnoRiaStandIn.start(0)
        api = signedInRetrofit(server).create(DailySalesSettingApi::class.java)
        // allowMainThreadQueries is needed because runBlocking runs the store's Room calls on the
        // test's own thread, which Room otherwise rejects.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
        store = DailySalesConfigStoreImpl(db.getDailySalesConfigDao(), api, TimedCache(10))
    }

    @After
    fun tearDown() {
        db.close()
        server.stop()
    }

    @Test
    fun savedSourceIsReadBackFromTheTableAndTheServer() = runBlocking {
        val loaded = store.refreshEntries(useCache = true)
        // The seed data gives S0001 the source regi, which the save below must replace.
        assertEquals("regi", loaded.first { it.akrCode == "S0001" }.dataImportType)

        store.saveConfig(DailySalesConfigEntity("S0001", "cashless", System.currentTimeMillis()))

        assertEquals("cashless", store.getDailySalesConfig("S0001", 0)?.dataImportType)
        // Read straight from the API, past the store, so this proves the save was posted and not
        // only written to the table.
        val remote = api.getStoresConfigDailySales().result.configDailySalesList.first { it.akrCode == "S0001" }
        assertEquals("cashless", remote.dataImportType)
    }

    @Test
    fun freshRowsAreServedFromTheTableUntilRefreshedWithoutCache() = runBlocking {
        store.refreshEntries(useCache = true)
        // Changed on the server behind the table's back.
        api.postStoresConfigDailySales(
            jp.valnoria.feature.dailySalesSetting.api.StoresConfigDailySalesForm(listOf(DailySalesConfigEntity("S0001", "cashless")))
        )
        // With useCache true the answer is still regi, although the server now holds cashless,
        // because the rows loaded at the start are served again.
        assertEquals("regi", store.refreshEntries(useCache = true).first { it.akrCode == "S0001" }.dataImportType)
        Thread.sleep(5)
        // With useCache false the read goes past the table to the server and picks up cashless.
        assertEquals("cashless", store.refreshEntries(useCache = false).first { it.akrCode == "S0001" }.dataImportType)
    }

    @Test
    fun readNoticesAreClearedAndBlankCodesSendNothing() = runBlocking {
        val changed = store.fetchExistAutoSettingChanges(listOf("S0001", "S0002", "S0003"), useCache = true)
        assertTrue(changed.isNotEmpty())
        // Blank and empty codes must change nothing: the server's set of changed stores stays the
        // one read above.
        store.notifyAutoSettingChange(listOf(" ", ""))
        assertEquals(changed.keys, api.getExistOfDailySalesAutoSettingChange().result.storeList.map { it.akrCode }.toSet())

        store.notifyAutoSettingChange(changed.keys.toList())
        // Once the changed codes are notified, the same query finds none of them.
        assertTrue(store.fetchExistAutoSettingChanges(changed.keys.toList(), useCache = true).isEmpty())
    }
}
