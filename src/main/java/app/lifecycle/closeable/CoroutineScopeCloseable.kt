/*
 * Adapts a coroutine scope to AutoCloseable so it can be closed alongside other resources; close()
 * cancels the scope's coroutineContext.
 */
package app.lifecycle.closeable

import app.coroutines.CoroutineScope
import app.coroutines.cancel
import app.coroutines.context.CoroutineContext

/**
 * Coroutine Jobをキャンセルするだけのcloseable。
 *
 * [close]を呼ぶと[coroutineContext]がキャンセルされる。
 */

internal class CoroutineScopeCloseable(

    override val coroutineContext: CoroutineContext

) : AutoCloseable, CoroutineScope {

    override fun close() {
        coroutineContext.cancel()

    }
}
