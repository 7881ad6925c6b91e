/*
 * Builds a RegiChangeDialogManager over a real DailySalesConfigStoreImpl, a UserInfoRepository fed
 * by the server from ValnoRiaStandIn, and a StoreRepository proxy that fails on any call. setUp
 * then posts S0002 as regi through the settings API. fetchRegiChanged is called for one specific
 * store and returns deep link params or null. markAsRead then clears the notice, which the test
 * confirms by polling the server's auto-setting-change list. A dialog registered with
 * registerDialog and shown makes the fetch give null until the dialog is dismissed.
 */
package app.dailysales.viewmodel

import android.app.Application
import android.app.Dialog
import androidx.room.Room
import app.android.ext.Clock
import app.batch.UserInfo2
import app.cache.TimedCache
import app.collections.Event
import app.collections.ProviderPair
import app.deeplink3.DeepLinkParams
import app.dailysales.viewmodel.RegiChangeDialogManager.RegiChangeSource
import app.dailysales.viewmodel.RegiChangeDialogManager.StoresSpec
import app.network.signedInRetrofit
import app.repository.StoreRepository
import app.repository.UserInfoRepository
import app.domain.MemoryAuthStorage
import app.network.ApiServiceProvider
import jp.valnoria.infrastructure.database.AppDatabase
import app.rx.schedulers.SchedulerProvider
import dailysales.setting.data.DailySalesConfigStoreImpl
import jp.valnoria.domain.model.Store
import jp.valnoria.domain.model.StoreUsageType
import jp.valnoria.feature.dailySalesSetting.api.DailySalesSettingApi
import jp.valnoria.feature.dailySalesSetting.api.StoresConfigDailySalesForm
import jp.valnoria.infrastructure.database.entity.DailySalesConfigEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.ValnoRiaStandIn

/**
 * A store whose daily sales source the server switched to the register gives the
 * register-change deep link once; the notice is then marked read on the server. No check runs
 * while another dialog is showing.
 */
@RunWith(RobolectricTestRunner::class)
class RegiChangeDialogManagerTest {

    private lateinit var server: ValnoRiaStandIn
    private lateinit var db: AppDatabase
    private lateinit var api: DailySalesSettingApi
    private lateinit var manager: RegiChangeDialogManager
    private val deepLinks = MutableStateFlow<Event<DeepLinkParams?>?>(null)

    private fun store(akrCode: String, name: String) = Store(
        akrCode, name, null, null, StoreUsageType.NONE, false, false, false, true, false, false,
        false, false, false, false, false, false, false, false, false, false, false, false, false,
    )

    /**
     * A second in-memory database, separate from db, whose StoreDao backs the UserInfoRepository
     * while db backs the config store.
     */
    private lateinit var appDb: AppDatabase

    /** A specific store is checked without asking for the store list. */
    private val noStoreList = java.lang.reflect.Proxy.newProxyInstance(
        javaClass.classLoader, arrayOf(StoreRepository::class.java)
    ) { _, method, _ -> error("not used: ${method.name}") } as StoreRepository

    @Before
    fun setUp() {
        server = ValnoRiaStandIn.start(0)
        api = signedInRetrofit(server).create(DailySalesSettingApi::class.java)
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
        MemoryAuthStorage().install()
        appDb = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
        // The stores the signed-in user may see come from /core/v2/user/user_info/.
        val userInfo = UserInfoRepository(ApiServiceProvider.getInstance().createValnoRiaApi(signedInRetrofit(server)), appDb.getStoreDao())
        // The scope factory uses Dispatchers.Unconfined, so coroutines launched in it start on the
        // calling thread until their first suspension. noStoreList fails any store-list call,
        // naming the method it was asked for.
        manager = RegiChangeDialogManager(
            deepLinks, { CoroutineScope(Dispatchers.Unconfined) }, Dispatchers.IO,
            DailySalesConfigStoreImpl(db.getDailySalesConfigDao(), api, TimedCache(10)), noStoreList, userInfo, SchedulerProvider as ProviderPair,
        )
        // The server switched S0002 to the register by itself.
        runBlocking { api.postStoresConfigDailySales(StoresConfigDailySalesForm(listOf(DailySalesConfigEntity("S0002", "regi")))) }
    }

    @After
    fun tearDown() {
        db.close()
        appDb.close()
        server.stop()
    }

    @Test
    fun switchedStoreGivesTheNoticeLinkAndIsMarkedReadAfterwards() = runBlocking {
        // The !! fails the test with a NullPointerException if S0002 gives no link.
        val link = manager.fetchRegiChanged(StoresSpec.Specific("S0002"), RegiChangeSource.FromStoreSummary, allowCache = false, caller = "test")!!
        assertEquals(DeepLinkParams.DeepLinkTarget.DailySalesAutoSettingChangeRegi, link.target)
        assertEquals(listOf("S0002"), link.akrCodes)
        // The source passed in is carried into the link as its log view name.
        assertEquals(RegiChangeSource.FromStoreSummary.value, link.logViewName)

        // A store that was not switched gives nothing.
        assertNull(manager.fetchRegiChanged(StoresSpec.Specific("S0001"), RegiChangeSource.FromStoreSummary, false, "test"))

        // markAsRead is not awaited. The loop below asks the server every 20 ms, for up to 10
        // seconds, until no store is listed.
        manager.markAsRead(link.akrCodes)
        val end = System.currentTimeMillis() + 10_000
        while (api.getExistOfDailySalesAutoSettingChange().result.storeList.isNotEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
        }
        assertTrue(api.getExistOfDailySalesAutoSettingChange().result.storeList.isEmpty())
        // After the read mark the same store gives null, so the link is given only once for this
        // switch.
        assertNull(manager.fetchRegiChanged(StoresSpec.Specific("S0002"), RegiChangeSource.FromStoreSummary, false, "test"))
    }

    @Test
    fun noCheckWhileAnotherDialogIsShowing() = runBlocking {
        val dialog = Dialog(RuntimeEnvironment.getApplication())
        // While this registered dialog is showing, the fetch gives null even for S0002, which does
        // have a switch.
        manager.registerDialog(dialog)
        dialog.show() // Robolectric runs the test on the main thread
        try {
            assertNull(manager.fetchRegiChanged(StoresSpec.Specific("S0002"), RegiChangeSource.FromStoreSummary, false, "test"))
        } finally {
            // Dismissed in finally so that a failed assertion cannot leave the dialog showing.
            dialog.dismiss()
        }
        // Once it is closed the check runs again.
        assertEquals(listOf("S0002"), manager.fetchRegiChanged(StoresSpec.Specific("S0002"), RegiChangeSource.FromStoreSummary, false, "test")?.akrCodes)
    }
}
