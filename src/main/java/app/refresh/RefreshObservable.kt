package app.refresh

import Ba.b_2
import Ea.h_2
import Ea.k_2
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.observer.a_2

internal class RefreshObservable(private val view: SwipeRefreshLayout) : h_2<Unit>() {
    override fun u(observer: k_2<in Unit>) {
        // When a_2.a returns false, subscription stops here and no listener is attached.
        if (!a_2.a(observer)) {
            return
        }

        val listener = RefreshListener(view, observer)
        observer.c(listener)
        view.setOnRefreshListener(listener)
    }

    private class RefreshListener(
        private val view: SwipeRefreshLayout,
        private val observer: k_2<in Unit>
    ) : b_2(), SwipeRefreshLayout.OnRefreshListener {
        override fun onRefresh() {
            // Refreshes are dropped once g() returns true.
            if (!g()) observer.onNext(Unit)
        }

        /**
         * Clearing the view's listener means later pulls reach no observer.
         */
        override fun b() {
            view.setOnRefreshListener(null)
        }
    }
}
