package app.state

/**
 * State of one section of the real-time store detail (sales, status, shifts, seats,
 * reservations): loading, loaded with a value, failed, hidden for the store, or loaded but empty.
 */
sealed class LaborUiState {
    class LaborUiStateLoading : LaborUiState()
    class Success(val value: Any?) : LaborUiState()
    class Failure(val error: Throwable? = null) : LaborUiState()
    class LaborUiStateHidden : LaborUiState()
    class LaborUiStateEmpty : LaborUiState()

    companion object {
        /** A section starts loading, as nothing has been read yet. */
        fun initial(): LaborUiState = LaborUiStateLoading()

        fun success(value: Any?): LaborUiState = Success(value)
    }
}
