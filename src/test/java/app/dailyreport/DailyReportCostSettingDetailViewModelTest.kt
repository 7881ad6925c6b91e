/*
 * Drives DailyReportCostSettingDetailViewModel under Robolectric against the server started by
 * ValnoRiaStandIn, with a fixed two-store repository and schedulers whose UI side runs inline.
 * Each test sets the user's grant in UserInfoPrefs before it builds the view model, because the
 * store rule differs between the store-manager grant and the COO grant. newForm restores an empty
 * state from a blank Intent and pumps the main looper until the form flow is non-null. Only then
 * are the update calls and isFormValid exercised. postCostItem is awaited by polling its result
 * flow or its error flow.
 */
package app.dailyreport

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import app.collections.ProviderPair
import app.network.ApiServiceProvider
import app.network.signedInRetrofit
import app.repository.StoreRepository
import com.chibatching.kotpref.Kotpref
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import jp.valnoria.domain.model.Store
import jp.valnoria.domain.model.StoreUsageType
import jp.valnoria.domain.model.dailyreport.common.DailyReportCostCategoryType
import jp.valnoria.infrastructure.preferences.UserInfoPrefs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
 * A new cost item is filled in and saved through POST core/v1/stores/config/daily_report_cost_item
 * (API stand-in); the form is valid only with a name of 1..50 characters, a selectable category, a
 * change, and for an admin at least one store.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DailyReportCostSettingDetailViewModelTest {
    /**
     * Created in setUp and stopped in tearDown, so each test talks to its own server instance.
     */
    private lateinit var server: ValnoRiaStandIn

    /**
     * Answers only getAllStores, with stores S0001 and S0002. Every other member throws
     * UnsupportedOperationException.
     */
    private class Stores : StoreRepository {
        override fun getAllStores(): Single<List<Store>> = Single.just(listOf(store("S0001"), store("S0002")))
        override fun getStore(akrCode: String) = throw UnsupportedOperationException()
        override fun getStoreSummaries() = throw UnsupportedOperationException()
        override suspend fun areStoresCached(stores: Set<String>) = throw UnsupportedOperationException()
        override fun getCachedAssignedStores() = throw UnsupportedOperationException()
        override fun refreshAssignedStores() = throw UnsupportedOperationException()
        override fun reloadAssignedStores() = throw UnsupportedOperationException()
        override suspend fun fetchAssignedStores() = throw UnsupportedOperationException()
        override fun clearAssignedStoresCache() = throw UnsupportedOperationException()
        override fun saveAssignedStores(stores: List<Store>) = throw UnsupportedOperationException()
        override suspend fun loadAssignedStores(scheduler: ProviderPair, overwrite: Boolean) = throw UnsupportedOperationException()

        companion object {
            // The long positional flag list is identical for every store built here, so the two
            // stores differ only by code and name.
            fun store(code: String) = Store(code, "Store $code", null, null, StoreUsageType.NONE, false, false, false, true,
                false, false, false, false, false, false, false, false, false, true, false, false, false, false, false)
        }
    }

    /**
     * The UI scheduler is trampoline, so UI-side work runs on the calling thread, while IO work
     * goes to the RxJava io pool. That split is why results must be awaited with settle.
     */
    private val schedulers = object : ProviderPair {
        override fun getUiScheduler(): Scheduler = Schedulers.trampoline()
        override fun getIoScheduler(): Scheduler = Schedulers.io()
    }

    @Before
    fun setUp() {
        // Kotpref must be initialised with the application before the tests write UserInfoPrefs.
        Kotpref.init(RuntimeEnvironment.getApplication())
        server = ValnoRiaStandIn.start(0)
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Polls until the condition holds or 10 seconds pass, idling the Robolectric main looper each
     * round so posted work runs. On timeout it returns without failing and leaves the following
     * assertions to fail.
     */
    private fun settle(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!until() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun newForm(): DailyReportCostSettingDetailViewModel {
        // The API is built on a retrofit client for this test's server, so both the load and the
        // post hit that server.
        val api = ApiServiceProvider.getInstance().createValnoRiaApi(signedInRetrofit(server))
        return DailyReportCostSettingDetailViewModel(api, schedulers, Stores()).also { vm ->
            vm.restoreState(null, Intent())
            // restoreState with a null bundle starts a fresh form, and the form only appears after
            // posted work runs, so its arrival is awaited here.
            settle { vm.costItemFormFlow.value != null }
        }
    }

    @Test
    fun aNewItemIsValidOnlyWhenCompleteAndIsSaved() {
        // A store manager's new form starts with no stores and becomes valid without any, unlike
        // the COO case in the next test.
        UserInfoPrefs.plfGrant = UserInfoPrefs.PlfGrant.STORE_MANAGER
        val vm = newForm()
        assertTrue(vm.isNewCostItem)
        assertEquals(emptyList<String>(), vm.costItemFormFlow.value!!.akrCodes)
        // The name is empty and the category is undefined, so validity fails on both counts.
        assertFalse(vm.isFormValid())

        vm.updateCostName("Flowers")
        assertFalse(vm.isFormValid()) // category still undefined
        vm.updateCategory(DailyReportCostCategoryType.SUPPLIES_COST)
        assertTrue(vm.isFormValid())
        // 51 characters is one past the limit. The 50 below is the longest valid name.
        vm.updateCostName("x".repeat(51))
        assertFalse(vm.isFormValid())
        vm.updateCostName("x".repeat(50))
        assertTrue(vm.isFormValid())
        // An empty name fails the lower bound of 1 even though the category is set.
        vm.updateCostName("")
        assertFalse(vm.isFormValid())

        vm.updateCostName("Flowers")
        // The post runs on the IO scheduler, so its result is awaited. Waiting on the error flow
        // too lets a failed request end the wait early instead of after 10 seconds.
        vm.postCostItem()
        settle { vm.postResultFlow.value != null || vm.loadErrorFlow.value != null }
        // single() throws unless the result holds exactly one item, so this also checks that one
        // item came back.
        val saved = vm.postResultFlow.value?.single()
        assertNotNull(saved)
        assertEquals("Flowers", saved!!.costItemName)
        assertEquals(DailyReportCostCategoryType.SUPPLIES_COST.code, saved.costCategoryType)
        // The saving flag is back to false once the result has arrived.
        assertFalse(vm.savingFlow.value)
    }

    @Test
    fun anAdminMustKeepAtLeastOneStore() {
        // Under the COO grant the form also needs a selected store, which the store-manager test
        // never needed.
        UserInfoPrefs.plfGrant = UserInfoPrefs.PlfGrant.COO
        val vm = newForm()
        vm.updateCostName("Rent")
        vm.updateCategory(DailyReportCostCategoryType.RENT)
        vm.updateStoreSelection("S0001", true)
        assertTrue(vm.isFormValid())
        // Deselecting the only selected store leaves none, so the form turns invalid while the
        // name and category are still set.
        vm.updateStoreSelection("S0001", false)
        assertFalse(vm.isFormValid())
    }

    @Test
    fun aFormRestoredFromSavedStateIsStillChecked() {
        UserInfoPrefs.plfGrant = UserInfoPrefs.PlfGrant.COO
        val vm = newForm()
        vm.updateCostName("Rent")
        vm.updateCategory(DailyReportCostCategoryType.RENT)
        vm.updateStoreSelection("S0001", true)
        // The restored view model is checked without any settle or load, so its validity can come
        // only from what saveState wrote into the Bundle.
        val state = Bundle().also { vm.saveState(it) }
        val api = ApiServiceProvider.getInstance().createValnoRiaApi(signedInRetrofit(server))
        val restored = DailyReportCostSettingDetailViewModel(api, schedulers, Stores())
        restored.restoreState(state, Intent())
        assertTrue(restored.isFormValid())
    }
}
