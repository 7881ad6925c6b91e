package app.repository

import app.logging.activity.ActivityEventLogger
import app.network.ApiServiceProvider
import app.network.signedInRetrofit
import jp.valnoria.infrastructure.preferences.BatchPrefs
import jp.valnoria.logging.mateLogger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.ValnoRiaStandIn
import java.time.LocalDate

/** The latest aggregated business date is fetched and kept for the next screens. */
@RunWith(RobolectricTestRunner::class)
class BatchStatusRepositoryTest {

    private lateinit var server: ValnoRiaStandIn

    @Before
    fun setUp() {
        server = ValnoRiaStandIn.start(0)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun batchDateIsFetchedAndSaved() {
        val api = ApiServiceProvider.getInstance().createValnoRiaApi(signedInRetrofit(server))
        val batchDate = BatchStatusRepository(api, ActivityEventLogger(mateLogger)).fetchBatchStatus().blockingGet()

        assertEquals(LocalDate.of(2026, 12, 15), batchDate.latestDate)
        // The batch for 15 December finished on the 16th, so the finish date is one day after
        // latestDate.
        assertEquals(LocalDate.of(2026, 12, 16), batchDate.lastFinishDatetime.toLocalDate())
        // readBatchDate is nullable; null would also fail this comparison, so a match shows
        // fetchBatchStatus stored the date.
        assertEquals(batchDate.latestDate, BatchPrefs.readBatchDate()?.latestDate)
    }
}
