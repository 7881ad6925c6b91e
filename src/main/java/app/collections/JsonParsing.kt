package app.collections

import jp.valnoria.base.data.JsonException

/** Entry points of JsonParser. */
object JsonParsing {
    /** Parses a JSON object; other top-level values throw JsonException. */
    fun parse(text: String): Arguments =
        JsonParser(text).nextValue() as? Arguments ?: throw JsonException("not a JSON object.")

    /** Parses a JSON array; null when the text holds another value. */
    fun parseList(text: String): List<Any?>? = JsonParser(text).nextValue() as? ArgumentList

    /** Whether a number text needs a Double (has a fraction or exponent, or is "-0"). */
    fun isDecimalNotation(value: String): Boolean =
        value.indexOf('.') > -1 || value.indexOf('e') > -1 || value.indexOf('E') > -1 || value == "-0"
}
