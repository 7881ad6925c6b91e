/*
 * Clears BatchPrefs, expects nothing to read, then writes a BatchDate and reads it back. It
 * compares the latest date, the finish time and the Oes value.
 */
package jp.valnoria.infrastructure.preferences

import app.batch.BatchDate
import app.time.ZoneProvider
import java.time.LocalDate
import java.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BatchPrefsTest {

    /** The batch date is stored and read back (finish time in the app's zone); a blank date reads as none. */
    @Test
    fun batchDateRoundTripsAndBlankIsNull() {
        // Called for its side effect: the Robolectric application exists before BatchPrefs is
        // used.
        RuntimeEnvironment.getApplication()
        BatchPrefs.clear()
        assertNull(BatchPrefs.readBatchDate())

        // The finish time is placed in ZoneProvider's zone; the comparison below uses
        // toLocalDateTime on both sides, so only the wall-clock time must survive storage.
        val finish = LocalDateTime.of(2026, 12, 16, 6, 30).atZone(ZoneProvider.zoneId())
        BatchPrefs.updateBatchDate(BatchDate(LocalDate.of(2026, 12, 15), finish, oes = BatchDate.Oes(false, LocalDate.of(2026, 12, 14))))

        val read = BatchPrefs.readBatchDate()!!
        assertEquals(LocalDate.of(2026, 12, 15), read.latestDate)
        assertEquals(finish.toLocalDateTime(), read.lastFinishDatetime.toLocalDateTime())
        assertEquals(BatchDate.Oes(false, LocalDate.of(2026, 12, 14)), read.oes)
    }
}
