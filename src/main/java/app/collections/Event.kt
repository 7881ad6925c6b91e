/*
 * Wraps a value that getContent and contentIfNotHandled hand out once, returning null afterward,
 * while peek reads it without using it up.
 */
package app.collections

data class Event<out T>(
  private val content: T,
  private var hasBeenHandled: Boolean = false,
) {
  fun getContent(): T? {
    return if (hasBeenHandled) {
      null
    } else {
      hasBeenHandled = true
      content
    }
  }

  val contentIfNotHandled: T?
    get() = getContent()

  /** Returns content without marking it handled. */
  fun peek(): T = content
}
