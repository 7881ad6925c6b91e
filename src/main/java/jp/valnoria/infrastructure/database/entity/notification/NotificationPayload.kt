/*
 * Turns a notification's category string and its stored JSON text into a typed payload object. A
 * lazily built map ties each known category to one payload class. A second lazy map holds one
 * adapter per category, created from MoshiProvider.moshi on first access. decode picks the adapter
 * by category and parses the text with it.
 */
package jp.valnoria.infrastructure.database.entity.notification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import java.time.LocalDate
import app.moshi.adapter.MoshiProvider

interface NotificationPayload {

    companion object PayloadRegistry {
        /**
         * Adding a category means adding an entry here, because the adapter map below is built
         * from these entries.
         */
        private val payloadClasses: Map<String, Class<out NotificationPayload>> by lazy {
            mapOf(
                "announce" to Announce::class.java,
                "daily_note_report_action" to DailyReportReaction::class.java,
                "feedback_prompt" to FeedbackPrompt::class.java,
                "focus_menu_report" to TalraDorReport::class.java,
                "monthly_report" to MonthlyReport::class.java,
                "transfer" to Transfer::class.java,
                "weekly_report" to WeeklyReport::class.java,
                "yearly_report" to YearlyReport::class.java,
            )
        }
        private val categories: Array<String> by lazy {
            payloadClasses.keys.toList().toTypedArray()
        }
        private val payloadAdapters: Map<String, JsonAdapter<out NotificationPayload>> by lazy {
            payloadClasses.entries.associate { (category, clazz) ->
                category to MoshiProvider.moshi.adapter(clazz)
            }
        }

        /**
         * A null payloadJson returns null without checking the category. An unknown category, or
         * JSON that parses to null, throws IllegalStateException through error(), with both the
         * category and the raw JSON in the message. Malformed JSON fails inside fromJson instead.
         * Example: decode("transfer", "{\"transferYearMonth\":\"x\",\"text\":\"y\"}") returns
         * Transfer("x", "y").
         */
        fun decode(category: String, payloadJson: String?): NotificationPayload? {
            return payloadJson?.let { json ->
                payloadAdapters[category]?.fromJson(json) ?: error("decodeNotificationPayload: category=${category}, json=${json}")
            }
        }
    }

    @JsonClass(generateAdapter = true)
    data class Announce(val text: String, val url: String) : NotificationPayload

    @JsonClass(generateAdapter = true)
    data class DailyReportReaction(val text: String, val noteId: String) : NotificationPayload

    @JsonClass(generateAdapter = true)
    data class FeedbackPrompt(
        val text: String,
    ) : NotificationPayload

    @JsonClass(generateAdapter = true)
    data class TalraDorReport(
        val text: String,
        val weekStartDate: String,
        val weekEndDate: String,
    ) : NotificationPayload

    @JsonClass(generateAdapter = true)
    data class MonthlyReport(val targetYearMonth: String) : NotificationPayload

    @JsonClass(generateAdapter = true)
    data class Transfer(val transferYearMonth: String, val text: String) : NotificationPayload

    /**
     * Unlike the other payloads, this one holds a LocalDate, so decoding it needs the Moshi
     * instance to have an adapter for that type.
     */
    @JsonClass(generateAdapter = true)
    data class WeeklyReport(val scheduledDate: LocalDate) : NotificationPayload

    @JsonClass(generateAdapter = true)
    data class YearlyReport(
        val targetYear: String,
        val text: String,
    ) : NotificationPayload
}
