package app.batch

/**
 * The period a store summary item list belongs to: the monthly summary or today's (real-time) one.
 */
enum class BatchInterval(val value: String) {
    MONTHLY("monthly"),
    TODAY("realtime")
}
