package app.state

/** Load state of an Epoxy list controller: loading, loaded, or failed with the error. */
sealed class LoadState {
    object IdleState : LoadState()

    object LoadedState : LoadState()

    data class FailedState(val exception: Throwable) : LoadState()
}
