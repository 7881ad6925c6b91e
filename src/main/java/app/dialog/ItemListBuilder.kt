/*
 * Collects Selectable.Option entries in insertion order, each pairing text and two integers with a
 * callback.
 */
package app.dialog

import android.content.Context

class ItemListBuilder(private val context: Context) {
    private val items = ArrayList<Selectable.Option>()
    fun addItemRes(titleRes: Int, iconRes: Int = 0, color: Int = 0, onSelected: () -> Any?) {
        // Resolves the string resource, then passes iconRes and color through as the option's
        // start and end.
        val string = context.getString(titleRes)
        addItem(string, iconRes, color, onSelected)
    }

    fun addItem(text: CharSequence, start: Int, end: Int, onSelected: () -> Any?) {
        items += Selectable.Option(text, start, end, onSelected)
    }

    fun getItems(): ArrayList<Selectable.Option> {
        return items
    }
}
