package flags

/**
 * Which optional cost inputs a store's daily report offers.
 */
interface DailyReportCostFlags {
    fun outsideUseEnabled(): Boolean

    fun lunchUseEnabled(): Boolean
}
