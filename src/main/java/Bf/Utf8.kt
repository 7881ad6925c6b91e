/*
 * Maps a code-point index in a UTF-8 byte array to a UTF-16 char offset, refusing text that holds
 * control characters, U+FFFD or malformed bytes, and also keeps small hex-digit helpers.
 * utf8CharIndex decodes each sequence in order, counting code points and summing the UTF-16 length
 * of the ones before the target.
 */
package Bf

import Af.e_2
import Af.h_2

/**
 * Returns the UTF-16 length of the first i code points, or -1 once a disallowed or malformed one
 * is met before position i. For bytes 61 C3 A9 and i = 1, the ASCII byte adds 1 and the two-byte
 * lead then hits count == 1, so 1 is returned. An i past the end yields the whole length.
 */
internal fun utf8CharIndex(bs: ByteArray, i: Int): Int {
    val size = bs.size
    var result = 0
    var count = 0

    var i0 = 0
    while (i0 < size) {
        val c0 = bs.get(i0)
        if (c0 >= 0) {
            // The index test comes before validation, so a bad character sitting exactly at
            // position i still yields the offset before it.
            if (count++ == i) return result
            // Line feed and carriage return are allowed; other C0 and C1 controls end the scan
            // with -1.
            if (c0.toInt() != 0x0a
                && c0.toInt() != 0x0d
                && ((0x0000 <= c0 && c0 < 0x0020) || (0x007f <= c0 && c0 < 0x00a0))
                || c0.toInt() == 0xfffd
            ) return -1
            result += if (c0 < 0x00010000) 1 else 2
            i0++
            while (i0 < size) {
                val c1 = bs.get(i0)
                if (c1 < 0) break
                i0++
                if (count++ == i) return result
                if (c1.toInt() != 0x0a
                    && c1.toInt() != 0x0d
                    && ((0x0000 <= c1 && c1 < 0x0020) || (0x007f <= c1 && c1 < 0x00a0))
                    || c1.toInt() == 0xfffd
                ) return -1
                result += if (c1 < 0x00010000) 1 else 2
            }
            continue
        }
        if (c0.toInt() shr 5 == -2) {
            // A cut-off or broken sequence only counts when it sits exactly at the target index.
            if (size <= i0 + 1) return if (count == i) result else -1

            val c1 = bs.get(i0 + 1)
            if (c1.toInt() and 0xc0 != 0x80) return if (count == i) result else -1

            val codePoint = c0.toInt() shl 6 xor (0x0f80 xor c1.toInt())
            // Values below 0x80 here are overlong encodings; surrogates and values above 0x10FFFF
            // are rejected the same way further down.
            if (codePoint < 0x0080) return if (count == i) result else -1

            if (count++ == i) return result
            if (codePoint != 0x000a
                && codePoint != 0x000d
                && ((0x0000 <= codePoint && codePoint < 0x0020) || (0x007f <= codePoint && codePoint < 0x00a0))
                || codePoint == 0xfffd
            ) return -1
            result += if (codePoint < 0x00010000) 1 else 2
            i0 += 2
            continue
        }
        if (c0.toInt() shr 4 == -2) {
            if (size <= i0 + 2) return if (count == i) result else -1

            val c1 = bs.get(i0 + 1)
            if (c1.toInt() and 0xc0 != 0x80) return if (count == i) result else -1

            val c2 = bs.get(i0 + 2)
            if (c2.toInt() and 0xc0 != 0x80) return if (count == i) result else -1

            val codePoint = (c0.toInt() shl 12) xor (0xfffe1f80.toInt() xor c2.toInt() xor (c1.toInt() shl 6))
            if (codePoint < 0x0800) return if (count == i) result else -1
            if (codePoint in 0xd800..0xdfff) return if (count == i) result else -1

            if (count++ == i) return result
            if (codePoint != 0x000a
                && codePoint != 0x000d
                && ((0x0000 <= codePoint && codePoint < 0x0020) || (0x007f <= codePoint && codePoint < 0x00a0))
                || codePoint == 0xfffd
            ) return -1
            result += if (codePoint < 0x00010000) 1 else 2
            i0 += 3
            continue
        }
        if (c0.toInt() shr 3 == -2) {
            if (size <= i0 + 3) return if (count == i) result else -1

            val c1 = bs.get(i0 + 1)
            if (c1.toInt() and 0xc0 != 0x80) return if (count == i) result else -1

            val c2 = bs.get(i0 + 2)
            if (c2.toInt() and 0xc0 != 0x80) return if (count == i) result else -1

            val c3 = bs.get(i0 + 3)
            if (c3.toInt() and 0xc0 != 0x80) return if (count == i) result else -1

            val codePoint = (c0.toInt() shl 18) xor (
                0x00381f80 xor (
                    c1.toInt() shl 12 xor
                        (c2.toInt() shl 6) xor c3.toInt()
                    )
                )
            if (codePoint > 0x10ffff) return if (count == i) result else -1
            if (codePoint in 0xd800..0xdfff) return if (count == i) result else -1
            if (codePoint < 0x010000) return if (count == i) result else -1

            if (count++ == i) return result
            if (codePoint != 0x000a
                && codePoint != 0x000d
                && ((0x0000 <= codePoint && codePoint < 0x0020) || (0x007f <= codePoint && codePoint < 0x00a0))
                || codePoint == 0xfffd
            ) return -1
            // Code points from 0x10000 upward take a surrogate pair, so they add 2.
            result += if (codePoint < 0x00010000) 1 else 2
            i0 += 4
            continue
        }
        // A byte that starts no valid sequence is treated like malformed input.
        if (count++ == i) return result
        return -1
    }
    return result
}

internal fun hexDigitValue(c: Char): Int {
    return parseHexDigit(c)
}

internal fun copyRange(source: h_2, buffer: e_2, start: Int, end: Int) {
    val bytes = source.l()
    buffer.h(bytes, start, end)
}

private val HEX_DIGIT_CHARS =
    charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')

/**
 * Hands out the shared array itself, so callers must not modify it.
 */
internal fun hexDigitChars() = HEX_DIGIT_CHARS

/**
 * Accepts both letter cases; any other char throws IllegalArgumentException.
 */
private fun parseHexDigit(c: Char): Int = when (c) {
    in '0'..'9' -> c - '0'
    in 'a'..'f' -> c - 'a' + 10
    in 'A'..'F' -> c - 'A' + 10
    else -> throw IllegalArgumentException("Unexpected hex digit: $c")
}
