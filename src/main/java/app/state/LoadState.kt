package app.state

/**
 * Load state of an Epoxy list (second data of its Typed2EpoxyController): idle shows the progress
 * row, failed shows the error row, loaded shows the items.
 */
sealed class LoadState {
    data object IdleState : LoadState()

    data object LoadedState : LoadState()

    data class FailedState(val throwable: Throwable) : LoadState()
}
