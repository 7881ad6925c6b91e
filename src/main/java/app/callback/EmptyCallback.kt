/*
 * A Callback whose done and error handlers both do nothing.
 */
package app.callback

object EmptyCallback : Callback {
    override fun onDone() = Unit
    override fun onError(ex: Throwable) = Unit
}
