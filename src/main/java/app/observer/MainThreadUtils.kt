/*
 * Guards RxJava observers against use off the main thread. Off the main thread, the observer gets
 * a subscription and then an error, and the call returns false.
 */
package app.observer

import android.os.Looper
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

fun checkMainThread(observer: Observer<*>): Boolean {
    val myLooper = Looper.myLooper()
    val mainLooper = Looper.getMainLooper()
    if (myLooper != mainLooper) {
        // The observer is given an empty Disposable first, so onError follows onSubscribe as the
        // Rx protocol requires.
        observer.onSubscribe(Disposable.empty())
        val thread = Thread.currentThread()
        val exception = IllegalStateException("Expected to be called on the main thread but was " + thread.name)
        observer.onError(exception)
        return false
    }
    return true
}
