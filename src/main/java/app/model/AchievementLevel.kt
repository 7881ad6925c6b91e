package app.model

/**
 * How the store stands against its sales goal, as shown by the status icon.
 */
enum class AchievementLevel {
    GOOD,
    REACHED,
    NOT_REACHED,
    ATTENTION,
}
