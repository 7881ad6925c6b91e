package app.ui

import android.view.View
import jp.valnoria.ui.common.InvisibleTapAreaView

/**
 * Binding adapter of InvisibleTapAreaView: sets its icon, the icon and tap-area sizes (dp pairs) and
 * the tap handler in one call.
 */
fun bindTapArea(
    view: InvisibleTapAreaView,
    iconResId: Int?,
    iconLayoutParams: Pair<Number, Number>?,
    tapAreaLayoutParams: Pair<Number, Number>?,
    tapHandler: ((View) -> Unit)?,
) {
    view.configure(iconResId, iconLayoutParams, tapAreaLayoutParams, tapHandler)
}
