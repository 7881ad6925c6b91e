package app.regi

import android.os.Looper
import androidx.room.Room
import app.collections.ProviderPair
import app.network.ApiServiceProvider
import app.network.signedInRetrofit
import app.repository.RegiRepository
import app.repository2.CashFlowRepository
import app.ui.state.LoadState
import io.reactivex.rxjava3.schedulers.Schedulers
import jp.valnoria.infrastructure.database.AppDatabase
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

/** The cash flow tab pages a store's cash flows into the local list. */
@RunWith(RobolectricTestRunner::class)
class CashFlowViewModelTest {

    private lateinit var server: ValnoRiaStandIn
    private lateinit var db: AppDatabase
    private lateinit var vm: CashFlowViewModel

    /**
     * Trampoline runs each task on the thread that subscribes, so no work moves to another thread.
     */
    private object Immediate : ProviderPair {
        override fun getUiScheduler() = Schedulers.trampoline()
        override fun getIoScheduler() = Schedulers.trampoline()
    }

    @Before
    fun setUp() {
        server = ValnoRiaStandIn.start(0)
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
        val api = ApiServiceProvider.getInstance().createValnoRiaApi(signedInRetrofit(server))
        vm = CashFlowViewModel(RegiRepository(api, CashFlowRepository(db.getCashFlowDao(), db.getVeltaTixDao()), Immediate))
    }

    @After
    fun tearDown() {
        server.stop()
        db.close()
    }

    /**
     * Polls for up to 10 seconds, idling the main looper between checks so posted updates are
     * delivered. It returns on timeout without failing and leaves that to the assertions that
     * follow.
     */
    private fun settle(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!until() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun noStoreLoadsNothingAndAStoresFlowsArePagedUntilTheCursorComesBack() {
        // An empty store code stands for no store, so the pager should settle Ready with an empty
        // list.
        vm.changeAkrCode("")
        settle { !vm.pager.isLoadRunning && vm.pager.uiStateLiveData.value.pageDisplay == LoadState.Ready }
        assertEquals(LoadState.Ready, vm.pager.uiStateLiveData.value.pageDisplay)
        assertTrue(vm.pager.uiStateLiveData.value.items.isEmpty())

        vm.changeAkrCode("S0001")
        settle {
            val state = vm.pager.uiStateLiveData.value
            !vm.pager.isLoadRunning && state.pageDisplay == LoadState.Ready && state.items.size == 3
        }
        val state = vm.pager.uiStateLiveData.value
        // The three amounts for S0001 are compared as a set, so their order in the list does not
        // matter.
        assertEquals(setOf(30000L, -2400L, -1800L), state.items.map { it.amount }.toSet())
        assertTrue(state.items.all { it.akrCode == "S0001" })
        // The second page came back with the cursor it was asked for, so paging down has stopped.
        assertFalse(state.canPagingBottom)
        assertFalse(state.isBottomLoading)
    }
}
