/*
 * Builds a UserInfoRepository from a signed-in Retrofit API aimed at a ValnoRiaStandIn server and
 * from the store DAO of an in-memory Room database, then hands it to StoreSummaryDetailViewModel
 * and reads hasMore after loadHasMore completes. setUp installs the in-memory auth storage before
 * the server starts, and tearDown stops the server and closes the database after each test.
 */
package app.sales.topics

import androidx.room.Room
import app.domain.MemoryAuthStorage
import app.network.ApiServiceProvider
import app.network.signedInRetrofit
import app.repository.UserInfoRepository
import jp.valnoria.infrastructure.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.ValnoRiaStandIn

/** The store summary offers the store picker (FAB) only when the user has two or more stores. */
@RunWith(RobolectricTestRunner::class)
class StoreSummaryDetailViewModelTest {

    private lateinit var server: ValnoRiaStandIn
    private lateinit var db: AppDatabase

    @Before
    fun setUp() {
        MemoryAuthStorage().install()
        server = ValnoRiaStandIn.start(0)
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
    }

    @After
    fun tearDown() {
        server.stop()
        db.close()
    }

    @Test
    fun severalStoresOfferThePicker() = runBlocking {
        val users = UserInfoRepository(ApiServiceProvider.getInstance().createValnoRiaApi(signedInRetrofit(server)), db.getStoreDao())
        val viewModel = StoreSummaryDetailViewModel(users)
        // join() waits for the job returned by loadHasMore, so hasMore is read only once the load
        // has ended; without it the assertion could see the value from before the load.
        viewModel.loadHasMore(Dispatchers.IO).join()
        assertTrue(viewModel.hasMore.value)
    }
}
