package app.ui.util

import app.collections.Result2
import app.state.LoadState
import com.airbnb.epoxy.Typed2EpoxyController

fun Typed2EpoxyController<Any?, Any?>.setLoadedData(data: Any?) {
    setData(data, LoadState.LoadedState)
}

/**
 * Empty and error both push an empty list, so stale items are cleared. Only the LoadState differs.
 */
fun Typed2EpoxyController<Any?, Any?>.setEmptyData() {
    setData(emptyList<Any>(), LoadState.IdleState)
}

/**
 * Exhaustive over Result2, so each outcome maps to exactly one state.
 */
fun Typed2EpoxyController<Any?, Any?>.setStateData(state: Result2<*>) {
    when (state) {
        is Result2.Success -> setLoadedData(state.data)
        is Result2.Failure -> setErrorData(state.exception)
        is Result2.Empty -> setEmptyData()
    }
}

fun Typed2EpoxyController<Any?, Any?>.setErrorData(e: Throwable) {
    setData(emptyList<Any>(), LoadState.FailedState(e))
}
