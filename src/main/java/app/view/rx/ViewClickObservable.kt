package app.view.rx

import Ba.b_2
import Ea.h_2
import Ea.k_2
import android.view.View
import app.observer.a_2

/**
 * Emits Unit once for each click on the view.
 */
class ViewClickObservable(private val view: View) : h_2<Unit>() {

    override fun u(observer: k_2<in Unit>) {
        if (!a_2.a(observer)) return
        val listener = ClickListener(view, observer)
        observer.c(listener)
        view.setOnClickListener(listener)
    }

    private class ClickListener(private val view: View, private val observer: k_2<in Unit>) : b_2(),
        View.OnClickListener {
        /**
         * Clears the view's click listener, whichever one is set at that moment.
         */
        override fun b() = view.setOnClickListener(null)

        override fun onClick(v: View) {
            // 破棄された後にはイベントを送出しない
            if (!g()) {
                observer.onNext(Unit)
            }
        }
    }
}
