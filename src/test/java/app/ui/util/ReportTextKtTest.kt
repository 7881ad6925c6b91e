/*
 * Checks the unit chosen for a notification's age label, from the same notification copied with
 * different timestamps. Times at or after now read as just now; minutes, hours and days follow; 20
 * days back gives whole weeks or one month depending on whether the calendar month differs.
 */
package app.ui.util

import app.batch.Notification2
import java.time.LocalDateTime
import jp.valnoria.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A notification row's age label counts from the notification time up to now. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ReportTextKtTest {

    /**
     * A getter, so the application is fetched on each use.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    /**
     * Only the timestamp matters to the labels; every other field is fixed filler.
     */
    private fun postedAt(time: LocalDateTime) = Notification2.AnnounceNotification(
        clientUserId = "u", isMarkedRead = false, isMarkedViewed = false,
        notificationId = "n", timestamp = time, text = "t", url = "",
    )

    @Test
    fun ageLabelPicksUnitByElapsedTime() {
        val n = postedAt(LocalDateTime.now())
        fun label(t: LocalDateTime) = n.copy(timestamp = t).relativeTimeText(context)
        // The base time is read back from the notification, so every offset below counts from the
        // same instant.
        val now = n.createdAt
        // Five minutes in the future still reads as just now.
        assertEquals(context.getString(R.string.just_now), label(now.plusMinutes(5)))
        assertEquals("10分前", label(now.minusMinutes(10)))
        assertEquals("5時間前", label(now.minusHours(5)))
        assertEquals("3日前", label(now.minusDays(3)))
        // 20 days back: not "days"; months if the month changed in between, whole weeks otherwise.
        val twentyDaysBack = now.minusDays(20)
        // 20 days is more than 2 and less than 3 whole weeks, so the same month gives "2週間前"; a
        // month boundary in between gives "1か月前" instead.
        assertEquals(if (twentyDaysBack.month == now.month) "2週間前" else "1か月前", label(twentyDaysBack))
    }
}
