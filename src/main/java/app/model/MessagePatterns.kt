package app.model

/**
 * The message the monthly summary shows, as the server's messagePattern number (code). A number
 * the app does not know is INVALID.
 */
enum class MessagePatterns(val code: Int) {
    INVALID(0),
    REACHED_GOAL(1),
    UNDER_THAN_TOTAL_GOAL(2),
    OVER_THAN_TOTAL_GOAL(3),
    NOT_SETTING_SALES_GOAL(4),
    NOT_SETTING_FL(5),
    REACHED_FL(6),
    REACHED_FOOD(7),
    REACHED_LABOR(8),
    SECOND_DAY_AND_FIRST_WEEK(9),
    OVER_THAN_LAST_SALES(10),
    SAME_LAST_SALES(11),
    UNDER_THAN_LAST_SALES(12),
    NO_TARGET_AND_FIRST_WEEK_AND_HAS_LAST_MONTH(13);

    /** Patterns whose text has an AirRegi order variant (sales compared with a goal or last sales). */
    fun isAirRegiNotice(): Boolean = this in setOf(
        REACHED_GOAL, UNDER_THAN_TOTAL_GOAL, OVER_THAN_TOTAL_GOAL,
        OVER_THAN_LAST_SALES, SAME_LAST_SALES, UNDER_THAN_LAST_SALES,
    )

    /** Patterns shown while a sales or FL goal is not set. */
    fun isTargetSettingRequired(): Boolean = this in setOf(
        NOT_SETTING_SALES_GOAL, NOT_SETTING_FL,
        OVER_THAN_LAST_SALES, SAME_LAST_SALES, UNDER_THAN_LAST_SALES,
        NO_TARGET_AND_FIRST_WEEK_AND_HAS_LAST_MONTH,
    )

    /** A pattern the app knows (the summary shows its message). */
    fun isEnabled(): Boolean = this != INVALID

    companion object {
        fun fromCode(code: Long): MessagePatterns = entries.firstOrNull { it.code.toLong() == code } ?: INVALID
    }
}
