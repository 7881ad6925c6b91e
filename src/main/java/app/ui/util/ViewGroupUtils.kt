/*
 * Finds the view under a point given in this group's coordinates, scanning the children and
 * descending into child groups that pass criteria.
 */
package app.ui.util

import android.graphics.Matrix
import android.view.View
import android.view.ViewGroup
import app.logging.Logger

fun ViewGroup.findChildAt(x: Float, y: Float, criteria: ((ViewGroup) -> Boolean)? = null): View? {
    val receiver = this

    fun sub(x: Float, y: Float, viewGroup: ViewGroup): View? {
        val inverted = Matrix()

        // Children are scanned from the last index down, so the view drawn on top wins where
        // siblings overlap.
        val progression = viewGroup.childCount - 1 downTo 0
        for (i in progression) {
            val view = viewGroup.getChildAt(i)
            // E.g. x 120, scrollX 30, left 100 gives childX 50 before any view transform is
            // undone.
            var childX = x + viewGroup.scrollX - view.left
            var childY = y + viewGroup.scrollY - view.top

            // map the point into the child's coordinate space
            val transformRef = view.matrix.takeIf { !it.isIdentity }
            if (transformRef != null) {
                transformRef.invert(inverted)
                val loc = floatArrayOf(childX, childY)
                inverted.mapPoints(loc)
                childX = loc[0]
                childY = loc[1]
            }

            Logger.tag("ViewGroup.findChildByPosition").debug(
                "childLoc ($childX,$childY) (${view.width},${view.height}) $view"
            )

            if ((childX.toInt() in 0 until view.width) &&
                childY.toInt() in 0 until view.height
            ) {
                // descend into child groups accepted by criteria
                if (view is ViewGroup && criteria != null && criteria(view) == true) {
                    // The descent's result is returned as is, so a point inside an accepted group
                    // but on none of its children yields null, not the group.
                    return sub(childX, childY, view)
                }
                return view
            }
        }
        return null
    }
    return sub(x, y, receiver)
}
