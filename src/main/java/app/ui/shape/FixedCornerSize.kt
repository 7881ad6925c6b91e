/*
 * A Compose corner size that stays a fixed Dp no matter how large the shape is, with equality and
 * hashing based only on that Dp.
 */
package app.ui.shape

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

class FixedCornerSize(
  private val size: Dp
) : CornerSize {

  /**
   * shapeSize is ignored; e.g. 8.dp at density 2 gives 16px for any shape.
   */
  override fun toPx(shapeSize: Size, density: Density) =
    with(density) { size.toPx() }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FixedCornerSize) return false

    if (size != other.size) return false

    return true
  }

  override fun hashCode(): Int = size.hashCode()

  override fun toString(): String = "CornerSize(size = ${size.value}.dp)"
}
