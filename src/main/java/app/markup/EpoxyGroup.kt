/*
 * Module-internal Epoxy model group that passes its layout and models on unchanged.
 */
package app.markup

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelGroup

internal class EpoxyGroup(layoutId: Int, models: List<EpoxyModel<*>>) : EpoxyModelGroup(layoutId, models)
