package app.dialog

import android.content.Context
import app.listener.SwitchTabListener

internal class ItemListBuilder(private val context: Context) {
    private val items = ArrayList<Selectable.Option>()
    /**
     * The string is resolved at once with the given context. start and end default to 0.
     */
    fun addItemRes(resId: Int, start: Int = 0, end: Int = 0, onSelected: SwitchTabListener) {
        val string = context.getString(resId)
        addItem(string, start, end, onSelected)
    }

    fun addItem(text: CharSequence, start: Int, end: Int, onSelected: SwitchTabListener) {
        items += Selectable.Option(text, start, end, onSelected)
    }

    /**
     * Returns the backing list itself, so items added later also appear in it.
     */
    fun getItems(): ArrayList<Selectable.Option> {
        return items
    }
}
