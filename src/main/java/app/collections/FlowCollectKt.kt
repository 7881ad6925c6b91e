/*
 * Helpers that tie flows to Android lifecycles and derive StateFlows inside a ViewModel. The two
 * collect helpers launch in a lifecycle scope and restart collection each time the lifecycle
 * reaches the given state. Each combine helper seeds a MutableStateFlow with the transform of its
 * inputs' current values, so the result has a value at once, and then keeps it updated from a
 * viewModelScope coroutine until the ViewModel is cleared.
 */
package app.collections

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.transformLatest
import logging.Logger
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

internal fun <T> ComponentActivity.collectInActivity(
    flow: Flow<T>,
    state: Lifecycle.State = Lifecycle.State.STARTED,
    collector: FlowCollector<T>
) = lifecycleScope.launch {
    // repeatOnLifecycle cancels the block when the lifecycle drops below state and runs it again
    // on return, so collection starts fresh each time; with STARTED, a stop then start collects
    // the flow anew.
    repeatOnLifecycle(state) {
        Logger.info("collectOnLifecycle: state start. $state")
        flow.collect(collector)
    }
}

/**
 * viewLifecycleOwner ties collection to the fragment's view, not the fragment itself, and throws
 * if read while no view exists, so call this only from onViewCreated onwards.
 */
internal fun <T> Fragment.collectInFragment(
    flow: Flow<T>,
    state: Lifecycle.State = Lifecycle.State.STARTED,
    collector: FlowCollector<T>
) = viewLifecycleOwner.lifecycleScope.launch {
    repeatOnLifecycle(state) {
        Logger.info("collectOnLifecycle: state start. $state")
        flow.collect(collector)
    }
}


internal fun <T1, T2, T3, T4, T5, T6, R> ViewModel.combineSix(
    flow1: StateFlow<T1>,
    flow2: StateFlow<T2>,
    flow3: StateFlow<T3>,
    flow4: StateFlow<T4>,
    flow5: StateFlow<T5>,
    flow6: StateFlow<T6>,
    context: CoroutineContext = EmptyCoroutineContext,
    transform: (T1, T2, T3, T4, T5, T6) -> R,
): StateFlow<R> {

    // Computed synchronously from the inputs' current values; combine re-emits that same first
    // result, which StateFlow ignores when equal to its current value.
    val flowOut = MutableStateFlow(
        transform(
            flow1.value, flow2.value, flow3.value,
            flow4.value, flow5.value, flow6.value,
        )
    )

    viewModelScope.launch(context) {
        // Combine in two groups of three, since combine has no six-flow overload with typed arguments
        val _flow1 = combine(flow1, flow2, flow3, ::Triple)
        val _flow2 = combine(flow4, flow5, flow6, ::Triple)
        // The outer combine waits until both triples have a value; StateFlows always hold one, so
        // the first result arrives at once.
        combine(_flow1, _flow2) { it1, it2 ->
            transform(it1.first, it1.second, it1.third, it2.first, it2.second, it2.third)
        }.collect {
            flowOut.value = it
        }
    }

    return flowOut.asStateFlow()
}

internal fun <T1, T2, T3, R> ViewModel.combineThree(
    flow1: StateFlow<T1>,
    flow2: StateFlow<T2>,
    flow3: StateFlow<T3>,
    context: CoroutineContext = EmptyCoroutineContext,
    transform: (T1, T2, T3) -> R,
): StateFlow<R> {
    val flowOut = MutableStateFlow(
        transform(
            flow1.value, flow2.value, flow3.value,
        )
    )

    viewModelScope.launch(context) {
        combine(
            flow1, flow2, flow3
        ) { it1, it2, it3 ->
            transform(it1, it2, it3)
        }.collect {
            flowOut.value = it
        }
    }

    return flowOut.asStateFlow()
}

internal fun <T1, T2, R> ViewModel.combineTwo(
    flow1: StateFlow<T1>,
    flow2: StateFlow<T2>,
    context: CoroutineContext = EmptyCoroutineContext,
    transform: (T1, T2) -> R,
): StateFlow<R> {
    val flowOut = MutableStateFlow(
        transform(
            flow1.value, flow2.value,
        )
    )

    viewModelScope.launch(context) {
        combine(
            flow1, flow2
        ) { it1, it2 ->
            transform(it1, it2)
        }.collect {
            flowOut.value = it
        }
    }

    return flowOut.asStateFlow()
}

// Emits a value only after timeoutMillis; a newer value cancels the pending one.
internal fun <T> Flow<T>.debounce(timeoutMillis: Long): Flow<T> {
    return transformLatest {
        // transformLatest cancels this delay when a newer value arrives: with 300 ms, values at 0
        // and 100 ms yield only the second, at 400 ms.
        delay(timeoutMillis)
        emit(it)
    }
}
