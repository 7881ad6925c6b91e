package app.dialog

import app.listener.SwitchTabListener

/**
 * Option is the only implementation here. ItemListBuilder collects them in the order they were
 * added.
 */
internal interface Selectable {
    class Option(
        val text: CharSequence,
        val start: Int,
        val end: Int,
        val onSelected: SwitchTabListener
    ) : Selectable
}
