package analytics.session

/**
 * Metadata attached to an event.
 *
 * Contains session information and timing data.
 */
data class EventMetadata @JvmOverloads constructor(
    val sessionId: String,
    val timestamp: Long,
    val additionalCustomKeys: Map<String, Any> = emptyMap(),
)
