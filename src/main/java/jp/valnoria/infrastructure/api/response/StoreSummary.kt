package jp.valnoria.infrastructure.api.response

/**
 * Result of POST store_summaries: one entry per requested store. Read by the reflective Kotlin
 * adapter in MoshiProvider.
 */
data class StoreSummary(
    val summaries: List<Summary>
) {
    data class Summary(
        val akrCode: String,
        val sales: Long,
        val salesTargetRate: Float,
        val foodCostRate: Float,
        val laborCostRate: Float
    )
}
