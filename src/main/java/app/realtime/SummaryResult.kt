/*
 * Separates a missing sales summary from one that holds a sales total.
 */
package app.realtime

sealed class SummaryResult{
    data object NoSummarySales: SummaryResult()
    data class SummarySales(val sales:Long):SummaryResult()
}
