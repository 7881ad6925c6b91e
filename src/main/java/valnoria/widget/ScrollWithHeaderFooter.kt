/*
 * Stacks an optional header, the content and an optional footer in one vertically scrolling
 * column. Each slot is subcomposed and measured on its own, and their heights are summed. Any
 * height left in the viewport becomes two gaps, split by initialScrollPosition. If the stack is
 * taller than the viewport, no gap is added and it just scrolls.
 */
package valnoria.widget

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.unit.Constraints
import kotlin.math.roundToInt

/**
 * Used when the header or footer is missing, so the placement loops have nothing to place.
 */
private val emptyPlaceables: List<Placeable> = emptyList()

/**
 * スクロールエリアのヘッダーとフッター
 */
@Composable
fun ScrollWithHeaderFooter(
  modifier: Modifier = Modifier,
  initialScrollPosition: Float = 1f,
  scrollState: ScrollState = rememberSaveable(saver = ScrollState.Saver) { ScrollState(0) },
  header: @Composable (() -> Unit)? = null,
  footer: @Composable (() -> Unit)? = null,
  content: @Composable () -> Unit,
) {
  BoxWithConstraints {
    // This is read outside the scroll modifier because verticalScroll gives its child an unbounded
    // max height, so this value is the viewport height used for the gaps.
    val maxPx = constraints.maxHeight

    SubcomposeLayout(
      modifier = modifier.verticalScroll(scrollState)
    ) { constraints ->
      val noBoundsConstraints = constraints.copy(
        minWidth = 0,
        minHeight = 0
      )

      var totalHeight = 0

      val headerPlaceables = header?.let {
        subcompose("header", it).fold(mutableListOf<Placeable>()) { acc, measurable ->
          val placeable = measurable.measure(noBoundsConstraints)
          totalHeight += placeable.height
          acc.add(placeable)
          acc
        }
      } ?: emptyPlaceables

      val contentHeight = subcompose("content", content).fold(mutableListOf<Placeable>()) { acc, measurable ->
        val placeable = measurable.measure(noBoundsConstraints)
        totalHeight += placeable.height
        acc.add(placeable)
        acc
      }

      val footerHeight = footer?.let {
        subcompose("footer", it).fold(mutableListOf<Placeable>()) { acc, measurable ->
          val placeable = measurable.measure(noBoundsConstraints)
          totalHeight += placeable.height
          acc.add(placeable)
          acc
        }
      } ?: emptyPlaceables

      // If the parent has no height bound, there is nothing to fill and the gap is 0; content
      // taller than the viewport also gives 0.
      val remainPx = if (maxPx == Constraints.Infinity) 0 else (maxPx - totalHeight).coerceAtLeast(
        0
      )
      // The remaining space is split: one part above the content, the other between content and footer
      val extraPx = (remainPx * initialScrollPosition.coerceIn(0f, 1f)).roundToInt()
      val spacerPx = remainPx - extraPx

      // When the height is bounded, this equals the larger of the viewport and the content height,
      // so nothing scrolls if everything fits.
      layout(constraints.maxWidth, totalHeight + spacerPx + extraPx) {
        var currentOffsetY = 0
        headerPlaceables.forEach { i ->
          i.placeRelative(0, currentOffsetY)
          currentOffsetY += i.height
        }
        currentOffsetY += spacerPx
        contentHeight.forEach { i ->
          i.placeRelative(0, currentOffsetY)
          currentOffsetY += i.height
        }
        currentOffsetY += extraPx
        footerHeight.forEach { i ->
          i.placeRelative(0, currentOffsetY)
          currentOffsetY += i.height
        }
      }
    }
  }
}
