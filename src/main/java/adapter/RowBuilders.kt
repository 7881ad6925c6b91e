package adapter

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * Row building in the form the cost-item settings list uses: a binding factory, a key and a binder
 * per row. Each factory's class names its view type, so every call site gets its own type.
 */
fun RowAdapter.buildRows(block: RowAdapter.Builder.() -> Unit) = build(block)

/** One row per item of [items], keyed by [key]. */
fun <B : ViewBinding, T> RowAdapter.Builder.addRows(
    items: List<T>,
    factory: (ViewGroup) -> B,
    key: (T) -> Any?,
    binder: B.(T) -> Unit,
) {
    val viewType = adapter.viewType(factory.javaClass.name, null, factory)
    items.forEach { item -> rows.add(RowAdapter.Row.WithValue(viewType, key(item), item, binder)) }
}

/** A single row keyed by [key]. */
fun <B : ViewBinding> RowAdapter.Builder.addRow(factory: (ViewGroup) -> B, key: Any?, binder: B.() -> Unit) {
    rows.add(RowAdapter.Row.Plain(adapter.viewType(factory.javaClass.name, null, factory), key, binder))
}
