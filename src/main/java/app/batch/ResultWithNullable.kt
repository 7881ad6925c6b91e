/*
 * Pairs a status string with data of any type, possibly null.
 */
package app.batch

data class ResultWithNullable(
    val status: String,
    val data: Any?
)
