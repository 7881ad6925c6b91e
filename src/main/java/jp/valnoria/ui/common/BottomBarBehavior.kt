/*
 * Moves a bottom bar against an AppBarLayout inside a CoordinatorLayout: as the app bar's top
 * rises, the bar slides down by the same distance.
 */
package jp.valnoria.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

@Suppress("UNUSED_PARAMETER")
class BottomBarBehavior(context: Context, attrs: AttributeSet) :
    CoordinatorLayout.Behavior<ConstraintLayout>(context, attrs) {
    /**
     * The value -1 means the app bar's first top has not been recorded yet; the first dependency
     * change stores it.
     */
    private var initialTop: Int = -1

    override fun layoutDependsOn(
        parent: CoordinatorLayout,
        bottomBar: ConstraintLayout,
        dependency: View,
    ): Boolean = dependency is AppBarLayout

    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        bottomBar: ConstraintLayout,
        dependency: View,
    ): Boolean {
        if (initialTop == -1) {
            initialTop = dependency.top
        }
        // Example: with a first top of 0, an app bar top of -120 gives translationY 120, moving
        // the bar down 120 px; at top 0 the bar returns to 0.
        bottomBar.translationY = -dependency.top.toFloat() + initialTop
        return true
    }
}
