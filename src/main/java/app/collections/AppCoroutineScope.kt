/*
 * Process-wide coroutine scope that runs launched work on the main thread, without redispatch when
 * already on it.
 */
package app.collections

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object AppCoroutineScope : CoroutineScope {
    /**
     * The context holds no Job, so the scope is never cancelled and one failed launch leaves the
     * others running.
     */
    override val coroutineContext: CoroutineContext
        get() = EmptyCoroutineContext.plus(Dispatchers.Main.immediate)
}
