package app.database.dao

import database.ObservableStore

internal abstract class SummarySink {
    abstract val store: ObservableStore
    abstract fun handleSummaries(summaries: List<*>)
    abstract fun beginUpdate()

    /**
     * beginUpdate always precedes handleSummaries, even for an empty list.
     */
    open fun onSummaries(newSummaries: List<*>) {
        beginUpdate()
        handleSummaries(newSummaries)
    }
}
