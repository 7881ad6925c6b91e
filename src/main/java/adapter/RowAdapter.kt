package adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * RecyclerView adapter over rows built in one pass by [build]. Each row names a view type (a
 * binding factory registered once per name with [viewType]) and a key, and binds its binding.
 */
class RowAdapter : RecyclerView.Adapter<RowAdapter.Holder>() {

    private val typeIds = LinkedHashMap<String, Int>()
    private val factories = mutableListOf<(ViewGroup) -> ViewBinding>()
    private var items: List<Row<*>> = emptyList()

    /** The id of the view type [name] (with [tag]); the first call for a name registers [factory]. */
    fun viewType(name: String, tag: Any?, factory: (ViewGroup) -> ViewBinding): Int =
        typeIds.getOrPut(if (tag == null) name else "$name#$tag") {
            factories.add(factory)
            factories.size - 1
        }

    /** Replaces all rows with the ones [block] adds. */
    fun build(block: Builder.() -> Unit) {
        val builder = Builder(this)
        builder.block()
        items = builder.rows.toList()
        notifyDataSetChanged()
    }

    class Builder(val adapter: RowAdapter) {
        val rows = mutableListOf<Row<*>>()
        val defaultKey: Any? = null

        /** Adds one row of type [B] made by [factory], bound with [binder]. */
        inline fun <reified B : ViewBinding> row(noinline factory: (ViewGroup) -> B, noinline binder: B.() -> Unit = {}) {
            rows.add(Row.Plain(adapter.viewType(B::class.java.name, null, factory), defaultKey, binder))
        }

        /** Adds one row of type [B] per item, keyed by [key] and bound with its item. */
        inline fun <reified B : ViewBinding, V> addRows(
            items: List<V>,
            noinline key: (V) -> Any?,
            noinline factory: (ViewGroup) -> B,
            noinline binder: B.(V) -> Unit,
        ) {
            val viewType = adapter.viewType(B::class.java.name, null, factory)
            items.forEach { rows.add(Row.WithValue(viewType, key(it), it, binder)) }
        }
    }

    sealed class Row<B : ViewBinding>(val viewType: Int, val key: Any?) {
        abstract fun bind(binding: B)

        class Plain<B : ViewBinding>(viewType: Int, key: Any?, private val binder: B.() -> Unit) : Row<B>(viewType, key) {
            override fun bind(binding: B) = binding.binder()
        }

        class WithValue<B : ViewBinding, V>(viewType: Int, key: Any?, val value: V, private val binder: B.(V) -> Unit) :
            Row<B>(viewType, key) {
            override fun bind(binding: B) = binding.binder(value)
        }
    }

    class Holder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemViewType(position: Int): Int = items[position].viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder = Holder(factories[viewType](parent))

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: Holder, position: Int) {
        (items[position] as Row<ViewBinding>).bind(holder.binding)
    }

    override fun getItemCount(): Int = items.size
}
