/*
 * Robolectric test of SalesDisassembleSettingViewModel over a real API client on a local server,
 * an in-memory Room database and AssignedStoreRepository. setUp copies the signed-in user's stores
 * from the API into the store table before the repository and view model are built. The test
 * restores state, waits until the threshold list exists and loading is false, then replaces one
 * row through updateThreshold and compares the list before and after.
 */
package ui.salesdisassemble

import android.os.Looper
import androidx.room.Room
import app.cache.ExpiringCache
import app.collections.ProviderPair
import app.network.ApiServiceProvider
import app.network.signedInRetrofit
import app.repository.AssignedStoreRepository
import app.repository2.SummaryDatabase
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import jp.valnoria.domain.interActivity.salesDisassembleSetting.StoreThreshold
import jp.valnoria.infrastructure.api.response.StoreSummary
import jp.valnoria.infrastructure.api.response.mapper.toDbStoreEntity
import jp.valnoria.infrastructure.database.AppDatabase
import kotlinx.coroutines.runBlocking
import notification2.SummaryWithStoreEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.ValnoRiaStandIn

/** The stores' sales split thresholds are listed, and a threshold saved on the detail screen replaces its row. */
@RunWith(RobolectricTestRunner::class)
class SalesDisassembleSettingViewModelTest {

    private lateinit var server: ValnoRiaStandIn
    private lateinit var db: AppDatabase
    private lateinit var vm: SalesDisassembleSettingViewModel

    /**
     * Both schedulers are trampoline, so Rx work runs on the calling thread.
     */
    private object Immediate : ProviderPair {
        override fun getUiScheduler() = Schedulers.trampoline()
        override fun getIoScheduler() = Schedulers.trampoline()
    }

    /**
     * Saving succeeds without storing anything, and the summary query always yields an empty list.
     */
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
        // Every store in the user info is converted to a database entity and pushed, so the
        // repository reads them from the table.
        db.getStoreDao().push(api.getUserInfo().result.stores.map { it.toDbStoreEntity() })
        val stores = AssignedStoreRepository(api, db.getStoreDao(), NoSummaries, Immediate, ExpiringCache(10))
        vm = SalesDisassembleSettingViewModel(api, Immediate, stores)
    }

    @After
    fun tearDown() {
        server.stop()
        db.close()
    }

    private fun settle(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!until() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun thresholdsAreListedByStoreNameAndASavedOneReplacesItsRow() {
        vm.restoreState(null)
        // The wait ends only when a list exists and loading is false, so the assertions see a
        // finished load.
        settle { vm.thresholdListFlow.value != null && !vm.loading.value }

        val list = vm.thresholdListFlow.value!!
        // The expected order is alphabetical by store name.
        assertEquals(listOf("Cafe Sakura", "Kitchen Minato"), list.map { it.store.storeName })
        assertEquals("15:00", list[1].threshold.lunchUseBeforeTime)

        // Lunch switched off on the detail screen: the row keeps no lunch time, the other row stays.
        val changed = list[1].threshold.copy(lunchUseDisabled = true)
        // The same store is passed with the changed threshold, so the row for that store is the
        // one replaced.
        vm.updateThreshold(StoreThreshold(list[1].store, changed))

        val updated = vm.thresholdListFlow.value!!
        // The untouched first row must stay equal to its earlier value.
        assertEquals(list[0], updated[0])
        assertEquals(true, updated[1].threshold.lunchUseDisabled)
        // Only lunchUseDisabled was set on the copy, yet the stored row's lunch time comes back
        // null, so disabling lunch clears it.
        assertNull(updated[1].threshold.lunchUseBeforeTime)
        // No settle runs here; the update's effects are read right after the call returns.
        assertFalse(vm.loading.value)
    }
}
