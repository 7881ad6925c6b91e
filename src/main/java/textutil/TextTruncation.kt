package textutil

/**
 * Where to cut [text] so that an ellipsis fits after a line that ends at [end]: one character
 * before the end, moved back so a surrogate pair is never split.
 */
fun findTruncationIndex(text: String, end: Int): Int {
    var index = minOf(end, text.length) - 1
    if (index > 0 && Character.isLowSurrogate(text[index])) index--
    return index
}
