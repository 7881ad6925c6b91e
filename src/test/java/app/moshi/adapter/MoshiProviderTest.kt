/*
 * Uses MoshiProvider.moshi to read and write java.time values, decode enveloped DTOs with required
 * fields and defaults, and decode notification payloads by category name. The date-time checks fix
 * the app zone at +09:00. A UTC instant is moved into that zone on read, a value without an offset
 * is kept as written, and output carries the +09:00 offset. Failures differ by source: Moshi
 * reports missing required fields as JsonDataException, while a malformed month or an unknown
 * category gives IllegalStateException.
 */
package app.moshi.adapter

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Types
import jp.valnoria.domain.model.Envelope
import jp.valnoria.domain.model.budgetSetting.SalesBudgetRatioMonthly
import jp.valnoria.infrastructure.api.response.UrlBlacklist
import jp.valnoria.infrastructure.database.entity.notification.NotificationPayload
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.YearMonth

/**
 * The app's Moshi (MoshiProvider): date adapters in the app zone, in-tree generated adapters and
 * the notification payload registry.
 */
class MoshiProviderTest {

    private val moshi = MoshiProvider.moshi

    @Test
    fun dateTimesAreReadInTheAppZoneAndWrittenWithItsOffset() {
        val adapter = moshi.adapter(LocalDateTime::class.java)
        // 03:00Z is 12:00 at +09:00, so the instant becomes the app zone's local time.
        assertEquals(LocalDateTime.of(2026, 12, 15, 12, 0), adapter.fromJson("\"2026-12-15T03:00:00Z\""))
        // Without an offset the value is taken as already local, so it stays at 03:00.
        assertEquals(LocalDateTime.of(2026, 12, 15, 3, 0), adapter.fromJson("\"2026-12-15T03:00:00\""))
        assertEquals("\"2026-12-15T03:00:00+09:00\"", adapter.toJson(LocalDateTime.of(2026, 12, 15, 3, 0)))

        // The unknown key "x" is skipped, budgetRatio stays the string "8.5", and "2026-04" is
        // read as a YearMonth.
        val ratio = moshi.adapter(SalesBudgetRatioMonthly::class.java).fromJson("""{"budgetRatio":"8.5","yearMonth":"2026-04","x":1}""")
        assertEquals(SalesBudgetRatioMonthly("8.5", YearMonth.of(2026, 4)), ratio)
        val badMonth = runCatching { moshi.adapter(YearMonth::class.java).fromJson("\"April\"") }.exceptionOrNull()
        assertTrue(badMonth is IllegalStateException)
    }

    @Test
    fun requiredEnvelopeFieldsAndDefaultsFollowTheDtos() {
        // Envelope is generic, so the adapter is requested with the parameterized type
        // Envelope<UrlBlacklist>. The raw class alone would not carry the element type.
        val type = Types.newParameterizedType(Envelope::class.java, UrlBlacklist::class.java)
        val adapter = moshi.adapter<Envelope<UrlBlacklist>>(type)
        // An absent urls key takes the empty default; an absent returnCode fails.
        assertEquals(emptyList<String>(), adapter.fromJson("""{"respondedAt":"1","returnCode":"0000","result":{}}""")!!.result.urls)
        // The body has result but no returnCode.
        val missing = runCatching { adapter.fromJson("""{"respondedAt":"1","result":{"urls":[]}}""") }.exceptionOrNull()
        assertTrue(missing is JsonDataException)
    }

    @Test
    fun notificationPayloadsAreDecodedByCategory() {
        assertEquals(
            NotificationPayload.WeeklyReport(LocalDate.of(2026, 12, 14)),
            NotificationPayload.decode("weekly_report", """{"scheduledDate":"2026-12-14"}""")
        )
        assertEquals(
            NotificationPayload.Announce("Year-end hours", "/news/yearend"),
            NotificationPayload.decode("announce", """{"text":"Year-end hours","url":"/news/yearend"}""")
        )
        // A null body decodes to null instead of throwing.
        assertNull(NotificationPayload.decode("announce", null))
        val unknown = runCatching { NotificationPayload.decode("coupon", "{}") }.exceptionOrNull()
        // "coupon" is not a known category.
        assertTrue(unknown is IllegalStateException)
        val incomplete = runCatching { NotificationPayload.decode("transfer", """{"text":"paid"}""") }.exceptionOrNull()
        // "transfer" is a known category, but its body lacks a required field, so Moshi rejects
        // it.
        assertTrue(incomplete is JsonDataException)
    }
}
