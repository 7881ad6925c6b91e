/*
 * Checks the toolbar titles the view model derives from the select mode, the loaded store and the
 * chosen date. Store lookups go through a repository that knows only S0001; every other store code
 * answers with an error, and any other repository method throws.
 */
package dailyreport.note

import android.os.Looper
import app.collections.ProviderPair
import app.repository.StoreRepository
import io.reactivex.rxjava3.core.Single
import java.time.LocalDate
import jp.valnoria.domain.model.Store
import jp.valnoria.domain.model.StoreUsageType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The report host's toolbar shows the store and business date while editing, and the
 * store-choice title while choosing; an unknown store keeps the name shown.
 */
@RunWith(RobolectricTestRunner::class)
class StoreDateSelectViewModelTest {
    private class Stores : StoreRepository {
        /**
         * S0001 resolves to "Ginza"; any other code yields NoSuchElementException, whose effect on
         * the titles the test checks.
         */
        override fun getStore(akrCode: String): Single<Store> =
            if (akrCode == "S0001") Single.just(Store("S0001", "Ginza", null, null, StoreUsageType.NONE, false, false,
                false, true, false, false, false, false, false, false, false, false, false, true, false, false, false,
                false, false))
            else Single.error(NoSuchElementException(akrCode))
        override fun getAllStores() = throw UnsupportedOperationException()
        override fun getCachedAssignedStores() = throw UnsupportedOperationException()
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
     * Idles the main looper five times so work posted while idling also runs before the titles are
     * read.
     */
    private fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun toolbarFollowsTheModeStoreAndDate() {
        val vm = StoreDateSelectViewModel(Stores())
        idle()
        // Before any mode, store or date is set, both titles are empty.
        assertEquals(StoreDateSelectViewModel.TopBarTitles("", ""), vm.topBarTitles.value)

        vm.setSelectMode(StoreDateSelectViewModel.StoreSelectMode.StoreAndDate)
        vm.loadStore("S0001")
        vm.setDate(LocalDate.of(2026, 12, 1))
        idle()
        // 2026-12-01 is a Tuesday, so the date title reads "12月1日(火)".
        assertEquals(StoreDateSelectViewModel.TopBarTitles("Ginza", "12月1日(火)"), vm.topBarTitles.value)

        // The lookup for S9999 fails and the name stays "Ginza", while clearDate empties the date
        // title.
        vm.loadStore("S9999")
        vm.clearDate()
        idle()
        assertEquals(StoreDateSelectViewModel.TopBarTitles("Ginza", ""), vm.topBarTitles.value)

        // In store-choice mode the first title becomes the store_select_title string regardless of
        // the loaded store.
        vm.setSelectMode(StoreDateSelectViewModel.StoreSelectMode.SelectStore)
        idle()
        val title = RuntimeEnvironment.getApplication().getString(jp.valnoria.R.string.store_select_title)
        assertEquals(StoreDateSelectViewModel.TopBarTitles(title, ""), vm.topBarTitles.value)
    }
}
