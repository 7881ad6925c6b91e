package spacer

import app.ui.models.SpacerBindingModel
import com.airbnb.epoxy.EpoxyController

/**
 * Adds an empty row of the given height (px).
 */
fun EpoxyController.addSpacer(id: String, heightPx: Int) {
    SpacerBindingModel().withId(id).setHeightPx(heightPx).addTo(this)
}

/**
 * Adds a coloured row of the given height (px), used as a divider line.
 */
fun EpoxyController.addDivider(id: String, heightPx: Int, color: Int) {
    SpacerBindingModel().withId(id).setHeightPx(heightPx).setColor(color).addTo(this)
}
