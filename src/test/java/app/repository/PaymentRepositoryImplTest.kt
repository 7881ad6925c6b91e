/*
 * Tests PaymentRepositoryImpl over the Retrofit API client bound to a ValnoRiaStandIn server. The
 * server is started on a free port before each test and stopped after it, and calls run inside
 * runBlocking. One test reads a month's summary and the master list. One reads a day's transfers
 * and then one transfer's detail built by hand. One checks that a detail request for a GOP
 * transfer fails with IllegalStateException naming the code.
 */
package app.repository

import android.app.Application
import app.network.ApiServiceProvider
import app.network.signedInRetrofit
import jp.valnoria.domain.model.payment.TransferInfoRenreRen
import jp.valnoria.domain.model.payment.TransferProductCode
import jp.valnoria.domain.model.payment.TransferStatusRenreRen
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.ValnoRiaStandIn
import java.time.LocalDate
import java.time.YearMonth

/** The month's transfers of the chosen stores are read through the repository. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentRepositoryImplTest {

    private lateinit var server: ValnoRiaStandIn
    private lateinit var repository: PaymentRepository

    @Before
    fun setUp() {
        server = ValnoRiaStandIn.start(0)
        repository = PaymentRepositoryImpl(ApiServiceProvider.getInstance().createValnoRiaApi(signedInRetrofit(server)))
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun monthSummaryHoldsOnlyTheChosenStoresTransfers() = runBlocking {
        // Only S0001 is asked for, so any other store's transfers must be left out.
        val summary = repository.getPaymentSummary(YearMonth.of(2026, 12), listOf("S0001"))
        assertEquals(setOf("S0001"), summary.transferInfoList.map { it.akrCode }.toSet())
        // Two transfers are expected, in ascending date order.
        assertEquals(listOf(LocalDate.of(2026, 12, 10), LocalDate.of(2026, 12, 25)), summary.transferInfoList.map { it.transferDate })
        assertEquals(listOf("S0001"), summary.gopTransferInfoList.map { it.akrCode })

        val master = repository.getPaymentMaster()
        assertTrue(master.any { it.akrCode == "S0001" })
    }

    @Test
    fun transfersOfADayAndOneTransfersPaymentsAreRead() = runBlocking {
        // Both stores are asked for. The server's data puts S0001 under pay transfers and S0002
        // under payqr transfers.
        val day = repository.fetchPaymentDetails(LocalDate.of(2026, 12, 25), listOf("S0001", "S0002"))
        assertEquals(listOf("S0001"), day.payTransferInfoList.map { it.akrCode })
        assertEquals(listOf("S0002"), day.payqrTransferInfoList.map { it.akrCode })
        assertEquals(1_250_000L, day.totalSales)
        // The day is expected to be both pending and waiting at once.
        assertTrue(day.isPending && day.isWaiting)

        // Built by hand rather than read, with product code APY. Its second and third amounts,
        // 905,000 and 876,040, must come back as the detail's interest and balance.
        val transfer = TransferInfoRenreRen(
            "S0001", LocalDate.of(2026, 12, 10), LocalDate.of(2026, 11, 16), LocalDate.of(2026, 11, 30), "pm-102",
            28_960L, 905_000L, 876_040L, TransferProductCode.APY, TransferStatusRenreRen.TRANSFERRED, LocalDate.of(2026, 12, 5)
        )
        val detail = repository.fetchPaymentDetail(transfer)
        assertEquals(905_000L, detail.interest)
        assertEquals(876_040L, detail.balance)
        assertEquals(2, detail.entries.size)
    }

    @Test
    fun detailOfATransferWithAnotherProductCodeIsRefused() = runBlocking {
        // Same shape as the APY transfer, but with product code GOP.
        val transfer = TransferInfoRenreRen(
            "S0001", LocalDate.of(2026, 12, 15), LocalDate.of(2026, 12, 1), LocalDate.of(2026, 12, 10), "pm-104",
            0L, 1000L, 1000L, TransferProductCode.GOP, TransferStatusRenreRen.TRANSFERRED, LocalDate.of(2026, 12, 12)
        )
        // runCatching turns the thrown exception into a value. If nothing is thrown,
        // exceptionOrNull gives null and the is-check fails.
        val failure = runCatching { repository.fetchPaymentDetail(transfer) }.exceptionOrNull()
        assertTrue(failure is IllegalStateException)
        // The message must name the refused code in the form productCode=GOP.
        assertTrue(failure!!.message!!.contains("productCode=GOP"))
    }
}
