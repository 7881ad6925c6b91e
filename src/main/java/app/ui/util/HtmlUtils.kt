/*
 * String helpers that convert HTML to Spanned text and mask all but the trailing characters.
 */
package app.ui.util

import android.text.Html
import android.text.Spanned

fun String.fromHtmlText(flags: Int = Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH): Spanned =
    Html.fromHtml(this@fromHtmlText, flags)

fun String.maskAllButLast(visible: Int = 4): String {
    if (isEmpty() || length <= visible) return this
    val suffix = substring(startIndex = length - visible)
    // E.g. "12345678" with visible 4 gives "****5678".
    return suffix.padStart(length = length, padChar = '*')
}
