/*
 * Models a text foreground as a color, a shader brush with an alpha, or Unspecified. The companion
 * factories build styles, and merge combines a base style (this) with an override (other), letting
 * a brush on either side win over a plain color.
 */
package app.text.transform

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.SolidColor

sealed interface TextForegroundStyle {
    fun merge(other: TextForegroundStyle): TextForegroundStyle {
        return when {
            // When both sides are brushes, the brush comes from other, and TextAlpha.orElse
            // resolves the alpha with this.alpha as the lazy alternative.
            other is BrushTextForegroundStyle && this is BrushTextForegroundStyle -> BrushTextForegroundStyle(
                brush = other.brush,
                alpha = TextAlpha.orElse(other.alpha) {
                    this.alpha
                }
            )

            other is BrushTextForegroundStyle && this !is BrushTextForegroundStyle -> other
            // A brush in this survives an override that carries only a plain color.
            other !is BrushTextForegroundStyle && this is BrushTextForegroundStyle -> this
            else -> other.takeOrElse { this }
        }
    }

    fun takeOrElse(block: () -> TextForegroundStyle): TextForegroundStyle {
        // Unspecified is a singleton object, so this equality test identifies it; merge relies on
        // it to keep this when other is Unspecified.
        return if (this == Unspecified) block() else this
    }

    val color: Long
    val brush: Brush?
    val alpha: Float

    object Unspecified : TextForegroundStyle {
        override val color: Long
            get() = Color.Unspecified.value.toLong()
        override val brush: Brush? = null
        override val alpha: Float = Float.NaN
    }

    companion object {
        fun fromColor(color: Long): TextForegroundStyle {
            // Only the exact value 16 maps to Unspecified; any other value is wrapped as a color
            // style.
            return if (color != 16L) {
                ColorTextForegroundStyle(color)
            } else {
                Unspecified
            }
        }

        fun fromBrush(brush: Brush?, alpha: Float): TextForegroundStyle {
            return when (brush) {
                // A SolidColor brush becomes a plain color from brush.b() and alpha, so through
                // fromColor it can also end as Unspecified.
                null -> Unspecified
                is SolidColor -> {
                    fromColor(
                        TextAlpha.withAlpha(
                            brush.value.value.toLong(),
                            alpha
                        )
                    )
                }

                is ShaderBrush -> BrushTextForegroundStyle(brush, alpha)
            }
        }
    }
}
