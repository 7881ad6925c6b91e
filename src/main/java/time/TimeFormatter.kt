package time

/** Formats a time of day as the "HH:mm" text the thresholds API takes. */
object TimeFormatter {
    fun format(hour: Int, minute: Int): String = "%02d:%02d".format(hour, minute)
}
