package app.salesinput

/**
 * One sales/visitor input row of a daily report: a time band (lunch, dinner), a place (inside,
 * outside) or the day's total.
 */
enum class SalesSegment {
    LUNCH,
    DINNER,
    INSIDE,
    OUTSIDE,
    TOTAL,
}
