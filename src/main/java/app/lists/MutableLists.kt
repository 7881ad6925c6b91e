package app.lists

/**
 * Removes and returns the first element; throws NoSuchElementException on an empty list.
 */
fun <T> MutableList<T>.removeFirstElement(): T =
    if (isEmpty()) throw NoSuchElementException("List is empty.") else removeAt(0)
