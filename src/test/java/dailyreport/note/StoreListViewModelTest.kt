/*
 * Loads the assigned stores for a new daily report through the view model and checks that a failed
 * load is published as a Failure and that a second load, after the repository recovers, publishes
 * the store list. The repository starts failing and only its cached assigned stores call is
 * implemented; any other method throws.
 */
package dailyreport.note

import android.os.Looper
import app.collections.ProviderPair
import app.collections.Result2
import app.repository.StoreRepository
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import jp.valnoria.domain.model.Store
import jp.valnoria.domain.model.StoreUsageType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The store list for a new daily report shows the assigned stores, or an error the retry
 * button loads again from.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StoreListViewModelTest {
    private class Stores : StoreRepository {
        /**
         * Starts true, so the first load always fails; the test clears it before retrying.
         */
        var failing = true
        /**
         * The one store returned once loading succeeds, compared against the view model's result.
         */
        val store = Store("S0001", "Store", null, null, StoreUsageType.NONE, false, false, false, true, false, false,
            false, false, false, false, false, false, false, true, false, false, false, false, false)
        /**
         * The only repository call the view model makes here; every other method throws.
         */
        override fun getCachedAssignedStores(): Single<List<Store>> =
            if (failing) Single.error(IllegalStateException("offline")) else Single.just(listOf(store))
        override fun getAllStores() = throw UnsupportedOperationException()
        override fun getStore(akrCode: String) = throw UnsupportedOperationException()
        override fun getStoreSummaries() = throw UnsupportedOperationException()
        override suspend fun areStoresCached(stores: Set<String>) = throw UnsupportedOperationException()
        override fun refreshAssignedStores() = throw UnsupportedOperationException()
        override fun reloadAssignedStores() = throw UnsupportedOperationException()
        override suspend fun fetchAssignedStores() = throw UnsupportedOperationException()
        override fun clearAssignedStoresCache() = throw UnsupportedOperationException()
        override fun saveAssignedStores(stores: List<Store>) = throw UnsupportedOperationException()
        override suspend fun loadAssignedStores(scheduler: ProviderPair, overwrite: Boolean) = throw UnsupportedOperationException()
    }

    /**
     * The UI scheduler runs work at once on the calling thread, while IO work runs on a background
     * pool, so results arrive asynchronously.
     */
    private val schedulers = object : ProviderPair {
        override fun getUiScheduler(): Scheduler = Schedulers.trampoline()
        override fun getIoScheduler(): Scheduler = Schedulers.io()
    }

    /**
     * Checks the current result first, then idles the main looper and sleeps 10 ms between checks,
     * giving up after 5 seconds.
     */
    private fun settle(vm: StoreListViewModel, until: (Result2<List<Store>>?) -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!until(vm.storeResults.value) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun aFailedLoadIsShownAndTheRetryListsTheStores() {
        val stores = Stores()
        val vm = StoreListViewModel(stores, schedulers)
        vm.loadStores()
        // The first load hits the failing repository, so a Failure must be published.
        settle(vm) { it is Result2.Failure<*> }
        assertTrue(vm.storeResults.value is Result2.Failure<*>)

        stores.failing = false
        // Loading again after the repository recovers replaces the Failure with a Success.
        vm.loadStores()
        settle(vm) { it is Result2.Success<*> }
        // dataOrNull on the Success yields the list, which must be exactly the one store.
        assertEquals(listOf(stores.store), vm.storeResults.value?.dataOrNull())
    }
}
