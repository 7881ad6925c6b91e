package app.collections

/**
 * A JSON object read from an API payload (see app/moshi/adapter/JsonObjectAdapter). Values are
 * String, Number, Boolean, null, [ArgumentList] or [Arguments]; toString() gives the JSON text.
 */
class Arguments : LinkedHashMap<String, Any?>() {
    override fun toString(): String =
        entries.joinToString(",", "{", "}") { (k, v) -> jsonText(k) + ":" + jsonText(v) }
}

/**
 * A JSON array inside [Arguments]; toString() gives the JSON text.
 */
class ArgumentList(values: List<Any?>) : ArrayList<Any?>(values) {
    override fun toString(): String = joinToString(",", "[", "]") { jsonText(it) }
}

private fun jsonText(value: Any?): String = when (value) {
    null -> "null"
    is String -> buildString {
        append('"')
        value.forEach { c ->
            when {
                c == '"' -> append("\\\"")
                c == '\\' -> append("\\\\")
                c < ' ' -> append(String.format("\\u%04x", c.code))
                else -> append(c)
            }
        }
        append('"')
    }
    else -> value.toString()
}
