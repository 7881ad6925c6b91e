package adapter

/** Replaces all rows of the adapter with the ones [block] adds (the settings lists' name for [RowAdapter.build]). */
fun RowAdapter.buildRows(block: RowAdapter.Builder.() -> Unit) = build(block)
