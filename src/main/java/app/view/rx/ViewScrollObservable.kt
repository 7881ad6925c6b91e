package app.view.rx

import Ba.b_2
import Ea.h_2
import Ea.k_2
import android.view.View
import app.observer.a_2

/**
 * The view holds one scroll listener, so a new subscription replaces the previous one.
 */
class ViewScrollObservable(private val view: View) : h_2<ViewScrollChangeEvent>() {
    override fun u(observer: k_2<in ViewScrollChangeEvent>) {
        if (!a_2.a(observer)) return
        val listener = ScrollListener(view, observer)
        observer.c(listener)
        view.setOnScrollChangeListener(listener)
    }

    private class ScrollListener(
        private val view: View,
        private val observer: k_2<in ViewScrollChangeEvent>,
    ) : b_2(),
        View.OnScrollChangeListener {
        /**
         * Clears the view's scroll listener, whichever one is set at that moment.
         */
        override fun b() = view.setOnScrollChangeListener(null)

        override fun onScrollChange(
            v: View,
            scrollX: Int,
            scrollY: Int,
            oldScrollX: Int,
            oldScrollY: Int,
        ) {
            // 破棄された後にはイベントを送出しない
            if (!g()) {
                // Offsets pass through unchanged, so consecutive events with equal positions are
                // all emitted.
                observer.onNext(ViewScrollChangeEvent(v, scrollX, scrollY, oldScrollX, oldScrollY))
            }
        }
    }
}
