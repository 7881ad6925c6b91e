package app.sheet

import android.view.View
import app.boxing.dismissSafely
import app.launch.resumeValue
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.CancellableContinuation

class BottomSheetClickListener(
    val cont: CancellableContinuation<Any?>,
    val dialog: BottomSheetDialog,
) {
    /** On click, hands [value] to [cont] while it is still active and dismisses [dialog]. */
    fun bindClick(view: View, value: Any?) {
        view.setOnClickListener {
            // A repeated click, or a click after the sheet was cancelled, finds the continuation
            // finished and delivers nothing.
            if (cont.isActive) {
                cont.resumeValue(value)
            }
            dialog.dismissSafely()
        }
    }
}
