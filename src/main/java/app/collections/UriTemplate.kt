/*
 * Turns a path template into a regex once, at construction. Each {name} becomes a group that
 * matches any run of characters except '/', and the literal text between placeholders is escaped.
 * groupIndexes maps each name to its group number, so match returns captured values by name, or
 * null when no match is found from the start of the path.
 */
package app.collections

/**
 * Matches paths against a template whose `{name}` placeholders each match a single path segment.
 */
class UriTemplate(val spec: String) {

    private val pattern: Regex
    private val groupIndexes: Map<String, Int>

    init {
        val groupIndexes = mutableMapOf<String, Int>()
        this.groupIndexes = groupIndexes
        val pattern = StringBuilder()
        var done = 0

        fun appendLiteral(until: Int) {
            if (until > done) {
                pattern.append(Regex.escape(spec.substring(done, until)))
            }
        }

        pattern.append("\\A")
        var groupIndex = 0
        for (match in PLACEHOLDER_REGEX.findAll(spec)) {
            appendLiteral(match.range.first)
            // A name that appears twice keeps only its later group number.
            groupIndexes[match.groupValues[1]] = ++groupIndex
            pattern.append("([^/]*)")
            done = match.range.last + 1
        }
        appendLiteral(spec.length)
        this.pattern = Regex(pattern.toString(), RegexOption.DOT_MATCHES_ALL)
    }

    fun match(path: String): Map<String, String>?
    = pattern.find(path)?.groupValues?.let { groups ->
        buildMap {
            for ((name, index) in groupIndexes) {
                groups.getOrNull(index)?.let { put(name, it) }
            }
        }
    }

    companion object {
        private val PLACEHOLDER_REGEX = Regex("""\{([^\}]*)\}""")
    }
}
