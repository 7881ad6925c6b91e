/*
 * Models a colored status where every case carries a Color: Normal adds text, and the NotRun and
 * ReflectNextDay cases default to gray.
 */
package jp.valnoria.domain.model.dailyreport

sealed class ColoredStatus {
    enum class Color {
        DARK_GRAY,
        RED,
        GRAY,
    }

    abstract val color: Color

    data class Normal(
        override val color: Color,
        val data: String,
    ) : ColoredStatus()

    data class NotRun(override val color: Color = Color.GRAY) : ColoredStatus()

    data class ReflectNextDay(override val color: Color = Color.GRAY) : ColoredStatus()
}
