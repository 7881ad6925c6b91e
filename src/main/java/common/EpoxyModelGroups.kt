package common

import androidx.annotation.LayoutRes
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelGroup

/**
 * A group of the models added in [build], laid out in [layoutRes] (a ViewGroup holding them in order).
 */
fun createEpoxyModelGroup(
    @LayoutRes layoutRes: Int,
    build: MutableList<EpoxyModel<*>>.() -> Unit,
): EpoxyModelGroup = EpoxyModelGroup(layoutRes, mutableListOf<EpoxyModel<*>>().apply(build))
