/*
 * Converts identifiers to lower snake case. toSnakeCase first pulls out capitalised words with
 * upperWordRegex and hands the text between them to addWords. addWords splits that text on
 * underscores and hyphens and at each switch between upper- and lower-case letters. All words are
 * lowercased and joined with "_", and both regexes are built lazily on first use.
 */
package app.text4

private val upperWordRegex by lazy { createUpperWordRegex() }
private val separatorRegex by lazy { createSeparatorRegex() }

private fun addWords(list: MutableList<String>, s: String) {
    separatorRegex.findAll(s).forEach { matchResult ->
        val value = matchResult.value

        if (value.isEmpty()) return@forEach

        val builder = StringBuilder()
        var previousIsUpper: Boolean? = null

        value.forEach {
            // Digits and other non-letters give null and stay in the current word. Because
            // previousIsUpper also becomes null, the letter right after them never starts a new
            // word.
            val isUpper = classifyChar(it)

            // 大文字と小文字が切り替わる位置で単語を区切る
            if (isUpper != null && previousIsUpper != null && isUpper != previousIsUpper) {
                flush(builder, list)
            }

            builder.append(it)
            previousIsUpper = isUpper
        }

        flush(builder, list)
    }
}

private fun flush(builder: StringBuilder, list: MutableList<String>) {
    if (builder.isNotEmpty()) {
        val word = builder.toString().lowercase()
        list.add(word)
        builder.clear()
    }
}

private fun classifyChar(c: Char) =
    if (c in 'A'..'Z') {
        // 大文字
        true
    } else if (c in 'a'..'z') {
        // 小文字
        false
    } else {
        null
    }

/**
 * For example, "parseHTTPResponse": the only capitalised match is "Response", and the text before
 * it, "parseHTTP", splits at the case switch into "parse" and "http". The result is
 * "parse_http_response".
 */
fun String.toSnakeCase(): String {
    val list = mutableListOf<String>()

    var i = 0

    upperWordRegex.findAll(this).forEach { matchResult ->
        addWords(list, substring(i, matchResult.range.first))

        list.add(matchResult.value.lowercase())

        i = matchResult.range.last + 1
    }

    // Handles the text after the last capitalised word, or the whole string when nothing matched.
    addWords(list, substring(i))

    return list.joinToString("_")
}

private fun createUpperWordRegex() = Regex("[A-Z][a-z0-9]+")

private fun createSeparatorRegex() = Regex("[^_-]+")
