package app.chat

/**
 * How a load shows its indicator: NotLoading hides it, Delayed shows it after a short wait (so quick
 * loads show nothing), Immediate shows it at once.
 */
enum class LoadingState {
    NotLoading,
    Delayed,
    Immediate,
}
