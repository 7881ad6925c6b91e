package app.collections

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.concurrent.atomic.AtomicInteger

// Supplies a fresh value each time setNextEventValue is called
private val nextId = AtomicInteger()

/**
 * Starts at null, so collectors see no event until a value is first set.
 */
fun <T> createEmptyStateFlow() =
    MutableStateFlow<Event<T>?>(null)

fun <T> createNullStateFlow(): MutableStateFlow<Event<T?>?> =
    MutableStateFlow(null)

fun <T> createMutableLiveData(): MutableLiveData<Event<T>?> =
    MutableLiveData()

fun <T> MutableLiveData<Event<T>?>.asLiveData(): LiveData<Event<T>?> =
    this

/**
 * The counter is shared by every flow in the process, so each call wraps a new, larger id (first
 * 1, then 2), and the wrapped content never repeats.
 */
fun MutableStateFlow<Event<Int>?>.setNextEventValue() =
    setEventValue(nextId.incrementAndGet())

fun <T> MutableStateFlow<Event<T>?>.setEventValue(value: T?) {
    // A null argument clears the flow to null instead of wrapping null in an Event.
    this.value = value?.let { Event(it) }
}

fun <T> LifecycleOwner.observeEventWithOwner(
    liveData: LiveData<Event<T>?>,
    block: (T) -> Unit
) {
    // A null LiveData value is skipped, and block runs only when contentIfNotHandled yields a
    // non-null value.
    liveData.observe(this) { it?.contentIfNotHandled?.let(block) }
}

fun <T> LiveData<Event<T>?>.observeEvent(
    lifecycleOwner: LifecycleOwner,
    block: (T) -> Unit
) {
    // This unwraps the same way as observeEventWithOwner, with the LiveData as receiver and the
    // owner as argument.
    observe(lifecycleOwner) { it?.contentIfNotHandled?.let(block) }
}

fun <T> MutableLiveData<Event<T>?>.postEventValue(value: T) {
    setValueOrPost(Event(value))
}
