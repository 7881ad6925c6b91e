package feature

/**
 * The screen a cross-sell link is shown on; [code] starts its cross-use key
 * (`{code}_crossuse_{service types}_modal`).
 */
enum class StoreFeatureGroup(val code: String) {
    DAILY_REPORT_LIST("daily_report_list"),
    DAILY_REPORT_COST_INPUT("daily_report_cost_input"),
    REALTIME_DETAIL("realtime_detail"),
    STORE_SUMMARY_DETAIL("individual_stores_summary"),
}
