package app.evnoLix

/**
 * One linked entry of a licence card: the shown text and the URL it opens. Blank when both are
 * blank, so a section can drop it.
 */
internal data class LinkItem(val text: String?, val url: String?) {
    val isBlank: Boolean
        get() = text.isNullOrBlank() && url.isNullOrBlank()
}
