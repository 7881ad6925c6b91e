/*
 * Shows shape_circle_green when isSuccess is true and shape_circle_gray otherwise.
 */
package app.ui.util

import android.widget.ImageView

fun ImageView.setStatusIcon(isSuccess: Boolean) {
    setImageDrawable(getDrawable(context,
        when (isSuccess) {
            true -> R.drawable.shape_circle_green
            false -> R.drawable.shape_circle_gray
        }
    ))
}
