package bindings

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.collections.Event
import com.google.android.material.bottomsheet.BottomSheetBehavior

/** Binding adapters of the bottom sheet panels. */
object ImageBindings {
    /** A new close event hides the bottom sheet [view] belongs to. */
    @JvmStatic
    fun setEvent(view: View, event: Event<*>?) {
        if (event?.contentIfNotHandled != null) {
            var sheet = view
            while ((sheet.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior !is BottomSheetBehavior<*>) sheet = sheet.parent as View
            BottomSheetBehavior.from(sheet).state = BottomSheetBehavior.STATE_HIDDEN
        }
    }
}
