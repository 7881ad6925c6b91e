/*
 * Positions a popup against a target view: shown at the window origin, measured unconstrained,
 * then moved using the target's window coordinates.
 */
package app.ui.util

import android.view.Gravity
import android.view.View
import android.widget.PopupWindow

public fun PopupWindow.showAlignedRight(target: View, offsetX: Int, offsetY: Int) {
    showAtLocation(target.rootView, Gravity.NO_GRAVITY, 0, 0)
    contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
    val pos = IntArray(2)
    target.getLocationInWindow(pos)
    // Right edges align: target at x=100, width 200, popup 80 wide gives x = 100+200-80 = 220
    // before offsetX.
    updatePosition(
        pos[0] + target.width - contentView.measuredWidth + offsetX,
        pos[1] + offsetY
    )
}

public fun PopupWindow.showAbove(target: View, offsetX: Int, offsetY: Int) {
    showAtLocation(target.rootView, Gravity.NO_GRAVITY, 0, 0)
    contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
    val pos = IntArray(2)
    target.getLocationInWindow(pos)
    // Subtracting measured height puts the popup's bottom at the target's top.
    updatePosition(
        pos[0] + offsetX,
        pos[1] - contentView.measuredHeight + offsetY
    )
}

public fun PopupWindow.updatePosition(x: Int, y: Int) {
    // 幅・高さは -1 を渡して現在のサイズを維持する
    update(x, y, -1, -1)
}
