/*
 * Supplies a Compose ViewConfiguration that keeps the platform's timeouts and touch slop but sets
 * the minimum touch target size from caller values. The composable factory looks up the platform
 * configuration for the current context and passes tapRange and doubleTapRange as that size's
 * width and height; when doubleTapRange is omitted, the target is square.
 */
package valnoria.widget

import android.view.ViewConfiguration

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize

@Composable
fun CustomViewConfiguration(
    tapRange: Dp,
    doubleTapRange: Dp = tapRange
): CustomViewConfiguration {
    val view = ViewConfiguration.get(LocalContext.current)
    return CustomViewConfiguration(
        view,
        tapRange,
        doubleTapRange
    )
}

class CustomViewConfiguration(
    private val viewConfiguration: ViewConfiguration,
    private val rangeStart: Dp,
    private val rangeEnd: Dp
) : androidx.compose.ui.platform.ViewConfiguration {

    /**
     * The timeouts come from static platform values, while touchSlop is the context-scaled value.
     */
    override val doubleTapTimeoutMillis: Long
        get() = ViewConfiguration.getDoubleTapTimeout().toLong()

    /**
     * Fixed at 40 ms rather than taken from the platform.
     */
    override val doubleTapMinTimeMillis: Long
        get() = 40L

    override val longPressTimeoutMillis: Long
        get() = ViewConfiguration.getLongPressTimeout().toLong()

    override val minimumTouchTargetSize: DpSize
        get() = DpSize(rangeStart, rangeEnd)

    override val touchSlop: Float
        get() = viewConfiguration.scaledTouchSlop.toFloat()
}
