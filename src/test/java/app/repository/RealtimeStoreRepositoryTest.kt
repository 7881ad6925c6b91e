/*
 * Tests RealtimeStoreRepository with the API client bound to a per-test ValnoRiaStandIn server, an
 * empty SyncSource and five ExpiringCache instances. Cache behaviour is shown by stopping the
 * server. A cached call that still answers must have come from memory, while a plain fetch or a
 * call after clearCache fails. The last test checks that summaries of stores missing from the
 * local source are dropped, while the total count still comes from the server.
 */
package app.repository

import android.app.Application
import app.cache.ExpiringCache
import app.database.dao.SyncSource
import app.network.ApiServiceProvider
import app.network.signedInRetrofit
import io.reactivex.rxjava3.core.Single
import notification2.StoreEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.ValnoRiaStandIn

/** A store's real-time status comes from the server and is then answered from the per-store cache. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RealtimeStoreRepositoryTest {

    private lateinit var server: ValnoRiaStandIn
    private lateinit var repository: RealTimeRepository

    /** No stores are saved locally in these tests. */
    private object NoStores : SyncSource() {
        override val store: Single<List<StoreEntity>> = Single.just(emptyList())
        /**
         * error throws IllegalStateException, so any lookup of one store fails at once.
         */
        override fun getEntity(id: String): StoreEntity = error("no store $id")
        /**
         * Commit and prepare do nothing, so nothing is ever stored.
         */
        override fun onCommit(systemData: List<StoreEntity>) = Unit
        override fun onPrepare() = Unit
        override suspend fun pull(): List<StoreEntity> = emptyList()
    }

    @Before
    fun setUp() {
        server = ValnoRiaStandIn.start(0)
        val api = ApiServiceProvider.getInstance().createValnoRiaApi(signedInRetrofit(server))
        // All five caches are fresh for each test, so no answer carries over from an earlier test.
        repository = RealtimeStoreRepository(
            api, NoStores, ExpiringCache(20), ExpiringCache(20), ExpiringCache(20), ExpiringCache(20), ExpiringCache(20)
        )
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun storeStatusIsFetchedThenServedFromCache() {
        val status = repository.fetchStoreStatusCached("S0001").blockingGet()
        assertEquals("S0001", status.akrCode)
        // The expected figures come from the server's data for S0001.
        assertEquals(182000L, status.sales)
        assertEquals(41L, status.customerNum)

        // From here on, every network call fails.
        server.stop()
        // The server is gone: the cached call still answers, a forced fetch fails.
        assertEquals(status, repository.fetchStoreStatusCached("S0001").blockingGet())
        // fetchStoreStatus skips the cache, so it needs the server that is now gone.
        assertTrue(runCatching { repository.fetchStoreStatus("S0001").blockingGet() }.isFailure)
    }

    @Test
    fun clearCacheForgetsEveryStoreAnswer() {
        // Fills the forecast and shift caches while the server is still up.
        repository.fetchForecastSalesCached("S0001").blockingGet()
        repository.fetchShiftsCached("S0001").blockingGet()
        // After clearCache, both cached calls must go to the network again. The network now fails,
        // which shows the entries are gone.
        repository.clearCache()
        server.stop()
        assertTrue(runCatching { repository.fetchForecastSalesCached("S0001").blockingGet() }.isFailure)
        assertTrue(runCatching { repository.fetchShiftsCached("S0001").blockingGet() }.isFailure)
    }

    @Test
    fun summariesOfStoresNotSavedLocallyAreLeftOut() {
        val page = repository.fetchSummaries(true, 150, 0).blockingGet()
        // The server reports stores, yet NoStores holds none, so every summary is filtered out.
        assertTrue(page.allCount > 0)
        assertEquals(emptyList<Any>(), page.summaries)
    }
}
