package app.ui.shape

import P0.d_2
import P0.h_2

class FixedCornerSize(
  private val size: h_2
) : CornerSize {

  /**
   * Ignores shapeSize, so the corner radius stays the same whatever the shape's size.
   */
  override fun calculateCornerSize(shapeSize: Long, density: d_2) =
    with(density) { size.N0() }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FixedCornerSize) return false

    if (size != other.size) return false

    return true
  }

  override fun hashCode(): Int = size.hashCode()

  override fun toString(): String = "CornerSize(size = ${size.value}.dp)"
}
