package app.repository

import androidx.room.Room
import app.cache.ExpiringCache
import app.collections.ProviderPair
import jp.valnoria.infrastructure.database.AppDatabase
import app.network.ApiServiceProvider
import app.network.signedInRetrofit
import app.repository2.SummaryDatabase
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import jp.valnoria.infrastructure.api.response.StoreSummary
import jp.valnoria.infrastructure.api.response.mapper.toDbStoreEntity
import kotlinx.coroutines.runBlocking
import notification2.SummaryWithStoreEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.ValnoRiaStandIn

/** The stores shown (assigned) are saved on the server and read back with the local store list. */
@RunWith(RobolectricTestRunner::class)
class AssignedStoreRepositoryTest {

    private lateinit var server: ValnoRiaStandIn
    private lateinit var db: AppDatabase
    private lateinit var repository: StoreRepository

    private object Immediate : ProviderPair {
        override fun getUiScheduler() = Schedulers.trampoline()
        override fun getIoScheduler() = Schedulers.trampoline()
    }

    /** Summaries are not part of these tests. */
    private object NoSummaries : SummaryDatabase {
        override fun save(response: StoreSummary): Completable = Completable.complete()
        override fun observeSummaries(): Single<List<SummaryWithStoreEntity>> = Single.just(emptyList())
    }

    @Before
    fun setUp() = runBlocking {
        server = ValnoRiaStandIn.start(0)
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
        val api = ApiServiceProvider.getInstance().createValnoRiaApi(signedInRetrofit(server))
        val storeDao = db.getStoreDao()
        // The user's stores are saved locally first, as after sign-in.
        storeDao.push(api.getUserInfo().result.stores.map { it.toDbStoreEntity() })
        // The cache passed here is what getCachedAssignedStores serves from, as the second test
        // relies on.
        repository = AssignedStoreRepository(api, storeDao, NoSummaries, Immediate, ExpiringCache(10))
    }

    @After
    fun tearDown() {
        server.stop()
        db.close()
    }

    @Test
    fun savedAssignmentIsWhatIsReadBack() = runBlocking {
        val all = repository.getAllStores().blockingGet()
        // Every store is kept and only S0002 is flagged as assigned, so each read should name just
        // S0002.
        val chosen = all.map { it.copy(isAssignedStore = it.akrCode == "S0002") }

        assertEquals(listOf("S0002"), repository.saveAssignedStores(chosen).blockingGet())
        // The reload and the fetch are separate reading paths, and both must give back exactly the
        // code that was saved.
        assertEquals(listOf("S0002"), repository.reloadAssignedStores().blockingGet().map { it.akrCode })
        assertEquals(listOf("S0002"), repository.fetchAssignedStores().first.map { it.akrCode })
    }

    @Test
    fun cachedAssignmentIsServedUntilCleared() {
        val first = repository.getCachedAssignedStores().blockingGet()
        // With the server stopped, any request would fail, so an equal second result can only come
        // from the cache.
        server.stop()
        assertEquals(first, repository.getCachedAssignedStores().blockingGet())

        repository.clearAssignedStoresCache()
        // Once the cache is cleared the call must reach the stopped server, so blockingGet throws
        // and runCatching records a failure.
        assertEquals(true, runCatching { repository.getCachedAssignedStores().blockingGet() }.isFailure)
    }
}
