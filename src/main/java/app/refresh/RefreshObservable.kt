/*
 * Emits Unit each time the wrapped SwipeRefreshLayout fires a refresh. It does this by installing
 * a listener per subscription, which also serves as the observer's Disposable. Disposing removes
 * the listener from the view. The view holds a single refresh listener, so a newer subscription
 * replaces an earlier one's listener.
 */
package app.refresh

import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.observer.checkMainThread

internal class RefreshObservable(private val view: SwipeRefreshLayout) : Observable<Unit>() {
    override fun subscribeActual(observer: Observer<in Unit>) {
        // When checkMainThread returns false, subscription stops here and no listener is attached.
        if (!checkMainThread(observer)) {
            return
        }

        val listener = RefreshListener(view, observer)
        // onSubscribe runs before the listener is attached, so the observer holds its Disposable
        // before any onNext.
        observer.onSubscribe(listener)
        view.setOnRefreshListener(listener)
    }

    private class RefreshListener(
        private val view: SwipeRefreshLayout,
        private val observer: Observer<in Unit>
    ) : MainThreadDisposable(), SwipeRefreshLayout.OnRefreshListener {
        override fun onRefresh() {
            // Refreshes are dropped once isDisposed is true.
            if (!isDisposed) observer.onNext(Unit)
        }

        override fun onDispose() {
            view.setOnRefreshListener(null)
        }
    }
}
