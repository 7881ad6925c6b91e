/*
 * Compose Painter that fills its bounds with a rounded track, then draws a slightly inset rounded
 * indicator on top. It holds no animation state; the drawn size comes entirely from the draw
 * scope.
 */
package ui.spinner

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

class SpinnerPainter(private val indicatorColor: Color, private val trackColor: Color) : Painter() {
    /**
     * Unspecified, so the layout alone decides the size.
     */
    override val intrinsicSize = Size.Unspecified

    /** Paints the background track and the foreground indicator. */
    override fun DrawScope.onDraw() {
        // 背景（全体に描画）
        drawRoundRect(color = trackColor, cornerRadius = CornerRadius(trackWidth.toPx()))

        // For example, at density 1 in a 100×20 px area, the indicator starts at (1,1) with size
        // 98×17.
        val topOffSet = 1.dp.toPx() // スピナー上部の隙間
        val bottomOffSet = 2.dp.toPx() // スピナー下部の隙間
        val widthOffSet = 1.dp.toPx() // スピナーの右端左端の隙間
        // スピナー（インジケーター）
        drawRoundRect(
            color = indicatorColor,
            topLeft = Offset(x = widthOffSet, y = topOffSet), // 下下げする
            size = Size(
                width = this.size.width - (widthOffSet * 2),
                height = this.size.height - topOffSet - bottomOffSet // 上下の隙間を考慮
            ),
            cornerRadius = CornerRadius(indicatorWidth.toPx())
        )
    }

    companion object {
        /** [trackWidth] = 6 density-independent pixels */
        val trackWidth = 6.dp // 背景の角丸の半径

        /**
         * The corner radius is one dp smaller than the track's, so the rounding matches inside the
         * inset.
         */
        private val indicatorWidth = 5.dp // インジケーターの角丸の半径
    }
}
