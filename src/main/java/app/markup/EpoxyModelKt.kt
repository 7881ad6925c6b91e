/*
 * Runs the block on a fresh list, then wraps the filled list in an EpoxyGroup.
 */
package app.markup

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelGroup

fun buildEpoxyGroup(layoutId: Int, block: MutableList<EpoxyModel<*>>.() -> Unit): EpoxyModelGroup {
    val models = ArrayList<EpoxyModel<*>>()
    models.block()
    return EpoxyGroup(layoutId, models)
}
