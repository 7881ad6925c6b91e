/*
 * Exercises DailyReportCostSettingListViewModel against the server from ValnoRiaStandIn, feeding
 * it assigned stores whose shift and infomart flags decide which linked cost types appear. loaded
 * calls restoreState(null) to start a fresh load, then pumps the main looper until one of three
 * things happens: items are present with loading over, an error is reported, or 10 seconds pass.
 * The tests then change the list through upsertItem and check the item limit and the cost types.
 * They also round-trip the state through saveState and restoreState into a second view model.
 */
package app.dailyreport

import android.os.Bundle
import android.os.Looper
import app.category.CostCategoryType
import app.collections.ProviderPair
import app.network.ApiServiceProvider
import app.network.signedInRetrofit
import app.repository.StoreRepository
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import jp.valnoria.domain.model.Store
import jp.valnoria.domain.model.StoreUsageType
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
import org.robolectric.annotation.Config
import standin.ValnoRiaStandIn

/**
 * The cost-item settings list is loaded from GET core/v1/stores/config/get_cost_item and
 * group/config/card_status (API stand-in); linked cost types follow the card status and the stores'
 * services; a saved item replaces its row; the list survives recreation through its state file.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DailyReportCostSettingListViewModelTest {
    /**
     * Created in setUp and stopped in tearDown, so each test talks to its own server instance.
     */
    private lateinit var server: ValnoRiaStandIn

    /**
     * Answers only getCachedAssignedStores, with the list given to the constructor. Every other
     * member throws UnsupportedOperationException.
     */
    private class Stores(private val stores: List<Store>) : StoreRepository {
        override fun getCachedAssignedStores(): Single<List<Store>> = Single.just(stores)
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
     * Only two positional arguments vary, infomart and shift; every other flag is the same for
     * each store built here.
     */
    private fun store(code: String, shift: Boolean, infomart: Boolean) = Store(
        code, "Store $code", null, null, StoreUsageType.NONE, false, false, false, true, false, false, false, false,
        infomart, false, false, false, false, true, false, false, shift, false, false,
    )

    /**
     * The UI scheduler runs work inline and IO work goes to the io pool, which is why loaded has
     * to poll.
     */
    private val schedulers = object : ProviderPair {
        override fun getUiScheduler(): Scheduler = Schedulers.trampoline()
        override fun getIoScheduler(): Scheduler = Schedulers.io()
    }

    @Before
    fun setUp() {
        server = ValnoRiaStandIn.start(0)
    }

    @After
    fun tearDown() = server.stop()

    private fun loaded(stores: List<Store>): DailyReportCostSettingListViewModel {
        val api = ApiServiceProvider.getInstance().createValnoRiaApi(signedInRetrofit(server))
        return DailyReportCostSettingListViewModel(api, schedulers, Stores(stores)).also { vm ->
            vm.restoreState(null)
            val end = System.currentTimeMillis() + 10_000
            // Requiring loading to be off as well as items present means a value published while a
            // load is still running does not end the wait. A reported error ends the wait at once
            // instead of after the deadline.
            while ((vm.itemsFlow.value == null || vm.loadingFlow.value) && vm.errorStateFlow.value == null &&
                System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
        }
    }

    @Test
    fun itemsAndLinkedTypesLoadAndASavedItemReplacesItsRow() {
        // S0001 uses shift only and S0002 uses both shift and infomart, so SHIFT is in use by two
        // stores yet must be listed once.
        val vm = loaded(listOf(store("S0001", shift = true, infomart = false), store("S0002", shift = true, infomart = true)))
        val items = vm.itemsFlow.value!!
        // ci-1 and ci-2 are the two items the server answers for the cost item request.
        assertEquals(listOf("ci-1", "ci-2"), items.map { it.costItemId })
        assertTrue(vm.isUnderItemLimit)
        // card first (the group may use cards), each type once however many stores use it
        assertEquals(
            listOf(CostCategoryType.CARD, CostCategoryType.SHIFT, CostCategoryType.INFOMART_FOOD_COST, CostCategoryType.INFOMART_SUPPLIES),
            vm.costItemTypes,
        )

        // An existing id replaces its row in place: ci-1 is renamed Wages and stays first.
        vm.upsertItem(items[0].copy(costItemName = "Wages"))
        // A new id is appended at the end. ci-3 copies ci-2's name, so Fish market appears twice.
        vm.upsertItem(items[1].copy(costItemId = "ci-3"))
        assertEquals(listOf("Wages", "Fish market", "Fish market"), vm.itemsFlow.value!!.map { it.costItemName })
        assertEquals(listOf("ci-1", "ci-2", "ci-3"), vm.itemsFlow.value!!.map { it.costItemId })

        // The restored view model gets an empty store list and is never settled, yet its items and
        // cost types must equal the originals with loading off. So both come back from the saved
        // state, not from a new load.
        val saved = Bundle().also { vm.saveState(RuntimeEnvironment.getApplication(), it) }
        val api = ApiServiceProvider.getInstance().createValnoRiaApi(signedInRetrofit(server))
        val restored = DailyReportCostSettingListViewModel(api, schedulers, Stores(emptyList()))
        restored.restoreState(saved)
        assertFalse(restored.loadingFlow.value)
        assertEquals(vm.itemsFlow.value, restored.itemsFlow.value)
        assertEquals(vm.costItemTypes, restored.costItemTypes)
    }

    @Test
    fun twoHundredItemsReachTheLimit() {
        // With no stores only CARD remains, since no store's services add a type.
        val vm = loaded(emptyList())
        assertEquals(listOf(CostCategoryType.CARD), vm.costItemTypes)
        val first = vm.itemsFlow.value!!.first()
        (vm.itemsFlow.value!!.size until 199).forEach { vm.upsertItem(first.copy(costItemId = "n-$it")) }
        assertEquals(199, vm.itemsFlow.value!!.size)
        assertTrue(vm.isUnderItemLimit)
        // The 200th item reaches the limit, so isUnderItemLimit turns false at exactly 200 and not
        // before.
        vm.upsertItem(first.copy(costItemId = "n-last"))
        assertFalse(vm.isUnderItemLimit)
    }
}
