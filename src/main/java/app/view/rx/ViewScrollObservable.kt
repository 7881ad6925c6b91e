/*
 * Turns a View's scroll change callbacks into an Observable of ViewScrollChangeEvent values.
 * Subscription proceeds only when checkMainThread returns true. It then installs a listener that
 * doubles as the observer's Disposable. Disposing removes the view's scroll listener, and any
 * callback after disposal is not forwarded.
 */
package app.view.rx

import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import android.view.View
import app.observer.checkMainThread

class ViewScrollObservable(private val view: View) : Observable<ViewScrollChangeEvent>() {
    override fun subscribeActual(observer: Observer<in ViewScrollChangeEvent>) {
        if (!checkMainThread(observer)) return
        val listener = ScrollListener(view, observer)
        observer.onSubscribe(listener)
        // A view keeps a single scroll change listener, so subscribing again replaces the previous
        // subscriber's listener.
        view.setOnScrollChangeListener(listener)
    }

    private class ScrollListener(
        private val view: View,
        private val observer: Observer<in ViewScrollChangeEvent>,
    ) : MainThreadDisposable(),
        View.OnScrollChangeListener {
        override fun onDispose() = view.setOnScrollChangeListener(null)

        override fun onScrollChange(
            v: View,
            scrollX: Int,
            scrollY: Int,
            oldScrollX: Int,
            oldScrollY: Int,
        ) {
            // 破棄された後にはイベントを送出しない
            if (!isDisposed) {
                // Passes the callback's own view and offsets through unchanged, new position first
                // and old position second.
                observer.onNext(ViewScrollChangeEvent(v, scrollX, scrollY, oldScrollX, oldScrollY))
            }
        }
    }
}
