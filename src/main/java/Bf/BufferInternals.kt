package Bf

import Af.E_2
import Af.N_2
import Af.e_2
import Af.y_2

private val HEX_DIGIT_BYTES = N_2.a("0123456789abcdef")

internal fun hexDigitBytes() = HEX_DIGIT_BYTES

/**
 * Compares bytes[bytesOffset, bytesLimit) with the segment chain from segmentPos. The caller must
 * ensure enough bytes follow, or f!! throws.
 */
internal fun rangeEquals(
    segment: E_2,
    segmentPos: Int,
    bytes: ByteArray,
    bytesOffset: Int,
    bytesLimit: Int,
): Boolean {
    var segment = segment
    var segmentPos = segmentPos
    var segmentLimit = segment.c
    var segmentData = segment.a

    var i = bytesOffset
    while (i < bytesLimit) {
        // This segment is used up, so continue at the next segment's start b, up to its limit c.
        if (segmentPos == segmentLimit) {
            segment = segment.f!!
            segmentPos = segment.b
            segmentLimit = segment.c
            segmentData = segment.a
        }

        if (segmentData[segmentPos] != bytes[i]) {
            return false
        }

        segmentPos++
        i++
    }

    return true
}

internal fun readUtf8Line(buffer: e_2, newline: Long): String {
    // A line ending "\r\n" drops the '\r' too: for "ab\r\n", newline is 3, the line is 2 bytes,
    // and 2 more are consumed.
    return if (newline > 0 && buffer.X0(newline - 1) == '\r'.code.toByte()) {
        buffer.P(newline - 1).also {
            buffer.e(2)
        }
    } else {
        buffer.P(newline).also {
            buffer.e(1)
        }
    }
}

/**
 * Walks the trie of [options] over the buffered bytes. Returns the index of the matched option,
 * or the best match found so far (-1 if none). When the data runs out before a decision and
 * [selectTruncated] is set, returns -2.
 */
internal fun selectPrefix(buffer: e_2, options: y_2, selectTruncated: Boolean = false): Int {
    // An empty buffer has no head segment.
    val head = buffer.a ?: return if (selectTruncated) -2 else -1

    var s: E_2? = head
    var data = head.a
    var pos = head.b
    var limit = head.c

    val trie = options.q()
    var stringIndex = 0
    var selected = -1

    trieLoop@ while (true) {
        // Node header: a negative count means a run of that many bytes, a positive one means that
        // many alternative bytes. The next value is the option ending here, or -1.
        val trieLimit = trie[stringIndex++]
        val defaultSelected = trie[stringIndex++]
        if (defaultSelected != -1) {
            // A string ends at this node; remember it as the best match so far.
            selected = defaultSelected
        }

        if (s == null) {
            // We ran out of data.
            break@trieLoop
        }

        val scanOrSelect: Int
        if (trieLimit < 0) {
            // A run of bytes that must all match.
            val trieStop = stringIndex + trieLimit * -1
            while (true) {
                // Masked to 0..255 so bytes compare with the unsigned trie values.
                if (data[pos++].toInt() and 0xff != trie[stringIndex++]) {
                    return selected
                }

                val atTrieStop = stringIndex == trieStop
                if (pos == limit) {
                    s = s!!.f!!
                    pos = s.b
                    data = s.a
                    limit = s.c

                    // The segment list is circular, so returning to head means all data is
                    // consumed.
                    if (s === head) {
                        if (!atTrieStop) break@trieLoop
                        s = null // We were exhausted at the same time we were done scanning.
                    }
                }

                if (atTrieStop) {
                    scanOrSelect = trie[stringIndex]
                    break
                }
            }
        } else {
            // One of trieLimit possible next bytes.
            val next = data[pos++].toInt() and 0xff
            val selectStop = stringIndex + trieLimit
            while (true) {
                if (stringIndex == selectStop) return selected

                if (next == trie[stringIndex]) {
                    // Each child pointer sits trieLimit slots after its byte value.
                    scanOrSelect = trie[stringIndex + trieLimit]

                    if (pos == limit) {
                        s = s!!.f!!
                        pos = s.b
                        data = s.a
                        limit = s.c

                        if (s === head) {
                            s = null // We were exhausted at the same time we were done scanning.
                        }
                    }
                    break
                }
                stringIndex++
            }
        }

        // A non-negative value is a matched option index, and a negative value is the negated
        // offset of the next node.
        if (scanOrSelect >= 0) {
            return scanOrSelect
        }
        stringIndex = -scanOrSelect // Continue the search at this new position.
    }

    // With selectTruncated, running out of data gives -2 even if a shorter option already matched.
    return if (selectTruncated) -2 else selected
}
