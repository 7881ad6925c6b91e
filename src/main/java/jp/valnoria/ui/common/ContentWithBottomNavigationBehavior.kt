package jp.valnoria.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Behavior that shrinks the height of its child by the visible height of a BottomNavigationView.
 *
 * This is to adjust the height of main content view appropriately on overlapping with BottomNavigationView.
 */
class ContentWithBottomNavigationBehavior(context: Context, attrs: AttributeSet) :
    CoordinatorLayout.Behavior<ViewGroup>(context, attrs) {

    /**
     * Starts at 0, so the first nonzero visible height triggers a layout.
     */
    private var lastBottomNavHeight = 0f

    override fun layoutDependsOn(
        parent: CoordinatorLayout,
        child: ViewGroup,
        dependency: View,
    ): Boolean = dependency is BottomNavigationView

    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: ViewGroup,
        dependency: View,
    ): Boolean {
        // Change the height as necessary if the dependency is BottomNavigationView.
        if (dependency is BottomNavigationView) {
            // The height stays the same while the BottomNavigationView is hidden,
            // so its translationY is subtracted to get the visible part.
            val bottomNavHeight = dependency.height - dependency.translationY
            // Compare with the previous value to avoid redundant re-layout.
            if (lastBottomNavHeight != bottomNavHeight) {
                // Requesting layout makes CoordinatorLayout call onMeasureChild again with the new
                // navigation state.
                child.requestLayout()
                lastBottomNavHeight = bottomNavHeight
            }
            return true
        }
        return super.onDependentViewChanged(parent, child, dependency)
    }

    override fun onMeasureChild(
        parent: CoordinatorLayout,
        child: ViewGroup,
        parentWidthMeasureSpec: Int,
        widthUsed: Int,
        parentHeightMeasureSpec: Int,
        heightUsed: Int,
    ): Boolean {
        // Only the first BottomNavigationView dependency is used; with none, default measuring
        // applies.
        val dependency =
            parent.getDependencies(child).filterIsInstance<BottomNavigationView>()
                .firstOrNull()
                ?: return super.onMeasureChild(
                    parent,
                    child,
                    parentWidthMeasureSpec,
                    widthUsed,
                    parentHeightMeasureSpec,
                    heightUsed,
                )

        // Example: height 2000 and navigation height 150 with translationY 0 give an exact 1850.
        // A partial hide with translationY 50 gives an exact 1900.
        val rawHeight = MeasureSpec.getSize(parentHeightMeasureSpec)
        // Height may be "0"; use CoordinatorLayout's height then.
        val height = if (rawHeight == 0) parent.height else rawHeight

        // Set the desired height according to the available height and the current translationY (visibility) of BottomNavigationView.
        val heightMeasureSpec =
            MeasureSpec.makeMeasureSpec(
                height - (dependency.height - dependency.translationY).toInt(),
                MeasureSpec.EXACTLY,
            )
        // The child is measured with an EXACTLY spec, so its own layout params cannot override
        // this height.
        parent.onMeasureChild(
            child,
            parentWidthMeasureSpec,
            widthUsed,
            heightMeasureSpec,
            heightUsed,
        )
        // Returning true tells CoordinatorLayout the child is already measured and must not be
        // measured again.
        return true
    }
}
