/*
 * A RecyclerView that calls an optional hook after each touch event is dispatched, so outside code
 * can watch touches without changing how they are handled.
 */
package jp.valnoria.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class DispatchTouchEventRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.recyclerview.R.attr.recyclerViewStyle,
) : RecyclerView(context, attrs, defStyleAttr) {
    var afterDispatchTouchEvent: ((DispatchTouchEventRecyclerView, MotionEvent) -> Unit)? = null

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The hook runs after super, so it sees the event after normal handling and cannot change
        // the returned result.
        val result = super.dispatchTouchEvent(ev)
        afterDispatchTouchEvent?.invoke(this, ev)
        return result
    }
}
