/*
 * Writes messages and stack traces to Android logcat, split into line- and length-limited chunks.
 * log picks a tag, joins the message and trace text with a newline, and hands each chunk to
 * logChunk.
 */
package jp.valnoria.di.koin

import android.util.Log

import androidx.annotation.Keep

import jp.valnoria.base.data.error.Logcat

import kotlin.math.min

@Keep
public object LogcatImpl : Logcat() {

    private const val TAG_APP = "ValnoRia"

    /**
     * Frames from these classes are skipped so the guessed tag names the caller.
     */
    private val ignoreClassNames = setOf(
        LogcatImpl::class.java.name,
        Logcat::class.java.name,
    )

    // 末尾が '$' 数字で終わるもの
    private val reAnonymousClass = """(\Q$\E\d+)+\z""".toRegex()
    /**
     * Chunks hold at most one less than this: a 9000-character line becomes 3999, 3999 and 1002
     * characters.
     */
    private const val MAX_LOG_LENGTH: Int = 4000

    private const val RECORDER_EXCEPTION: String = "<>recorder exception"

    override fun log(priority: Int, tag: String?, message: String?, ex: Throwable?) {
        // Without a tag, the caller's class name (from the exception, or the current stack) is
        // used, falling back to the app tag.
        val logTag = tag ?: guessTag(ex ?: Throwable()) ?: TAG_APP
        val text = buildString {
            message?.let { append(it) }
            ex?.let {
                if (isNotEmpty()) append('\n')
                append(Log.getStackTraceString(it))
            }
        }
        splitLineOrLength(text) { chunk -> logChunk(priority, logTag, chunk) }
    }

    /**
     * Takes the simple name of the first frame outside the ignored classes and strips trailing
     * $digit groups, so a.b.Foo$1$2 becomes Foo; null when every frame is ignored.
     */
    private fun guessTag(throwable: Throwable): String? =
        throwable
            .stackTrace
            .firstOrNull {
                (it.className ?: "") !in ignoreClassNames
            }
            ?.className
            ?.substringAfterLast('.')
            ?.replace(reAnonymousClass, "")

    private fun logChunk(priority: Int, tag: String, chunk: String) {
        // ASSERT priority goes through Log.wtf instead of println.
        if (priority == Log.ASSERT) {
            Log.wtf(tag, chunk)
        } else {
            Log.println(priority, tag, chunk)
        }
    }

    private fun splitLineOrLength(
        text: String,
        maxLineLength: Int = MAX_LOG_LENGTH,
        block: (String) -> Unit,
    ) {
        var iStart = 0
        while (iStart < text.length) {
            // Newlines themselves are not logged, and empty lines produce no chunk.
            val iLine = text.indexOf('\n', iStart).takeUnless { it == -1 } ?: text.length
            if (iLine > iStart) {
                var iLineStart = iStart
                while (iLineStart < iLine) {
                    val iLineEnd = min(iLine, iLineStart + maxLineLength - 1)
                    block(text.substring(iLineStart, iLineEnd))
                    iLineStart = iLineEnd
                }
            }
            iStart = iLine + 1
        }
    }
}
