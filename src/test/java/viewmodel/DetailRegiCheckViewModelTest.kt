/*
 * Robolectric test of DetailRegiCheckViewModel built on RegiRepository, which uses a real API
 * client on a local server and a CashFlowRepository over an in-memory Room database. Both Rx
 * schedulers are trampoline, and settle still drains the main looper until uiState reaches the
 * awaited value. The test checks three cases: reload before load requests nothing, one day's
 * register checks load with their computed difference, and a day without checks gives an empty
 * Success.
 */
package viewmodel

import android.os.Looper
import androidx.room.Room
import app.collections.ProviderPair
import app.collections.Result2
import app.network.ApiServiceProvider
import app.network.signedInRetrofit
import app.repository.RegiRepository
import app.repository2.CashFlowRepository
import io.reactivex.rxjava3.schedulers.Schedulers
import java.time.LocalDate
import jp.valnoria.infrastructure.database.AppDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.ValnoRiaStandIn

/** The register checks of one store and business day are loaded for the detail list. */
@RunWith(RobolectricTestRunner::class)
class DetailRegiCheckViewModelTest {

    private lateinit var server: ValnoRiaStandIn
    private lateinit var db: AppDatabase
    private lateinit var vm: DetailRegiCheckViewModel

    /**
     * Trampoline on both sides keeps Rx work on the test thread.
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
        // CashFlowRepository gets both the cash-flow and the VeltaTix DAO from the same database.
        val repository = RegiRepository(api, CashFlowRepository(db.getCashFlowDao(), db.getVeltaTixDao()), Immediate)
        vm = DetailRegiCheckViewModel(repository)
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
    fun aDaysChecksAreLoadedAndADayWithoutChecksIsEmpty() {
        vm.reload()
        // Nothing is requested before a store and day are known.
        assertNull(vm.uiState.value)

        // This store and day have exactly one register check on the server.
        vm.load("S0001", LocalDate.of(2026, 12, 15))
        settle { vm.uiState.value is Result2.Success }
        val checks = (vm.uiState.value as Result2.Success).data
        assertEquals(listOf("Register 1"), checks.map { it.regiName })
        // 235600 is the actual cash the server reports for Register 1.
        assertEquals(235600L, checks[0].actualRegiCash)
        // difference is actual minus expected: for example, 235600 actual against 230000 expected
        // would give 5600.
        assertEquals(checks[0].actualRegiCash - checks[0].expectedRegiCash, checks[0].difference)

        vm.load("S0001", LocalDate.of(2026, 12, 1))
        // The previous day's Success is still in uiState when the second load starts, so the wait
        // looks for an empty Success, not just any Success.
        settle { (vm.uiState.value as? Result2.Success)?.data?.isEmpty() == true }
        assertTrue((vm.uiState.value as Result2.Success).data.isEmpty())
    }
}
