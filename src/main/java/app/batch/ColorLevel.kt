package app.batch

/**
 * Traffic-light level of a figure against its goal: GRAY without a goal, GREEN when met, RED when missed.
 */
enum class ColorLevel {
    GRAY,
    GREEN,
    RED
}
