/*
 * A coordinator behavior that moves a FrameLayout vertically whenever a sibling AppBarLayout
 * changes.
 */
package jp.valnoria.ui.regi

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.ui.util.dpToPxFloat
import com.google.android.material.appbar.AppBarLayout

/**
 * Positions the hidden header relative to the bottom of the app bar.
 */
class HiddenHeaderBehavior(
    private val context: Context,
    attrs: AttributeSet
) : CoordinatorLayout.Behavior<FrameLayout>(context, attrs) {
    override fun layoutDependsOn(parent: CoordinatorLayout, hiddenHeader: FrameLayout, dependency: View): Boolean {
        return dependency is AppBarLayout
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, hiddenHeader: FrameLayout, dependency: View): Boolean {
        // Uses the header's own height, the app bar's bottom and 60 dp. For example, a 200 px
        // height, a 300 px bottom and 60 dp as 180 px give -280 px. Returning true reports that
        // the header moved.
        hiddenHeader.translationY =
            (hiddenHeader.height - dependency.bottom - context.dpToPxFloat(60))
        return true
    }
}
