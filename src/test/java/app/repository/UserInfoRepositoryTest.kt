package app.repository

import androidx.room.Room
import app.database.dao.SyncSource
import jp.valnoria.infrastructure.database.AppDatabase
import app.domain.MemoryAuthStorage
import app.network.ApiServiceProvider
import app.network.signedInRetrofit
import jp.valnoria.infrastructure.preferences.UserInfoPrefs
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

/** The signed-in user and the stores come from the server, are kept in memory and saved locally. */
@RunWith(RobolectricTestRunner::class)
class UserInfoRepositoryTest {

    private lateinit var server: ValnoRiaStandIn
    private lateinit var db: AppDatabase
    private lateinit var storeDao: SyncSource
    private lateinit var repository: UserInfoRepository

    @Before
    fun setUp() {
        MemoryAuthStorage().install()
        server = ValnoRiaStandIn.start(0)
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
        storeDao = db.getStoreDao()
        repository = UserInfoRepository(ApiServiceProvider.getInstance().createValnoRiaApi(signedInRetrofit(server)), storeDao)
    }

    @After
    fun tearDown() {
        server.stop()
        db.close()
    }

    @Test
    fun userInfoIsFetchedAndItsStoresSavedLocally() = runBlocking {
        val user = repository.fetchUserInfo(false)
        assertEquals(listOf("S0001", "S0002", "S0003"), user.stores.map { it.akrCode })
        assertEquals(user.stores.map { it.akrCode }.toSet(), storeDao.pull().map { it.akrCode }.toSet())
        assertEquals(user.clientUserId, UserInfoPrefs.clientUserId)

        server.stop()
        // Fresh local stores are read back without the server.
        assertEquals(user.stores.map { it.akrCode }.toSet(), repository.loadStores(true).map { it.akrCode }.toSet())
    }

    @Test
    fun cachedUserIsReusedOnlyWhenSavedAfterTheCallBegan() = runBlocking {
        var clock = 1_000L
        repository.fetchUserInfo(false) { clock }
        server.stop()

        // Saved at 1,000; a call that began at 900 (it waited on the first one) reuses the answer.
        val times = ArrayDeque(listOf(900L, 1_100L))
        assertEquals("S0001", repository.fetchUserInfo(true) { times.removeFirst() }.stores.first().akrCode)

        // A call that began after the save asks the server again, which is gone.
        clock = 1_200L
        assertTrue(runCatching { repository.fetchUserInfo(true) { clock } }.isFailure)
    }
}
