/*
 * Wires RealTimeViewModel to a RealtimeStoreRepository that calls a ValnoRiaStandIn server through
 * a signed-in API, with a SyncSource for stored stores and five ExpiringCache(20) instances.
 * fetchLaborCost takes a callback that the tests count as the clearing of old tabs. settle polls
 * storeState until it leaves Result2.Empty. The tests cover a successful page, the pairing of each
 * summary with its stored store, and a failed load with the server stopped.
 */
package app.status

import android.app.Application
import android.os.Looper
import app.cache.ExpiringCache
import app.collections.Result2
import app.database.dao.SyncSource
import app.network.ApiServiceProvider
import app.network.signedInRetrofit
import app.repository.RealtimeStoreRepository
import app.repository.UserInfoRepository2
import app.rx.schedulers.SchedulerProvider
import io.reactivex.rxjava3.core.Single
import jp.valnoria.infrastructure.api.response.mapper.toDbStoreEntity
import kotlinx.coroutines.runBlocking
import notification2.StoreEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.ValnoRiaStandIn

/**
 * The real-time store pager loads its store list page (limit 150, offset 0) from the
 * server through RealTimeViewModel; old tab views are removed only when a new page arrives.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RealTimeViewModelTest {

    private lateinit var server: ValnoRiaStandIn
    private lateinit var viewModel: RealTimeViewModel

    /**
     * A SyncSource holding no stores: store and pull give empty lists, commit and prepare do
     * nothing, and getEntity throws for any id, so any lookup of a stored store fails at once.
     */
    private object NoStores : SyncSource() {
        override val store: Single<List<StoreEntity>> = Single.just(emptyList())
        override fun getEntity(id: String): StoreEntity = error("no store $id")
        override fun onCommit(systemData: List<StoreEntity>) = Unit
        override fun onPrepare() = Unit
        override suspend fun pull(): List<StoreEntity> = emptyList()
    }

    /** The pager's list call does not read user info. */
    private val noUserInfo = java.lang.reflect.Proxy.newProxyInstance(
        javaClass.classLoader, arrayOf(UserInfoRepository2::class.java)
    ) { _, method, _ -> error("not used: ${method.name}") } as UserInfoRepository2

    @Before
    fun setUp() {
        server = ValnoRiaStandIn.start(0)
        val api = ApiServiceProvider.getInstance().createValnoRiaApi(signedInRetrofit(server))
        val repository = RealtimeStoreRepository(
            api, NoStores, ExpiringCache(20), ExpiringCache(20), ExpiringCache(20), ExpiringCache(20), ExpiringCache(20)
        )
        viewModel = RealTimeViewModel(repository, noUserInfo, SchedulerProvider)
    }

    @After
    fun tearDown() = server.stop()

    private fun settle(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!until() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun storeListPageArrivesAndOldTabsAreClearedFirst() {
        var cleared = 0
        // The check right after the call expects Result2.Empty, so fetchLaborCost sets no result
        // synchronously; the page only arrives once the looper runs in settle.
        viewModel.fetchLaborCost({ cleared++ })
        assertTrue(viewModel.storeState.value is Result2.Empty)
        settle { viewModel.storeState.value is Result2.Success }

        val page = (viewModel.storeState.value as Result2.Success).data
        assertTrue(page.allCount > 0)
        // The callback ran exactly once, and only when a page arrived; the failure test below
        // shows it stays at 0 when none does.
        assertEquals(1, cleared)
        // The request log is searched for the paging path with both query values, so any change in
        // the limit or offset sent fails this test.
        assertTrue(server.requests.any { it.startsWith("GET /core/v1/realtime/store_summaries_paging") && "limit=150" in it && "offset=0" in it })
    }

    /** The pager's tabs need the store of each summary: it is the stored store of the same code. */
    @Test
    fun eachSummaryIsPairedWithItsStoredStore() {
        val api = ApiServiceProvider.getInstance().createValnoRiaApi(signedInRetrofit(server))
        // Reads the user info from the server once and keeps only its first store, mapped to a
        // StoreEntity, so the source below holds exactly one store.
        val stored = runBlocking { api.getUserInfo() }.result.stores.map { it.toDbStoreEntity() }.take(1)
        val oneStore = object : SyncSource() {
            override val store: Single<List<StoreEntity>> = Single.just(stored)
            // first throws NoSuchElementException for a code not in stored, so only the one stored
            // code can be looked up.
            override fun getEntity(id: String): StoreEntity = stored.first { it.akrCode == id }
            override fun onCommit(systemData: List<StoreEntity>) = Unit
            override fun onPrepare() = Unit
            override suspend fun pull(): List<StoreEntity> = stored
        }
        val repository = RealtimeStoreRepository(
            api, oneStore, ExpiringCache(20), ExpiringCache(20), ExpiringCache(20), ExpiringCache(20), ExpiringCache(20)
        )
        viewModel = RealTimeViewModel(repository, noUserInfo, SchedulerProvider)
        viewModel.fetchLaborCost({})
        settle { viewModel.storeState.value is Result2.Success }

        val summaries = (viewModel.storeState.value as Result2.Success).data.summaries
        // Each summary is a pair: second carries the summary's code, and first is the store paired
        // with it. The list holds exactly the one stored code, and the paired store has the stored
        // code and name.
        assertEquals(listOf(stored[0].akrCode), summaries.map { it.second.akrCode })
        assertEquals(stored[0].akrCode, summaries[0].first.akrCode)
        assertEquals(stored[0].storeName, summaries[0].first.storeName)
    }

    @Test
    fun failedLoadKeepsTheOldTabsAndReportsTheError() {
        server.stop()
        var cleared = 0
        viewModel.fetchLaborCost({ cleared++ })
        settle { viewModel.storeState.value is Result2.Failure }

        assertTrue(viewModel.storeState.value is Result2.Failure)
        assertEquals(0, cleared)
    }
}
