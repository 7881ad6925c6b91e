/*
 * Pairs a StoreEntity with a SummaryEntity; nothing checks that they belong together.
 */
package notification2

data class SummaryWithStoreEntity(
    val store: StoreEntity,
    val summary: SummaryEntity,
)
