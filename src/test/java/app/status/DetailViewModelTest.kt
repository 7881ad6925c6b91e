/*
 * Runs DetailViewModel over a UserInfoRepository that reads through a signed-in API from a
 * ValnoRiaStandIn server and writes to an in-memory Room store DAO. loadStores takes a dispatcher
 * and a callback; the tests count callback runs as built pages. They use settle to wait until that
 * count or storesLiveData reaches the expected value. The first test loads twice, checking the
 * state chosen after the first load and that a state set by hand survives the second. The second
 * test stops the server before loading.
 */
package app.status

import android.os.Looper
import androidx.room.Room
import app.collections.Result2
import app.domain.MemoryAuthStorage
import app.network.ApiServiceProvider
import app.network.signedInRetrofit
import app.repository.UserInfoRepository
import jp.valnoria.infrastructure.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.ValnoRiaStandIn

/**
 * The real-time tab loads the user's stores (/core/v2/user/user_info/) before it builds its
 * pages; with several stores it shows the store pager, and the all-stores list stays selected.
 */
@RunWith(RobolectricTestRunner::class)
class DetailViewModelTest {

    private lateinit var server: ValnoRiaStandIn
    private lateinit var db: AppDatabase
    private lateinit var viewModel: DetailViewModel

    @Before
    fun setUp() {
        MemoryAuthStorage().install()
        server = ValnoRiaStandIn.start(0)
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
        val users = UserInfoRepository(ApiServiceProvider.getInstance().createValnoRiaApi(signedInRetrofit(server)), db.getStoreDao())
        viewModel = DetailViewModel(users)
    }

    @After
    fun tearDown() {
        server.stop()
        db.close()
    }

    /**
     * Idles the main looper every 10 ms so posted LiveData values and callbacks get to run, until
     * the condition holds or 10 seconds pass. On timeout it returns quietly and the asserts that
     * follow report the failure.
     */
    private fun settle(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!until() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun severalStoresOpenTheStorePagerAndKeepTheListPage() {
        var pagesBuilt = 0
        viewModel.loadStores(Dispatchers.IO) { pagesBuilt++ }
        settle { pagesBuilt == 1 }
        assertEquals(3, (viewModel.storesLiveData.value as Result2.Success).data.size)
        assertEquals(DetailViewModel.DetailState.DetailMulti, viewModel.state)

        // Setting ListState by hand before the second load checks that a reload with several
        // stores does not switch back to DetailMulti.
        viewModel.state = DetailViewModel.DetailState.ListState
        viewModel.loadStores(Dispatchers.IO) { pagesBuilt++ }
        settle { pagesBuilt == 2 }
        assertEquals(DetailViewModel.DetailState.ListState, viewModel.state)
    }

    @Test
    fun failedLoadShowsTheErrorAndBuildsNoPage() {
        // Stopping the server before the load makes the request fail, which should leave
        // storesLiveData at Failure without the callback ever running.
        server.stop()
        var pagesBuilt = 0
        viewModel.loadStores(Dispatchers.IO) { pagesBuilt++ }
        settle { viewModel.storesLiveData.value is Result2.Failure }
        assertTrue(viewModel.storesLiveData.value is Result2.Failure)
        assertEquals(0, pagesBuilt)
        assertFalse(viewModel.state is DetailViewModel.DetailState.DetailSingle)
    }
}
