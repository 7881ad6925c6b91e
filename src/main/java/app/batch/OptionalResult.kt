/*
 * Wraps a single value of any type, which may be null.
 */
package app.batch

data class OptionalResult(
    val value: Any?
)
