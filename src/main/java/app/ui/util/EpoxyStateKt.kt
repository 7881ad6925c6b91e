/*
 * Feeds a Typed2EpoxyController its data plus a LoadState. The casts are unchecked, so T must fit
 * the data or an empty list, and S must fit a LoadState; a mismatch shows up only where the
 * controller uses them.
 */
package app.ui.util

import app.collections.Result2
import app.state.LoadState
import com.airbnb.epoxy.Typed2EpoxyController

@Suppress("UNCHECKED_CAST")
fun <T, S> Typed2EpoxyController<T, S>.setLoadedData(data: Any?) {
    setData(data as T, LoadState.LoadedState as S)
}

@Suppress("UNCHECKED_CAST")
fun <T, S> Typed2EpoxyController<T, S>.setEmptyData() {
    setData(emptyList<Any>() as T, LoadState.IdleState as S)
}

fun <T, S> Typed2EpoxyController<T, S>.setStateData(state: Result2<*>) {
    // Loading and Empty both show an empty list with IdleState, so a load in progress looks the
    // same as no data.
    when (state) {
        is Result2.Success -> setLoadedData(state.data)
        is Result2.Failure -> setErrorData(state.exception)
        is Result2.Empty -> setEmptyData()
        is Result2.Loading -> setEmptyData()
    }
}

@Suppress("UNCHECKED_CAST")
fun <T, S> Typed2EpoxyController<T, S>.setErrorData(e: Throwable) {
    setData(emptyList<Any>() as T, LoadState.FailedState(e) as S)
}
