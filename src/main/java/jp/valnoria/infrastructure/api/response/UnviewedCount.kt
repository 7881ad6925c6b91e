package jp.valnoria.infrastructure.api.response

/**
 * Result of GET notification/get_unviewed_count.
 */
data class UnviewedCount(
    val unviewedCount: Int
)
