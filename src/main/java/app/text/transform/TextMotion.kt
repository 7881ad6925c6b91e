/*
 * Pairs a linearity int with an animation flag and offers two preset instances. Linearity only
 * names the ints 1, 2 and 3 and supplies the comparison and hash used by equals and hashCode.
 */
package app.text.transform

class TextMotion private constructor(val linearity: Int, val isAnimated: Boolean) {

companion object {
  val staticMotion = TextMotion(Linearity.fidelity, isAnimated = false)
  val animatedMotion = TextMotion(Linearity.linear, isAnimated = true)
  }

	abstract class Linearity {
	companion object {
		val linear = Linearity.identity(1)
		val fidelity = Linearity.identity(2)
		fun isSame(first: Int, second: Int): Boolean {
			return first == second
		}

		val standard = Linearity.identity(3)

		fun hashOf(value: Int): Int {
			return (value).hashCode()
		}

		private fun identity(linearity: Int): Int {
			return linearity
		}
	}
}

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is TextMotion) {
      return false
    }
    if (!Linearity.isSame(linearity, other.linearity)) {
      return false
    }
    return isAnimated == other.isAnimated
  }

  override fun hashCode(): Int {
    return Linearity.hashOf(linearity) * 31 + isAnimated.hashCode()
  }

  override fun toString(): String {
    // The when compares with equals, so any instance equal to a preset prints that preset's name.
    return when (this) {
      staticMotion -> "TextMotion.Static"
      animatedMotion -> "TextMotion.Animated"
      else -> "Invalid"
    }
  }
}
