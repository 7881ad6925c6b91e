/*
 * Turns a map or list into JSON text whenever toString is called, by walking the value recursively
 * in appendJson. Maps become objects, iterables become arrays, and numbers and booleans are
 * written bare. Any other type is written as its quoted toString.
 */
package app.collections

/**
 * A JSON object: keys in insertion order; values are String, Number, Boolean, null, Arguments or
 * ArgumentList. toString() gives the JSON text.
 */
class Arguments : LinkedHashMap<String, Any?>() {

    /**
     * A value that is not a string is turned into text too, so a stored 3 reads as "3"; only a
     * missing key or a null value gives null.
     */
    fun getString(key: String): String? = get(key)?.toString()

    override fun toString(): String = StringBuilder().also { appendJson(it, this) }.toString()

    companion object {
        internal fun appendJson(sb: StringBuilder, value: Any?) {
            when (value) {
                null -> sb.append("null")
                is String -> appendQuoted(sb, value)
                is Number, is Boolean -> sb.append(value.toString())
                is Map<*, *> -> {
                    sb.append('{')
                    // Keys of any type go through toString and are always quoted, so an Int key 1
                    // is written as "1".
                    value.entries.forEachIndexed { i, (k, v) ->
                        if (i > 0) sb.append(',')
                        appendQuoted(sb, k.toString())
                        sb.append(':')
                        appendJson(sb, v)
                    }
                    sb.append('}')
                }
                is Iterable<*> -> {
                    sb.append('[')
                    value.forEachIndexed { i, v ->
                        if (i > 0) sb.append(',')
                        appendJson(sb, v)
                    }
                    sb.append(']')
                }
                else -> appendQuoted(sb, value.toString())
            }
        }

        private fun appendQuoted(sb: StringBuilder, s: String) {
            sb.append('"')
            for (c in s) {
                when (c) {
                    '"' -> sb.append("\\\"")
                    '\\' -> sb.append("\\\\")
                    '\n' -> sb.append("\\n")
                    '\r' -> sb.append("\\r")
                    '\t' -> sb.append("\\t")
                    '\b' -> sb.append("\\b")
                    '\u000c' -> sb.append("\\f")
                    else -> if (c < ' ') sb.append(String.format("\\u%04x", c.code)) else sb.append(c)
                }
            }
            sb.append('"')
        }
    }
}

/** A JSON array. toString() gives the JSON text. */
class ArgumentList(values: Collection<Any?> = emptyList()) : ArrayList<Any?>(values) {
    /**
     * Uses the same writer as Arguments, so maps and lists nested inside get the same escaping.
     */
    override fun toString(): String = StringBuilder().also { Arguments.appendJson(it, this) }.toString()
}
