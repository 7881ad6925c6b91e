/*
 * Wraps a fetched image source with its optional MIME type and origin, compared by value across
 * all three fields.
 */
package app.resource

import app.decode.DataSource
import app.decode.ImageSource

class SourceResult(
    val source: ImageSource,
    val mimeType: String?,
    val dataSource: DataSource,
) : FetchResult() {
    override fun equals(other: Any?): Boolean =
        this === other || (other is SourceResult &&
            source == other.source &&
            mimeType == other.mimeType &&
            dataSource == other.dataSource)

    /**
     * A null mimeType contributes 0 to the hash.
     */
    override fun hashCode(): Int =
        31 * (31 * source.hashCode() + (mimeType?.hashCode() ?: 0)) + dataSource.hashCode()
}
