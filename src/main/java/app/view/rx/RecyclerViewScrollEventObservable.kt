/*
 * Turns the onScrolled callbacks of a RecyclerView into an RxJava Observable. Each subscription
 * gets its own Listener. The Listener's MainThreadDisposable is handed to the observer, and then
 * the Listener is added to the list. Disposing removes only that Listener, so subscriptions share
 * no state.
 */
package app.view.rx

import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import androidx.recyclerview.widget.RecyclerView
import app.observer.checkMainThread

/**
 * Scroll amounts in pixels of one onScrolled call.
 */
data class RecyclerViewScrollEvent(
    val view: RecyclerView,
    val dx: Int,
    val dy: Int,
)

/**
 * Emits every onScrolled call of this list.
 */
fun RecyclerView.scrollEvents(): Observable<RecyclerViewScrollEvent> = RecyclerViewScrollEventObservable(this)

/**
 * Each subscription adds its own scroll listener and removes it on dispose.
 */
class RecyclerViewScrollEventObservable(private val view: RecyclerView) : Observable<RecyclerViewScrollEvent>() {
    /**
     * When checkMainThread returns false, the method returns here, so no disposable is handed over
     * and no listener is added.
     */
    override fun subscribeActual(observer: Observer<in RecyclerViewScrollEvent>) {
        if (!checkMainThread(observer)) return
        val listener = Listener(view, observer)
        // The disposable reaches the observer before the listener is registered, so the observer
        // can dispose before any scroll event arrives.
        observer.onSubscribe(listener.disposable)
        view.addOnScrollListener(listener)
    }

    private class Listener(
        private val view: RecyclerView,
        private val observer: Observer<in RecyclerViewScrollEvent>,
    ) : RecyclerView.OnScrollListener() {
        val disposable = object : MainThreadDisposable() {
            // MainThreadDisposable runs onDispose on the main thread, where RecyclerView's
            // listener list is changed.
            override fun onDispose() = view.removeOnScrollListener(this@Listener)
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // 破棄された後にはイベントを送出しない
            if (!disposable.isDisposed) {
                observer.onNext(RecyclerViewScrollEvent(recyclerView, dx, dy))
            }
        }
    }
}
