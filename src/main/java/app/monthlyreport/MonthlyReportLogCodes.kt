package app.monthlyreport

/** Where on the monthly report screen a tap happened, as the log names it. */
internal enum class TapArea(private val value: String) {
    NAVIGATION_TOP("navigation_top");

    fun logValue(): String = value
}

/** What a tap on the monthly report screen did, as the log names it. */
internal enum class TapAction(private val value: String) {
    OPEN_MONTH_CHANGE("open_month_change"),
    BACK("back");

    fun logValue(): String = value
}
