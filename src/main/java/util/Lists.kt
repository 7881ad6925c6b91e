package util

/** Drops the last element: pops a list used as a stack. */
fun <T> MutableList<T>.trim() {
    removeAt(lastIndex)
}
