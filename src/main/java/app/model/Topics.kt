/*
 * Holds one page of Topic items together with the cursor string for the next page.
 */
package app.model

data class Topics(
    val nextCursor: String,
    val topics: List<Topic>,
)
