package app.markup

import app.markup.EpoxyModel
import com.airbnb.epoxy.EpoxyModelGroup

/**
 * Adds no behaviour of its own; buildEpoxyGroup creates its groups through this class.
 */
internal class EpoxyGroup(layoutId: Int, models: List<EpoxyModel<*>>) : EpoxyModelGroup(layoutId, models)
