/*
 * Robolectric test of PeldeMexViewModel with a proxied StoreRepository giving two stores, an
 * in-memory Room database and a DailySalesConfigStoreImpl registered in Koin as the
 * DailyReportRepository, all talking to a local server. Setup posts a cashless daily-sales config
 * for S0002 before the view model is first used. The test then checks the linked data for both
 * stores, waits for stateFlow to be filled and closes the banner. The closed flag is shared with
 * the view model through the save and read lambdas passed to it, and Koin is stopped in tearDown
 * so the next setUp can start it again.
 */
package peldemex

import android.app.Application
import androidx.room.Room
import app.cache.TimedCache
import app.collections.Result2
import app.network.signedInRetrofit
import app.repository.StoreRepository
import app.rx.schedulers.SchedulerProvider
import dailysales.setting.data.DailyReportRepository
import dailysales.setting.data.DailySalesConfigStoreImpl
import jp.valnoria.domain.model.Store
import jp.valnoria.domain.model.StoreUsageType
import jp.valnoria.feature.dailySalesSetting.api.DailySalesSettingApi
import jp.valnoria.feature.dailySalesSetting.api.StoresConfigDailySalesForm
import jp.valnoria.infrastructure.database.entity.DailySalesConfigEntity
import jp.valnoria.infrastructure.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.ValnoRiaStandIn

/**
 * The payment-linking banner shows when any store takes its daily sales from cashless
 * payments, and stays hidden once closed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PeldeMexViewModelTest {

    private lateinit var server: ValnoRiaStandIn
    private lateinit var db: AppDatabase
    /**
     * Written and read by the view model through the lambdas in its constructor; it starts false,
     * so the banner is not closed at first.
     */
    private var closed = false

    /**
     * The arguments follow Store's constructor order; only the fourth boolean is true.
     */
    private fun store(akrCode: String, name: String) = Store(
        akrCode, name, null, null, StoreUsageType.NONE, false, false, false, true, false, false,
        false, false, false, false, false, false, false, false, false, false, false, false, false,
    )

    /** The assigned stores (the store repository is not in this part's build yet). */
    private val stores = java.lang.reflect.Proxy.newProxyInstance(
        javaClass.classLoader, arrayOf(StoreRepository::class.java)
    ) { _, method, _ ->
        if (method.name == "loadAssignedStores") listOf(store("S0001", "Kitchen Minato"), store("S0002", "Cafe Sakura"))
        else error("not used: ${method.name}")
    } as StoreRepository

    /**
     * lazy delays construction to the first use inside the test, after setUp has run.
     */
    private val viewModel by lazy {
        // Dispatchers.Unconfined runs launched work on the caller's thread until its first
        // suspension.
        PeldeMexViewModel(stores, SchedulerProvider, Dispatchers.IO, { closed = it }, { closed }, { CoroutineScope(Dispatchers.Unconfined) })
    }

    @Before
    fun setUp() {
        server = ValnoRiaStandIn.start(0)
        val api = signedInRetrofit(server).create(DailySalesSettingApi::class.java)
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
        val configs = DailySalesConfigStoreImpl(db.getDailySalesConfigDao(), api, TimedCache(10))
        startKoin { modules(module { single<DailyReportRepository> { configs } }) }
        // The config is written to the server before any fetch, so the first read of S0002 sees
        // its cashless source.
        runBlocking { api.postStoresConfigDailySales(StoresConfigDailySalesForm(listOf(DailySalesConfigEntity("S0002", "cashless")))) }
    }

    @After
    fun tearDown() {
        stopKoin()
        db.close()
        server.stop()
    }

    @Test
    fun cashlessStoreShowsTheBannerUntilItIsClosed() = runBlocking {
        // S0002 is the cashless store, so it is both the specified store and one for which the
        // banner shows.
        val linked = viewModel.fetchLinkedDto("S0002", forceRefresh = true)
        assertEquals("S0002", linked.selectedStore?.akrCode)
        assertTrue(linked.isPeldeMexSpecifiedStore)
        assertTrue(linked.isShowPeldeMexBanner)

        val other = viewModel.fetchLinkedDto("S0001", forceRefresh = false)
        assertFalse(other.isPeldeMexSpecifiedStore)
        // isPeldeMexAnyStore stays true for S0001 because the other assigned store, S0002, is
        // cashless.
        assertTrue(other.isPeldeMexAnyStore)

        viewModel.loadPeldeMex("S0001", forceRefresh = false)
        val end = System.currentTimeMillis() + 10_000
        // The state may be set after loadPeldeMex returns, so this loop waits up to 10 seconds for
        // stateFlow to leave null.
        while (viewModel.stateFlow.value == null && System.currentTimeMillis() < end) Thread.sleep(10)
        assertTrue(viewModel.stateFlow.value is Result2.Success)

        // closeBanner writes true through the save lambda and hides the banner in the current
        // state; the last check shows a later fetch reads the flag back too.
        viewModel.closeBanner()
        assertTrue(closed)
        assertFalse(viewModel.stateFlow.value!!.dataOrNull()!!.isShowPeldeMexBanner)
        assertFalse(viewModel.fetchLinkedDto("S0002", forceRefresh = false).isShowPeldeMexBanner)
    }
}
