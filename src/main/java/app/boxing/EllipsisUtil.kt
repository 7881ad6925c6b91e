package app.boxing

object EllipsisUtil {
    /** The text cut to maxLength characters, the last one replaced by "…" when cut. */
    fun ellipsize(text: String, maxLength: Int): String =
        if (text.length <= maxLength) text else text.take(maxLength - 1) + "…"
}
