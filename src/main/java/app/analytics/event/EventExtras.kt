package app.analytics.event

import java.time.YearMonth

/**
 * Extra options sent with a target-setting event, keyed by option type. Sent as the event's
 * description map (option type value to selection value).
 */
class EventExtras(private val options: Map<OptionType, SelectionOption>) {
    fun toMap(): Map<String, String> = options.entries.associate { (type, option) -> type.value to option.value }
}

object EventExtrasBuilder {
    private val monthOptions = listOf(SelectionOption.ThisMonth, SelectionOption.NextMonth, SelectionOption.TwoMonthLater)

    /**
     * The selected month is logged by its place in the shown month list (this, next, two later).
     * A month not among the first three gives no option.
     */
    fun buildMonthList(selectedMonth: YearMonth, yearMonths: List<YearMonth>): EventExtras =
        EventExtras(
            monthOptions.getOrNull(yearMonths.indexOf(selectedMonth))
                ?.let { mapOf(OptionType.SelectMonth to it) }
                .orEmpty(),
        )
}

/** Extras for a holiday toggle on the holiday-select calendar: switch on or off. */
object HolidayCheckParams {
    fun of(checked: Boolean): EventExtras =
        EventExtras(mapOf(OptionType.Switch to if (checked) SelectionOption.On else SelectionOption.Off))
}
