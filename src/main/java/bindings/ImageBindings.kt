package bindings

import android.view.View
import app.collections.Event
import com.google.android.material.bottomsheet.BottomSheetBehavior

/** Binding adapters of the bottom sheet panels. */
object ImageBindings {
    /** A new close event hides the bottom sheet [view] belongs to. */
    @JvmStatic
    fun setEvent(view: View, event: Event<*>?) {
        if (event?.contentIfNotHandled != null) {
            BottomSheetBehavior.from(view).state = BottomSheetBehavior.STATE_HIDDEN
        }
    }
}
