/*
 * Sends a long string into a WebView in pieces and hands the rejoined text to a named JavaScript
 * function. Chunks of bounded UTF-8 size are escaped as JavaScript string literals and pushed into
 * a uniquely named window array. A final script joins the array, deletes it and returns the
 * callback's result. Each evaluation is awaited before the next starts, so the pushes arrive in
 * order.
 */
package app.android.ext

import android.webkit.WebView
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Shared across calls so that concurrent transfers get distinct window variable names.
 */
private val idCounter = AtomicInteger(0)

/**
 * UTF-8 byte count of a code point; for example, 0xE9 takes 2 bytes and an emoji above 0xFFFF
 * takes 4.
 */
private fun Int.utf8Length() = when {
    this <= 0x7F -> 1
    this <= 0x7FF -> 2
    this <= 0xFFFF -> 3
    else -> 4 // 0x10000..0x10FFFF
}

suspend fun WebView.evaluateJs(script: String): String = suspendCoroutine { cont ->
    evaluateJavascript(script) {
        cont.resume(it)
    }
}

internal suspend fun WebView.evaluateInChunks(
    callback: String,
    longData: String,
    maxChunkBytes: Int = 1024,
): String {

    val id = idCounter.incrementAndGet()
    val varName = "evaluateLongData$id"

    evaluateJs("window.$varName = []")
    // Split into chunks, avoiding surrogate pair splits:
    var currentBytes = 0
    var chunkStart = 0
    var i = 0
    val len = longData.length
    while (i < len) {
        val c = longData[i]
        // Past the end, NUL stands in; it is never a low surrogate, so a trailing lone high
        // surrogate counts as one char.
        val next = longData.getOrNull(i + 1) ?: '\u0000'
        val codePoint: Int
        val incLen: Int
        if (c.isHighSurrogate() && next.isLowSurrogate()) {
            codePoint = Character.toCodePoint(c, next)
            incLen = 2
        } else {
            codePoint = c.code
            incLen = 1
        }
        val bytes = codePoint.utf8Length()
        // The check `currentBytes > 0` keeps a single character larger than maxChunkBytes from
        // producing an empty chunk. With a 1024-byte limit, 1023 bytes used and a 3-byte char, the
        // first 1023 bytes are pushed first.
        if (currentBytes + bytes > maxChunkBytes && currentBytes > 0) {
            val chunk = toJsStringLiteral(longData, chunkStart, i)
            evaluateJs("window.$varName.push($chunk)")
            chunkStart = i
            currentBytes = 0
        }
        currentBytes += bytes
        i += incLen
    }
    if (chunkStart < len) {
        val chunk = toJsStringLiteral(longData, chunkStart, len)
        evaluateJs("window.$varName.push($chunk)")
    }
    return evaluateJs(
        """
            (function() {
              let merged = window.$varName.join("");
              delete window.$varName;
              return $callback(merged);
            })();
        """.replace("\\s+".toRegex(), " ")
    )
}

fun toJsStringLiteral(src: String, start: Int, end: Int): String {
    val sb = StringBuilder()
    sb.append('"')
    fun append(ch: String) {
        sb.append("\\$ch")
    }

    fun appendCharAsUnicode(ch: Char) {
        // Two hex digits suffice because only codes up to 0x7F reach here; NUL becomes \x00.
        append("x%02x".format(ch.code))
    }

    for (i in start..<end) {
        val c = src[i]
        when (c) {
            '"' -> append("\"")
            '\\' -> append("\\")
            '\u0000' -> appendCharAsUnicode(c)
            '\b' -> append("b")
            '\u000C' -> append("f")
            '\r' -> append("r")
            '\n' -> append("n")
            '\t' -> append("t")
            '\u000B' -> append("v")
            '\u007F' -> appendCharAsUnicode(c)
            in '\u0000'..'\u001F' -> appendCharAsUnicode(c)
            else -> sb.append(c)
        }
    }
    sb.append('"')
    return sb.toString()
}
