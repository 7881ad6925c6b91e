package app.log.costsetting

/** Screens of the daily report cost-item settings logs. */
enum class LogPage(val code: String) {
    DAILY_REPORT_COST_SETTING_LIST("daily_report_cost_setting_list"),
    DAILY_REPORT_COST_SETTING_DETAIL("daily_report_cost_setting_detail"),
}

/** Tapped controls of the cost-item settings screens. */
enum class TapTarget(val code: String) {
    NAVIGATION_TOP("navigation_top"),
    COST_TYPE("cost_type"),
    COST_TYPE_LIST("cost_type_list"),
    COST_LIST("cost_list"),
    COST_NAME("cost_name"),
    OVER_LIMIT_NUMBER_ALERT("over_limit_number_alert"),
    STORE_SELECT("store_select"),
    UNSAVED_ALERT("unsaved_alert"),
}

/** Tap actions of the cost-item settings screens. */
enum class TapAction(val code: String) {
    BACK("back"),
    CLOSE("close"),
    CREATE("create"),
    SELECT("select"),
    OPEN_COST_TYPE_LIST("open_cost_type_list"),
    SAVE("save"),
    TOOLTIP("tooltip"),
    CONTINUE("continue"),
}
