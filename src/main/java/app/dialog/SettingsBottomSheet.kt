package app.dialog

import android.app.Activity
import android.view.View
import app.sheet.BottomSheetClickListener
import app.sheet.showBottomSheet

/**
 * Shows the settings menu built by [setupView] in a bottom sheet and returns the action bound to
 * the tapped item; dismissing the sheet cancels the call.
 */
@Suppress("UNCHECKED_CAST")
suspend fun Activity.showSettingsBottomSheet(setupView: (BottomSheetClickListener) -> View): () -> Unit =
    showBottomSheet { setupView(this) } as () -> Unit

/** A tap on [view] closes the sheet and hands [action] to the caller. */
fun BottomSheetClickListener.setOnItemClick(view: View, action: () -> Unit) = bindClick(view, action)
