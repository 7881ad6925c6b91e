/*
 * Turns a View's clicks into an Observable that emits Unit once per click. Subscription stops
 * early when checkMainThread returns false. Otherwise it installs a listener that is also the
 * observer's Disposable. Disposing clears the view's click listener, and clicks after disposal
 * emit nothing.
 */
package app.view.rx

import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import android.view.View
import app.observer.checkMainThread

class ViewClickObservable(private val view: View) : Observable<Unit>() {

    override fun subscribeActual(observer: Observer<in Unit>) {
        if (!checkMainThread(observer)) return
        val listener = ClickListener(view, observer)
        observer.onSubscribe(listener)
        // A View holds one click listener, so a newer subscription replaces the older one's
        // listener.
        view.setOnClickListener(listener)
    }

    private class ClickListener(private val view: View, private val observer: Observer<in Unit>) : MainThreadDisposable(),
        View.OnClickListener {
        override fun onDispose() = view.setOnClickListener(null)

        override fun onClick(v: View) {
            // 破棄された後にはイベントを送出しない
            if (!isDisposed) {
                observer.onNext(Unit)
            }
        }
    }
}
