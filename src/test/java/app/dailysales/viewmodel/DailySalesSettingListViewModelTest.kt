/*
 * Runs DailySalesSettingListViewModel with a real DailySalesConfigStoreImpl over an in-memory Room
 * database and the server from ValnoRiaStandIn. Its StoreRepository is a dynamic proxy that
 * answers only getAllStores. Both schedulers are trampoline, and settle still pumps the main
 * looper until the items or the error state appear. The tests check that items are joined with
 * their stores and sorted by store name, that the list is marked changed after updateStoreConfig,
 * that a config without its store is dropped, and that a failed store list gives the error state.
 */
package app.dailysales.viewmodel

import android.os.Looper
import androidx.room.Room
import app.batch.createStore
import app.cache.TimedCache
import app.collections.ProviderPair
import app.network.signedInRetrofit
import app.repository.StoreRepository
import dailysales.setting.data.DailySalesConfigStoreImpl
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.IOException
import java.lang.reflect.Proxy
import jp.valnoria.domain.model.Store
import jp.valnoria.feature.dailySalesSetting.api.DailySalesSettingApi
import jp.valnoria.infrastructure.database.AppDatabase
import jp.valnoria.infrastructure.database.entity.DailySalesConfigEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.ValnoRiaStandIn

/** The settings list joins each store's daily sales source with the store it belongs to. */
@RunWith(RobolectricTestRunner::class)
class DailySalesSettingListViewModelTest {

    private lateinit var server: ValnoRiaStandIn
    private lateinit var db: AppDatabase
    /**
     * Built fresh in setUp on the new database and server. Every view model in a test shares it.
     */
    private lateinit var configs: DailySalesConfigStoreImpl

    /**
     * With both schedulers trampoline, Rx work runs on the calling thread in subscription order.
     */
    private object Immediate : ProviderPair {
        override fun getUiScheduler() = Schedulers.trampoline()
        override fun getIoScheduler() = Schedulers.trampoline()
    }

    @Before
    fun setUp() {
        server = ValnoRiaStandIn.start(0)
        // allowMainThreadQueries lets the DAO be called from the thread the trampoline schedulers
        // run on, which here is the Robolectric test thread.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
        val api = signedInRetrofit(server).create(DailySalesSettingApi::class.java)
        configs = DailySalesConfigStoreImpl(db.getDailySalesConfigDao(), api, TimedCache(10))
    }

    @After
    fun tearDown() {
        db.close()
        server.stop()
    }

    /** Only getAllStores is used by the list; it answers with [stores] or fails with [error]. */
    private fun storeRepository(stores: List<Store>, error: Throwable? = null): StoreRepository =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(StoreRepository::class.java)) { _, method, _ ->
            check(method.name == "getAllStores") { method.name }
            // Any method other than getAllStores fails the check above, with the method name as
            // the message. Otherwise the Single emits the stores or errors with the given
            // throwable.
            if (error != null) Single.error<List<Store>>(error) else Single.just(stores)
        } as StoreRepository

    /**
     * Idles the main looper and sleeps 10 ms per round. It gives up after 10 seconds without
     * failing.
     */
    private fun settle(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!until() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun configsAreJoinedWithTheirStoresSortedByNameAndAnEditMarksTheListChanged() {
        // The names make sorting by name reverse the code order, so Cafe Sakura (S0002) must come
        // first.
        val stores = listOf(createStore("S0001", "Kitchen Minato"), createStore("S0002", "Cafe Sakura"))
        val vm = DailySalesSettingListViewModel(schedulerProvider = Immediate, storeRepository = storeRepository(stores),
            dailySalesConfigRepository = configs)

        vm.restoreState(null)
        // Waits until items exist and loading is off before the items are read.
        settle { vm.itemsState.value != null && !vm.isLoadingState.value }

        val items = vm.itemsState.value!!
        assertEquals(listOf("Cafe Sakura", "Kitchen Minato"), items.map { it.store.storeName })
        // The sources follow the sorted order: S0002 has sales_manual_input and S0001 has regi, as
        // the server answers them.
        assertEquals(listOf("sales_manual_input", "regi"), items.map { it.config.dataImportType })
        assertFalse(vm.isSaveEnabledState.value)
        assertFalse(vm.isChanged)

        // The edited config replaces the one with the same akrCode, found below by that code, and
        // the list is then marked changed.
        vm.updateStoreConfig(DailySalesConfigEntity("S0001", "cashless"))
        assertTrue(vm.isChanged)
        assertEquals("cashless", vm.itemsState.value!!.first { it.config.akrCode == "S0001" }.config.dataImportType)
    }

    @Test
    fun aConfigWithoutItsStoreIsLeftOutAndAFailedLoadShowsTheErrorState() {
        // Only S0001 comes back as a store, so the server's config for S0002 has no store to join
        // with and is left out.
        val vm = DailySalesSettingListViewModel(schedulerProvider = Immediate,
            storeRepository = storeRepository(listOf(createStore("S0001", "Kitchen Minato"))),
            dailySalesConfigRepository = configs)
        // loadStores is called directly here, without restoreState.
        vm.loadStores()
        settle { vm.itemsState.value != null && !vm.isLoadingState.value }
        assertEquals(listOf("S0001"), vm.itemsState.value!!.map { it.config.akrCode })

        val failing = DailySalesSettingListViewModel(schedulerProvider = Immediate,
            storeRepository = storeRepository(emptyList(), IOException("offline")), dailySalesConfigRepository = configs)
        failing.loadStores()
        // After the failed load, the test waits for saving to be enabled and loading to be off.
        settle { failing.isSaveEnabledState.value && !failing.isLoadingState.value }
        assertTrue(failing.isSaveEnabledState.value)
        assertNull(failing.itemsState.value)
        // The failure is delivered through storeState and keeps the message given to the
        // IOException.
        assertEquals("offline", failing.storeState.value?.contentIfNotHandled?.message)
    }
}
