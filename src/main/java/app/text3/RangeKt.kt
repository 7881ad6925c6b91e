package app.text3

// Range that starts at the second occurrence of [c] and covers the run of [c] following it.
fun String.findRepeatRange(c: Char): IntRange? {
    val first = indexOf(c).takeIf { it != -1 } ?: return null
    val second = indexOf(c, first + 1).takeIf { it != -1 } ?: return null
    var end = second + 1
    while (end < length && this[end] == c) {
        end++
    }

    // For "abcbb" and 'b' this gives 3..4; null when c occurs fewer than twice.
    return second until end
}
