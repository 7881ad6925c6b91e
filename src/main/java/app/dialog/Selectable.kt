/*
 * Marker interface; its Option carries text, start, end and a selection callback.
 */
package app.dialog


interface Selectable {
    class Option(
        val text: CharSequence,
        val start: Int,
        val end: Int,
        val onSelected: () -> Any?
    ) : Selectable
}
