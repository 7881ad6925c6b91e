package scroll

import android.app.Activity
import android.graphics.Rect
import android.view.View

object ScrollUtils {
    /** Asks the scrolling parents of [view] to bring the whole view on screen. */
    fun scrollIntoView(activity: Activity, view: View) {
        activity.runOnUiThread {
            view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        }
    }
}
