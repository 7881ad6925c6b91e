/*
 * Extension functions for LiveData: two of them fill a MediatorLiveData from several sources by
 * re-running a combining function whenever a source emits, and one debounces a source through a
 * main-looper Handler.
 */
package app.boxing

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

// Recomputes the mediator's value from both sources whenever either of them changes.
fun <T1, T2, R> MediatorLiveData<R>.combineTwo(
    source1: LiveData<T1>,
    source2: LiveData<T2>,
    func: (T1?, T2?) -> R?
) {
    addSource(source1) {
        // The other source's value is null until it first emits, so func must accept nulls;
        // setting value directly requires the main thread.
        this.value = func.invoke(source1.value, source2.value)
    }
    addSource(source2) {
        this.value = func.invoke(source1.value, source2.value)
    }
}

// Recomputes the mediator's value from all five sources whenever any of them changes.
fun <T1, T2, T3, T4, T5, R> MediatorLiveData<R>.combineFive(
    source1: LiveData<T1>,
    source2: LiveData<T2>,
    source3: LiveData<T3>,
    source4: LiveData<T4>,
    source5: LiveData<T5>,
    func: (T1?, T2?, T3?, T4?, T5?) -> R?
) {
    addSource(source1) {
        // Sources without a value yet arrive as null, e.g. if only source3 has emitted, func
        // receives (null, null, x, null, null).
        this.value = func.invoke(
            source1.value,
            source2.value,
            source3.value,
            source4.value,
            source5.value,
        )
    }

    addSource(source2) {
        this.value = func.invoke(
            source1.value,
            source2.value,
            source3.value,
            source4.value,
            source5.value,
        )
    }

    addSource(source3) {
        this.value = func.invoke(
            source1.value,
            source2.value,
            source3.value,
            source4.value,
            source5.value,
        )
    }

    addSource(source4) {
        this.value = func.invoke(
            source1.value,
            source2.value,
            source3.value,
            source4.value,
            source5.value,
        )
    }

    addSource(source5) {
        this.value = func.invoke(
            source1.value,
            source2.value,
            source3.value,
            source4.value,
            source5.value,
        )
    }
}

// Emits the latest value only after no new change has arrived for delayMs milliseconds.
fun <T> LiveData<T>.delay(delayMs: Long): MediatorLiveData<T> {
    val mediator = MediatorLiveData<T>()
    val handler = Handler(Looper.getMainLooper())
    // The runnable reads this.value when it fires, so it emits the newest value rather than the
    // one that scheduled it.
    val runnable = Runnable {
        mediator.postValue(this.value)
    }
    mediator.addSource(this) {
        // Cancelling the pending runnable restarts the timer: with delayMs 300, changes at 0 and
        // 200 ms give one emission at 500 ms.
        handler.removeCallbacks(runnable)
        handler.postDelayed(runnable, delayMs)
    }
    return mediator
}
