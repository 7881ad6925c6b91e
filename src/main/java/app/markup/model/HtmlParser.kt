/*
 * Builds an HtmlNode tree from markup text with a regex scan. tagPattern finds each opening,
 * closing or self-closing tag, the text between tags becomes text nodes, and a stack of open
 * elements decides each new node's parent. The raw attribute text of a tag is split into a map by
 * parseAttributes. An unmatched closing tag or a duplicate attribute throws IllegalStateException.
 */
package app.markup.model


/**
 * Group 1 is the closing slash, group 2 the name, group 3 the raw attributes, group 4 the
 * self-closing slash; spaces and tabs around a tag are absorbed into the match, so they vanish
 * from neighbouring text.
 */
private val tagPattern = Regex(
    """[ \t]*<(/?)([^\s<>/]+)\s*((?:"[^"]*"|`[^`]*`|[^<>/"`]+)*)(/?)>[ \t]*"""
)

private val attributePattern = Regex(
    """([^<>/"`\s=]+)(=([^<>/"`\s=]+|"[^"]*"|`[^`]*`))?"""
)

/**
 * An attribute without a value maps to its own name, so `a="x" b` gives {a=x, b=b}; null means no
 * attributes.
 */
fun String.parseAttributes(): Map<String,String>?{
    var result:HashMap<String,String>? = null
    for (match in attributePattern.findAll(this)) {
        val k=match.groupValues[1]
        if(result?.containsKey(k)==true) error("duplicate attribute: $k")
        var v=k
        if(match.groupValues[2].isNotEmpty()) {
            // strip surrounding quote characters
            v = match.groupValues[3].trim { it == '"' || it == '`' }
        }

        if(result==null) result = HashMap()
        result[k] = v
    }
    return result
}

fun CharSequence.parse(): HtmlNode {
    var cursor = 0
    val root = HtmlNode()
    // stack of currently open elements, root first
    val stack = mutableListOf(root)

    fun addTextNode(end: Int = length) {
        val preText = end - cursor
        if (preText > 0) {
            val parent = stack.last()
            val node = HtmlNode(
                parent = parent,
                text = subSequence(cursor, end).toString(),
            )
            parent.children.add(node)
        }
    }

    tagPattern.findAll(this).forEach {
        addTextNode(it.range.first)

        cursor = it.range.last + 1

        // Lowercasing makes tag matching case-insensitive.
        val tagName = it.groupValues[2].lowercase()
        val isClosing = it.groupValues[1].isNotEmpty()
        val isSelfClosing = it.groupValues[4].isNotEmpty()

        if (isClosing) {
            // Index 0 is the root, whose tag name is null, so below 1 means no open match; popping
            // also closes any elements left open inside it, e.g. [root, div, b] with </div> leaves
            // [root].
            val closeTagIndex = stack.indexOfLast { it.tagName == tagName }
            if (closeTagIndex < 1) error("index=${it.range.first}, tagName=${tagName}, error: closing tag not match.")
            while (stack.size > closeTagIndex)
                stack.removeLast()
            return@forEach
        }

        val parent = stack.last()
        val node = HtmlNode(
            parent = parent,
            tagName = tagName,
            attributes = it.groupValues[3].parseAttributes(),
        )
        parent.children.add(node)

        if (!isSelfClosing) stack.add(node)
    }

    // Adds any text after the last tag.
    addTextNode()

    return root
}
