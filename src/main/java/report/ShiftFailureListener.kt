package report

/**
 * Tap on the retry button of the labor section shown when the shift attendance could not be
 * fetched.
 */
fun interface ShiftFailureListener {
    fun onClickRetry()
}
