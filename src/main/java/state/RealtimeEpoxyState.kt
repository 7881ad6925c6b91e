package state

/**
 * How many reservations the realtime detail list shows: the first few (Collapsed) or all of them
 * (Expanded, after the "more" row is tapped).
 */
sealed class RealtimeEpoxyState {
    object Collapsed : RealtimeEpoxyState() {
        override fun toString(): String = "Collapsed"
    }

    object Expanded : RealtimeEpoxyState() {
        override fun toString(): String = "Expanded"
    }
}
