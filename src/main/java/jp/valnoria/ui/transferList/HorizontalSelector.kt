/*
 * Builds a selector over a ConstraintLayout in which one marker view is re-constrained under
 * whichever item is selected. The current item lives in a MutableStateFlow. Clicks and the
 * returned setter both go through updateSelection, which drops repeats, writes the flow and calls
 * animateSelection. animateSelection repaints every item's selected state and then moves the
 * marker to the selected target view, either animated or instantly. One ConstraintSet and one
 * marker-only transition are created per call and shared by all these paths.
 */
@file:JvmName("HorizontalSelector")

package jp.valnoria.ui.transferList

import android.transition.AutoTransition
import android.transition.Transition
import android.transition.TransitionManager
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

fun <T : Any> ConstraintLayout.horizontalSelector(
    items: List<T>,
    initialValue: T? = null,
    clickView: (T) -> View,
    targetView: (T) -> View,
    showSelection: (T, Boolean) -> Unit,
    onClicked: (T) -> Unit,
    markerView: View,
    transition: Transition = AutoTransition().apply {
        duration = 100
        interpolator = AccelerateDecelerateInterpolator()
    }
): SelectionHolder<T> {
    // Each failed require throws IllegalArgumentException before any listener or layout change is
    // made.
    require(items.isNotEmpty()) { "items must not be empty." }
    require(items.all { targetView(it).id != -1 }) { "targetView must have view ID." }
    require(markerView.id != -1) { "markerView must have view ID." }
    require(initialValue == null || initialValue in items) { "initialValue must be in items." }

    // Cloning leaves the caller's transition untouched while limiting the animation to the marker
    // alone.
    val tillMarkerAnimation = (transition.clone() as Transition).apply {
        addTarget(markerView)
    }
    val constraintLayout = this@horizontalSelector
    val initialSelectedValue = initialValue ?: items.first()
    val selectedFlow: MutableStateFlow<T> = MutableStateFlow(initialSelectedValue)
    val constraintSet = ConstraintSet()
    // Called directly rather than through updateSelection, because the flow already holds the
    // initial value and updateSelection would return early.
    animateSelection(selectedFlow, items, showSelection, targetView, constraintSet, constraintLayout, markerView, tillMarkerAnimation, animate = false)

    // Every listener captures the same flow, ConstraintSet and transition, so all selection
    // changes share this state.
    items.forEach { item ->
        clickView(item).setOnClickListener(TransferMasterClickListener(onClicked, item, selectedFlow, items, showSelection, targetView, constraintSet, constraintLayout, markerView, tillMarkerAnimation))
    }
    return SelectionHolder(
        itemFlow = selectedFlow.asStateFlow(),
        setItem = { item, animate ->
            updateSelection(selectedFlow, items, showSelection, targetView, constraintSet, constraintLayout, markerView, tillMarkerAnimation, item, animate = animate)
        },
    )
}

/**
 * onClicked runs before the equality check in updateSelection, so it fires even when the clicked
 * item is already selected; click changes are always animated.
 */
internal fun <T : Any> handleClick(
    onClicked: (T) -> Unit,
    clickedValue: T,
    selectedFlow: MutableStateFlow<T>,
    items: List<T>,
    showSelection: (T, Boolean) -> Unit,
    targetView: (T) -> View,
    constraintSet: ConstraintSet,
    constraintLayout: ConstraintLayout,
    markerView: View,
    transition: Transition,
    viewId: View,
) {
    onClicked(clickedValue)
    updateSelection(selectedFlow, items, showSelection, targetView, constraintSet, constraintLayout, markerView, transition, clickedValue, true)
}

private fun <T : Any> updateSelection(
    selectedFlow: MutableStateFlow<T>,
    items: List<T>,
    showSelection: (T, Boolean) -> Unit,
    targetView: (T) -> View,
    constraintSet: ConstraintSet,
    constraintLayout: ConstraintLayout,
    markerView: View,
    transition: Transition,
    value: T,
    animate: Boolean,
) {
    // A repeated value returns here, so showSelection, the flow and the layout stay untouched.
    if (selectedFlow.value == value) return
    selectedFlow.value = value
    animateSelection(selectedFlow, items, showSelection, targetView, constraintSet, constraintLayout, markerView, transition, animate)
}

private fun <T : Any> animateSelection(
    selectedFlow: MutableStateFlow<T>,
    items: List<T>,
    showSelection: (T, Boolean) -> Unit,
    targetView: (T) -> View,
    constraintSet: ConstraintSet,
    constraintLayout: ConstraintLayout,
    markerView: View,
    transition: Transition,
    animate: Boolean,
) {
    val selected = selectedFlow.value
    items.forEach { item ->
        showSelection(item, item == selected)
    }
    val selectedView = targetView(selected)
    // The set is re-cloned from the live layout each time, so constraints made elsewhere since the
    // last change are kept.
    constraintSet.clone(constraintLayout)
    // In ConstraintSet, 6 and 7 are START and END, so the marker spans the selected view's
    // horizontal extent.
    constraintSet.connect(markerView.id, 6, selectedView.id, 6)
    constraintSet.connect(markerView.id, 7, selectedView.id, 7)
    if (animate) {
        // This must run before applyTo so that the transition captures the constraint change.
        TransitionManager.beginDelayedTransition(constraintLayout, transition)
    } else {
        // Running transitions are ended first so that an older animation does not override the
        // instant placement.
        TransitionManager.endTransitions(constraintLayout)
    }
    constraintSet.applyTo(constraintLayout)
}
